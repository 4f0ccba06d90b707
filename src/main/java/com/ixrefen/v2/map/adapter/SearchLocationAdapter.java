/*
 * Shows address search results as list rows. It passes the list and the item_saved_location layout
 * to BaseListAdapter and supplies holders that forward taps to the given listener. Each row shows
 * a pin icon, a short name and, when the two differ, a description, both taken from the item's
 * address detail.
 */
package com.ixrefen.v2.map.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrefen.v2.map.data.network.model.AddressDetails;
import com.ixrefen.v2.map.utils.CommaSegmentUtil;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.List;

public class SearchLocationAdapter extends BaseListAdapter<AddressDetails> {

    private BaseViewHolder.OnItemClickListener listener;

    public SearchLocationAdapter(List<AddressDetails> items, BaseViewHolder.OnItemClickListener listener) {
        super(items, R.layout.item_saved_location);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<AddressDetails> createViewHolder(View view) {
        // Every holder shares the listener given to the constructor.
        return new SearchResultViewHolder(view, this.listener);
    }

    public class SearchResultViewHolder extends BaseViewHolder<AddressDetails> {

        CustomFontTextView tvName;
        AppCompatImageView ivIcon;

        CustomFontTextView tvDesctiption;


        public SearchResultViewHolder(View view, OnItemClickListener listener) {
            super(view, listener);
        }

        @Override
        public void bind(AddressDetails item) {
            int iconResource = R.drawable.ic_add_optiopn_location_pin;
            ivIcon.setImageResource(iconResource);
            String shortName = CommaSegmentUtil.getCommaSegment(item.getAddressDetail(), true, 1);
            String description = CommaSegmentUtil.getCommaSegment(item.getAddressDetail(), false, 1);
            // Unlike HistoryAdapter, this compares the short name with the description rather than
            // with the full text. Visibility is set in both branches because holders are reused.
            if (shortName.equals(description)) {
                tvDesctiption.setVisibility(View.GONE);
            } else {
                tvDesctiption.setVisibility(View.VISIBLE);
                tvDesctiption.setText(description);
            }
            tvName.setText(shortName);
        }
    }
}
