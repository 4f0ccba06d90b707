/*
 * A custom layout that shows an icon beside a text label, with both taken from XML attributes.
 * getLayoutId names the layout to inflate. initAttributes reads the ReportLabel attribute set and
 * applies the icon resource to ivLabel and the text to tvLabel.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrefen.v2.map.StyleableAttributes;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ViewLabelReport extends BaseCustomLayout {

  CustomFontTextView  tvLabel;
  AppCompatImageView ivLabel;

  public ViewLabelReport(Context context) {
    super(context);
  }

  public ViewLabelReport(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ViewLabelReport(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected int getLayoutId() {
    return R.layout.item_label_report;
  }

  @Override
  protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttributes.ReportLabel);
    // Index 0 of ReportLabel is read as the icon resource and index 1 as the label text.
    // getResourceId falls back to -1 when no icon attribute is given, and getString gives null
    // when no text is given.
    int drawable  = typedArray.getResourceId(0, -1);
    String content = typedArray.getString(1);

    ivLabel.setImageResource(drawable);
    tvLabel.setText(content);
  }
}
