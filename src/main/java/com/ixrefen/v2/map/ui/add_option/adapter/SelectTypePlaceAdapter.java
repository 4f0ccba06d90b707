/*
 * Shows a fixed list of five kinds of place, drawn from two parallel arrays indexed by row. A
 * row's position is therefore its type. A tap passes that position as an Integer to the
 * ItemSelectListener.
 */
package com.ixrefen.v2.map.ui.add_option.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.adapter.ItemSelectListener;
import com.map.goong.v2.R;

/** The kinds of place a user can add; a tap hands its type (0 road, 1 bus stop, 2 ATM, 3 gas station, 4 place) on. */
public class SelectTypePlaceAdapter extends RecyclerView.Adapter<SelectTypePlaceAdapter.ViewHolder> {
    /**
     * NAMES and ICONS run in parallel: index i in both means the same kind. A new kind needs an
     * entry at the same place in each array, and the row count comes from NAMES alone.
     */
    private static final int[] NAMES = {R.string.label_add_option_type_road, R.string.label_add_option_type_bus_station,
            R.string.label_add_option_type_atm, R.string.label_add_option_type_gas_station, R.string.label_add_option_type_place};
    /**
     * ICONS must be at least as long as NAMES, or bind goes past the array's end for the last
     * rows.
     */
    private static final int[] ICONS = {R.drawable.ic_danduong, R.drawable.pin_press_traffic,
            R.drawable.pin_atm_40, R.drawable.pin_gas_40, R.drawable.ic_pin_location_shop};

    private final ItemSelectListener<Integer> listener;

    public SelectTypePlaceAdapter(ItemSelectListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_type_place, parent, false);
        // The lambda turns BaseViewHolder's position callback into the typed listener, with the
        // int autoboxed. Tapping the third row passes 2.
        return new ViewHolder(view, position -> listener.onItemSelected(position));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is the type: row 3 binds type 2, which is ICONS[2] and NAMES[2].
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    static class ViewHolder extends BaseViewHolder<Integer> {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView, BaseViewHolder.OnItemClickListener listener) {
            super(itemView, listener);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bind(Integer type) {
            ivIcon.setImageResource(ICONS[type]);
            // This is the setText(int) overload, so the value is read as a string resource id.
            tvName.setText(NAMES[type]);
        }
    }
}
