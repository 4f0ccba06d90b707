/*
 * Click listener tied to one middle stop row. A tap opens editing for that exact row by passing
 * the row to the route search view.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;

class MiddleLocationClickListener implements View.OnClickListener {

    final RouteSearchingView view;
    final ViewMiddleLocation location;

    MiddleLocationClickListener(RouteSearchingView view, ViewMiddleLocation location) {
        this.view = view;
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        view.onEditMiddleLocation(location);
    }
}
