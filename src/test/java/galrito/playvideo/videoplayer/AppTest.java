/*
 * Drives the real screens through Robolectric, starting from the manifest's launcher and following
 * started intents with StartApp's helpers. The stubbed ad SDKs are steered through static switches
 * that reset() clears before each test, and the config values come from the local config server
 * started on the first launch. An ad flow is checked in two steps: a click that shows an ad starts
 * nothing, then idling the main looper runs the stub's posted close callback, which starts the
 * next screen.
 */
package galrito.playvideo.videoplayer;

import static galrito.playvideo.videoplayer.StartApp.STORAGE;
import static galrito.playvideo.videoplayer.StartApp.grantAndWait;
import static galrito.playvideo.videoplayer.StartApp.launcher;
import static galrito.playvideo.videoplayer.StartApp.names;
import static galrito.playvideo.videoplayer.StartApp.next;
import static galrito.playvideo.videoplayer.activity.Hdvp_SplashScreenActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chandan.aoa.AppOpenManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;

import galrito.playvideo.videoplayer.AllSaver.activity.MainActivity;
import galrito.playvideo.videoplayer.activity.*;

import java.io.File;

import k.j.d.t0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import videoapp.core.common.util.Globals;

/** Tests of the app's screens, each started from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Each test starts with no interstitial or native fill, no ironSource ad ready, no app key and
     * no app-open manager. The navigation counter starts at 0, and the splash then counts it to 1.
     */
    @Before
    public void reset() {
        Globals.adCounter = 0;
        InterstitialAd.fill = false;
        AdLoader.fill = false;
        k.g.b.d.a.ready = false;
        t0.l().appKey = null;
        AppOpenManager.instance = null;
    }

    /** Through the splash (adCounter then 1) and the our-apps screen's button. */
    static Activity dashboard() throws Exception {
        Activity ours = grantAndWait(launcher());
        ours.findViewById(R.id.btn_Next).performClick();
        return next(ours, 1000);
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the last call. Implicit intents such as ACTION_VIEW have no component, so
        // they are reported by their data string.
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void launcherIsSplashAskingForStorage() throws Exception {
        Activity splash = launcher();
        assertTrue(splash instanceof Hdvp_SplashScreenActivity);
        assertSame(App.instance, splash.getApplication());
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request code is 1, and the other tests answer with that same code.
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
    }

    @Test
    public void deniedPermissionToastsAndCloses() throws Exception {
        Activity splash = launcher();
        // -1 is PackageManager.PERMISSION_DENIED, given here for both permissions.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertEquals("Please Allow Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Waiting 1.5 s with nothing started shows that the denial path never reaches the next
        // screen, even after posted work has run.
        assertNull(next(splash, 1500));
    }

    @Test
    public void configFillsListsAndAdUnitsWithFallbacks() throws Exception {
        grantAndWait(launcher());
        // The expected names, counts and units are what the local config server returns for this
        // package.
        assertEquals("Music Player", startAppList.get(0).appName);
        assertEquals(3, exitAppList.size());
        assertEquals(2, commonAppList.size());
        assertTrue(showAdBackpress);
        assertEquals("native-unit-1", nativeBannerAdUnit);
        assertEquals("banner-unit-1", bannerAdUnit);
        // The stand-in's config sends splashAdCounter 0 and no interstitial2AdUnit.
        assertEquals(2, splashAdCounter);
        // So splashAdCounter 2 is the splash's own fallback for a zero, and the missing second
        // interstitial unit takes the first unit's value.
        assertEquals("interstitial-unit-1", interstitial2AdUnit);
    }

    @Test
    public void failedConfigLeavesEmptyHiddenListsAndMovesOn() throws Exception {
        // launcher() runs first so the property already holds the server URL; the request goes out
        // only after permission is granted, so swapping the path now still changes it.
        Activity splash = launcher();
        String url = System.getProperty("apiclient.url");
        // The path becomes /missing, where the server has no handler, so the POST fails and
        // ApiClient hands back an empty body.
        System.setProperty("apiclient.url", url.replace("WebServices", "missing"));
        Activity ours;
        try {
            ours = grantAndWait(splash);
        } finally {
            // Restored in finally even if the wait throws, so later tests reach the config again.
            System.setProperty("apiclient.url", url);
        }
        // isEmpty is called on each list, so after a failed load they are empty lists and not
        // null.
        assertTrue(startAppList.isEmpty() && exitAppList.isEmpty() && commonAppList.isEmpty());
        assertEquals(View.GONE, ours.findViewById(R.id.applicationList).getVisibility());
        ours.findViewById(R.id.btn_Next).performClick();
        Activity dash = next(ours, 1000);
        assertEquals(View.GONE, dash.findViewById(R.id.applicationList).getVisibility());
        // Back from the dashboard opens the exit screen, whose list is hidden as well.
        dash.onBackPressed();
        assertEquals(View.GONE, next(dash, 1000).findViewById(R.id.applicationList).getVisibility());
    }

    @Test
    public void grantedAtStartSetsUpAdsAndOpensOurApps() throws Exception {
        // Permission is held before launch and no result is ever delivered, so the splash must go
        // on by itself; next waits for that instead of grantAndWait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity splash = launcher();
        assertTrue(next(splash, 10000) instanceof Hdvp_OurApplicationActivity);
        assertTrue(splash.isFinishing());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HD_VideoPlayer").isDirectory());
        // The splash counted one navigation.
        assertEquals(1, Globals.adCounter);
        // adUnitId is the stub's record of the unit set on the helper's ad, here the fetched
        // interstitial1 unit.
        assertEquals("interstitial-unit-1", App.instance.interstitialHelper.interstitialAd.adUnitId);
        assertEquals(splash.getString(R.string.app_key), t0.l().appKey);
        // The app-open ad manager holds the fetched unit.
        assertEquals("app-open-unit-1", AppOpenManager.instance.adUnitId);
    }

    @Test
    public void ourAppsListsStartAppsAndGoesOn() throws Exception {
        Activity ours = grantAndWait(launcher());
        RecyclerView list = ours.findViewById(R.id.applicationList);
        assertEquals("Music Player\nPhoto Editor\n", names(list));
        // Child 1 is the second start app; its view intent has no component, so started returns
        // the market URL.
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=sample.photo.editor", started(ours));
        ours.findViewById(R.id.btn_Next).performClick();
        assertTrue(next(ours, 1000) instanceof Hdvp_StartDashActivity);
    }

    @Test
    public void dashboardListsCommonAppsAndToastsWhenNothingOpensOne() throws Exception {
        Activity dash = dashboard();
        RecyclerView list = dash.findViewById(R.id.applicationList);
        assertEquals("Video Editor\nStatus Saver\n", names(list));
        list.getChildAt(0).performClick();
        Intent view = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=sample.video.editor", view.getDataString());
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that nothing resolves, which drives the screen's catch branch and its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(0).performClick();
        assertEquals(" unable to find app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdTemplateShowsOnlyALoadedAd() throws Exception {
        Hdvp_StartDashActivity dash = (Hdvp_StartDashActivity) dashboard();
        // AdLoader.fill is false after reset, so no ad loads and the template stays hidden.
        assertEquals(View.GONE, dash.nativeAdTemplate.getVisibility());
        AdLoader.fill = true;
        // fill affects only loads made after it is set, so a fresh dashboard is built.
        dash = (Hdvp_StartDashActivity) dashboard();
        assertEquals(View.VISIBLE, dash.nativeAdTemplate.getVisibility());
        // The listener put the same ad object on the activity and in the template.
        assertSame(dash.nativeAd, dash.nativeAdTemplate.nativeAd);
    }

    @Test
    public void letsGoTakesTheInterstitialEverySecondTime() throws Exception {
        // With fill on, every load leaves an ad ready, so whether an ad shows depends only on the
        // navigation gate.
        InterstitialAd.fill = true;
        Activity dash = dashboard();
        View letsGo = dash.findViewById(R.id.hdvp_btn_LetsGo);
        String home = Hdvp_HomePageActivity.class.getName();
        letsGo.performClick();
        assertEquals(home, started(dash));
        // The second click hits the gate and shows the ad, so nothing starts until its posted
        // close runs.
        letsGo.performClick();
        assertNull(started(dash));
        // Turned off before the close runs, so the reload after closing leaves no ad ready for the
        // next gate.
        InterstitialAd.fill = false;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home, started(dash));
        // The third click is off the gate and goes straight to the home page.
        letsGo.performClick();
        assertEquals(home, started(dash));
        // On the gate with no ad ready it goes straight on.
        letsGo.performClick();
        assertEquals(home, started(dash));
    }

    @Test
    public void allSaverTakesTheIronSourceAdWhenReady() throws Exception {
        Activity dash = dashboard();
        View allSaver = dash.findViewById(R.id.hdvp_btn_AllSaver);
        allSaver.performClick();
        assertEquals(MainActivity.class.getName(), started(dash));
        // With an ironSource ad ready, the click shows it instead; the stub posts the close as d()
        // on the main looper, and that opens All Saver.
        k.g.b.d.a.ready = true;
        allSaver.performClick();
        assertNull(started(dash));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(dash));
    }

    @Test
    public void appsForYouOpensTheDeveloperPage() throws Exception {
        Activity dash = dashboard();
        dash.findViewById(R.id.hdvp_btn_AppsForYou).performClick();
        // The developer page opens through an implicit view intent, so started returns its URL.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", started(dash));
    }

    @Test
    public void backGoesToExitThroughTheGateOnlyWithShowAdBackpress() throws Exception {
        InterstitialAd.fill = true;
        Activity dash = dashboard();
        String exit = Hdvp_SureExitActivity.class.getName();
        // The first Back from the dashboard goes straight to the exit screen and finishes the
        // dashboard.
        dash.onBackPressed();
        assertEquals(exit, started(dash));
        assertTrue(dash.isFinishing());
        // The second Back hits the gate with an ad loaded, so the exit screen waits for the posted
        // close.
        dash.onBackPressed();
        assertNull(started(dash));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(exit, started(dash));
        showAdBackpress = false;
        // fill is still on, so the counter is forced to 4 and an ad is not missing; only the
        // cleared showAdBackpress can account for the direct start.
        Globals.adCounter = 4;
        dash.onBackPressed();
        assertEquals(exit, started(dash));
    }

    @Test
    public void exitScreenGridYesAndNo() throws Exception {
        Activity dash = dashboard();
        dash.onBackPressed();
        Activity exit = next(dash, 1000);
        RecyclerView grid = exit.findViewById(R.id.applicationList);
        // The exit grid has three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("File Manager\nFlashlight\nQR Scanner\n", names(grid));
        // Child 2 is the third exit app, opened by its market URL.
        grid.getChildAt(2).performClick();
        assertEquals("market://details?id=sample.qr.scanner", started(exit));
        exit.findViewById(R.id.btn_NO).performClick();
        assertEquals(Hdvp_StartDashActivity.class.getName(), started(exit));
        // Both No and Back return to the dashboard.
        exit.onBackPressed();
        assertEquals(Hdvp_StartDashActivity.class.getName(), started(exit));
        exit.findViewById(R.id.btn_Yes).performClick();
        assertTrue(exit.isFinishing());
        // Recreated without the splash, as after process death: the list is hidden.
        exitAppList = null;
        // The adapter counts a null list as 0 items, so the screen hides the grid and creation
        // does not fail.
        exit = Robolectric.buildActivity(Hdvp_SureExitActivity.class).setup().get();
        assertEquals(View.GONE, exit.findViewById(R.id.applicationList).getVisibility());
    }
}
