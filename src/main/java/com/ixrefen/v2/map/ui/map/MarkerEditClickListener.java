package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.a.b_2;

class MarkerEditClickListener extends b_2 {
    final BaseMapFragment.MarkerDiscoverViewHolder holder;
    final BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding binding;

    MarkerEditClickListener(BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding binding, BaseMapFragment.MarkerDiscoverViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void a(View view) {
        holder.onEditClick();
    }
}
