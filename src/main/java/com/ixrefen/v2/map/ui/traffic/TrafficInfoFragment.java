/*
 * Fills the marker card from the MyMarker given to newInstance and wires like and dislike to send
 * a report through the app component. sendReport sends the user to login when no token is stored.
 * Otherwise it runs the request off the main thread and shows a toast with the state the server
 * returns. The report row is hidden for places, and a running report is disposed when the view
 * goes.
 */
package com.ixrefen.v2.map.ui.traffic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrefen.v2.map.constants.MarkerIconMapper;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.ReportResult;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.BaseView;
import com.map.goong.v2.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Card shown over the map for a tapped traffic marker: its type, name and who reported it. On the
 * traffic tab the reporter can be confirmed (like) or denied (dislike); other tabs show places.
 */
public class TrafficInfoFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * Set only by newInstance and not kept in arguments, so it is null after the system recreates
     * the fragment.
     */
    MyMarker marker;

    boolean isPlace;

    private Disposable reportDisposable;

    public static TrafficInfoFragment newInstance(MyMarker marker, boolean isPlace) {
        TrafficInfoFragment fragment = new TrafficInfoFragment();
        fragment.marker = marker;
        fragment.isPlace = isPlace;
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_traffic_info;
    }

    @Override
    protected void initData(Bundle arguments) {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(MarkerIconMapper.getMarkerIcon(marker));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(marker.markerTypeName);
        ((TextView) view.findViewById(R.id.tvDescription)).setText(marker.name);
        ((TextView) view.findViewById(R.id.tvReporter)).setText(marker.userFullName);
        View likeView = view.findViewById(R.id.viewLike);
        View dislikeView = view.findViewById(R.id.viewDislike);
        // The Single is subscribed only inside sendReport, after the token check.
        likeView.setOnClickListener(v -> sendReport(getAppComponent().likeMarker(marker.id)));
        dislikeView.setOnClickListener(v -> sendReport(getAppComponent().dislikeMarker(marker.id)));
        view.findViewById(R.id.layoutReport).setVisibility(isPlace ? View.GONE : View.VISIBLE);
    }

    private void sendReport(Single<ReportResult> request) {
        // An empty or missing token means no signed-in user, and the request is then never
        // subscribed.
        if (TextUtils.isEmpty(getAppComponent().getToken())) {
            showLogin();
            return;
        }
        // Runs on the IO scheduler and returns to the main thread for the toast; any error shows
        // the general error message.
        reportDisposable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The result can arrive after the fragment is detached, when getContext is
                    // null and no toast can be made.
                    if (getContext() == null) {
                        return;
                    }
                    // The toast follows the server's liked flag, not which button was pressed.
                    Toast.makeText(getContext(), result.liked ? R.string.like_text : R.string.unlike_text,
                            Toast.LENGTH_SHORT).show();
                }, e -> showMessage(R.string.error_mess_general));
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the callbacks from reaching the destroyed view.
        if (reportDisposable != null && !reportDisposable.isDisposed()) {
            reportDisposable.dispose();
        }
        super.onDestroyView();
    }
}
