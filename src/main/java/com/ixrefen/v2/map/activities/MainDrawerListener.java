/*
 * Keeps MainActivity's drawer lock in step with the drawer: open sets it to true and close sets it
 * to false. Slide and state-change events are ignored.
 */
package com.ixrefen.v2.map.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class MainDrawerListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.setDrawerLockEnabled(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.setDrawerLockEnabled(false);
    }


}
