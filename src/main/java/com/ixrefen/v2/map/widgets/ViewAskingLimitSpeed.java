/*
 * Asks the speed limit for one marker and sends the chosen speed through the repository. ask
 * stores the marker id and gid and clears any earlier choice. onClick updates selectedSpeed and
 * the selected state of the three options, and confirmLimitSpeed builds the request from these
 * values. The generated ButterKnife binding fills in the views and wires both click handlers, so
 * bind must run before any of them is used.
 */
package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.data.network.model.request.SendSpeedAnswerRequest;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;
import com.map.goong.v2.R;

import butterknife.ButterKnife;

/**
 * Asks the driver the speed limit at a marker: a tap picks one of the speeds, OK sends it
 * (POST question /api/speedanswer), the close button dismisses the question.
 */
public class ViewAskingLimitSpeed extends LinearLayout {

    View ivClose;
    CustomFontTextView tvSpeed40;
    CustomFontTextView tvSpeed60;
    CustomFontTextView tvSpeed80;

    private long markerId;
    private int gid;
    /**
     * Null until an option is tapped; confirmLimitSpeed does nothing while it is null.
     */
    private Integer selectedSpeed;

    public ViewAskingLimitSpeed(Context context) {
        this(context, null);
    }

    public ViewAskingLimitSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_asking_limit_speed, this, true);
        ButterKnife.bind(this);
    }

    /** Shows the question for the marker. */
    public void ask(long markerId, int gid) {
        this.markerId = markerId;
        this.gid = gid;
        // Clears both the stored speed and each option's selected state, so a choice made for an
        // earlier marker is not sent for this one.
        selectSpeed(null, null);
        setVisibility(VISIBLE);
    }

    void onClick(View view) {
        if (view == ivClose) {
            setVisibility(GONE);
        } else if (view == tvSpeed40) {
            selectSpeed(tvSpeed40, 40);
        } else if (view == tvSpeed60) {
            selectSpeed(tvSpeed60, 60);
        } else if (view == tvSpeed80) {
            selectSpeed(tvSpeed80, 80);
        }
    }

    /**
     * Marks only the passed view as selected; passing null deselects all three.
     */
    private void selectSpeed(View selected, Integer speed) {
        selectedSpeed = speed;
        tvSpeed40.setSelected(selected == tvSpeed40);
        tvSpeed60.setSelected(selected == tvSpeed60);
        tvSpeed80.setSelected(selected == tvSpeed80);
    }

    void confirmLimitSpeed() {
        if (selectedSpeed == null) {
            return;
        }
        MapRepository repository = IxrefenApplication.getInstance().getRepository();
        // The request runs on the io scheduler and LimitSpeedObserver receives the result on the
        // UI thread; the card hides at once without waiting for that result.
        repository.sendSpeedAnswer(new SendSpeedAnswerRequest(markerId, gid, repository.getDeviceId(), selectedSpeed))
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new LimitSpeedObserver(this));
        setVisibility(GONE);
    }
}
