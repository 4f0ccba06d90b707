/*
 * Sorts tabs by ascending rank; ranks 2 and 5 give -3, so the rank-2 tab comes first.
 */
package com.ixrefen.v2.map.utils;

import com.ixrefen.v2.map.data.network.model.TabIxrefen;

import java.util.Comparator;

final class TabRankComparator implements Comparator<TabIxrefen> {

    @Override
    public int compare(TabIxrefen left, TabIxrefen right) {
        return left.rank - right.rank;
    }
}
