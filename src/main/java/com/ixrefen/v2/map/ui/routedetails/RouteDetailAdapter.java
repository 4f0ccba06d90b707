/*
 * Shows one route's turn-by-turn instructions as rows built from the item_route_detail layout.
 * BaseListAdapter asks createViewHolder for a holder per row, and bind fills an icon from the
 * instruction step plus the road name and description.
 */
package com.ixrefen.v2.map.ui.routedetails;

import android.view.View;
import android.widget.ImageView;

import com.ixrefen.v2.map.adapter.BaseListAdapter;
import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.Instruction;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.List;

public class RouteDetailAdapter extends BaseListAdapter<Instruction> {

    public RouteDetailAdapter(List<Instruction> items) {
        super(items, R.layout.item_route_detail);
    }

    @Override
    public BaseViewHolder<Instruction> createViewHolder(View itemView) {
        return new ViewHolder(itemView, null);
    }

    class ViewHolder extends BaseViewHolder<Instruction> {

        /**
         * Assigned by RouteDetailAdapter$ViewHolder_ViewBinding; bind uses them without null
         * checks, so binding must happen first.
         */
        ImageView ivImage;
        CustomFontTextView tvRoadName;
        CustomFontTextView tvInstruction;

        public ViewHolder(View itemView, BaseViewHolder.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(Instruction item) {
            // getImageDescription supplies the drawable resource id that setImageResource expects,
            // so each row's icon comes from its instruction step.
            ivImage.setImageResource(item.getInstructionStep().getImageDescription());
            tvRoadName.setText(item.road);
            tvInstruction.setText(item.description);
        }
    }
}
