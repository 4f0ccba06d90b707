package com.ixrefen.v2.map.ui.map;

class MapTransitionListener extends c.e.F.d_2 {
    final BaseMapFragment fragment;

    MapTransitionListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(c.e.F transition) {
        super.b(transition);
        fragment.isInTransition = false;
    }

    @Override
    public void d(c.e.F transition) {
        super.d(transition);
        fragment.isInTransition = true;
    }
}
