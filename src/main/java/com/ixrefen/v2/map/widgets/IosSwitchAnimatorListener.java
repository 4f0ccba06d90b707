/*
 * Moves an IosSwitchButton's animationStatus to its next value when one of its animations ends,
 * and redraws or notifies the button as needed. It reads and writes the button's fields directly,
 * so the button and this listener share that state.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.Animator;

class IosSwitchAnimatorListener implements Animator.AnimatorListener {

    final IosSwitchButton switchButton;

    IosSwitchAnimatorListener(IosSwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override public void onAnimationStart(Animator animator) {

    }

    /**
     * Status 1 goes to 2 and pins lineColor to 0 and radius to maxRadius. Statuses 3, 4 and 5
     * return to 0, and only 4 and 5 notify listeners. Status 5 flips checked before notifying, so
     * a switch ending a status-5 animation unchecked becomes checked. Statuses 2 and others are
     * left as they are.
     */
    @Override public void onAnimationEnd(Animator animator) {
        switch (switchButton.animationStatus) {
            case 1:
                switchButton.animationStatus = 2;
                switchButton.currentState.lineColor = 0;
                switchButton.currentState.radius = switchButton.maxRadius;
                switchButton.postInvalidate();
                break;
            case 2:
                break;
            case 3:
                switchButton.animationStatus = 0;
                switchButton.postInvalidate();
                break;
            case 4:
                switchButton.animationStatus = 0;
                switchButton.postInvalidate();
                switchButton.notifyStateChanged();
                break;
            case 5:
                switchButton.checked = !switchButton.checked;
                switchButton.animationStatus = 0;
                switchButton.postInvalidate();
                switchButton.notifyStateChanged();
                break;
            default:
                break;
        }
    }

    @Override public void onAnimationCancel(Animator animator) {

    }

    @Override public void onAnimationRepeat(Animator animator) {

    }
}
