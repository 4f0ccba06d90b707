/*
 * Attaches the user row's search text view to ViewHolderUser.tvSearch and clears it again in
 * unbind, which may run only once.
 */
package com.ixrefen.v2.map.ui.searchvoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class SearchVoiceAdapter$ViewHolderUser_ViewBinding implements Unbinder {
  private SearchVoiceAdapter.ViewHolderUser target;

  public SearchVoiceAdapter$ViewHolderUser_ViewBinding(SearchVoiceAdapter.ViewHolderUser target,
      View source) {
    this.target = target;

    // Throws if the layout has no tv_search view or that view is not a CustomFontTextView.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SearchVoiceAdapter.ViewHolderUser target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
  }
}
