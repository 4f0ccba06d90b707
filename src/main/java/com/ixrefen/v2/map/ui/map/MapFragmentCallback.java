package com.ixrefen.v2.map.ui.map;

class MapFragmentCallback extends c.e.F.d_2 {

    final BaseMapFragment fragment;

    MapFragmentCallback(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(c.e.F fm) {
        super.b(fm);
        fragment.refreshMapState();
    }
}
