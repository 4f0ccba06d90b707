package com.ixrefen.v2.map.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Shows, hides and enables views, and converts sizes. A null view is ignored.
 * In the (view, flag) forms the flag says: show -> visible (else gone), hide -> gone (else invisible).
 */
public class ViewUtils {

    private static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void show(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void show(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void showView(View view, boolean visible) {
        show(view, visible);
    }

    public static void setVisible(View view) {
        show(view);
    }

    public static void setVisible(View view, boolean visible) {
        show(view, visible);
    }

    /** Makes the view visible: used on a view (e.g. a toolbar action) hidden by default. */
    public static void prepareView(View view) {
        show(view);
    }

    public static void showProgress(View progress, boolean visible) {
        show(progress, visible);
    }

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    public static void hide(View view, boolean gone) {
        setVisibility(view, gone ? View.GONE : View.INVISIBLE);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void hideView(View view, boolean gone) {
        hide(view, gone);
    }

    public static void hideProgress(View progress) {
        hide(progress);
    }

    public static void setGone(View view, boolean gone) {
        setVisibility(view, gone ? View.GONE : View.VISIBLE);
    }

    public static void setHidden(View view, boolean hidden) {
        setGone(view, hidden);
    }

    public static void enableView(View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /** Disables the view; {@code dim} also fades it to show that it can't be used. */
    public static void disableView(View view, boolean dim) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.setAlpha(dim ? 0.5f : 1f);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        if (activity == null) {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
