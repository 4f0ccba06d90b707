/*
 * Holds the context and the currently shown toast, which ToastRunnable and ShortToastRunnable read
 * and replace. The show methods post those runnables to the main looper, so they can be called
 * from any thread.
 */
package com.ixrefen.v2.map.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    static Context appContext;
    static Toast currentToast;

    /**
     * Must be called before any toast runs, since both runnables build their toasts from this
     * context.
     */
    public static void setAppContext(Context appContext) {
        ToastUtil.appContext = appContext;
    }

    public static void showToast(final CharSequence message,final int duration) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(message, duration));
    }

    public static void showShortToast(final CharSequence message) {
        new Handler(Looper.getMainLooper()).post(new ShortToastRunnable(message));
    }

}
