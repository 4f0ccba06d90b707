package com.ixrefen.v2.map.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.k;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
      image = File.createTempFile(imageFileName, ".jpg", storageDir);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return image;
  }

  public static void loadImage(ImageView imgView, String url) {
    f_2 loader = k.b(imgView.getContext()).a(url);
    loader.a_11(DiskCacheStrategy.SOURCE);
    loader.a(imgView);
  }

  public static void loadAvatar(ImageView imgView, String url) {
    f_2 loader = k.b(imgView.getContext()).a(url);
    loader.a_9(R.drawable.ic_avatar_user_default);
    loader.b_5(R.drawable.ic_avatar_user_default);
    loader.a_11(DiskCacheStrategy.SOURCE);
    loader.a(imgView);
  }

  public static void loadProfileBackground(ImageView imgView, String url) {
    f_2 loader = k.b(imgView.getContext()).a(url);
    loader.a_9(R.drawable.bg_profile);
    loader.b_5(R.drawable.bg_profile);
    loader.a_11(DiskCacheStrategy.SOURCE);
    loader.a(imgView);
  }

  public static Bitmap scaleBitmap(Bitmap bitmap) {
    int targetWidth = bitmap.getWidth();
    int targetHeight = bitmap.getHeight();

    float width = (float) targetWidth;
    float height = (float) targetHeight;
    float aspectRatio = width / height;
    float MAX_WIDTH = 1152;
    float MAX_HEIGHT = 2048;

    if (height > MAX_HEIGHT || width > MAX_WIDTH) {
      if (aspectRatio < (float) MAX_WIDTH / MAX_HEIGHT) {
        float wRatio = MAX_HEIGHT / height;
        targetWidth = (int) (wRatio * width);
        targetHeight = (int) MAX_HEIGHT;
      } else if (aspectRatio > (float) MAX_WIDTH / MAX_HEIGHT) {
        float hRatio = MAX_WIDTH / width;
        targetHeight = (int) (hRatio * height);
        targetWidth = (int) MAX_WIDTH;
      } else {
        targetWidth = (int) MAX_WIDTH;
        targetHeight = (int) MAX_HEIGHT;
      }
    }

    return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
  }

  public static void loadBitmapFromUri(Context context, Uri uri, final BitmapCallback callback) {
    com.bumptech.glide.c_2<Uri> loader = k.b(context).a(uri).g();
    loader.a_9(DiskCacheStrategy.NONE);
    loader.a_8(true);
    loader.a(new ImageTarget(callback));
  }

  public static void loadBitmapFromUrl(Context context, String url, final BitmapCallback callback) {
    com.bumptech.glide.c_2<String> loader = k.b(context).a(url).g();
    loader.a_9(DiskCacheStrategy.NONE);
    loader.a_8(true);
    loader.a(new DirectImageTarget(callback));
  }

  public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
  }

  public static void loadUriWithTransform(ImageView imageView, Uri url,
      com.bumptech.glide.load.c_2 transformation) {
    f_2 loader = k.b(imageView.getContext()).a(url);
    loader.a_11(DiskCacheStrategy.RESULT);
    loader.a_6(0.5f);
    loader.b(new com.bumptech.glide.load.f_2[]{transformation});
    loader.a(imageView);
  }

  public static void loadUrlWithTransform(ImageView imageView, String url,
      com.bumptech.glide.load.c_2 transformation) {
    f_2 loader = k.b(imageView.getContext()).a(url);
    loader.a_11(DiskCacheStrategy.RESULT);
    loader.b(new com.bumptech.glide.load.f_2[]{transformation});
    loader.a_6(0.5f);
    loader.a(imageView);
  }

  public static void loadResource(ImageView imageView, int resid) {
    f_2 loader = k.b(imageView.getContext()).a(resid);
    loader.a(imageView);
  }

  public static void loadGroupAvatar(ImageView imgView, String url) {
    f_2 loader = k.b(imgView.getContext()).a(url);
    loader.a_9(R.drawable.ic_avatar_group_default);
    loader.b_5(R.drawable.ic_avatar_group_default);
    loader.a_11(DiskCacheStrategy.SOURCE);
    loader.a_12(true);
    loader.a(imgView);
  }
}
