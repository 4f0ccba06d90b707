package com.ixrefen.v2.map.ui.route_finish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.ui.base.BaseDialogFragment;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.FormatUtil;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FinishFragment extends BaseDialogFragment {

    private RouteStats routeStats;
    CustomFontTextView tvLocation;
    CustomFontTextView tvDestination;
    RouteFinishInfoView viewTotalTime;
    RouteFinishInfoView viewTotalDistance;
    RouteFinishInfoView viewAverageSpeed;
    RouteFinishInfoView viewMaxSpeed;
    View viewPower;
    TextView viewShare;
    View viewClose;

    private int minuteDuration = 60000;
    private File tempFile;
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean dismissPending = false;

    public static FinishFragment newInstance(RouteStats routeStats) {
        FinishFragment fragment = new FinishFragment();
        fragment.routeStats = routeStats;
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews(View view) {
        bindAddresses();
        bindStats();
    }

    @Override
    protected void initViews() {

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        if (ScreenUtils.isPortrait()) {
            params.width = ScreenUtils.getScreenWidth()
                    - getResources().getDimensionPixelSize(R.dimen.margin_10);
        } else {
            params.width = ScreenUtils.getScreenHeight()
                    - getResources().getDimensionPixelSize(R.dimen.margin_10);
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.7f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.gravity = Gravity.CENTER;

        getDialog().getWindow().setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finish;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        deleteTempFile();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FinishPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dismissPending) {
            dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShare:
                requestShare();
                break;
            case R.id.viewClose:
                dismiss();
                break;
        }
    }

    private void bindAddresses() {
        if (routeStats != null) {
            if (routeStats.getStartLocation() != null && routeStats.getDestination() != null) {
                setAddressText(tvDestination, routeStats.getDestination());
                setAddressText(tvLocation, routeStats.getStartLocation());
            }
        }
    }

    private void bindStats() {
        if (routeStats == null) {
            return;
        }

        viewAverageSpeed.bindInfo(
                R.drawable.ic_finish_speed_avg,
                (int) (routeStats.getAverageSpeed() * 3.6f) + " k/h",
                getString(R.string.label_speed_average)
        );

        String duration;
        if (routeStats.getElapsedTime() < minuteDuration) {
            duration = 1 + "";
        } else {
            duration = FormatUtil.roundDecimals(routeStats.getElapsedTime() / (float) minuteDuration, 1) + "";
        }

        viewTotalTime.bindInfo(
                R.drawable.ic_finish_time,
                duration + " " + getString(R.string.label_minute),
                getString(R.string.label_time)
        );

        viewMaxSpeed.bindInfo(
                R.drawable.ic_finish_max_speed,
                (int) (routeStats.getMaxSpeed() * 3.6f) + " k/h",
                getString(R.string.label_speed_max)
        );

        viewTotalDistance.bindInfo(
                R.drawable.ic_finish_speed_avg,
                FormatUtil.roundDecimals(routeStats.getStepCount() / 1000f, 1) + " km",
                getString(R.string.label_distance_total)
        );
    }

    private void setAddressText(final TextView textView, LatLng latLng) {
        if (textView == null || latLng == null) {
            return;
        }
        if (AddressCache.getInstance().getAddress(latLng) != null) {
            textView.setText(AddressCache.getInstance().getAddress(latLng));
        } else {
            Disposable disposable = GeocodeApi.reverseGeocode(latLng, new FinishAddressCallback(this, textView));
            disposables.add(disposable);

        }
    }

    private Bitmap captureScreenshot() {
        getView().setDrawingCacheEnabled(true);
        getView().buildDrawingCache();
        Bitmap b = Bitmap.createBitmap(getView().getDrawingCache());
        getView().destroyDrawingCache();
        return b;
    }

    private boolean saveBitmap(Bitmap bm, File f) throws Exception {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }
        }
        return true;
    }

    private void requestShare() {
        dismissPending = true;
        viewPower.setVisibility(View.VISIBLE);
        viewClose.setVisibility(View.GONE);
        viewShare.setVisibility(View.GONE);
        FinishPermissionHelper.requestStoragePermission(this);
    }

    public void shareScreenshot() {
        deleteTempFile();
        tempFile = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "TempSharingFile.jpg"
        );

        Bitmap bitmap = captureScreenshot();
        try {
            saveBitmap(bitmap, tempFile);
            Uri uri = Uri.fromFile(tempFile);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Send Image to"));
        } catch (Exception e) {
            // Do nothing
        }
    }

    private void deleteTempFile() {
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
    }

}
