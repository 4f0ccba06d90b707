/*
 * Base for the turn-by-turn navigation panel: subclasses supply the layout and the two sound
 * icons, while the binding class fills the view fields and sends clicks to onClick and
 * onSoundClick. Callers push route data through the setters, which store each value and show it on
 * its child view, and the getters return the stored values. A two-second Rx timer runs from attach
 * to detach and redraws remaining distance, remaining time and current speed from the stored
 * distanceRemain and the last known location. Button clicks are passed to a
 * NavigationActionListener or to NavigationManager.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.event.InstructionUpdateEvent;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.utils.FormatUtil;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.TextViewAutoHide;
import com.ixrefen.v2.map.widgets.WarningNavigatingView;
import com.map.goong.v2.R;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseNavigationView extends BaseCustomLayout {
    TextView tvStreetName;
    Button btnResumeNavigate;
    ImageView ivVoice;

    NumberTextView viewSpeed;
    NumberTextView viewRemainDistance;
    NumberTextView viewRemainTime;
    ViewGroup contentFrame;

    WarningNavigatingView warningNavigatingView;
    private String streetName;
    private String speedLimit;
    private String warningDistance;
    private MyMarker myMarker;
    /**
     * Meters left on the route. setDistanceRemain writes it, the timer reads it on each tick, and
     * it starts at 0.
     */
    private int distanceRemain;
    private InstructionUpdateEvent instructionEvent;
    /**
     * Starts as Navigating, so getNavigationState reports Navigating until setNavigationState
     * stores another state.
     */
    private AppConstants.NavigationState navigationState = AppConstants.NavigationState.Navigating;
    TextViewAutoHide tvSpeedLimitView;
    NextDescriptionView nextDescriptionView;
    /**
     * Subscription of the refresh timer, kept so that a repeated attach or a detach can dispose
     * it.
     */
    private Disposable updateTimer;
    private NavigationActionListener navigationItemListener;

    public BaseNavigationView(Context context) {
        super(context);
    }

    /**
     * Shows the icon that matches the stored sound preference, faded in by a transition on
     * contentFrame. It does nothing until ivVoice is bound.
     */
    private void updateSoundIcon() {
        if (ivVoice == null) {
            return;
        }
        TransitionManager.beginDelayedTransition(contentFrame, new Fade());
        ivVoice.setImageResource(
                IxrefenApplication.getInstance().getPreferences().isSoundOn() ? getSoundOnIcon() : getSoundOffIcon());
    }

    protected abstract int getSoundOffIcon();

    protected abstract int getSoundOnIcon();

    private void disposeUpdateTimer() {
        if (updateTimer != null && !updateTimer.isDisposed()) {
            updateTimer.dispose();
        }
    }

    /**
     * Setup hook from BaseCustomLayout: shows the current sound icon and, when a NavigationManager
     * instance exists, asks it to refresh the instruction.
     */
    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        updateSoundIcon();
        if (NavigationManager.getInstance() != null) {
            NavigationManager.getInstance().refreshInstruction();
        }
    }

    /**
     * A null street or an unbound text view leaves both the label and the stored name unchanged.
     */
    public void setStreetName(String street) {
        if (tvStreetName == null || street == null) {
            return;
        }
        streetName = street;
        tvStreetName.setText(street);
    }

    /**
     * Resets the warning view and sets its distance text to "0 m". Both warning methods are
     * synchronized on this view instance.
     */
    public synchronized void resetWarning() {
        if (warningNavigatingView == null) {
            return;
        }
        warningNavigatingView.reset();
        warningNavigatingView.setDistance("0 m");
    }

    public synchronized void hideWarning() {
        if (warningNavigatingView == null) {
            return;
        }
        warningNavigatingView.hide();
    }

    public String getDistanceInstructionInM() {
        return warningDistance;
    }

    public int getDistanceRemain() {
        return distanceRemain;
    }

    public InstructionUpdateEvent getEventUpdateInstruction() {
        return instructionEvent;
    }

    public MyMarker getMyMarker() {
        return myMarker;
    }

    public String getName() {
        return streetName;
    }

    public AppConstants.NavigationState getNavigationState() {
        return navigationState;
    }

    public String getSpeedLimit() {
        return speedLimit;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any earlier timer is disposed first, so a repeated attach never leaves two timers
        // writing to the same views.
        disposeUpdateTimer();
        // refresh the remaining info every 2 seconds on the main thread
        updateTimer = io.reactivex.Observable.interval(0L, 2L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(t ->
                        updateRemainInfo(distanceRemain))
                .subscribe();

    }

    /**
     * Update info: speed, distance, time remain
     */
    private void updateRemainInfo(int distanceinMeter) {
        // Nothing is drawn until viewRemainDistance is bound. At 1000 m and above the value is
        // shown in km: 2345 becomes 2.345 and is rounded to two decimals by
        // FormatUtil.roundDecimals. Below 1000 the whole meter count is shown with "m".
        if (viewRemainDistance != null) {
            if (distanceinMeter >= 1000) {
                double distanceInKM = FormatUtil.roundDecimals(distanceinMeter / 1000f, 2);
                viewRemainDistance.setValue("km", distanceInKM);
            } else {
                viewRemainDistance.setValue("m", (distanceinMeter));
            }
            // Location.getSpeed is in m/s. At 1500 m and 10 m/s the remaining time is 150 s, which
            // divided by 60 gives 2.5 minutes, and the speed shows as 10 × 3.6 = 36 km/h. With no
            // location, neither view changes.
            Location location = LocationHelper.getInstance().getLastLocation();
            if (location != null) {
                // The guard keeps a zero speed from giving an infinite time, so while the device
                // stands still the time view keeps its last value.
                if (location.getSpeed() > 0) {
                    double timeRemain = distanceinMeter / location.getSpeed();
                    viewRemainTime.setValue("ph\u00fat", FormatUtil.roundDecimals(timeRemain / 60, 1));
                }
                int speedInKm = (int) (location.getSpeed() * 3.6);
                viewSpeed.setValue("km/h", speedInKm);
            }
        }
    }

    /**
     * Receives clicks from the binding's listeners. Three ids go to navigationItemListener when
     * one is set, the route-view id asks NavigationManager to recenter the camera, and any other
     * id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_report_traffic:
                if (navigationItemListener != null) {
                    navigationItemListener.reportTraffic();
                }
                break;
            case R.id.btn_close:
                if (navigationItemListener != null) {
                    navigationItemListener.onClose();
                }
                break;
            case R.id.btnResumeNavigate:
                if (navigationItemListener != null) {
                    navigationItemListener.resumeNavigation();
                }
                break;
            case R.id.ivRouteView:
                if (NavigationManager.getInstance() != null) {
                    NavigationManager.getInstance().recenterCamera();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the refresh timer so it no longer updates a detached view.
        disposeUpdateTimer();
    }

    /**
     * Flips the stored sound preference, then redraws the icon from the new value.
     */
    public void onSoundClick() {
        boolean soundOn = IxrefenApplication.getInstance().getPreferences().isSoundOn();
        IxrefenApplication.getInstance().getPreferences().setSoundOn(!soundOn);
        updateSoundIcon();
    }

    public void setNavigationItemClickListener(NavigationActionListener navigationItemListener) {
        this.navigationItemListener = navigationItemListener;
    }

    /**
     * The distance is stored only when it is non-null and the warning view is bound;
     * getDistanceInstructionInM returns this stored value.
     */
    public void setWarningNavigationDistance(String distance) {
        if (warningNavigatingView == null || distance == null) {
            return;
        }
        warningDistance = distance;
        warningNavigatingView.setDistance(distance);
    }

    /**
     * Unlike the other setters, this one stores the value even when tvSpeedLimitView is unbound,
     * and it passes null on to TextViewAutoHide unchanged.
     */
    public void setSpeedLimit(String speedLimit) {
        this.speedLimit = speedLimit;
        if (tvSpeedLimitView != null) {
            tvSpeedLimitView.setAutoHideText(speedLimit);
        }
    }

    /**
     * Marker and distance are stored and shown together. A null distance or an unbound view drops
     * both, while a null marker is passed through.
     */
    public void setMarkerAndWarningDistance(MyMarker marker, String distance) {
        if (warningNavigatingView == null || distance == null) {
            return;
        }
        myMarker = marker;
        warningDistance = distance;

        warningNavigatingView.setMarker(marker)
                .setDistance(distance);
    }

    /**
     * Only stores the value; the screen shows it on the next timer tick, at most two seconds
     * later.
     */
    public void setDistanceRemain(int distance) {
        this.distanceRemain = distance;
    }

    /**
     * Stores the event and hands it to NextDescriptionView.updateInstruction, which fills the
     * street label, the distance text and the direction icon.
     */
    public void setInstructionEvent(InstructionUpdateEvent event) {
        if (nextDescriptionView == null || event == null) {
            return;
        }
        instructionEvent = event;
        nextDescriptionView.updateInstruction(event);
    }

    /**
     * The state is stored only when btnResumeNavigate is bound. Paused shows the resume button,
     * and every other state hides it.
     */
    public void setNavigationState(AppConstants.NavigationState navigationState) {
        if (btnResumeNavigate == null) {
            return;
        }
        this.navigationState = navigationState;
        if (navigationState == AppConstants.NavigationState.Paused) {
            btnResumeNavigate.setVisibility(VISIBLE);
        } else btnResumeNavigate.setVisibility(GONE);


    }

    /**
     * Callback for the panel's buttons. It is set through setNavigationItemClickListener and
     * called from onClick.
     */
    public interface NavigationActionListener {
        void resumeNavigation();

        void reportTraffic();

        void onClose();
    }
}
