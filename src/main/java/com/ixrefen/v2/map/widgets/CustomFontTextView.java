package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrefen.v2.map.utils.TypefaceUtil;

/**
 * A TextView drawn in the app's font (assets/fonts): the bold face for a bold text style, the
 * regular face otherwise; {@link #setFont(String)} switches to another font asset.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Typeface typeface = getTypeface();
        TypefaceUtil.applyStyleFont(context, typeface != null ? typeface.getStyle() : Typeface.NORMAL, this);
    }

    /**
     * @param assetPath path of a font file under assets, e.g. "fonts/Ixrefen-B.otf"
     */
    public void setFont(String assetPath) {
        TypefaceUtil.applyFont(getContext(), assetPath, this);
    }
}
