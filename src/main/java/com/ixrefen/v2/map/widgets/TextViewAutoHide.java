package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * A text badge that shows itself when given a text and fades out when the text is empty
 * (e.g. the speed limit, while the road's limit is unknown).
 */
public class TextViewAutoHide extends CustomFontTextView {

    public TextViewAutoHide(Context context) {
        super(context);
    }

    public TextViewAutoHide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewAutoHide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoHideText(String text) {
        if (TextUtils.isEmpty(text)) {
            if (getVisibility() == VISIBLE) {
                YoYo.with(Techniques.FadeOut)
                        .onEnd(new TextViewHideCallback(this))
                        .playOn(this);
            }
            return;
        }
        setText(text);
        setAlpha(1f);
        setVisibility(VISIBLE);
    }
}
