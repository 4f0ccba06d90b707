/*
 * Row view for one intermediate stop. It inflates its own layout, binds the remove icon and the
 * name field, and shows the stored name. A remove tap takes the row out of its parent and then
 * notifies the listener; a name tap only notifies it. setListener returns the row so the call can
 * be chained.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class ViewMiddleLocation extends RelativeLayout {

    ImageView ivRemove;
    CustomFontEditText edName;

    private String locationName;
    private LatLng location;

    /**
     * May be null; both click cases check for this, so a removal still detaches the row but
     * reports it to no one.
     */
    private Listener listener;

    public ViewMiddleLocation(Context context) {
        super(context);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_middle_location, this, true);
        // Binding must come after inflation so the ids exist; the showName call that follows
        // leaves the name empty because no data has been set yet.
        ButterKnife.bind(this, this);
        showName();
    }

    public ViewMiddleLocation setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void setLocationData(String locationName, LatLng location) {
        this.locationName = locationName;
        this.location = location;
        showName();
    }

    private void showName() {
        if (edName == null) return ;

        edName.setText(locationName);
    }

    public LatLng getLocation() {
        return location;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRemove:
                ((ViewGroup) getParent()).removeView(this);

                if (listener != null) {
                    listener.onRemove(this);
                }
                break;
            case R.id.tvName:
                if (listener != null) {
                    listener.onNameClick();
                }
                break;
        }
    }

    public interface Listener {
        void onRemove(View view);
        void onNameClick();
    }
}
