/*
 * Sign-in stand-in (not Google Play services): under Robolectric there are no Play services to hand out an
 * OAuth token for a signed-in Google account, so GoogleAuthUtil.getToken answers with the stand-in's token
 * (stubs/java/stubs/signin/SignInStandIn). Registered in src/test/resources/robolectric.properties.
 */
package stubs.signin;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleAuthUtil.class, isInAndroidSdk = false)
public class ShadowGoogleAuthUtil {
    @Implementation
    protected static String getToken(Context context, Account account, String scope) {
        return SignInStandIn.googleAccessToken(account.name, scope);
    }
}
