/*
 * Runs when the confirm button on the clear-history dialog is pressed. It asks the presenter to
 * clear the stored history, then empties the on-screen list so the two match.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmClearDialogCallback implements MaterialDialog.SingleButtonCallback {

    final RouteSearchingView view;

    ConfirmClearDialogCallback(RouteSearchingView view) {
        this.view = view;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        view.routePresenter.clearHistory();
        view.historyAdapter.clearItems();
    }
}
