/*
 * Tells the loading task's fragment adapter that its whole data set changed, so every row is
 * redrawn.
 */
package com.ixrefen.v2.map.ui.saved_location;

class UpdateAdapterRunnable implements Runnable {
    final LoadLocationsTask loader;

    UpdateAdapterRunnable(LoadLocationsTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.adapter.notifyDataSetChanged();
    }
}
