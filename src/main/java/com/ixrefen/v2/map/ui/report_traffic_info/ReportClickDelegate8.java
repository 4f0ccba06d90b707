/*
 * Butter Knife click listener for ReportTrafficFragment. The base class filters rapid repeat
 * clicks, and the rest reach the fragment's shared onClick with the tapped view.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickDelegate8 extends DebouncingOnClickListener {
    final ReportTrafficFragment_ViewBinding binding;
    final ReportTrafficFragment fragment;

    ReportClickDelegate8(ReportTrafficFragment_ViewBinding binding, ReportTrafficFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.onClick(p);
    }
}
