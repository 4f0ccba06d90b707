/*
 * Panel for the next instruction. updateInstruction, called from
 * BaseNavigationView.setInstructionEvent, stores the road name, distance text and step, and shows
 * them in the street label, the instruction label and the direction icon. While inflated, the
 * panel is registered on the default EventBus and turns each ToggleEvent into the strong or weak
 * state of the GPS indicator. Once night mode is enabled, it recolors the background and text and
 * selects the night variant of the direction icon.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrefen.v2.map.event.InstructionUpdateEvent;
import com.ixrefen.v2.map.event.ToggleEvent;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.ui.navigation.InstructionStep;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NextDescriptionView extends BaseCustomLayout {
    TextView tvStreetName;
    TextView tvInstruction;
    View mainBg;
    ImageView directionNowView;
    /**
     * Only ever set to true here. It also chooses which icon getImageDescription returns.
     */
    private boolean nightMode = false;
    private String streetName = "";
    private String instructionText = "";
    GpsIndicatorView gpsIndicatorView;

    private InstructionStep instructionStep;

    public NextDescriptionView(Context context) {
        super(context);
    }

    public NextDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NextDescriptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * In day mode this does nothing, so the layout's own colors stay.
     */
    private void applyNightTheme() {
        if (!nightMode) {
            return;
        }
        mainBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_night_main));
        tvInstruction.setTextColor(Color.WHITE);
        tvStreetName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_night_text_second));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.next_description;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        applyNightTheme();
    }

    /**
     * The colors change at once, but the direction icon switches to its night variant only at the
     * next updateInstruction.
     */
    public void enableNightMode() {
        nightMode = true;
        applyNightTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach matches the registration in onFinishInflate, so the bus stops
        // delivering ToggleEvents to this view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread: event.enabled true shows the strong GPS state, false shows the weak
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoutingStatusChange(ToggleEvent event) {
        if (gpsIndicatorView != null) {
            gpsIndicatorView.setGpsStrong(event.enabled);
        }
    }

    /**
     * The fields are stored even when empty. An empty or null road name or distance text leaves
     * its label showing the previous text, and a null step leaves the icon unchanged.
     */
    public void updateInstruction(InstructionUpdateEvent event) {
        streetName = event.roadName;
        instructionText = event.distance;
        instructionStep = event.step;
        timber.log.Timber.d("update next %s distance %s step %s", streetName, instructionText, instructionStep);
        if (!TextUtils.isEmpty(streetName)) {
            TextViewUtils.setTextOrEmpty(streetName, tvStreetName);
        }
        if (!TextUtils.isEmpty(instructionText)) {
            TextViewUtils.setTextOrEmpty(instructionText, tvInstruction);
        }
        if (directionNowView != null && instructionStep != null) {
            directionNowView.setImageResource(instructionStep.getImageDescription(nightMode));
        }
    }
}
