/*
 * Backs the voice-search chat list: an in-memory list of SearchVoiceItem rows, each drawn with a
 * layout chosen by its type. The list starts with one greeting row. The fragment then grows it
 * with addItem, posting user placeholders and error replies, and removeSearchingItem drops the
 * newest user row. Each change is followed by the matching single-row notify call, so RecyclerView
 * updates just that row.
 */
package com.ixrefen.v2.map.ui.searchvoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextAutoFitView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class SearchVoiceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Positions come from this list; every change to it must be paired with a notify call, or
     * RecyclerView's picture of the data goes stale.
     */
    private List<SearchVoiceItem> items;

    /**
     * Position 0 starts as a TYPE_FIRST_IXREFEN greeting with both strings set; since
     * removeSearchingItem only removes user rows, the count never drops below one.
     */
    public SearchVoiceAdapter() {
        items = new ArrayList<>();
        items.add(new SearchVoiceItem(SearchVoiceItem.TYPE_FIRST_IXREFEN,
                AppResources.getInstance().getString(R.string.msg_do_you_want_to_the_cinema),
                AppResources.getInstance().getString(R.string.msg_ixrefen_is_suggesting_for_you)));
    }

    public void addItem(SearchVoiceItem item) {
        items.add(item);
        // The new row is last, so its index is size minus one after the add; for example a list of
        // 2 becomes 3 and position 2 is reported.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type code doubles as the view type, so onCreateViewHolder receives 1, 2 or 3.
        return items.get(position).getType();
    }

    // Removes the most recent user item
    public void removeSearchingItem() {
        // Scanning from the end removes only the newest TYPE_USER row: with [FIRST, USER, OTHER,
        // USER], index 3 goes and index 1 stays. With no user row, nothing changes.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getType() == SearchVoiceItem.TYPE_USER) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (items.get(position).getType()) {

            case SearchVoiceItem.TYPE_FIRST_IXREFEN:
            case SearchVoiceItem.TYPE_OTHER_IXREFEN:
            case SearchVoiceItem.TYPE_USER:
            default:
                break;
        }
        // The holder fills its own views for every type.
        holder.bind(items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two assistant types share ViewHolderFirstIxrefen but inflate different layouts, and
        // user rows get ViewHolderUser; every holder is built with a null click listener, and any
        // other type returns null.
        switch (viewType) {
            case SearchVoiceItem.TYPE_FIRST_IXREFEN:
                // attachToRoot is false because RecyclerView adds the row view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_voice_type_first_ixrefen, parent, false);
                return new ViewHolderFirstIxrefen(view, null);
            case SearchVoiceItem.TYPE_OTHER_IXREFEN:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_voice_type_other_ixrefen, parent, false);
                return new ViewHolderFirstIxrefen(view2, null);
            case SearchVoiceItem.TYPE_USER:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_voice_type_user, parent, false);
                return new ViewHolderUser(view3, null);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row for the user's turn; bind leaves tvSearch untouched, so the row shows what its layout
     * defines.
     */
    public class ViewHolderUser extends BaseViewHolder<SearchVoiceItem> {
        CustomFontTextView tvSearch;

        public ViewHolderUser(View itemView, BaseViewHolder.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(SearchVoiceItem data) {

        }
    }

    /**
     * Used for both assistant row types, whichever layout was inflated.
     */
    public class ViewHolderFirstIxrefen extends BaseViewHolder<SearchVoiceItem> {
        CustomFontTextAutoFitView tvContent;
        CustomFontTextAutoFitView tvNote;

        public ViewHolderFirstIxrefen(View itemView, BaseViewHolder.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(SearchVoiceItem data) {
            // Both views are rewritten on every bind because a recycled holder still shows the
            // previous row's text.
            TextViewUtils.setTextOrEmpty(data.getContent(), tvContent);
            TextViewUtils.setTextOrEmpty(data.getNote(), tvNote);
        }
    }
}
