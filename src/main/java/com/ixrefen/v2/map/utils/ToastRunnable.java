/*
 * Cancels the toast currently held by ToastUtil and shows a new one with the caller's duration,
 * storing it as the current toast. It is run on the main thread after ToastUtil posts it.
 */
package com.ixrefen.v2.map.utils;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    /**
     * Passed unchanged to Toast.makeText, which takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    final int duration;
    final CharSequence message;

    ToastRunnable(CharSequence message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        if(ToastUtil.currentToast != null){
            ToastUtil.currentToast.cancel();
        }
        ToastUtil.currentToast = Toast.makeText(ToastUtil.appContext, message, duration);
        ToastUtil.currentToast.show();
    }
}
