package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrefen.v2.map.utils.TypefaceUtil;

/**
 * A TextView drawn in the app's font (assets/fonts): the bold face for a bold text style, the
 * regular face otherwise; {@link #setFont(String)} switches to another font asset.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        applyStyleFont(context, this);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyleFont(context, this);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyleFont(context, this);
    }

    /** Draws the view in the app's font, for the style of its typeface (also used by {@link CustomFontEditText}). */
    static void applyStyleFont(Context context, TextView view) {
        Typeface typeface = view.getTypeface();
        TypefaceUtil.applyStyleFont(context, typeface != null ? typeface.getStyle() : Typeface.NORMAL, view);
    }

    /**
     * @param assetPath path of a font file under assets, e.g. "fonts/Ixrefen-B.otf"
     */
    public void setFont(String assetPath) {
        TypefaceUtil.applyFont(getContext(), assetPath, this);
    }
}
