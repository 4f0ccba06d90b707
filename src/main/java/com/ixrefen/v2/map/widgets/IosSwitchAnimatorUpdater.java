/*
 * Computes each frame of an IosSwitchButton animation from the animator's fraction, writing into
 * the button's currentState and then asking for a redraw. Which fields change depends on the
 * button's animationStatus, which IosSwitchAnimatorListener moves on when an animation ends.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.ValueAnimator;

class IosSwitchAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final IosSwitchButton switchButton;

    IosSwitchAnimatorUpdater(IosSwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // In statuses 1, 3 and 4 the colors and radius blend linearly from startState to endState.
        // For example, a radius from 0 to 20 at value 0.25 gives 5.
        switch (switchButton.animationStatus) {
            case 1:
            case 3:
            case 4:
                switchButton.currentState.lineColor = (int) switchButton.argbEvaluator.evaluate(value,
                        switchButton.startState.lineColor, switchButton.endState.lineColor);
                switchButton.currentState.radius = switchButton.startState.radius
                        + (switchButton.endState.radius - switchButton.startState.radius) * value;
                // Status 1 leaves positionX where it is, while statuses 3 and 4 also slide it
                // between the start and end positions.
                if (switchButton.animationStatus != 1) {
                    switchButton.currentState.positionX = switchButton.startState.positionX
                            + (switchButton.endState.positionX - switchButton.startState.positionX) * value;
                }
                switchButton.currentState.backgroundColor = (int) switchButton.argbEvaluator.evaluate(value,
                        switchButton.startState.backgroundColor,
                        switchButton.endState.backgroundColor);
                break;
            case 5:
                // colors and radius follow the button's position between its bounds
                switchButton.currentState.positionX = switchButton.startState.positionX
                        + (switchButton.endState.positionX - switchButton.startState.positionX) * value;
                // Progress is positionX as a fraction of the track. With minPositionX 10,
                // maxPositionX 50 and positionX 30 it is 0.5, which gives half of maxRadius and
                // colors halfway between the unchecked and checked values.
                float progress = (switchButton.currentState.positionX - switchButton.minPositionX)
                        / (switchButton.maxPositionX - switchButton.minPositionX);
                switchButton.currentState.backgroundColor = (int) switchButton.argbEvaluator.evaluate(progress,
                        switchButton.uncheckedColor,
                        switchButton.checkedColor);
                switchButton.currentState.radius = (progress) * switchButton.maxRadius;

                switchButton.currentState.lineColor = (int) switchButton.argbEvaluator.evaluate(progress,
                        0,
                        switchButton.checkedLineColor);

                break;
            default:
                break;
        }

        // The redraw is requested for every status, including ones that change nothing.
        switchButton.postInvalidate();
    }
}
