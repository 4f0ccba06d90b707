package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixrefen.v2.map.utils.TypefaceUtil;

/**
 * An EditText drawn in the app's font (assets/fonts), like {@link CustomFontTextView}.
 */
public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context) {
        super(context);
        init(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
