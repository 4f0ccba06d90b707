package com.ixrefen.v2.map.network.api;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.data.network.model.MarkerDetails;
import com.ixrefen.v2.map.data.network.model.ReportResult;
import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.ReportRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.utils.BitmapSaver;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MapApi {
  private static MapRepository ixrefenService = IxrefenApplication.getInstance().getRepository();

  /**
   * Sends the marker id to the repository and passes the resulting ReportResult on.
   *
   * @param markerId map marker id
   * @param callback result callback. called on ui thread.
   */
  public static Disposable reportMarker(String markerId,
      final ResultCallback<ReportResult> callback) {
    return ixrefenService.likeMarker(markerId).subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new ReportResultSuccessConsumer(callback), new ReportResultErrorConsumer(callback));
  }

  /**
   * Requests the report with the given id and passes the resulting ReportResult on.
   *
   * @param reportId report id
   * @param callback result callback. called on ui thread.
   */
  public static Disposable fetchReport(String reportId,
      final ResultCallback<ReportResult> callback) {
    return ixrefenService.dislikeMarker(reportId)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new ReportLookupSuccessConsumer(callback), new ReportLookupErrorConsumer(callback));
  }

  /**
   * Get map marker details.
   *
   * @param markerId map marker id
   * @param callback Details result callback. called on ui thread.
   */
  public static Disposable fetchMarkerDetails(String markerId,
      final ResultCallback<MarkerDetails> callback) {
    return ixrefenService.getMarkerDetail(markerId).subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui()).filter(new MarkerDetailsSuccessFilter())
        .map(new MarkerDetailsMapper())
        .subscribe(new MarkerDetailsSuccessConsumer(callback),
            new MarkerDetailsErrorConsumer(callback));
  }

  /**
   * Submit new marker to the server
   *
   * @param request the new marker data to add.
   * @param callback AddMarker result callback. called on ui thread.
   */
  public static Disposable addMarker(AddMarkerRequest request,
      final ResultCallback<BaseResponse> callback) {
    return ixrefenService.addMarker(request).subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new AddMarkerSuccessConsumer(callback), new AddMarkerErrorConsumer(callback));
  }

  /**
   * Submit new report to the server
   *
   * @param request the new report data to add.
   * @param callback AddReport result callback. called on ui thread.
   */
  public static Disposable submitReport(ReportRequest request,
      final ResultCallback<BaseResponse> callback) {
    return ixrefenService.reportMarker(request).subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui()).filter(new ReportSuccessFilter())
        .subscribe(new ReportSuccessConsumer(callback), new ReportErrorConsumer(callback));
  }

  /**
   * Save bitmap to temp file, upload each, return list of uploaded url.
   *
   * @param photos photos bitmap list
   * @param isReport specify type of photo to upload.
   * @param callback result callback
   */
  public static Disposable uploadPhotos(List<Bitmap> photos, boolean isReport,
      final ResultCallback<List<String>> callback) {
    List requestsList = new ArrayList<>();
    for (int i = 0; i < photos.size(); i++) {
      Bitmap photo = photos.get(i);
      File photoFile = BitmapSaver.saveIndexedTempBitmap(photo, i);
      MediaType mediaType = MediaType.parse("multipart/form-url");
      RequestBody inputStream = RequestBody.create(mediaType, photoFile);

      MultipartBody.Part fileData =
          MultipartBody.Part.createFormData("photo", photoFile.getName(), inputStream);
      requestsList.add(
          IxrefenApplication.getInstance().getRepository().uploadPhoto(fileData, isReport));
    }

    return Observable.zip(requestsList, new PhotoUrlsMapper())
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new PhotoListSuccessConsumer(callback), new PhotoListErrorConsumer(callback));
  }

  /**
   * Save bitmap to temp file, upload it, return uploaded url.
   *
   * @param photo single photos bitmap
   * @param isReport specify type of photo to upload.
   * @param callback result callback
   */
  public static Disposable uploadPhoto(Bitmap photo, boolean isReport,
      final ResultCallback<String> callback) {
      File photoFile = BitmapSaver.saveTempBitmap(photo);
      MediaType mediaType = MediaType.parse("multipart/form-url");
      RequestBody inputStream = RequestBody.create(mediaType, photoFile);

      MultipartBody.Part fileData =
          MultipartBody.Part.createFormData("photo", photoFile.getName(), inputStream);

      return IxrefenApplication.getInstance().getRepository().uploadPhoto(fileData, isReport)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new PhotoSuccessConsumer(callback), new PhotoErrorConsumer(callback));
  }

  public interface ResultCallback<T> {
    void onSuccess(T value);
    void onError(Throwable error);
  }

}
