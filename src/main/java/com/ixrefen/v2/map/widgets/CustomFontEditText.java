package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixrefen.v2.map.utils.TypefaceUtil;

/**
 * An EditText drawn in the app's font (assets/fonts), like {@link CustomFontTextView}.
 */
public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context) {
        super(context);
        CustomFontTextView.applyStyleFont(context, this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontTextView.applyStyleFont(context, this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontTextView.applyStyleFont(context, this);
    }

    /**
     * @param assetPath path of a font file under assets, e.g. "fonts/Ixrefen-B.otf"
     */
    public void setFont(String assetPath) {
        TypefaceUtil.applyFont(getContext(), assetPath, this);
    }
}
