/*
 * Shows the alternative routes of a computed trip, lists the instructions of the selected one, and
 * starts navigation or simulation. Route data arrives as a RouterInfo event on the main thread
 * while the fragment is started; it fills up to three route cards and loads route 0's instructions
 * into the adapter. Card clicks reach onClick through the binding's listeners, mark one card
 * selected, tell NavigationManager which route index to use and swap the list. The go, start and
 * simulate buttons check location access, then push a RoutingFragment onto the map fragment and
 * notify RouteDetailListener.
 */
package com.ixrefen.v2.map.ui.routedetails;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.data.network.model.RouterInfo;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BaseView;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.ui.routing.RoutingFragment;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.LocationUtil;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.ViewRouteInfo;
import com.map.goong.v2.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteDetailFragment extends BaseFragment<BaseView, RouteDetailPresenter> {

    /**
     * Fields without a modifier are set by RouteDetailFragment_ViewBinding and nulled by its
     * unbind, so they are null before binding and after unbinding.
     */
    RecyclerView rvInstruction;
    ViewRouteInfo view2nd;
    ViewRouteInfo view3rd;
    ViewRouteInfo viewFastest;
    View viewGo;
    /**
     * String resources copied by the binding and used as card titles in initViews.
     */
    String otherOptions;
    String mLabelRouteFastest;
    /**
     * Last RouterInfo received; kept so initViews can redraw the cards and showInstructions can
     * pick a route by index.
     */
    private RouterInfo routerInfo;
    /**
     * Created once with an empty list and reused; showInstructions replaces its items for the
     * selected route.
     */
    private RouteDetailAdapter adapter = new RouteDetailAdapter(new ArrayList<>());
    /**
     * Optional callback; each call site checks it for null.
     */
    private RouteDetailListener listener;

    /**
     * Checks permission first, then whether location services are on, and returns after a short
     * toast when either fails. Otherwise it asks the map fragment to show a new RoutingFragment in
     * pop_content, titled with RoutingFragment's simple name, and then reports
     * onNavigationStarted. The host activity must be a MainActivity, or the casts throw.
     */
    private void startNavigation() {
        String errMsg = "";
        if (!LocationUtil.hasLocationPermission(getContext())) {
            errMsg += "Bạn cần cấp quyền truy cập vị trí hiện tại để dùng chức năng dẫn đường.";
            ToastUtil.showShortToast(errMsg);
            return;
        } else if (!LocationUtil.isLocationEnabled(getContext())) {
            errMsg += "Bạn cần bật GPS để dùng chức năng dẫn đường.";
            ToastUtil.showShortToast(errMsg);
            return;
        }

        // When the activity or its map fragment is null, nothing is shown and the listener is not
        // called.
        if (getBaseActivity() != null && ((MainActivity) getBaseActivity()).getMapFragment() != null) {
            BaseFragment fragment = ((MainActivity) getBaseActivity()).getMapFragment();
            FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
            builder.setLayoutId(R.id.pop_content);
            builder.setTitle(RoutingFragment.class.getSimpleName());
            builder.setTargetFragment(RoutingFragment.newInstance());
            fragment.navigate(builder.build());

            ((MainActivity) getBaseActivity()).getMapFragment().getTopBackStackName();
            if (listener != null) listener.onNavigationStarted();
        }
    }

    /**
     * Goes through onClick exactly like a user tap, so card 0 is selected and its instructions
     * shown; does nothing while unbound.
     */
    public void clickFastestRoute() {
        if (viewFastest != null) viewFastest.performClick();
    }

    public void setListener(RouteDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the go view keeps its space in the layout.
     */
    public void setGoVisible(boolean enable) {
        if (viewGo != null) viewGo.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_route_detail;
    }

    @Override
    protected void initData(Bundle savedInstance) {

    }

    @Override
    public RouteDetailPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews(View root, Bundle savedInstance) {
        rvInstruction.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvInstruction.invalidateItemDecorations();
        rvInstruction.setAdapter(adapter);
        // routerInfo survives view recreation in this field, so the cards are repainted from it;
        // the adapter keeps its items because it is a field too.
        if (routerInfo != null) {
            showRouteInfo(routerInfo);
        }
        viewFastest.setTitle(mLabelRouteFastest);
        view2nd.setTitle(otherOptions);
        view3rd.setTitle(otherOptions);
    }

    /**
     * Single handler for every bound clickable view, dispatched on view id. Each card case selects
     * exactly one card, passes its index to NavigationManager when one exists and shows that
     * route's instructions; indexes 0, 1 and 2 match the positions used by showRouteInfo.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewFastest: {
                viewFastest.setSelected(true);
                view2nd.setSelected(false);
                view3rd.setSelected(false);
                if (NavigationManager.getInstance() != null)
                    NavigationManager.getInstance().selectRoute(0);
                showInstructions(0);
                break;
            }
            case R.id.view2nd: {
                viewFastest.setSelected(false);
                view2nd.setSelected(true);
                view3rd.setSelected(false);
                if (NavigationManager.getInstance() != null)
                    NavigationManager.getInstance().selectRoute(1);
                showInstructions(1);
                break;
            }
            case R.id.view3rd: {
                viewFastest.setSelected(false);
                view2nd.setSelected(false);
                view3rd.setSelected(true);
                if (NavigationManager.getInstance() != null)
                    NavigationManager.getInstance().selectRoute(2);
                showInstructions(2);
                break;
            }
            // viewGo and btnStartNavigate share one path; the analytics event is logged even when
            // startNavigation returns early for missing permission or GPS.
            case R.id.viewGo:
            case R.id.btnStartNavigate: {
                startNavigation();
                FirebaseAnalytics.getInstance(getContext()).logEvent("Navigation_Dẫn_Đường", null);
                break;
            }
            case R.id.tvDetail: {
                if (listener != null) {
                    listener.onDetailClick();
                }
                break;
            }
            // Stricter than startNavigation: it also needs a last known location and shows its own
            // message instead of startNavigation's toasts. Free mode is entered before navigation
            // starts.
            case R.id.btnSimulate: {
                if (!LocationUtil.hasLocationPermission(getContext()) || !LocationUtil.isLocationEnabled(getContext()) || LocationHelper.getInstance().getLastLocation() == null) {
                    Toast.makeText(getContext(), AppResources.getInstance().getString(R.string.msg_need_to_has_gps), Toast.LENGTH_SHORT).show();
                } else {
                    if(NavigationManager.getInstance()!=null)
                        NavigationManager.getInstance().enterFreeMode();
                    startNavigation();
                    FirebaseAnalytics.getInstance(getContext()).logEvent("Navigation_Mô_Phỏng", null);

                }
                break;
            }
        }
    }

    /**
     * Called by EventBus on the main thread for each posted RouterInfo while registered between
     * onStart and onStop. Events that arrive before binding (viewFastest null) or carry null data
     * are dropped without being stored. Card 0 is only marked selected here;
     * NavigationManager.selectRoute is not called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRouteSuccessfully(RouterInfo routerInfo) {
        if (viewFastest != null && routerInfo != null) {
            viewFastest.setSelected(true);
            this.showRouteInfo(routerInfo);
            // Stored after showRouteInfo but before showInstructions, which reads this field, so
            // this order is needed.
            this.routerInfo = routerInfo;
            showInstructions(0);
        }
    }

    /**
     * Loads the instructions of route indexRoute into the adapter. Returns when data or the routes
     * list is missing, or when there are too few routes: with 2 routes, index 2 returns and the
     * list keeps the previous route's rows.
     */
    private void showInstructions(int indexRoute) {
        if (routerInfo != null && routerInfo.getRouting() != null) {
            if (routerInfo.getRouting().getRoutes() != null) {
                if (routerInfo.getRouting().getRoutes().size() <= indexRoute) return;
                adapter.setItems(routerInfo.getRouting().getRoutes().get(indexRoute).getInstructions());
            }
        }

    }

    /**
     * Fills up to three cards from parallel lists of car times and distances, numbering them 1 to
     * 3 and flagging only the first as fastest. The card count follows getTimeCar's size: with 2
     * entries card 2 is shown and card 3 is GONE. Card 1 reads index 0 unchecked, so the lists
     * need at least one entry.
     */
    private void showRouteInfo(RouterInfo routerInfo) {
        viewFastest.setRouteInfo(1, routerInfo.getTimeCar().get(0), routerInfo.getDistance().get(0), true);
        if (routerInfo.getTimeCar().size() >= 2)
            view2nd.setRouteInfo(2, routerInfo.getTimeCar().get(1), routerInfo.getDistance().get(1), false);
        // A missing second route leaves its card INVISIBLE, keeping its slot, while a missing
        // third route uses GONE and collapses.
        view2nd.setVisibility(routerInfo.getTimeCar().size() >= 2 ? View.VISIBLE : View.INVISIBLE);

        if (routerInfo.getTimeCar().size() >= 3)
            view3rd.setRouteInfo(3, routerInfo.getTimeCar().get(2), routerInfo.getDistance().get(2), false);
        view3rd.setVisibility(routerInfo.getTimeCar().size() >= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so route events are delivered only while the fragment
        // is started; an event posted while stopped does not reach this subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host; onNavigationStarted fires only after the routing fragment has been
     * pushed.
     */
    public interface RouteDetailListener {
        void onDetailClick();

        void onNavigationStarted();
    }
}
