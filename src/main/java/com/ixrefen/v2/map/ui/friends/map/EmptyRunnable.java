/*
 * Runnable whose run does nothing; it only keeps the fragment it was given.
 */
package com.ixrefen.v2.map.ui.friends.map;

class EmptyRunnable implements Runnable {

    EmptyRunnable(FriendsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

    }

    final FriendsMapFragment fragment;
}
