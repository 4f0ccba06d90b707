/*
 * Callback with a single no-argument method, onUpdate, used to notify a listener.
 */
package com.ixrefen.v2.map.ui.map;

public interface MapRefreshCallback {
    void onUpdate();
}
