/*
 * Supplies the saved-location list with two kinds of rows, section titles and location entries,
 * all drawn from one list of SavedLocation items; each item's own view type picks its row layout.
 * Location rows send taps to an ItemActionListener, through ItemClickHandler for the whole row and
 * ActionClickListener for the action icon. Both read the item from this adapter's list at click
 * time. The methods that change the list do not notify the RecyclerView, so callers must refresh
 * it after changing items.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrefen.v2.map.adapter.BaseListAdapter;
import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class SavedLocationAdapter extends BaseListAdapter<SavedLocation> {

    /**
     * Shared with the click listeners, which index it by adapter position. It must stay in step
     * with what the RecyclerView last displayed.
     */
    List<SavedLocation> items2 = new ArrayList<>();
    private ItemActionListener listener;

    public SavedLocationAdapter(ItemActionListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return items2.get(position).getViewType();
    }

    public void setItems(List<SavedLocation> items) {
        // Keeps the given list itself rather than a copy, so later changes the caller makes to
        // that list show up here.
        items2 = items;
    }

    @Override
    public SavedLocation getItem(int position) {
        return items2.get(position);
    }

    public void addItem(SavedLocation data) {
        items2.add(data);
    }

    public void removeItem(SavedLocation data) {
        // Removes the first element equal to data. If the item is absent, the list is left
        // unchanged.
        items2.remove(data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<SavedLocation> holder, int position) {
        holder.bind(items2.get(position));
    }

    @Override
    public BaseViewHolder<SavedLocation> onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is a section title row
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_location_title, parent, false);
            return new ViewHolderTitle(view, null);
        }
        // Any view type other than 1 gets a location row, which carries the adapter's
        // ItemActionListener; title rows get no listener.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_location, parent, false);
        return new ViewHolder(view, null, listener);
    }

    @Override
    public int getItemCount() {
        return items2.size();
    }

    @Override
    public BaseViewHolder<SavedLocation> createViewHolder(View view) {
        return null;
    }

    public interface ItemActionListener {
        void onItemClick(SavedLocation data, int position);

        void onItemEdit(SavedLocation data, int position);
    }

    class ViewHolderTitle extends BaseViewHolder<SavedLocation> {


        CustomFontTextView tvTitle;

        public ViewHolderTitle(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(SavedLocation data) {
            // Only the title at position 0 gets the home and company heading and an extra top
            // margin. Every later title shows the heading for other places.
            if (this.getAdapterPosition() == 0) {
                tvTitle.setText(AppResources.getInstance().getString(R.string.save_location_address_of_home_and_company));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                params.topMargin = tvTitle.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_16);
                tvTitle.setLayoutParams(params);

            } else
                tvTitle.setText(AppResources.getInstance().getString(R.string.save_location_address_of_others));
        }


    }


    class ViewHolder extends BaseViewHolder<SavedLocation> {


        AppCompatImageView ivIcon;

        CustomFontTextView tvName;

        CustomFontTextView tvDesctiption;
        AppCompatImageView ivAction;
        SavedLocationAdapter.ItemActionListener listener3;

        public ViewHolder(View itemView, OnItemClickListener listener, SavedLocationAdapter.ItemActionListener p) {
            super(itemView, listener);
            ivAction.setVisibility(View.VISIBLE);
            this.listener3 = p;

            // The row click handler is set once per holder and reads the current item on each tap,
            // so rebinding does not need to replace it.
            itemView.setOnClickListener(new ItemClickHandler(this, SavedLocationAdapter.this, p));
        }


        @Override
        public void bind(SavedLocation data) {
            // Work rows and the last ordinary row get a white description background. Home rows
            // and the other ordinary rows keep whatever background they already have.
            if (data.getAddressType() == AddressType.Work.ordinal()) {
                ivIcon.setImageResource(R.drawable.ic_saved_location_company);
                tvDesctiption.setBackgroundColor(Color.WHITE);
            } else if (data.getAddressType() == AddressType.Home.ordinal())
                ivIcon.setImageResource(R.drawable.ic_saved_location_home);
            else {
                ivIcon.setImageResource(R.drawable.ic_add_optiopn_location_pin);
                if (this.getAdapterPosition() == items2.size() - 1)
                    tvDesctiption.setBackgroundColor(Color.WHITE);
            }

            tvName.setText(data.getName());
            tvDesctiption.setText(data.getAddress());
            // A new ActionClickListener is attached on every bind. It reads the item at tap time,
            // not the data bound here.
            ivAction.setOnClickListener(new ActionClickListener(this, SavedLocationAdapter.this));
        }

    }


}
