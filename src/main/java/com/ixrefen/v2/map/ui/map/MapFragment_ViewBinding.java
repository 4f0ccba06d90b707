/*
 * Binds MapFragment's views after the base class binding has bound its own. The constructor looks
 * up each view by resource id in source and stores it in a fragment field. For clickable views it
 * also attaches a debounced listener that forwards to the fragment's single onClick. unbind undoes
 * the work in reverse: it clears the fragment fields, detaches every listener and finally lets the
 * base class clean up. A binding can be unbound only once.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.searchroutes.RouteSearchingView;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.SlidingTabLayout;
import com.map.goong.v2.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MapFragment_ViewBinding extends BaseMapFragment_ViewBinding {
    /**
     * Kept so unbind can reach the fragment; set to null there, which marks the binding as
     * cleared.
     */
    private MapFragment target;

    /**
     * Each *View field keeps a clickable view only so unbind can remove its listener; for views
     * bound just for clicks, this is the only reference held.
     */
    private View ivNotificationView;

    private View ivAvatarView;

    private View layoutA95View;

    private View myLocationView;

    private View btnShareMyLocationView;

    private View btnZoomInView;

    private View btnZoomOutView;

    private View viewNaviView;

    private View toolBarSearchView;

    private View toolBarVoiceSearchView;

    private View ivReportTrafficView;

    private View ivTrafficOnOffView;

    private View ivFriendView;

    private View ivLayerMapView;

    private View ivSavedLocationView;

    private View ivTrafficTruckView;

    private View ivTrafficTaxiView;

    public MapFragment_ViewBinding(final MapFragment target, View source) {
        // Runs first so the base binding's views and listeners exist before this class adds its
        // own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mLayoutSliding = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayoutSliding'", SlidingUpPanelLayout.class);
        target.mRecyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerViewFilter'", RecyclerView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrowFilter, "field 'ivArrow'", AppCompatImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.topRightBoard = Utils.findRequiredView(source, R.id.topRightBoard, "field 'topRightBoard'");

        // One lookup serves both the field and the click handler, so the same instance is cast and
        // then given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClick'");
        target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", AppCompatImageView.class);
        ivNotificationView = view;
        // The debouncing listener drops clicks that arrive before its reset runs, so a rapid
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same target.onClick, so the fragment has to tell
                // the views apart by p0.
                target.onClick(p0);
            }
        });

        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mapProgressBar = Utils.findRequiredView(source, R.id.map_progressbar, "field 'mapProgressBar'");

        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mRouteSearchingView = Utils.findRequiredViewAsType(source, R.id.routeSearchingView, "field 'mRouteSearchingView'", RouteSearchingView.class);

        // Kept as a plain View both in the fragment and here, with no type check.
        view = Utils.findRequiredView(source, R.id.layout_a95, "field 'layoutA95' and method 'onClick'");
        target.layoutA95 = view;
        layoutA95View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvA95 = Utils.findRequiredView(source, R.id.tv_a95, "field 'tvA95'");
        target.tvNotificationNumber = Utils.findRequiredViewAsType(source, R.id.iv_notification_number, "field 'tvNotificationNumber'", CustomFontTextView.class);

        // Bound only for its click: the fragment gets no field for this view, only the listener.
        view = Utils.findRequiredView(source, R.id.myLocation, "method 'onClick'");
        myLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This and the following click-only views repeat the same pattern; a view added to this
        // list also needs a field above and a matching release in unbind.
        view = Utils.findRequiredView(source, R.id.btnShareMyLocation, "method 'onClick'");
        btnShareMyLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnZoomIn, "method 'onClick'");
        btnZoomInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnZoomOut, "method 'onClick'");
        btnZoomOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.viewNavi, "method 'onClick'");
        viewNaviView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolBarSearch, "method 'onClick'");
        toolBarSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolBarVoiceSearch, "method 'onClick'");
        toolBarVoiceSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_report_traffic, "method 'onClick'");
        ivReportTrafficView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_traffic_on_off, "method 'onClick'");
        ivTrafficOnOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_friend, "method 'onClick'");
        ivFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_layer_map, "method 'onClick'");
        ivLayerMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_saved_location, "method 'onClick'");
        ivSavedLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_traffic_truck, "method 'onClick'");
        ivTrafficTruckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This is the last listener attached; unbind must detach each view set up here, or that
        // view keeps a listener that points to the fragment.
        view = Utils.findRequiredView(source, R.id.iv_traffic_taxi, "method 'onClick'");
        ivTrafficTaxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the fragment can still be
        // reached while its references are released.
        MapFragment target = this.target;
        // A second call finds target already null and fails here instead of touching views that
        // were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the fields the constructor assigned; nulling them keeps the fragment from
        // holding views once the binding is released.
        target.mSlidingTabLayout = null;
        target.mLayoutSliding = null;
        target.mRecyclerViewFilter = null;
        target.ivArrow = null;
        target.tvSearch = null;
        target.topRightBoard = null;
        target.ivNotification = null;
        target.mapProgressBar = null;
        target.ivAvatar = null;
        target.mRouteSearchingView = null;
        target.layoutA95 = null;
        target.tvA95 = null;
        target.tvNotificationNumber = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise the view would keep the fragment reachable.
        ivNotificationView.setOnClickListener(null);
        ivNotificationView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        layoutA95View.setOnClickListener(null);
        layoutA95View = null;
        myLocationView.setOnClickListener(null);
        myLocationView = null;
        btnShareMyLocationView.setOnClickListener(null);
        btnShareMyLocationView = null;
        btnZoomInView.setOnClickListener(null);
        btnZoomInView = null;
        btnZoomOutView.setOnClickListener(null);
        btnZoomOutView = null;
        viewNaviView.setOnClickListener(null);
        viewNaviView = null;
        toolBarSearchView.setOnClickListener(null);
        toolBarSearchView = null;
        toolBarVoiceSearchView.setOnClickListener(null);
        toolBarVoiceSearchView = null;
        ivReportTrafficView.setOnClickListener(null);
        ivReportTrafficView = null;
        ivTrafficOnOffView.setOnClickListener(null);
        ivTrafficOnOffView = null;
        ivFriendView.setOnClickListener(null);
        ivFriendView = null;
        ivLayerMapView.setOnClickListener(null);
        ivLayerMapView = null;
        ivSavedLocationView.setOnClickListener(null);
        ivSavedLocationView = null;
        ivTrafficTruckView.setOnClickListener(null);
        ivTrafficTruckView = null;
        ivTrafficTaxiView.setOnClickListener(null);
        ivTrafficTaxiView = null;

        // Called last so the base binding clears its own fields after this class has released
        // everything it added.
        super.unbind();
    }
}
