package com.ixrefen.v2.map.ui.map;

class MapFragmentResetCallback extends c.e.F.d_2 {

    final BaseMapFragment fragment;

    MapFragmentResetCallback(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(c.e.F fm) {
        if (fragment.hasPendingState) {
            fragment.hasPendingState = false;
            fragment.appGuide.a();
            // not expected to be reached
            throw null;
        }
    }
}
