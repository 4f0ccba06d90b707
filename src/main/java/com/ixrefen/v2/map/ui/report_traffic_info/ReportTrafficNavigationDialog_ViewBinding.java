/*
 * Connects ReportTrafficNavigationDialog to its layout. The countdown bar and progress bar go into
 * the dialog's fields, and eight report views, described as bound to onClick, each get their own
 * listener. unbind() nulls the two fields, detaches all nine listeners, and throws if the bindings
 * were already cleared.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class ReportTrafficNavigationDialog_ViewBinding implements Unbinder {
    private ReportTrafficNavigationDialog target;

    /**
     * One field per clickable view, kept only so unbind() can remove its listener; the dialog
     * itself holds no reference to these views.
     */
    private View jamView;
    private View accidentView;
    private View warningView;
    private View floodedView;
    private View cameraView;
    private View fixRoadView;
    private View gunSpeedView;
    private View othersView;
    private View closeView;

    public ReportTrafficNavigationDialog_ViewBinding(ReportTrafficNavigationDialog target, View source) {
        this.target = target;

        // Both must exist in the layout, because the dialog's startCountDown and progress helpers
        // use them.
        target.ivCountDown = Utils.findRequiredView(source, R.id.iv_count_down, "field 'ivCountDown'");
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_jam, "method 'onClick'");
        jamView = view;
        view.setOnClickListener(new NavigationDialogClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.iv_accident, "method 'onClick'");
        accidentView = view;
        view.setOnClickListener(new NavigationDialogClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.iv_warning, "method 'onClick'");
        warningView = view;
        view.setOnClickListener(new NavigationDialogClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.iv_flooded, "method 'onClick'");
        floodedView = view;
        view.setOnClickListener(new NavigationDialogClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
        cameraView = view;
        view.setOnClickListener(new NavigationDialogClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.iv_fix_road, "method 'onClick'");
        fixRoadView = view;
        view.setOnClickListener(new NavigationDialogClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.iv_gun_speed, "method 'onClick'");
        gunSpeedView = view;
        view.setOnClickListener(new NavigationDialogClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.iv_others, "method 'onClick'");
        othersView = view;
        view.setOnClickListener(new NavigationDialogClickListener8(this, target));
        // The close view is the one binding here described as calling closeDialog rather than
        // onClick.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
        closeView = view;
        view.setOnClickListener(new CloseDialogClickListener(this, target));
    }

    @Override
    public void unbind() {
        ReportTrafficNavigationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind() fails at the check instead of on null
        // view fields.
        this.target = null;

        // After this, the dialog's ivCountDown is null, which is why its posted startCountDown
        // checks for null before reading the width.
        target.ivCountDown = null;
        target.progressBar = null;

        jamView.setOnClickListener(null);
        jamView = null;
        accidentView.setOnClickListener(null);
        accidentView = null;
        warningView.setOnClickListener(null);
        warningView = null;
        floodedView.setOnClickListener(null);
        floodedView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        fixRoadView.setOnClickListener(null);
        fixRoadView = null;
        gunSpeedView.setOnClickListener(null);
        gunSpeedView = null;
        othersView.setOnClickListener(null);
        othersView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
