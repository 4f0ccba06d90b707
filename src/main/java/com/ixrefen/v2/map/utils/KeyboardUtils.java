/*
 * Keyboard calls that take the context and view in the other order and pass them to
 * KeyboardHelper, plus a hide that needs only the view.
 */
package com.ixrefen.v2.map.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the soft keyboard on a field, or closes it.
 */
public class KeyboardUtils {

    public static void showKeyboard(Context context, View view) {
        KeyboardHelper.showKeyboard(view, context);
    }

    public static void showSoftInput(Context context, View view) {
        KeyboardHelper.showKeyboard(view, context);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        // The view's own context supplies the input method manager, and its window token says
        // which window's keyboard to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
