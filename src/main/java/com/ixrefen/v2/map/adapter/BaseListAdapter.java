package com.ixrefen.v2.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> implements Filterable {
    protected List<T> items = new ArrayList<T>();
    protected List<T> displayedItems = new ArrayList<T>();
    private Filter filter;
    protected int layoutResId;

    public BaseListAdapter() {
        filter = new ItemsFilter(this);
    }

    public BaseListAdapter(List<T> items, int layoutResId) {
        this.displayedItems = items;
        this.filter = new ItemsFilter(this);
        this.layoutResId = layoutResId;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false);
        return createViewHolder(itemView);
    }

    protected int getItemLayoutId(int viewType) {
        return layoutResId;
    }

    public abstract BaseViewHolder<T> createViewHolder(View itemView);

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        T item = getItem(position);
        holder.bind(item);
    }

    public void clearItems() {
        int size = displayedItems.size();
        displayedItems.clear();
        items.clear();

        notifyItemRangeRemoved(0, size);
    }

    /**
     * Gets the item.
     *
     * @param position the position
     * @return the item: maybe null
     */

    public T getItem(int position) {
        if (displayedItems == null || position < 0 || position >= displayedItems.size()) {
            return null;
        }
        return displayedItems.get(position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public boolean matches(T item, String query) {
        return false;
    }

    public void addItems(Collection<T> items) {
        int oldSize = getItemCount();
        this.displayedItems.addAll(items);

        this.items.addAll(items);

        notifyItemRangeInserted(oldSize, items.size());
    }

    public void setItems(Collection<T> newItems) {
        this.displayedItems.clear();
        this.items.clear();

        this.displayedItems.addAll(newItems);

        this.items.addAll(newItems);

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayedItems == null ? 0 : displayedItems.size();
    }
}
