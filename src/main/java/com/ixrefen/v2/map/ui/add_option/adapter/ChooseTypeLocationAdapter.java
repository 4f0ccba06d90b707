/*
 * Shows a list of LocationType entries, one row each, in the shared item_select_type_place layout
 * with icon and name. Taps go to the listener the caller passes in, through BaseViewHolder, which
 * hands the position on.
 */
package com.ixrefen.v2.map.ui.add_option.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.ui.add_option.AddOptionChooseTypeLocationFragment;
import com.map.goong.v2.R;

import java.util.List;

/** The categories of a suggested place, each with its icon; a tap hands the position on. */
public class ChooseTypeLocationAdapter extends RecyclerView.Adapter<ChooseTypeLocationAdapter.ViewHolder> {
    /**
     * This is the caller's list object itself, so changes the caller makes to it appear only after
     * the adapter is notified.
     */
    private final List<AddOptionChooseTypeLocationFragment.LocationType> locationTypes;
    private final BaseViewHolder.OnItemClickListener listener;

    public ChooseTypeLocationAdapter(List<AddOptionChooseTypeLocationFragment.LocationType> locationTypes,
                                     BaseViewHolder.OnItemClickListener listener) {
        this.locationTypes = locationTypes;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_type_place, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so get does not run past
        // the end.
        holder.bind(locationTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return locationTypes.size();
    }

    /**
     * The two child views are found once per row and reused on every bind.
     */
    static class ViewHolder extends BaseViewHolder<AddOptionChooseTypeLocationFragment.LocationType> {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView, BaseViewHolder.OnItemClickListener listener) {
            super(itemView, listener);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bind(AddOptionChooseTypeLocationFragment.LocationType item) {
            // getDrawableRes must give a valid drawable resource id, or setImageResource cannot
            // load it.
            ivIcon.setImageResource(item.getDrawableRes());
            tvName.setText(item.getName());
        }
    }
}
