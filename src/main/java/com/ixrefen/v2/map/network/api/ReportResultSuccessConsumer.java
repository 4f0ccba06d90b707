/*
 * Behaves the same as ReportLookupSuccessConsumer: each ReportResult it accepts goes, unchanged,
 * to the stored ResultCallback's onSuccess.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.ReportResult;

import io.reactivex.functions.Consumer;

final class ReportResultSuccessConsumer implements Consumer<ReportResult> {
  final MapApi.ResultCallback callback;

  ReportResultSuccessConsumer(MapApi.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(ReportResult result) throws Exception {
    callback.onSuccess(result);
  }
}
