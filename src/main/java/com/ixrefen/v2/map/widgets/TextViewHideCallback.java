/*
 * YoYo animation callback that hides a TextViewAutoHide with INVISIBLE, so the view keeps its
 * space in the layout.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

class TextViewHideCallback implements YoYo.AnimatorCallback {

    final TextViewAutoHide textView;

    TextViewHideCallback(TextViewAutoHide textView) {
        this.textView = textView;
    }

    @Override public void call(Animator animator) {
        textView.setVisibility(View.INVISIBLE);
    }
}
