/*
 * Attaches the two auto-fit text views of an assistant row to the holder's fields when
 * constructed, and clears them in unbind. Construction must come first, and unbind may run only
 * once.
 */
package com.ixrefen.v2.map.ui.searchvoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextAutoFitView;
import com.map.goong.v2.R;

public class SearchVoiceAdapter$ViewHolderFirstIxrefen_ViewBinding implements Unbinder {
  private SearchVoiceAdapter.ViewHolderFirstIxrefen target;

  public SearchVoiceAdapter$ViewHolderFirstIxrefen_ViewBinding(
      SearchVoiceAdapter.ViewHolderFirstIxrefen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so any
    // layout bound here must contain tv_content and tv_note.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CustomFontTextAutoFitView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", CustomFontTextAutoFitView.class);
  }

  @Override
  public void unbind() {
    SearchVoiceAdapter.ViewHolderFirstIxrefen target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvNote = null;
  }
}
