/*
 * Shows a hazard card during navigation and controls when it disappears. setMarker fills the card
 * and, only when the card is not already up, plays a fade-in whose start is handled by
 * ShowViewCallback. setDistance updates the text between calls. hide starts two five-second
 * countdowns together: a linear animator that WidthAnimatorUpdater uses for the progress bar, and
 * an Rx timer whose WarningFadeOutConsumer runs on the main thread. cancelCountdown stops both and
 * is called by hide, reset and on detach, so a new hide call or leaving the window stops any
 * earlier countdown.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixrefen.v2.map.constants.MarkerIconMapper;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.network.api.MapApi;
import com.map.goong.v2.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The card of the hazard ahead while navigating: its icon, name and distance, with like / dislike
 * buttons (marker/like_toggle, marker/dislike_toggle). {@link #hide()} starts the countdown (the
 * bar under the card shrinks) after which the card fades out; each new warning restarts it.
 */
public class WarningNavigatingView extends LinearLayout implements View.OnClickListener {

    private static final long HIDE_DELAY_MS = 5000;

    /**
     * Set by the first setMarker and cleared by reset; it stops the fade-in from replaying and
     * makes hide a no-op while the card is down.
     */
    boolean isShowing;
    View viewHideProgress;
    ViewGroup.LayoutParams progressLayoutParams;

    private final ImageView ivIcon;
    private final CustomFontTextView tvName;
    private final CustomFontTextView tvDistance;
    private MyMarker marker;
    private ValueAnimator progressAnimator;
    private Disposable hideDisposable;

    public WarningNavigatingView(Context context) {
        this(context, null);
    }

    public WarningNavigatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_warning_navigating, this, true);
        ivIcon = findViewById(R.id.iv_warning_icon);
        tvName = findViewById(R.id.tv_warning_name);
        tvDistance = findViewById(R.id.tv_warning_distance);
        viewHideProgress = findViewById(R.id.view_hide_progress);
        progressLayoutParams = viewHideProgress.getLayoutParams();
        findViewById(R.id.tv_warning_like).setOnClickListener(this);
        findViewById(R.id.tv_warning_dislike).setOnClickListener(this);
        setVisibility(GONE);
    }

    /** Shows the card for this hazard. */
    public WarningNavigatingView setMarker(MyMarker marker) {
        this.marker = marker;
        // A null marker keeps the previous icon and name but still shows the card, and onClick
        // then ignores taps.
        if (marker != null) {
            ivIcon.setImageResource(MarkerIconMapper.getWarningIcon(marker));
            tvName.setText(marker.name);
        }
        if (!isShowing) {
            isShowing = true;
            YoYo.with(Techniques.FadeInDown)
                    .onStart(new ShowViewCallback(this))
                    .playOn(this);
        }
        return this;
    }

    public WarningNavigatingView setDistance(String distance) {
        tvDistance.setText(distance);
        return this;
    }

    /** (Re)starts the countdown after which the card fades out. */
    public void hide() {
        cancelCountdown();
        if (!isShowing) {
            return;
        }
        // Before the first layout getWidth returns 0, so the screen width is used as the start
        // value. Example: a 1080 px card animates from 1080 to 0 over 5000 ms, about 216 px per
        // second.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        progressAnimator = ValueAnimator.ofInt(width, 0);
        progressAnimator.setDuration(HIDE_DELAY_MS);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new WidthAnimatorUpdater(this));
        progressAnimator.start();
        hideDisposable = Observable.timer(HIDE_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WarningFadeOutConsumer(this));
    }

    /** Removes the card at once: there is no hazard ahead. */
    public void reset() {
        cancelCountdown();
        marker = null;
        isShowing = false;
        setVisibility(GONE);
    }

    private void cancelCountdown() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // dispose is skipped once the timer has fired or has already been disposed.
        if (hideDisposable != null && !hideDisposable.isDisposed()) {
            hideDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons need a marker id, so taps before setMarker or after reset do nothing.
        if (marker == null) {
            return;
        }
        if (v.getId() == R.id.tv_warning_like) {
            // Both buttons hand the result to a ReportResultCallback that holds this view; only
            // the MapApi call differs between them.
            MapApi.reportMarker(marker.id, new ReportResultCallback(this));
        } else if (v.getId() == R.id.tv_warning_dislike) {
            MapApi.fetchReport(marker.id, new ReportResultCallback(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator and the timer so that neither acts on the view after it leaves the
        // window.
        cancelCountdown();
        super.onDetachedFromWindow();
    }
}
