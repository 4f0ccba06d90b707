/*
 * The app's host here (not part of the app): starts the backend and Pusher replacements (stubs/server),
 * points the app at them through the ixrefen.backend setting, launches activities in Robolectric the way
 * Android would (following the intents the app starts), and describes or draws the screen reached.
 * `AppStart` (the README's start command) and the tests use it.
 */
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppHost {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static BackendServer server;
    private static android.app.Application installed;
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> LAUNCHED =
            new java.util.ArrayList<>();

    private AppHost() {
    }

    /** Starts the replacements once (on a free port pair) and sets the app's one setting to them. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            int port = Integer.getInteger("ixrefen.port", 0);
            if (port == 0) port = freePortPair();
            server = BackendServer.start(port);
            System.setProperty("ixrefen.backend", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    private static int freePortPair() {
        for (int i = 0; i < 50; i++) {
            try (ServerSocket a = new ServerSocket(0)) {
                int port = a.getLocalPort();
                try (ServerSocket b = new ServerSocket(port + 1)) {
                    return port;
                } catch (IOException ignored) {
                }
            } catch (IOException ignored) {
            }
        }
        throw new IllegalStateException("no free port pair");
    }

    /** Lets the main looper run for the given time (the app's delays and posted work). */
    public static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the libraries' init providers of the merged manifest do on Android before the app runs. */
    private static void initLibraries() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (!com.facebook.FacebookSdk.isInitialized()) com.facebook.FacebookSdk.sdkInitialize(app);
        com.blankj.utilcode.util.Utils.init(app);
    }

    /**
     * What Android does when it installs the app: grants the manifest's requested permissions whose protection
     * level (in the framework's own manifest) is normal; the dangerous ones stay with the app's runtime requests.
     */
    private static void grantNormalPermissions() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == installed) return;
        installed = app;
        try {
            java.util.List<String> requested = java.util.Arrays.asList(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            XmlResourceParser framework = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
            for (int event = framework.next(); event != XmlPullParser.END_DOCUMENT; event = framework.next()) {
                if (event != XmlPullParser.START_TAG || !"permission".equals(framework.getName())) continue;
                String name = framework.getAttributeValue(ANDROID, "name");
                int level = framework.getAttributeIntValue(ANDROID, "protectionLevel", PermissionInfo.PROTECTION_NORMAL);
                if ((level & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL && requested.contains(name)) {
                    Shadows.shadowOf(app).grantPermissions(name);
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches an activity with the intent and lets it settle. */
    public static Activity launch(Intent intent) {
        initLibraries();
        grantNormalPermissions();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent);
            LAUNCHED.add(controller);
            Activity activity = controller.setup().get();
            idle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys every activity launched so far (the app's singletons, e.g. Pusher channels, are let go). */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : LAUNCHED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        LAUNCHED.clear();
        idle(100);
    }

    /** The activity that the given one started last, launched; or null if it started none. */
    public static Activity follow(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : launch(next);
    }

    /** Activity, fragments and the texts shown, one per line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("activity: ").append(activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                out.append("fragment: ").append(f.getClass().getName()).append('\n');
            }
        }
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
