/*
 * Wraps Glide for the app's image loading, and also creates timestamped JPEG files in the public
 * Pictures directory. Every String URL is resolved through ApiServices.resolveUrl, and the
 * ImageView loaders differ in placeholder and caching. The two bitmap loaders turn off both caches
 * and deliver to a BitmapCallback, either scaled through ImageTarget or unscaled through
 * DirectImageTarget.
 */
package com.ixrefen.v2.map.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrefen.v2.map.utils.ApiServices;
import com.map.goong.v2.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
  public static File createImageFile() {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "IMAGE_" + timeStamp + "_";
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File image = null;

    try {
      // createTempFile inserts a generated number between the prefix and .jpg, so two calls in the
      // same second still get distinct files; on IOException the trace is printed and null is
      // returned.
      image = File.createTempFile(imageFileName, ".jpg", storageDir);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return image;
  }

  public static void loadImage(ImageView imgView, String url) {
    RequestBuilder<Drawable> loader = Glide.with(imgView.getContext()).load(ApiServices.resolveUrl(url));
    // DATA keeps the downloaded source on disk, so repeat loads skip the network but still decode.
    loader.diskCacheStrategy(DiskCacheStrategy.DATA);
    loader.into(imgView);
  }

  public static void loadAvatar(ImageView imgView, String url) {
    RequestBuilder<Drawable> loader = Glide.with(imgView.getContext()).load(ApiServices.resolveUrl(url));
    // The default avatar serves both as placeholder while loading and as fallback when loading
    // fails.
    loader.placeholder(R.drawable.ic_avatar_user_default);
    loader.error(R.drawable.ic_avatar_user_default);
    loader.diskCacheStrategy(DiskCacheStrategy.DATA);
    loader.into(imgView);
  }

  public static void loadProfileBackground(ImageView imgView, String url) {
    RequestBuilder<Drawable> loader = Glide.with(imgView.getContext()).load(ApiServices.resolveUrl(url));
    loader.placeholder(R.drawable.bg_profile);
    loader.error(R.drawable.bg_profile);
    loader.diskCacheStrategy(DiskCacheStrategy.DATA);
    loader.into(imgView);
  }

  /**
   * Fits the bitmap inside 1152 by 2048 while keeping its aspect ratio, and never enlarges it.
   * Which side is pinned depends on comparing the ratio with 1152/2048 = 0.5625.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap) {
    int targetWidth = bitmap.getWidth();
    int targetHeight = bitmap.getHeight();

    float width = (float) targetWidth;
    float height = (float) targetHeight;
    float aspectRatio = width / height;
    float MAX_WIDTH = 1152;
    float MAX_HEIGHT = 2048;

    if (height > MAX_HEIGHT || width > MAX_WIDTH) {
      // Narrower than the box, so height is pinned: 1000x3000 (ratio 0.333) scales by 2048/3000 to
      // 682x2048 after truncation.
      if (aspectRatio < (float) MAX_WIDTH / MAX_HEIGHT) {
        float wRatio = MAX_HEIGHT / height;
        targetWidth = (int) (wRatio * width);
        targetHeight = (int) MAX_HEIGHT;
      } else if (aspectRatio > (float) MAX_WIDTH / MAX_HEIGHT) {
        float hRatio = MAX_WIDTH / width;
        targetHeight = (int) (hRatio * height);
        targetWidth = (int) MAX_WIDTH;
      } else {
        // An exact box ratio, such as 2304x4096, maps straight to 1152x2048.
        targetWidth = (int) MAX_WIDTH;
        targetHeight = (int) MAX_HEIGHT;
      }
    }

    // Images already within both limits keep their original size.
    return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
  }

  public static void loadBitmapFromUri(Context context, Uri uri, final BitmapCallback callback) {
    RequestBuilder<Bitmap> loader = Glide.with(context).asBitmap().load(uri);
    // With both caches off, every call decodes the source again, and ImageTarget gets a freshly
    // decoded bitmap to scale.
    loader.diskCacheStrategy(DiskCacheStrategy.NONE);
    loader.skipMemoryCache(true);
    loader.into(new ImageTarget(callback));
  }

  public static void loadBitmapFromUrl(Context context, String url, final BitmapCallback callback) {
    RequestBuilder<Bitmap> loader = Glide.with(context).asBitmap().load(ApiServices.resolveUrl(url));
    loader.diskCacheStrategy(DiskCacheStrategy.NONE);
    loader.skipMemoryCache(true);
    // Unlike loadBitmapFromUri, this delivers the bitmap at its decoded size, with no scaling
    // step.
    loader.into(new DirectImageTarget(callback));
  }

  public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
  }

  public static void loadUriWithTransform(ImageView imageView, Uri url,
      Transformation<Bitmap> transformation) {
    RequestBuilder<Drawable> loader = Glide.with(imageView.getContext()).load(url);
    // RESOURCE caches the decoded, transformed result so cached loads skip the transformation;
    // thumbnail(0.5f) first shows a half-size version.
    loader.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    loader.thumbnail(0.5f);
    loader.transform(transformation);
    loader.into(imageView);
  }

  public static void loadUrlWithTransform(ImageView imageView, String url,
      Transformation<Bitmap> transformation) {
    RequestBuilder<Drawable> loader = Glide.with(imageView.getContext()).load(ApiServices.resolveUrl(url));
    loader.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    loader.transform(transformation);
    loader.thumbnail(0.5f);
    loader.into(imageView);
  }

  public static void loadResource(ImageView imageView, int resid) {
    RequestBuilder<Drawable> loader = Glide.with(imageView.getContext()).load(resid);
    loader.into(imageView);
  }

  public static void loadGroupAvatar(ImageView imgView, String url) {
    RequestBuilder<Drawable> loader = Glide.with(imgView.getContext()).load(ApiServices.resolveUrl(url));
    loader.placeholder(R.drawable.ic_avatar_group_default);
    loader.error(R.drawable.ic_avatar_group_default);
    loader.diskCacheStrategy(DiskCacheStrategy.DATA);
    // Unlike the user avatar, this also bypasses the memory cache, so each call reads at least
    // from disk.
    loader.skipMemoryCache(true);
    loader.into(imgView);
  }
}
