/*
 * Shows the login screen and runs the Facebook and Google sign-in flows, which both end in
 * loginWithToken and LoginPresenter's server login. Facebook goes through FacebookLoginCallback, a
 * Graph profile request and FacebookProfileCallback. Google goes through the activity result and
 * then GoogleTokenRunnable. After a successful login the saved locations are fetched, stored by
 * SavedLocationConsumer, and SyncCompleteObserver closes the screen at once or on the next resume.
 */
package com.ixrefen.v2.map.ui.login;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;
import com.ixrefen.v2.map.data.network.model.response.UserLoginRequest;
import com.ixrefen.v2.map.event.NavigationStopEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

public class LoginFragment extends BaseFragment<LoginView, LoginPresenter> implements LoginView {

    /**
     * Set by SyncCompleteObserver. onResume uses it to close a fragment whose sync finished while
     * it was not visible.
     */
    boolean syncComplete = false;
    CustomFontTextView titleTextView;
    ImageView imageView;
    /**
     * Built lazily by showProgressDialog and nulled by hideProgressDialog, so each show after a
     * hide makes a fresh dialog.
     */
    public ProgressDialog progressDialog;
    CallbackManager callbackManager;
    private GoogleApiClient googleApiClient;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.login_fragment;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Registration happens here, so Facebook results reach FacebookLoginCallback only after
        // initViews has run.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        // This client supplies the sign-in intent in signInWithGoogle. The requested email is what
        // handleGoogleSignInResult turns into an Account.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Proceeds only when the result exists, reports success and carries an account. The email
     * becomes an Android Account of type com.google, and the blocking token fetch runs on a new
     * thread. Any other case shows a toast.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess() && result.getSignInAccount() != null) {
            GoogleSignInAccount acc = result.getSignInAccount();
            Account androidAccount = new Account(acc.getEmail(), "com.google");
            new Thread(new GoogleTokenRunnable(this, androidAccount)).start();
        } else ToastUtil.showToast("Đăng nhập thất bại!", 0);
    }

    /**
     * Requests the listed profile fields asynchronously; FacebookProfileCallback continues the
     * login whatever fields come back.
     */
    void handleFacebookResult(final LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(), new FacebookProfileCallback(this, loginResult)
        );
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void signInWithGoogle() {
        showLoading();
        Intent askPermissionIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(askPermissionIntent, 14);
    }

    /**
     * Each login branch shows the loading indicator first and logs an analytics event named for
     * its provider.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed2();
                break;
            case R.id.iv_login_fb:
                showLoading();
                LoginManager.getInstance().logInWithReadPermissions(this,
                        Arrays.asList("public_profile", "email", "user_friends"));

                FirebaseAnalytics.getInstance(getContext()).logEvent("Login_facebook", null);
                break;
            case R.id.iv_login_google:
                signInWithGoogle();
                FirebaseAnalytics.getInstance(getContext()).logEvent("Login_gmail", null);
                break;
            default:
                break;
        }

    }


    /**
     * Only the field matching the provider is set. This method is also called from
     * GoogleTokenRunnable's worker thread.
     */
    void loginWithToken(String token, TokenType provider) {
        UserLoginRequest dto = new UserLoginRequest();
        if (provider == TokenType.Facebook) dto.tokenFb = token;
        else if (provider == TokenType.Google) dto.tokenGoogle = token;
        presenter.loginWithServer(dto);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 14 must match signInWithGoogle. Every other request code goes to the
        // Facebook callback manager.
        if (requestCode == 14) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (syncComplete) onBackPressed2();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());

            progressDialog.setIndeterminate(true);
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setProgressPercentFormat(null);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setTitle(
                    AppResources.getInstance().getString(R.string.title_dialog_synchronizing_saved_locations)
            );
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showSavedLocations(List<SavedLocationServer> locations) {
        // Because observeOn comes before flatMap, the splitting and the database writes run on the
        // UI scheduler. An empty list completes at once with nothing stored.
        Observable.just(locations)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(new SavedLocationsFlatMapper(this))
                .doOnNext(new SavedLocationConsumer(this))
                .subscribe(new SyncCompleteObserver(this));
    }

    @Override
    public void showLoginError() {
        // Called when loading the saved locations fails; it only closes the screen.
        onBackPressed2();
    }

    @Override
    public void onLoginSuccess() {
        // Runs after UserInfoObserver has stored the user info.
        ToastUtil.showToast(getString(R.string.msg_login_successful), 0);
        presenter.loadSavedLocations();
        EventBus.getDefault().post(new NavigationStopEvent());
    }

    enum TokenType {Facebook, Google}
}
