/*
 * RxJava consumer that fades a WarningNavigatingView out upward whenever it receives a value. The
 * Long itself is ignored.
 */
package com.ixrefen.v2.map.widgets;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.reactivex.functions.Consumer;

class WarningFadeOutConsumer implements Consumer<Long> {

    final WarningNavigatingView view;

    WarningFadeOutConsumer(WarningNavigatingView view) {
        this.view = view;
    }

    /**
     * HideWarningEndCallback is attached to the end of the animation, so the view is set to GONE
     * and marked not showing only after the fade finishes.
     */
    @Override public void accept(Long aLong) throws Exception {
        YoYo.with(Techniques.FadeOutUp)
                .onEnd(new HideWarningEndCallback(this))
                .playOn(view);
    }
}
