/*
 * Keeps one shared pair of traffic and 3D flags that callers can reach only through obtain.
 */
package com.ixrefen.v2.map.event;

public class MapSettingsState {
    private static MapSettingsState instance = null;

    public boolean showTraffic = false;
    public boolean show3D = false;

    private MapSettingsState() {

    }

    /**
     * Creates the instance on the first call and then overwrites both flags on every call. For
     * example, after obtain(true,false) and then obtain(false,true), both returned references are
     * the same object and read false,true.
     */
    public static MapSettingsState obtain(boolean showTraffic, boolean show3D) {
        if (instance == null) {
            instance = new MapSettingsState();
        }
        instance.showTraffic = showTraffic;
        instance.show3D = show3D;
        return instance;
    }
}
