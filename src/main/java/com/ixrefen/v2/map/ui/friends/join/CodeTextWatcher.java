/*
 * Watches the join-code field of the bottom join page. It enables the join button while the field
 * has text, disables it when the field is emptied, and starts a join request as soon as the text
 * reaches six characters.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrefen.v2.map.utils.ViewUtils;

class CodeTextWatcher implements TextWatcher {

    final FriendJoinBottomFragment fragment;

    CodeTextWatcher(FriendJoinBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This check runs on every edit, so deleting the last character disables the button at
        // once.
        if (s.length() > 0) {
            ViewUtils.enableView(fragment.ivJoin);
        } else {
            ViewUtils.disableView(fragment.ivJoin, true);
        }
        // a complete six-digit code joins right away
        if (s.length() == 6) {
            fragment.presenter.joinByCode(Integer.parseInt(fragment.edCode.getText().toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
