package com.ixrefen.v2.map.widgets;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Inspect from framework traditional font style {@link android.text.style.StyleSpan}.
 * To support manual typeface font inside {@link android.text.Spannable}
 */
public class StyledTypefaceSpan 
    extends TypefaceSpan {

    private Typeface typeface;

    /**
     * @param family   font's family name
     * @param typeface {@link Typeface} a loaded {@link Typeface}
     */
    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyStyledTypeface(Paint paint, Typeface newFont) {
        Typeface currentFont = paint.getTypeface();
        int oldStyle = currentFont == null ? 0 : currentFont.getStyle();
        int fakeStyle = oldStyle & (~newFont.getStyle());
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(newFont);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyStyledTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyledTypeface(paint, typeface);
    }

}
