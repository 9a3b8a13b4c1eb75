/*
 * Helpers that follow the app's first screens the way a device would, plus a start() test that
 * prints the screen after the splash. The helpers chain: launcher() gives the splash,
 * grantAndWait() answers it, and next() turns the next explicit activity start into a built
 * activity, so a caller can walk from screen to screen.
 */
package galrito.playvideo.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import example.api.WebServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user would (the README's start command): the config stand-in on this
 * machine, the manifest's launcher activity, the storage permission granted, then the main looper
 * until the next screen opens. Prints that screen and the app names it lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /** The launcher activity, created and resumed, before any permission answer. */
    public static Activity launcher() throws Exception {
        // Only the first call starts a server; later calls, and a URL a test has put in place,
        // leave the property as it is.
        if (System.getProperty("apiclient.url") == null) System.setProperty("apiclient.url", WebServices.start());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("galrito.playvideo.videoplayer");
        // setup() runs create, start and resume and makes the activity visible, so the splash has
        // already made its permission request when this returns.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Grants storage when the launcher asks and runs the main looper until it starts the next screen. */
    public static Activity grantAndWait(Activity splash) throws Exception {
        // When the splash has asked nothing, as when permission was already held, only the wait is
        // done.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            // 0 is PERMISSION_GRANTED. The shadow application is granted first, so checks made
            // inside the result handler also find the permission held.
            splash.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        }
        return next(splash, 10000);
    }

    /** Runs the main looper until activity starts another, for at most millis; null if none. */
    public static Activity next(Activity activity, long millis) throws Exception {
        // Polls every 20 ms until the deadline: the config reply is posted from ApiClient's worker
        // thread, so one idle is not enough, and the sleeps give that thread time to post its
        // callback.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Implicit intents such as ACTION_VIEW have no component; they are popped and skipped
            // here, so a caller that needs them must read them before calling next.
            if (intent != null && intent.getComponent() != null) {
                return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
        }
        return null;
    }

    /** The names a list shows, laid out as on a screen. */
    public static String names(RecyclerView list) {
        // A RecyclerView creates item views only during layout, so measuring and laying it out at
        // 1080×1920 makes the children exist; only rows that fit in that area are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) names.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        return names.toString();
    }

    @Test
    public void start() throws Exception {
        Activity screen = grantAndWait(launcher());
        System.out.println("Showing: " + screen.getClass().getName());
        System.out.print(names((RecyclerView) screen.findViewById(R.id.applicationList)));
    }
}
