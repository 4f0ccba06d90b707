/*
 * Butter Knife click listener for OthersReportTrafficFragment. The base class filters rapid repeat
 * clicks, then doClick hands the clicked view to the fragment's shared onClick handler.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OthersClickDelegate4 extends DebouncingOnClickListener {
    final OthersReportTrafficFragment_ViewBinding binding;
    final OthersReportTrafficFragment fragment;

    OthersClickDelegate4(OthersReportTrafficFragment_ViewBinding binding, OthersReportTrafficFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.onClick(p);
    }
}
