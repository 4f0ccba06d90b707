/*
 * Sign-in stand-in (not Facebook's or Google's service). Facebook's login dialog (FacebookActivity, a web
 * login on facebook.com) and Google Sign-In's account picker (SignInHubActivity, Google Play services)
 * can't run here. The app starts them for a result as it does on a device, through the served
 * facebook-login and play-services-auth libraries; whoever drives the app answers that request with the
 * Intent built here: a user made up by this run, signed in, with an access token of its own. The app then
 * reads the result with the same libraries and does its own login with that token (POST user/signin).
 * GoogleAuthUtil.getToken (the OAuth token the app asks Google Play services for after the picker) can't be
 * had either: googleAccessToken gives the token a host stand-in of that call hands back.
 */
package stubs.signin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class SignInStandIn {

    // keys of com.facebook.login.LoginFragment and of Google Sign-In's result
    private static final String FACEBOOK_REQUEST_KEY = "com.facebook.LoginFragment:Request";
    private static final String FACEBOOK_RESULT_KEY = "com.facebook.LoginFragment:Result";

    private SignInStandIn() {
    }

    /** True for the Intent the app starts to log in with Facebook. */
    public static boolean isFacebookLogin(Intent intent) {
        return intent != null && intent.getComponent() != null
                && "com.facebook.FacebookActivity".equals(intent.getComponent().getClassName());
    }

    /** True for the Intent the app starts to sign in with Google. */
    public static boolean isGoogleSignIn(Intent intent) {
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().startsWith("com.google.android.gms.auth.api.signin.");
    }

    /**
     * The result data FacebookActivity would return (with RESULT_OK) for {@code loginRequest}: a new user
     * of this run granted the permissions asked for, with a fresh access token.
     */
    public static Intent facebookLoginResult(Intent loginRequest) {
        Bundle requestBundle = loginRequest.getBundleExtra(FACEBOOK_REQUEST_KEY);
        Parcelable request = requestBundle.getParcelable("request");
        try {
            Class<?> requestClass = Class.forName("com.facebook.login.LoginClient$Request");
            Class<?> resultClass = Class.forName("com.facebook.login.LoginClient$Result");
            Method getPermissions = requestClass.getDeclaredMethod("getPermissions");
            getPermissions.setAccessible(true);
            @SuppressWarnings("unchecked")
            Collection<String> permissions = (Collection<String>) getPermissions.invoke(request);

            String userId = String.valueOf(1_000_000_000L + (long) (Math.random() * 1_000_000_000L));
            long now = System.currentTimeMillis();
            AccessToken token = new AccessToken("fb-" + UUID.randomUUID(), FacebookSdk.getApplicationId(), userId,
                    permissions, null, null, AccessTokenSource.WEB_VIEW,
                    new java.util.Date(now + TimeUnit.DAYS.toMillis(60)), new java.util.Date(now), null);

            Method createTokenResult = resultClass.getDeclaredMethod("createTokenResult", requestClass, AccessToken.class);
            createTokenResult.setAccessible(true);
            Parcelable result = (Parcelable) createTokenResult.invoke(null, request, token);

            Bundle bundle = new Bundle();
            bundle.putParcelable(FACEBOOK_RESULT_KEY, result);
            Intent data = new Intent();
            data.putExtras(bundle);
            return data;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("facebook-login has no LoginClient result here", e);
        }
    }

    /**
     * The result data Google Sign-In's activity would return (with RESULT_OK): a new Google account of this
     * run, with its e-mail, name and an id token.
     */
    public static Intent googleSignInResult() {
        String id = String.valueOf(100_000_000_000L + (long) (Math.random() * 100_000_000_000L));
        try {
            JSONObject json = new JSONObject()
                    .put("id", id)
                    .put("tokenId", "google-" + UUID.randomUUID())
                    .put("email", "user" + id + "@example.com")
                    .put("displayName", "User " + id)
                    .put("expirationTime", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600))
                    .put("obfuscatedIdentifier", id)
                    .put("grantedScopes", new JSONArray(Arrays.asList("profile", "email", "openid")));
            GoogleSignInAccount account = GoogleSignInAccount.zaa(json.toString());
            Intent data = new Intent();
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            return data;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The OAuth token Google Play services would hand out for {@code accountName} and {@code scope}. */
    public static String googleAccessToken(String accountName, String scope) {
        return "google-" + UUID.nameUUIDFromBytes((accountName + " " + scope).getBytes());
    }
}
