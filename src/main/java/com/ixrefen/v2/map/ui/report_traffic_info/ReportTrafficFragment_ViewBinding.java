/*
 * Hooks the report-type and location buttons of ReportTrafficFragment's layout to click listeners,
 * each built with this binding and the fragment. No fragment fields are assigned. The binding only
 * keeps the twelve clicked views so unbind() can take their listeners off, and unbind() must run
 * once, after the constructor.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class ReportTrafficFragment_ViewBinding implements Unbinder {
    private ReportTrafficFragment target;

    /**
     * One field per clickable view, in the order the constructor finds them; each is set in the
     * constructor and cleared in unbind().
     */
    private View addLocationView;
    private View reportLocationView;
    private View reportBanningCarView;
    private View reportBanningTaxiView;
    private View reportBanningTruckView;
    private View gunSpeedView;
    private View maxSpeedView;
    private View jamView;
    private View cameraView;
    private View parkingView;
    private View fixRoadView;
    private View othersView;

    /**
     * Each view is found with findRequiredView, so the layout must contain all twelve ids. If one
     * is missing, binding throws at that view, and the listeners already set on earlier views stay
     * in place.
     */
    public ReportTrafficFragment_ViewBinding(ReportTrafficFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup, and the field copy is what outlives the
        // constructor.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_location, "method 'onClick'");
        addLocationView = view;
        // Each view gets a distinct listener instance that holds this binding and the target.
        view.setOnClickListener(new ReportClickDelegate(this, target));
        view = Utils.findRequiredView(source, R.id.iv_report_location, "method 'onClick'");
        reportLocationView = view;
        view.setOnClickListener(new ReportClickDelegate2(this, target));
        view = Utils.findRequiredView(source, R.id.iv_report_banning_car, "method 'onClick'");
        reportBanningCarView = view;
        view.setOnClickListener(new ReportClickDelegate3(this, target));
        view = Utils.findRequiredView(source, R.id.iv_report_banning_taxi, "method 'onClick'");
        reportBanningTaxiView = view;
        view.setOnClickListener(new ReportClickDelegate4(this, target));
        view = Utils.findRequiredView(source, R.id.iv_report_banning_truck, "method 'onClick'");
        reportBanningTruckView = view;
        view.setOnClickListener(new ReportClickDelegate5(this, target));
        view = Utils.findRequiredView(source, R.id.iv_gun_speed, "method 'onClick'");
        gunSpeedView = view;
        view.setOnClickListener(new ReportClickDelegate6(this, target));
        view = Utils.findRequiredView(source, R.id.iv_max_speed, "method 'onClick'");
        maxSpeedView = view;
        view.setOnClickListener(new ReportClickDelegate7(this, target));
        view = Utils.findRequiredView(source, R.id.iv_jam, "method 'onClick'");
        jamView = view;
        view.setOnClickListener(new ReportClickDelegate8(this, target));
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
        cameraView = view;
        view.setOnClickListener(new ReportClickDelegate9(this, target));
        view = Utils.findRequiredView(source, R.id.iv_parking, "method 'onClick'");
        parkingView = view;
        view.setOnClickListener(new ReportClickDelegate10(this, target));
        view = Utils.findRequiredView(source, R.id.iv_fix_road, "method 'onClick'");
        fixRoadView = view;
        view.setOnClickListener(new ReportClickDelegate11(this, target));
        view = Utils.findRequiredView(source, R.id.iv_others, "method 'onClick'");
        othersView = view;
        view.setOnClickListener(new ReportClickDelegate12(this, target));
    }

    /**
     * Unlike the other bindings, this one reads the target field directly. There are no target
     * fields to clear, so only the listeners are removed.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second call fail at the check above rather than on the
        // already-null view fields.
        target = null;

        // Removing each listener ends the view's hold on the listener, and through it on the
        // fragment; then the view field is cleared.
        addLocationView.setOnClickListener(null);
        addLocationView = null;
        reportLocationView.setOnClickListener(null);
        reportLocationView = null;
        reportBanningCarView.setOnClickListener(null);
        reportBanningCarView = null;
        reportBanningTaxiView.setOnClickListener(null);
        reportBanningTaxiView = null;
        reportBanningTruckView.setOnClickListener(null);
        reportBanningTruckView = null;
        gunSpeedView.setOnClickListener(null);
        gunSpeedView = null;
        maxSpeedView.setOnClickListener(null);
        maxSpeedView = null;
        jamView.setOnClickListener(null);
        jamView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        parkingView.setOnClickListener(null);
        parkingView = null;
        fixRoadView.setOnClickListener(null);
        fixRoadView = null;
        othersView.setOnClickListener(null);
        othersView = null;
    }
}
