/*
 * Fills a TextView or blanks it. A null view is skipped. Null, empty or literal "null" text shows
 * as empty, and numbers of zero or below show as empty.
 */
package com.ixrefen.v2.map.utils;

import android.widget.TextView;

public class TextViewUtils {

    public static void setTextOrEmpty(String text, TextView textView) {
        if (textView == null) {
            return;
        }
        if (text != null && !text.isEmpty() && !text.equals("null")) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    public static void setNumberTextOrEmpty(int number, TextView textView) {
        if (textView == null) {
            return;
        }
        if (number > 0) {
            textView.setText(String.valueOf(number));
        } else {
            textView.setText("");
        }
    }
}
