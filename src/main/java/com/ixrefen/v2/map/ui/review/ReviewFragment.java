/*
 * Collects a star rating, a description and optional photos for one marker and sends them.
 * onBtSendClicked checks the login and the content. With a rating it subscribes to rateMarker, and
 * RateSubmitConsumer then calls submitReview when there is text; with no rating it calls
 * submitReview directly. submitReview either posts the comment alone or hands the photos to
 * MapApi.uploadPhotos. A successful comment ends in finishWithResult, which returns the comment
 * and image URLs to ReviewActivity's caller. loadingHelper is shared by all these steps and is
 * dismissed on errors, on success and when the view is destroyed.
 */
package com.ixrefen.v2.map.ui.review;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.ui.add_option.widget.AddImageView;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.photo.MediaStoreFragment;
import com.ixrefen.v2.map.utils.LoadingDialog;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewFragment extends BaseFragment implements AddImageView.TakePhotoListener,
    MaterialRatingBar.OnRatingChangeListener {

  /**
   * This field and the next two are set by ReviewFragment_ViewBinding. They are package-visible so
   * the listener classes in this package can reach them.
   */
  AddImageView mAddImageView;
  MaterialRatingBar ratingBarsBottom;
  CustomFontEditText edDescription;
  private String markerId;
  /**
   * Created in initViews and shared by the rating and comment callbacks, each of which dismisses
   * it.
   */
  LoadingDialog loadingHelper;
  /**
   * Mirrors the rating bar through onRatingChanged; 0 means no rating was given.
   */
  private float rating = 0;

  private io.reactivex.Observable<BaseResponse> rateMarker() {
    // The rating is sent as an integer, twice the bar value
    MarkerRequest.RateMarkerRequest rateMarkerRequest =
        new MarkerRequest.RateMarkerRequest(markerId, (int) (rating * 2));
    // For example, a bar value of 3.5 is sent as 7. The request runs on the io scheduler and its
    // result is observed on the main thread. A response without success is dropped by
    // RateResponseFilter, so nothing is emitted for it.
    return getAppComponent()
                .rateMarker(rateMarkerRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new RateResponseFilter(this))
                .toObservable();
  }

  /**
   * True when there is a rating above zero or any description text; onBtSendClicked refuses to
   * send otherwise.
   */
  private boolean hasContent() {
    return rating > 0 || !TextUtils.isEmpty(edDescription.getText());
  }

  /**
   * Called from onBtSendClicked and from RateSubmitConsumer, so it is package-visible. With no
   * picked bitmaps the comment is posted alone with null image URLs; otherwise the photos go
   * through uploadImagesAndSubmit.
   */
  final void submitReview() {
    String comment = edDescription.getText().toString();
    List<Bitmap> images = mAddImageView.getImageBitmaps();
    if (images == null || images.isEmpty()) {
      submitComment(markerId, comment, null);
    } else {
      uploadImagesAndSubmit(markerId, images, comment);
    }
  }

  public static ReviewFragment newInstance(String markerId) {
    ReviewFragment reviewFragment = new ReviewFragment();
    // The marker id is stored directly in the field, not in the fragment arguments.
    reviewFragment.markerId = markerId;
    return reviewFragment;
  }

  /**
   * Reached through SendClickAction, which ReviewFragment_ViewBinding attaches to bt_send.
   */
  public void onBtSendClicked() {
    String token = getAppComponent().getToken();
    // Without a stored token the user is asked to log in and nothing is sent.
    if (TextUtils.isEmpty(token)) {
      String message = getString(R.string.need_login);
      ToastUtil.showToast(message, Toast.LENGTH_SHORT);
      return;
    }

    if (!hasContent()) {
      ToastUtils.showShort("B\u1ea1n ch\u01b0a nh\u1eadp \u0111\u00e1nh gi\u00e1!");
      return;
    }

    // With a rating, subscribing starts the rating request. RateSubmitConsumer then sends the
    // comment if there is one, and RateErrorConsumer dismisses the dialog if the request fails.
    if (rating > 0) {
      loadingHelper.show(R.string.message_rating);
      rateMarker().doOnSubscribe(new RateSubmitConsumer(this)).doOnError(new RateErrorConsumer(this)).subscribe();
    } else {
      loadingHelper.show(R.string.message_rating);
      // Here the rating is zero, so the description is checked again before submitReview posts it.
      if (TextUtils.isEmpty(edDescription.getText())) {
        ToastUtils.showShort("B\u1ea1n ch\u01b0a nh\u1eadp n\u1ed9i dung \u0111\u00e1nh gi\u00e1!");
        loadingHelper.dismiss();
      } else {
        submitReview();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dismisses the loading dialog so it does not outlive the view. The null check covers the case
    // where initViews has not created the dialog.
    if (loadingHelper != null) {
      loadingHelper.dismiss();
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  public BasePresenter createPresenter() {
    // No presenter is used, and requests go straight through getAppComponent.
    return null;
  }

  public void onIvBackClicked() {
    onBackPressed2();
  }

  @Override
  public void onTakePhoto() {
    FragmentOptions.Builder builder = new FragmentOptions.Builder();
    builder.setTitle(MediaStoreFragment.class.getSimpleName());
    builder.setTargetFragment(MediaStoreFragment.newInstance(new PhotoSelectedListener(this), 0));
    builder.setLayoutId(R.id.container);
    navigate(builder.build());
  }

  @Override
  protected void initViews(View sourceView, Bundle savedInstanceState) {
    // This fragment is wired as both the photo and rating listener, and the bar is restored from
    // the stored rating, which starts at 0.
    mAddImageView.setTakePhotoListener(this);
    ratingBarsBottom.setRating(this.rating);
    ratingBarsBottom.setOnRatingChangeListener(this);
    loadingHelper = new LoadingDialog(getContext());
  }

  /**
   * Stores the comment, and the image URL list if there is one, under the keys that
   * ReviewActivity.getComment and getImages read. It then sets RESULT_OK and finishes. It does
   * nothing once the fragment is detached from its activity.
   */
  void finishWithResult(String comment, ArrayList<String> images) {
    if (getActivity() == null) return;
    Intent intent = new Intent();
    intent.putExtra("comment", comment);
    if (images != null) {
      intent.putStringArrayListExtra("images", images);
    }
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  private void uploadImagesAndSubmit(final String markerId, List<Bitmap> images,
      final String comment) {
    // Returns without sending when the comment is empty or there are no images.
    if (TextUtils.isEmpty(comment)) return;
    if (images == null || images.isEmpty()) {
      return;
    }
    // The upload list is read again from mAddImageView rather than from the images argument.
    MapApi.uploadPhotos(mAddImageView.getImageBitmaps(), false, new UploadCallback(this, markerId, comment));
  }

  @Override
  protected int getLayoutId2() {
    return R.layout.fragment_review;
  }

  /**
   * Posts the comment for the marker. Image URLs are joined with semicolons, so [a.jpg, b.jpg]
   * becomes a.jpg;b.jpg. imageUrl is left unset when there are no URLs.
   */
  void submitComment(String markerId, String comment, List<String> imageUrls) {
    MarkerRequest.CommentRequest commentRequest = new MarkerRequest.CommentRequest();
    commentRequest.comment = comment;
    if (imageUrls != null) {
      commentRequest.imageUrl = TextUtils.join(";", imageUrls);
    }
    commentRequest.markerId = markerId;
    // A successful response reaches CommentSuccessConsumer, which ends the screen, and an error
    // reaches CommentErrorConsumer. A response with success false is filtered out, so neither
    // consumer runs for it.
    getAppComponent()
        .commentMarker(commentRequest)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new ResponseSuccessFilter(this))
        .doOnSuccess(new CommentSuccessConsumer(this, comment, imageUrls))
        .doOnError(new CommentErrorConsumer(this))
        .subscribe();
  }

  @Override
  public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
    // Only records the value; nothing is sent until the send button is pressed.
    this.rating = rating;
  }
}
