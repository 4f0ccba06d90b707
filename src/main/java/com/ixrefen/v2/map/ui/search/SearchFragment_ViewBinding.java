/*
 * Wires SearchFragment to its layout. It looks up each required view by id, stores it in the
 * fragment's package-visible fields, and attaches a debounced click listener to each of four
 * views, all routing to SearchFragment.onClick. It keeps the clickable views so unbind can detach
 * their listeners. unbind then clears the fragment's view fields and those listeners, and it may
 * run only once.
 */
package com.ixrefen.v2.map.ui.search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View backButtonView;

  private View pickInMapView;

  private View voiceSearchView;

  private View savedLocationView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an exception naming the field if the id is missing from
    // the layout or the view has another type, so the layout and these fields must change
    // together.
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.textSearch, "field 'textSearch'", CustomFontEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.otherSelect = Utils.findRequiredView(source, R.id.viewOtherSelect, "field 'otherSelect'");
    // The single local view is reused for each clickable view. The copy kept in a field is what
    // unbind later uses.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new BackButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolBarVoiceSearch, "method 'onClick'");
    voiceSearchView = view;
    view.setOnClickListener(new VoiceSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.viewSavedLocation, "method 'onClick'");
    savedLocationView = view;
    view.setOnClickListener(new ViewSavedLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.viewPickInMap, "method 'onClick'");
    pickInMapView = view;
    view.setOnClickListener(new PickInMapClickListener(this, target));
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that runs later, such as SearchFocusRunnable, sees null view
    // fields and must check them before use.
    target.textSearch = null;
    target.recyclerView = null;
    target.tvEmptyView = null;
    target.progressBar = null;
    target.otherSelect = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    voiceSearchView.setOnClickListener(null);
    voiceSearchView = null;
    savedLocationView.setOnClickListener(null);
    savedLocationView = null;
    pickInMapView.setOnClickListener(null);
    pickInMapView = null;
  }
}
