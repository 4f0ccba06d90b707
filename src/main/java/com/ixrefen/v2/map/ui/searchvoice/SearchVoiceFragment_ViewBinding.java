/*
 * Wires SearchVoiceFragment's layout: the constructor fills the recycler and two image fields,
 * then attaches a debounced click listener to the mic, settings and close buttons, each forwarding
 * to the fragment's onClick. It keeps the three clickable views so unbind can detach their
 * listeners and null every reference. unbind may run only once.
 */
package com.ixrefen.v2.map.ui.searchvoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class SearchVoiceFragment_ViewBinding implements Unbinder {
  private SearchVoiceFragment target;

  /**
   * These three views are kept only so unbind can remove the listeners set on them.
   */
  private View searchVoiceView;

  private View searchVoiceSettingView;

  private View searchVoiceCloseView;

  public SearchVoiceFragment_ViewBinding(final SearchVoiceFragment target, View source) {
    this.target = target;

    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    // The mic view is both a field and a click source, so it is found once and then cast to its
    // field type.
    View view = Utils.findRequiredView(source, R.id.iv_search_voice, "field 'ivSearchVoice' and method 'onClick'");
    target.ivSearchVoice = Utils.castView(view, R.id.iv_search_voice, "field 'ivSearchVoice'", AppCompatImageView.class);
    searchVoiceView = view;
    view.setOnClickListener(new SearchVoiceButtonClickListener(this, target));
    target.ivRing = Utils.findRequiredViewAsType(source, R.id.iv_ring, "field 'ivRing'", AppCompatImageView.class);
    // The settings and close views are not stored on the fragment; only their click listeners are
    // needed.
    view = Utils.findRequiredView(source, R.id.iv_search_voice_setting, "method 'onClick'");
    searchVoiceSettingView = view;
    view.setOnClickListener(new SettingButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_search_voice_close, "method 'onClick'");
    searchVoiceCloseView = view;
    view.setOnClickListener(new CloseButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    SearchVoiceFragment target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSearch = null;
    target.ivSearchVoice = null;
    target.ivRing = null;

    // Listeners are removed before the views are dropped, so a late click cannot reach a fragment
    // whose fields are already null.
    searchVoiceView.setOnClickListener(null);
    searchVoiceView = null;
    searchVoiceSettingView.setOnClickListener(null);
    searchVoiceSettingView = null;
    searchVoiceCloseView.setOnClickListener(null);
    searchVoiceCloseView = null;
  }
}
