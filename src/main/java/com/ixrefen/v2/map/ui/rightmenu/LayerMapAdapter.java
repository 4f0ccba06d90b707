/*
 * Supplies the four map-style cells of the right menu grid. The constructor builds one item per
 * style and marks the one that matches the saved setting. Bind paints each cell from its item, and
 * every holder that is created is kept in viewHolders so that a tap can uncheck them all. The
 * click listeners share these items, flip their selected flags and read them by adapter position.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.adapter.ItemSelectListener;
import com.ixrefen.v2.map.constants.MapStyle;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class LayerMapAdapter extends RecyclerView.Adapter<LayerMapAdapter.ViewHolder> {

    /**
     * Fixed list of four items in display order, so an item's index equals its adapter position.
     */
    List<LayerMapItem> items = new ArrayList<>();
    /**
     * Every holder created by onCreateViewHolder, in creation order, used to clear the checks on
     * all created cells.
     */
    List<ViewHolder> viewHolders = new ArrayList<>();
    ItemSelectListener<LayerMapItem> listener;


    public LayerMapAdapter(ItemSelectListener<LayerMapItem> listener) {
        this.listener = listener;

        // The saved style picks the starting check. For example, NightMode leaves only the third
        // item, styleId 3, selected.
        MapStyle mapStyle = IxrefenApplication.getInstance().getAppSettings().getMapStyle();

        this.items.add(new LayerMapItem(1, mapStyle == MapStyle.AutoMode, MapStyle.AutoMode));
        this.items.add(new LayerMapItem(2, mapStyle == MapStyle.DayMode, MapStyle.DayMode));
        this.items.add(new LayerMapItem(3, mapStyle == MapStyle.NightMode, MapStyle.NightMode));
        this.items.add(new LayerMapItem(4, mapStyle == MapStyle.Satellite, MapStyle.Satellite));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 1 and odd positions give 2, so position 3 returns 2.
        int flag = !(position % 2 == 0) ? 2 : 1;
        return flag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, since the RecyclerView adds the row itself.
        View cellForView = inflater.inflate(R.layout.item_layer_map, parent, false);
        ViewHolder viewHolder = new ViewHolder(cellForView, new LayerItemClickForwarder(this));
        viewHolders.add(viewHolder);
        return viewHolder;
    }

    public class ViewHolder extends BaseViewHolder<LayerMapItem> {

        ImageView ivMap;

        RelativeLayout layoutChecked;

        CustomFontTextView tvNameLayer;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            itemView.setOnClickListener(new LayerItemViewClickListener(this, LayerMapAdapter.this, itemView));
        }

        /**
         * Checks or unchecks the given holder. Selected sets the bg_border_4_stroke_4 image and
         * shows the checked overlay, and unselected clears the image and hides the overlay.
         */
        void setItemChecked(ViewHolder holder, boolean selected) {
            holder.tvNameLayer.setSelected(selected);
            if (selected) {
                ivMap.setImageResource(R.drawable.bg_border_4_stroke_4);
                ViewUtils.show(holder.layoutChecked);
            } else {
                holder.ivMap.setImageResource(0);
                ViewUtils.hide(holder.layoutChecked, true);
            }
        }

        @Override
        public void bind(LayerMapItem layerMapItem) {
            // The check state comes first from the item's flag. The background is then chosen by
            // styleId 1 to 4, and any other id leaves the background unchanged.
            setItemChecked(this, layerMapItem.selected);
            tvNameLayer.setText(layerMapItem.style.getLabel(ivMap.getContext()));
            switch (layerMapItem.styleId) {
                case 1:
                    ivMap.setBackgroundResource(R.drawable.bg_map_auto);
                    break;
                case 2:
                    ivMap.setBackgroundResource(R.drawable.bg_map_day);
                    break;
                case 3:
                    ivMap.setBackgroundResource(R.drawable.bg_map_night);
                    break;
                case 4:
                    ivMap.setBackgroundResource(R.drawable.bg_map_statellite);
                    break;
            }


        }
    }
}
