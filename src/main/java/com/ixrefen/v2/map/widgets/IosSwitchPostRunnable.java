/*
 * Runnable posted for an IosSwitchButton that starts a drag only if the button is not already
 * animating.
 */
package com.ixrefen.v2.map.widgets;

class IosSwitchPostRunnable implements Runnable {

    final IosSwitchButton switchButton;

    IosSwitchPostRunnable(IosSwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override public void run() {
        if(!switchButton.isAnimating()) {
            switchButton.startDrag();
        }
    }
}
