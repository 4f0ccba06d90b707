/*
 * Maps a tapped row position to that entry's bank code, which may be null, and passes the code to
 * the adapter's listener.
 */
package com.ixrefen.v2.map.adapter;

class BankItemClickListener implements BaseViewHolder.OnItemClickListener {

    final BankAdapter adapter;

    BankItemClickListener(BankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int pos) {
        BankAdapter.BankItem item = adapter.items.get(pos);
        adapter.listener.onItemSelected(item.code);
    }

}
