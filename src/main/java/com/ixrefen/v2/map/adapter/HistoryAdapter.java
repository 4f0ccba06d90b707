/*
 * Lists saved searchable places in a RecyclerView and supports filtering through a HistoryFilter
 * built on this adapter. It keeps two lists: items, the one currently displayed, and allItems, a
 * copy of the full set taken in the constructor and in updateItems. Each row shows a short name
 * and an optional description taken from the item's display name, and taps go to the listener
 * passed in.
 */
package com.ixrefen.v2.map.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.data.db.model.Searchable;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.utils.CommaSegmentUtil;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> implements Filterable {

    List<Searchable> items;
    private BaseViewHolder.OnItemClickListener listener;
    private Filter filter;
    /**
     * A separate ArrayList, so replacing items does not change it; it is refilled only when a full
     * list arrives.
     */
    final List<Searchable> allItems = new ArrayList<>();

    public HistoryAdapter(BaseViewHolder.OnItemClickListener listener, List<Searchable> items) {
        this.filter = new HistoryFilter(this);
        this.listener = listener;
        this.items = items;
        // Throws NullPointerException if items is null, since ArrayList.addAll rejects null.
        allItems.addAll(items);
    }

    public Searchable getItem(int position) {
        // Returns null instead of throwing for a null list or an index outside 0..size-1.
        if (items == null || position >= items.size() || position < 0) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Searchable getItemOrNull(int pos) {
        if (items == null || pos < 0 || pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }

    public void updateItems(List<Searchable> it) {
        this.items = it;
        allItems.clear();
        allItems.addAll(it);
        // Redraws every row, because nothing here tracks which entries changed.
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_location, parent, false);

        return new HistoryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.bind(getItemOrNull(position));
    }

    @Override
    public long getItemId(int position) {
        // Uses the display name's hash, or the position when the name is null or empty. For
        // example, an empty name at position 3 gives id 3, and equal names give equal ids.
        String str = items.get(position).getDisplayName();
        if (!TextUtils.isEmpty(str)) {
            return str.hashCode();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class HistoryViewHolder extends BaseViewHolder<Searchable> {

        CustomFontTextView tvName;
        AppCompatImageView ivIcon;

        CustomFontTextView tvDesctiption;


        public HistoryViewHolder(View view, OnItemClickListener listener) {
            super(view, listener);
        }

        @Override
        public void bind(Searchable item) {
            int iconResource;
            // SearchHistory entries get the history icon, and every other Searchable gets the pin
            // icon.
            if (item instanceof SearchHistory) {
                iconResource = R.drawable.ic_search_history;
            } else {
                iconResource = R.drawable.ic_add_optiopn_location_pin;
            }
            ivIcon.setImageResource(iconResource);
            String shortName = CommaSegmentUtil.getCommaSegment(item.getDisplayName(), true, 1);
            String description = CommaSegmentUtil.getCommaSegment(item.getDisplayName(), false, 1);
            // Hides the description line when the short name equals the full display name and
            // shows it otherwise. Visibility is set in both branches because holders are reused
            // for other items.
            if (shortName.equals(item.getDisplayName())) {
                tvDesctiption.setVisibility(View.GONE);
            } else {
                tvDesctiption.setVisibility(View.VISIBLE);
                tvDesctiption.setText(description);
            }
            tvName.setText(shortName);
        }
    }
}
