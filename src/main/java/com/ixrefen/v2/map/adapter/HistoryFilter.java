/*
 * Narrows the adapter's full history list to the entries containing the typed text.
 * performFiltering runs on the Filter's worker thread, builds a new list and leaves allItems
 * unchanged. publishResults then swaps that list in as the adapter's shown items and tells the
 * adapter to redraw.
 */
package com.ixrefen.v2.map.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.ixrefen.v2.map.data.db.model.Searchable;
import com.ixrefen.v2.map.utils.TextNormalizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the history entries whose name contains the typed text (accents and case ignored).
 */
class HistoryFilter extends Filter {

    final HistoryAdapter adapter;

    HistoryFilter(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence keyword) {
        FilterResults results = new FilterResults();
        List<Searchable> matches = new ArrayList<>();
        // A null or empty keyword shows every entry.
        if (TextUtils.isEmpty(keyword)) {
            matches.addAll(adapter.allItems);
        } else {
            // The query is lower-cased and then normalized, but the item text is compared as
            // getFilterableText returns it, so matches depend on that text already being in the
            // same form; e.g. "Ha" becomes the normalized "ha" before the contains check.
            String query = TextNormalizer.normalize(keyword.toString().toLowerCase());
            for (Searchable item : adapter.allItems) {
                String text = item.getFilterableText();
                if (text != null && text.contains(query)) {
                    matches.add(item);
                }
            }
        }
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence keyword, FilterResults results) {
        // Leaves the shown list unchanged when no result list came back.
        if (results.values == null) {
            return;
        }
        adapter.items = (List<Searchable>) results.values;
        adapter.notifyDataSetChanged();
    }
}
