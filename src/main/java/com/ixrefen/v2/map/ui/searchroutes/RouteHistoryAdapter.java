/*
 * Shows past route searches, one line per search. The stops are joined by arrows, with the earlier
 * stops in one colour and the destination in another. ViewHolder reports taps back as positions.
 * The adapter then posts a RouteHistoryEvent with that history on the default EventBus instead of
 * calling a listener directly.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixrefen.v2.map.adapter.BaseListAdapter;
import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SelectedLocation;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RouteHistoryAdapter extends BaseListAdapter<RouteSearchingHistory> implements BaseViewHolder.OnItemClickListener {

    /**
     * Placed between consecutive stops, so a search with n stops shows n-1 separators.
     */
    private final String separator = " → ";

    /**
     * Both spans are created once in the constructor and applied to every row's text.
     */
    ForegroundColorSpan stopSpan;
    ForegroundColorSpan finalSpan;

    public RouteHistoryAdapter(List<RouteSearchingHistory> data) {
        super(data, R.layout.item_route_search_history);

        stopSpan = new ForegroundColorSpan(AppResources.getInstance().getColor(R.color.color_gray_purpley));
        finalSpan = new ForegroundColorSpan(AppResources.getInstance().getColor(R.color.color_text_chacoal_grey));
    }

    @Override
    public BaseViewHolder<RouteSearchingHistory> createViewHolder(View view) {
        return new RouteHistoryAdapter.ViewHolder(view, this);
    }

    @Override
    public void onItemClick(int position) {
        // Any EventBus subscriber to RouteHistoryEvent receives the history at the tapped
        // position.
        RouteSearchingHistory history = getItem(position);
        EventBus.getDefault().post(new RouteHistoryEvent(history));
    }

    class ViewHolder extends BaseViewHolder<RouteSearchingHistory> {
        TextView tvHistory;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(RouteSearchingHistory item) {
            // Cleared first because the holder is recycled; the appends below would otherwise add
            // to the previous row's text.
            tvHistory.setText("");
            List<SelectedLocation> locations = item.getLocations();
            int size = locations.size();
            // An empty stop list leaves the row blank instead of failing on the last-element
            // lookup.
            if (size < 1) {
                return ;
            }

            // Every stop except the last gets the stop colour and a trailing separator. For
            // example, stops A, B and C show as "A → B → C", with only C in the destination
            // colour.
            for (int i = 0; i < size - 1; i++) {
                SelectedLocation location = locations.get(i);
                Spannable mSpannable = new SpannableString(location.getDescription());
                mSpannable.setSpan(stopSpan, 0, mSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHistory.append(mSpannable);
                tvHistory.append(separator);
            }
            SelectedLocation location = locations.get(locations.size() - 1);
            String description = location.getDescription();
            // Only the destination falls back to the cached address for its coordinates when its
            // description is empty; earlier stops show their description as it is.
            if (TextUtils.isEmpty(description)) {
                description = AddressCache.getInstance().getAddress(location.getLatLng());
            }
            Spannable mSpannable = new SpannableString(description);
            mSpannable.setSpan(finalSpan, 0, mSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHistory.append(mSpannable);
        }
    }
}
