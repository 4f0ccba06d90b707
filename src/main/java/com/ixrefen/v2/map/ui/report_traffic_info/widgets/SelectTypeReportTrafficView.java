/*
 * Builds a labelled row of equal-width option buttons from a list of TrafficOption values, with an
 * optional text input that XML attributes configure. populateTypes creates one TextView for each
 * option, tags it with the option's code, attaches a TypeOptionClickListener and stores the code
 * of a preselected option in currentTypeCode. Callers read the chosen code with
 * getCurrentTypeCode, and read the typed text either as it stands through getTextInput or as a
 * whole number through getFee.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrefen.v2.map.StyleableAttributes;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.TrafficOption;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeReportTrafficView extends BaseCustomLayout {
    CustomFontTextView tvLabel;
    CustomFontEditText edInput;
    LinearLayout layoutType;

    List<TextView> typeViews = new ArrayList<>();

    /**
     * Stays null when no populated option was marked selected.
     */
    String currentTypeCode;
    OnSelectTypeListener selectTypeListener;

    public String getCurrentTypeCode() {
        return currentTypeCode;
    }

    /**
     * Returns 0 both for empty text and for any text Integer.parseInt rejects, so "150" gives 150,
     * while "15a" or a value beyond the int range gives 0.
     */
    public int getFee() {
        if (TextUtils.isEmpty(edInput.getText().toString())) {
            return 0;
        }
        try {
            return Integer.parseInt(edInput.getText().toString());
        } catch (Exception ignored) {
            return 0;
        }
    }

    public String getTextInput() {
        return edInput.getText().toString();
    }

    public void setOnSelectTypeListener(OnSelectTypeListener listener) {
        this.selectTypeListener = listener;
    }

    public interface OnSelectTypeListener {
        void onTypeSelected(TrafficOption option);
    }

    /**
     * Appends to both layoutType and typeViews without clearing them first, so a second call adds
     * a second set of buttons after the first.
     */
    public void populateTypes(List<TrafficOption> options) {
        for (int i = 0; i < options.size(); i++) {
            TrafficOption option = options.get(i);
            TextView tvType = new TextView(layoutType.getContext());
            tvType.setTypeface(Typeface.createFromAsset(getContext().getAssets(), AppResources.getInstance().getString(R.string.font_sfuidisplay_medium)));
            // A width of 0 with a weight of 1 splits the row evenly among the buttons, and the
            // height is then fixed at 52dp instead of wrap_content.
            LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            parmas.height = ViewUtils.dpToPx(52);
            // Only the buttons after the first get a 10dp left gap, so three options give two
            // gaps.
            if (i != 0 && options.size() > 1) {
                parmas.setMargins(ViewUtils.dpToPx(10), 0, 0, 0);
            }

            tvType.setLayoutParams(parmas);
            tvType.setGravity(Gravity.CENTER);
            tvType.setBackgroundResource(R.drawable.bg_item_selected_dodger_blue_border_4);
            tvType.setTextColor(layoutType.getContext().getResources().getColorStateList(R.color.color_text_selected_dodger_blue));
            tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            tvType.setText(option.getName());
            tvType.setTag(option.getCode());
            tvType.setOnClickListener(new TypeOptionClickListener(this, tvType, option));
            tvType.setSelected(option.isSelected());
            // If several options are marked selected, the code of the last one wins.
            if (option.isSelected()) {
                currentTypeCode = option.getCode();
            }

            typeViews.add(tvType);
            layoutType.addView(tvType);
        }
    }

    public SelectTypeReportTrafficView(Context context) {
        super(context);
    }

    public SelectTypeReportTrafficView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectTypeReportTrafficView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectTypeReportTrafficView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_report_traffic_common_select;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttributes.ReportTrafficSelectType);
            // Index 2 is read into disable: true shows edInput and false hides it.
            boolean disable = a.getBoolean(2, false);
            int options = a.getResourceId(0, 0);
            String label = a.getString(3);
            if (options != 0) {
                getResources().getStringArray(options);
            }
            String hint = a.getString(1);
            // The input line count defaults to 1 when index 4 is absent.
            int inputLine = a.getInt(4, 1);

            if (disable) {
                ViewUtils.show(edInput);
            } else {
                ViewUtils.hide(edInput, true);
            }

            // An empty or missing hint keeps the hint the layout already has.
            if (!TextUtils.isEmpty(hint)) {
                edInput.setHint(hint);
            }
            edInput.setLines(inputLine);
            TextViewUtils.setTextOrEmpty(label, tvLabel);
            a.recycle();
        }
    }
}
