/*
 * newInstance puts the position in the arguments and keeps the listener in a field. initData reads
 * the position, bindViews starts the reverse-geocode and posts the countdown, and initViews pins
 * the window to the bottom at full width. Taps go through onClick either to submitReport or to the
 * listener. onDismiss stops the countdown and then tells the listener.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.ui.base.BaseDialogFragment;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Reporting while driving: one tap sends a report of that kind at the current position (POST
 * marker/set_marker); "note" and "speed gun" open their forms through the listener. A bar counts down and
 * the dialog closes by itself when it runs out, unless a report is being sent.
 */
public class ReportTrafficNavigationDialog extends BaseDialogFragment {
    /**
     * The bar takes 8000 ms, eight seconds, to shrink from its full width to zero.
     */
    private static final long COUNT_DOWN_DURATION = 8000;

    View ivCountDown;
    View progressBar;

    String address;
    /**
     * Set by the first accepted report tap so that later taps send nothing more.
     */
    boolean submitted;
    boolean dismissed;

    private LatLng position;
    private NavigationListener navigationListener;
    private ValueAnimator countDownAnimator;

    public interface NavigationListener {
        void onNoteSelected(LatLng latLng);

        void onMaxSpeedSelected(LatLng latLng);

        void onDismiss();
    }

    public static ReportTrafficNavigationDialog newInstance(LatLng position, NavigationListener listener) {
        ReportTrafficNavigationDialog dialog = new ReportTrafficNavigationDialog();
        Bundle args = new Bundle();
        args.putParcelable("position", position);
        dialog.setArguments(args);
        dialog.navigationListener = listener;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report_traffic_navigation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the "position" stored by newInstance. If it is absent, position stays null, no
        // address lookup runs and report taps are ignored.
        position = savedInstanceState.getParcelable("position");
    }

    @Override
    protected void bindViews(View rootView) {
        if (position != null) {
            showProgressBar();
            // The spinner shows while the address is looked up, and the result goes to
            // AddressResultCallback.
            GeocodeApi.reverseGeocode(position, new AddressResultCallback(this));
        }
        // Posted rather than called directly so it runs after the view is laid out and getWidth()
        // returns the real width; called now, it could animate from 0 to 0.
        ivCountDown.post(this::startCountDown);
    }

    @Override
    protected void initViews() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    private void startCountDown() {
        // The posted call may run after unbind has cleared this field, so a null view ends here
        // without starting an animator.
        if (ivCountDown == null) {
            return;
        }
        // Animates from the current width, say 600 px, down to 0 over the duration, and each value
        // goes to CountdownWidthUpdater.
        countDownAnimator = ValueAnimator.ofInt(ivCountDown.getWidth(), 0);
        countDownAnimator.setDuration(COUNT_DOWN_DURATION);
        countDownAnimator.addUpdateListener(new CountdownWidthUpdater(this));
        countDownAnimator.addListener(new DismissOnAnimationEndListener(this));
        countDownAnimator.start();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jam:
                submitReport("TD", "Tắc đường");
                break;
            case R.id.iv_accident:
                submitReport("TN", "Tai nạn");
                break;
            case R.id.iv_warning:
                submitReport("NH", "Nguy hiểm");
                break;
            case R.id.iv_flooded:
                submitReport("NL", "Ngập lụt");
                break;
            case R.id.iv_camera:
                submitReport("CMR", "Camera giao thông");
                break;
            case R.id.iv_fix_road:
                submitReport("RBD", "Sửa đường");
                break;
            // Both form options close this dialog, whether or not a listener is set.
            case R.id.iv_gun_speed:
                if (navigationListener != null) {
                    navigationListener.onMaxSpeedSelected(position);
                }
                closeDialog();
                break;
            case R.id.iv_others:
                if (navigationListener != null) {
                    navigationListener.onNoteSelected(position);
                }
                closeDialog();
                break;
        }
    }

    private void submitReport(String trafficType, String name) {
        // A second tap, or a tap with no position, does nothing.
        if (submitted || position == null) {
            return;
        }
        submitted = true;
        showProgressBar();
        // address holds whatever the reverse-geocode has returned so far, and it may still be null
        // if no reply has come.
        AddMarkerRequest request = new AddMarkerRequest.Builder()
                .setMarkerTypeCode(trafficType)
                .setName(name)
                .setDescriptionAddess(address)
                .setLocationLat(position.getLatitude())
                .setLocationLng(position.getLongitude())
                .build();
        MapApi.addMarker(request, new ReportSubmitCallback(this));
    }

    void showProgressBar() {
        ViewUtils.show(progressBar);
    }

    void hideProgressBar() {
        ViewUtils.hide(progressBar);
    }

    public void closeDialog() {
        dismissed = true;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissed = true;
        if (countDownAnimator != null) {
            // Listeners are removed before cancel because cancel() reports an end to them, and the
            // end listener would otherwise run again during this dismissal.
            countDownAnimator.removeAllListeners();
            countDownAnimator.cancel();
        }
        super.onDismiss(dialog);
        if (navigationListener != null) {
            // The listener hears of each dismissal that reaches this method, whatever closed the
            // dialog.
            navigationListener.onDismiss();
        }
    }
}
