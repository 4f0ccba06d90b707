package com.ixrefen.v2.map.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class ItemsFilter extends Filter {

    final BaseListAdapter adapter;
    Filter.FilterResults results = new Filter.FilterResults();

    ItemsFilter(BaseListAdapter adapter) {
        super();

        this.adapter = adapter;
    }

    List matches = new ArrayList();

    @Override
    protected FilterResults performFiltering(CharSequence keyword) {
        if (TextUtils.isEmpty(keyword)) {
            results.values = new ArrayList(adapter.items);
        } else {
            results.values = matches;

            matches.clear();
            keyword = keyword.toString().toLowerCase();

            for (Object obj : adapter.items) {
                if (adapter.matches(obj, keyword.toString())) {
                    matches.add(obj);
                }
            }
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence keyword, FilterResults results) {
        if (results.values == null) return;

        int size = adapter.displayedItems.size();
        adapter.displayedItems.clear();
        adapter.notifyItemRangeRemoved(0, size);

        List filteredList = (List) results.values;
        adapter.displayedItems.addAll(filteredList);
        adapter.notifyItemRangeInserted(0, filteredList.size());

    }
}
