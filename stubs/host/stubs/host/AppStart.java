/*
 * The README's start command (not part of the app): starts the backend and Pusher replacements, launches
 * the manifest's launcher activity (SplashActivity) in Robolectric, lets the splash delay run, follows
 * the activities the app starts, prints the screen it lands on and saves a PNG of it to target/screen.png.
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs.host;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @BeforeClass
    public static void replacements() {
        AppHost.backend();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppHost.idle(2500);
        for (Activity next = AppHost.follow(activity); next != null; next = AppHost.follow(activity)) {
            activity = next;
            AppHost.idle(1000);
        }
        Thread.sleep(2000); // pictures load on Glide's own threads, by the wall clock
        AppHost.idle(100);
        System.out.println("== screen reached ==\n" + AppHost.describe(activity));
        System.out.println("png: " + AppHost.screenshot(activity, new File("target/screen.png")).getAbsolutePath());
    }
}
