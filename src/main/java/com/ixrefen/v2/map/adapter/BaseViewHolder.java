/*
 * Base for RecyclerView row holders. The constructor binds the subclass's view fields with
 * ButterKnife and, when given a listener, makes the whole row clickable and forwards taps as
 * adapter positions. Subclasses supply bind to show one item.
 */
package com.ixrefen.v2.map.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseViewHolder(View itemView) {
        super(itemView);

        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();

        itemView.setOnClickListener(this);
        this.listener = listener;
    }

    public abstract void bind(T item);

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter's data
            // is being updated, and the listener receives that value unchecked.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
