package com.ixrefen.v2.map.ui.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.BitmapSaver;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The media picker: a grid of the device's images (newest first, read from the MediaStore once the read
 * permission is granted, request 123) and a camera button. The picked image's Uri goes to the listener
 * with the pick mode the caller gave, then the picker closes.
 */
public class MediaStoreFragment extends BaseFragment {
    private static final int REQUEST_PERMISSION = 123;
    private static final int REQUEST_CAPTURE = 125;
    private static final int SPAN_COUNT = 3;

    TextView tvTitle;
    RecyclerView recyclerMedia;

    OnMediaUriPickedListener uriPickedListener;
    int pickMode;

    private MediaStoreAdapter adapter;
    private boolean loaded;

    public static MediaStoreFragment newInstance(OnMediaUriPickedListener listener, int pickMode) {
        MediaStoreFragment fragment = new MediaStoreFragment();
        fragment.uriPickedListener = listener;
        fragment.pickMode = pickMode;
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_media_store;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle arguments) {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        TextViewUtils.setTextOrEmpty(getString(R.string.title_media_store), tvTitle);
        adapter = new MediaStoreAdapter(new MediaSelectedListener(this));
        recyclerMedia.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        recyclerMedia.addItemDecoration(new GridSpacingItemDecoration(ViewUtils.dpToPx(2), SPAN_COUNT));
        recyclerMedia.setAdapter(adapter);
        loadImagesIfPermitted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission may have been granted from the rationale dialog, whose result goes to the activity
        if (!loaded && hasReadPermission()) {
            loadImages();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                close();
                break;
            case R.id.iv_camera:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_CAPTURE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                uriPickedListener.onMediaPicked(Uri.fromFile(BitmapSaver.saveTempBitmap(photo)), pickMode);
                close();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                showMessage(R.string.msg_need_read_photo_permission);
            }
        }
    }

    public void close() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    private String getReadPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean hasReadPermission() {
        return getContext() != null
                && ContextCompat.checkSelfPermission(getContext(), getReadPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    private void loadImagesIfPermitted() {
        if (hasReadPermission()) {
            loadImages();
        } else if (shouldShowRequestPermissionRationale(getReadPermission())) {
            List<String> permissions = Collections.singletonList(getReadPermission());
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.msg_need_read_photo_permission)
                    .setPositiveButton(R.string.label_ok, new PermissionRequestListener(this, permissions))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            requestPermissions(new String[]{getReadPermission()}, REQUEST_PERMISSION);
        }
    }

    private void loadImages() {
        loaded = true;
        List<Uri> uris = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContext().getContentResolver().query(collection,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
                }
            } finally {
                cursor.close();
            }
        }
        adapter.setItems(uris);
    }
}
