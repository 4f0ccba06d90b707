/*
 * Shows a notification menu with login, review and share entries, plus an answer panel with an
 * amount picker. The views arrive through the generated binding, whose listeners all call onClick,
 * and onClick switches on the view id. The amount lives in selectedAmount. initViews sets it, the
 * two radio buttons and the money field change it, and sendPushAnswer sends it with the yes or no
 * answer.
 */
package com.ixrefen.v2.map.ui.map;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.ixrefen.v2.map.data.network.model.request.PushAnswerRequest;
import com.ixrefen.v2.map.event.LocationPermissionEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.BaseView;
import com.ixrefen.v2.map.utils.MarketUtil;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.ViewMenuNotification;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

public class MenuNotificationFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    ViewMenuNotification viewLogin;
    ViewMenuNotification viewRate;
    ViewMenuNotification viewShare;

    View layoutAnswer;
    RadioButton radioBt20;
    RadioButton radioBt40;
    CustomFontEditText edMoney;

    /**
     * Amount sent with the answer: 20000 by default, 20000 or 40000 from the radio buttons, or the
     * number typed into edMoney.
     */
    long selectedAmount;

    /**
     * Login is hidden once user info exists; review is hidden once the rate-notify flag is set.
     */
    private void updateMenuVisibility() {
        viewLogin.setVisibility(getAppComponent().getUserInfo() != null ? View.GONE : View.VISIBLE);
        viewRate.setVisibility(getAppComponent().isRateNotifyEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only fills icon, title and message; visibility is handled separately by
     * updateMenuVisibility. The login and review messages take the app name as their format
     * argument.
     */
    private void setUp() {
        viewLogin.setContent(R.drawable.ic_menu_notification_login, getString(R.string.label_login),
                String.format(getString(R.string.mess_notify_login), getString(R.string.app_name)));

        viewRate.setContent(R.drawable.ic_menu_notification_rate, getString(R.string.label_write_review),
                String.format(getString(R.string.mess_notify_rate), getString(R.string.app_name)));

        viewShare.setContent(R.drawable.ic_menu_notification_share, getString(R.string.label_share_fb),
                getString(R.string.mess_notify_share));
    }

    /**
     * The share flag is set as soon as the dialog is shown, not on a share result.
     */
    private void shareApp() {
        ShareDialog.show(this, new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://link.example/share"))
                .build());
        getAppComponent().setShareFbNotifyEnabled(true);
    }

    /**
     * The request carries the device id, the current selectedAmount and the answer; the call runs
     * on the io scheduler and AnswerResponseObserver receives the result on the ui scheduler.
     */
    private void sendPushAnswer(boolean isAccepted) {
        PushAnswerRequest requestData = new PushAnswerRequest(getAppComponent().getDeviceId(), selectedAmount, isAccepted);
        showLoading();
        getAppComponent().answerPush(requestData).subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new AnswerResponseObserver(this));
    }

    public static MenuNotificationFragment newInstance() {
        MenuNotificationFragment fragment = new MenuNotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setUp();
        updateMenuVisibility();
        // The panel is hidden when answering is already enabled or usage count is at most 2; for
        // example, a count of 3 with the flag off shows it.
        if (getAppComponent().isAnswerMoneyEnabled() || getAppComponent().getUsageCount() <= 2) {
            ViewUtils.hide(layoutAnswer, true);
        } else {
            ViewUtils.show(layoutAnswer);
        }
        selectedAmount = 20000;
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text changes nothing, so clearing the field leaves selectedAmount at its
                // last value. Typed digits uncheck both radio buttons and replace the amount.
                if (charSequence.length() > 0) {
                    radioBt20.setChecked(false);
                    radioBt40.setChecked(false);
                    selectedAmount = Long.valueOf(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewLogin:
                showLogin();
                break;

            // Opens the store page for this package, marks the review as done, posts the event and
            // refills the menu contents.
            case R.id.viewRate:
                if (getActivity() != null) {
                    final String appPackageName = getActivity().getPackageName();
                    MarketUtil.openAppPage(getActivity(), appPackageName);
                    getAppComponent().setRateNotify(true);
                    EventBus.getDefault().post(new LocationPermissionEvent());
                    setUp();
                }
                break;

            case R.id.viewShare:
                shareApp();
                EventBus.getDefault().post(new LocationPermissionEvent());
                break;

            case R.id.tv_accepted:
                sendPushAnswer(true);
                break;

            case R.id.tv_unaccepted:
                sendPushAnswer(false);
                break;

            case R.id.back_button:
                onBackPressed2();
                break;

            // setText("") fires onTextChanged with empty text, which leaves the amount alone, so
            // the value set on the next line stands.
            case R.id.radio_bt_20:
                radioBt40.setChecked(false);
                edMoney.setText("");
                selectedAmount = 20000;
                break;

            case R.id.radio_bt_40:
                radioBt20.setChecked(false);
                edMoney.setText("");
                selectedAmount = 40000;
                break;
        }
    }
}
