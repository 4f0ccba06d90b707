/*
 * Draws from currentState, a ViewState holding knob position, track colour, inner-area radius and
 * mark colour. Each animation copies currentState into startState, fills endState, and runs one
 * shared 0-to-1 ValueAnimator of 300 ms with the updater and listener classes attached. A press
 * posts a runnable after 100 ms. A release within 300 ms of the press is treated as a click that
 * toggles, while a longer press settles or resets by finger position. The geometry is set in
 * onSizeChanged, and before that any toggle applies at once without animation.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

/**
 * An iOS-style on/off switch: a tap toggles it with an animation, a press and drag moves the knob
 * and settles on the side it is released on. The listener hears only the changes made by the user.
 * <p>
 * Animation states ({@link #animationStatus}): 0 none, 1 pending drag, 2 dragging, 3 pending
 * reset, 4 pending settle, 5 switch (see {@link IosSwitchAnimatorUpdater} and
 * {@link IosSwitchAnimatorListener}).
 */
public class IosSwitchButton extends View implements Checkable {

    public interface CheckedChangeListener {
        void onCheckedChanged(IosSwitchButton button, boolean isChecked);
    }

    static final int STATE_NONE = 0;
    static final int STATE_PENDING_DRAG = 1;
    static final int STATE_DRAGGING = 2;
    static final int STATE_PENDING_RESET = 3;
    static final int STATE_PENDING_SETTLE = 4;
    /**
     * animationStatus is the only record of what the running animation means. isAnimating treats
     * every value except STATE_NONE as busy.
     */
    static final int STATE_SWITCH = 5;

    /** What is drawn: knob position, track color, radius of the unchecked inner area, mark color. */
    static class ViewState {
        float positionX;
        int backgroundColor;
        int lineColor;
        float radius;

        void copy(ViewState source) {
            positionX = source.positionX;
            backgroundColor = source.backgroundColor;
            lineColor = source.lineColor;
            radius = source.radius;
        }
    }

    /**
     * These states are package-private so the animator helper classes in this package can reach
     * them; onDraw paints only currentState.
     */
    final ViewState currentState = new ViewState();
    final ViewState startState = new ViewState();
    final ViewState endState = new ViewState();
    final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    int animationStatus = STATE_NONE;
    /**
     * A settle after a drag changes this before its animation starts. An animated toggle leaves it
     * unchanged while animating toward the other side.
     */
    boolean checked;

    /**
     * ARGB colours; a lineColor of 0 means no on-mark is drawn.
     */
    int uncheckedColor = 0xFFDDDDDD;
    int checkedColor = 0xFF51D367;
    int checkedLineColor = Color.WHITE;
    private final int backgroundColor = Color.WHITE;
    private final int buttonColor = Color.WHITE;

    /**
     * maxRadius is half the padded height. minPositionX and maxPositionX are the knob centre's x
     * at the unchecked and checked ends.
     */
    float maxRadius;
    float minPositionX;
    float maxPositionX;

    private final float borderWidth;
    private final float lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator;
    private final Runnable pendingDragRunnable = new IosSwitchPostRunnable(this);

    private float left;
    private float top;
    private float right;
    private float bottom;
    private float centerY;
    private float buttonRadius;
    private boolean sized;
    private boolean touchingDown;
    private long touchDownTime;
    private CheckedChangeListener listener;

    public IosSwitchButton(Context context) {
        this(context, null);
    }

    public IosSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderWidth = density;
        lineWidth = 2 * density;
        animator = ValueAnimator.ofFloat(0f, 1f);
        // All transitions share this one animator and its 300 ms duration.
        animator.setDuration(300);
        animator.addUpdateListener(new IosSwitchAnimatorUpdater(this));
        animator.addListener(new IosSwitchAnimatorListener(this));
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Any spec other than EXACTLY, AT_MOST included, is replaced by an exact 51x31 dp. At
        // density 2 that is 102x62 px.
        int defaultWidth = Math.round(51 * density);
        int defaultHeight = Math.round(31 * density);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With h = 62, no padding and density 2: maxRadius = 31, buttonRadius = 29. With w = 102
        // the knob centre runs from x = 31 to x = 71.
        float height = Math.max(0f, h - getPaddingTop() - getPaddingBottom());
        maxRadius = height * 0.5f;
        buttonRadius = maxRadius - borderWidth;
        left = getPaddingLeft();
        top = getPaddingTop();
        right = w - getPaddingRight();
        bottom = h - getPaddingBottom();
        centerY = (top + bottom) * 0.5f;
        minPositionX = left + maxRadius;
        maxPositionX = right - maxRadius;
        sized = true;
        // Puts the drawn state at rest for the current checked value, so a resize shows the knob
        // on the correct side.
        setState(currentState, checked);
        postInvalidate();
    }

    /** Puts the state at rest on the checked or the unchecked side. */
    private void setState(ViewState state, boolean on) {
        // A radius of 0 hides the white inner area when on; maxRadius lets it cover the track when
        // off.
        state.radius = on ? 0 : maxRadius;
        state.backgroundColor = on ? checkedColor : uncheckedColor;
        state.lineColor = on ? checkedLineColor : 0;
        state.positionX = on ? maxPositionX : minPositionX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // track
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(currentState.backgroundColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, maxRadius, maxRadius, paint);
        // unchecked inner area, shrinking while the switch turns on
        if (currentState.radius > 0) {
            // The inset grows as the radius shrinks. At maxRadius only a borderWidth ring of track
            // colour shows around the white area. With maxRadius 31, borderWidth 2 and radius
            // 15.5, the inset is 17.5 and the corner radius 13.5.
            float inset = borderWidth + (maxRadius - currentState.radius);
            float innerRadius = Math.max(0f, currentState.radius - borderWidth);
            paint.setColor(backgroundColor);
            rect.set(left + inset, top + inset, right - inset, bottom - inset);
            canvas.drawRoundRect(rect, innerRadius, innerRadius, paint);
        }
        // on mark
        if (currentState.lineColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineWidth);
            paint.setColor(currentState.lineColor);
            // The on-mark is a vertical line at 0.8 maxRadius from the left edge, 0.6 maxRadius
            // tall, on the side opposite the checked knob.
            float markX = left + maxRadius * 0.8f;
            canvas.drawLine(markX, centerY - maxRadius * 0.3f, markX, centerY + maxRadius * 0.3f, paint);
        }
        // knob
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(buttonColor);
        canvas.drawCircle(currentState.positionX, centerY, buttonRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(uncheckedColor);
        // The knob is outlined with the unchecked track colour.
        canvas.drawCircle(currentState.positionX, centerY, buttonRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingDown = true;
                touchDownTime = System.currentTimeMillis();
                removeCallbacks(pendingDragRunnable);
                // Any earlier pending runnable is removed first, so only one is ever queued per
                // press.
                postDelayed(pendingDragRunnable, 100);
                break;
            case MotionEvent.ACTION_MOVE: {
                // The fraction uses the finger's x over the full view width, padding included,
                // clamped to 0..1.
                float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
                if (animationStatus == STATE_PENDING_DRAG) {
                    // While the drag is still pending, only startState records the finger;
                    // currentState is left to the animator.
                    startState.positionX = minPositionX + (maxPositionX - minPositionX) * fraction;
                } else if (animationStatus == STATE_DRAGGING) {
                    currentState.positionX = minPositionX + (maxPositionX - minPositionX) * fraction;
                    // The track colour blends with the fraction: at 0.5 it sits halfway between
                    // the unchecked and checked colours.
                    currentState.backgroundColor = (int) argbEvaluator.evaluate(fraction, uncheckedColor, checkedColor);
                    postInvalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                touchingDown = false;
                removeCallbacks(pendingDragRunnable);
                // Any release within 300 ms of the press is a tap, whatever the state, so a quick
                // swipe toggles rather than settles.
                if (System.currentTimeMillis() - touchDownTime <= 300) {
                    performClick();
                } else if (animationStatus == STATE_DRAGGING) {
                    // The side is picked by where the finger lifts: x = 60 on a 102-wide view
                    // gives 0.59, which means checked.
                    boolean newChecked = event.getX() / getWidth() > 0.5f;
                    if (newChecked == checked) {
                        animateTo(STATE_PENDING_RESET, checked);
                    } else {
                        checked = newChecked;
                        animateTo(STATE_PENDING_SETTLE, checked);
                    }
                } else if (animationStatus == STATE_PENDING_DRAG) {
                    // A long press released before dragging began returns to the current side.
                    animateTo(STATE_PENDING_RESET, checked);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchingDown = false;
                removeCallbacks(pendingDragRunnable);
                if (animationStatus == STATE_PENDING_DRAG || animationStatus == STATE_DRAGGING) {
                    animateTo(STATE_PENDING_RESET, checked);
                }
                break;
            default:
                break;
        }
        // Returning true for every event while enabled keeps the rest of the gesture coming after
        // ACTION_DOWN.
        return true;
    }

    @Override
    public boolean performClick() {
        // The toggle happens before super, which runs any OnClickListener; paths that call
        // performClick directly, such as accessibility clicks, toggle too.
        toggle(true, true);
        return super.performClick();
    }

    boolean isAnimating() {
        return animationStatus != STATE_NONE;
    }

    /** Starts following the finger after a long enough press. */
    void startDrag() {
        // Nothing starts while any animation is in progress or once the finger has lifted.
        if (isAnimating() || !touchingDown) {
            return;
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        animationStatus = STATE_PENDING_DRAG;
        startState.copy(currentState);
        endState.copy(currentState);
        // When checked, endState takes checkedColor as its line colour and keeps the current
        // radius. When unchecked, it keeps the current line colour.
        if (checked) {
            endState.backgroundColor = checkedColor;
            endState.positionX = maxPositionX;
            endState.lineColor = checkedColor;
        } else {
            endState.backgroundColor = uncheckedColor;
            endState.positionX = minPositionX;
            endState.radius = maxRadius;
        }
        animator.start();
    }

    /** Animates from the current state to the checked or the unchecked side (status: why). */
    private void animateTo(int status, boolean on) {
        // ValueAnimator.cancel fires the listener's cancel and end callbacks while animationStatus
        // still holds the old status, before the new one is set below.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animationStatus = status;
        startState.copy(currentState);
        setState(endState, on);
        animator.start();
    }

    private void toggle(boolean animate, boolean notify) {
        // Before onSizeChanged there is no geometry to animate, so the flip is applied at once.
        if (!sized || !animate) {
            checked = !checked;
            if (animator.isRunning()) {
                animator.cancel();
            }
            animationStatus = STATE_NONE;
            setState(currentState, checked);
            postInvalidate();
            if (notify) {
                notifyStateChanged();
            }
            return;
        }
        // Only this path is taken once sized, and it ignores notify.
        animateTo(STATE_SWITCH, !checked);
    }

    /** Tells the listener the state the user has set. */
    void notifyStateChanged() {
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the state from code: animated once laid out, and the listener is told when the animation ends. */
    @Override
    public void setChecked(boolean checked) {
        // The same value only redraws: no animation and no listener call.
        if (checked == this.checked) {
            postInvalidate();
            return;
        }
        // Passing notify false only matters on the immediate path before layout. Once sized, this
        // animates with STATE_SWITCH exactly as a tap does.
        toggle(true, false);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // The Checkable toggle animates and notifies just like a tap.
        toggle(true, true);
    }
}
