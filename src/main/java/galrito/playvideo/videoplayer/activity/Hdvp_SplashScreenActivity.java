/*
 * Runs the launch screen: it makes sure the storage permissions are granted, posts the device's
 * ANDROID_ID, a fixed id and the package name to a config endpoint, and copies the reply into
 * static fields that later screens read, such as the promoted-app lists, ad unit ids, the
 * back-press ad switch and the ad interval. onCreate either calls fetchAppConfig at once or leaves
 * that to onRequestPermissionsResult. Both the success path and the error paths of fetchAppConfig
 * end in openNextScreen. That method waits about a second, sets up the ad helpers and moves on to
 * Hdvp_OurApplicationActivity.
 */
package galrito.playvideo.videoplayer.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.chandan.aoa.AppOpenManager;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import galrito.playvideo.videoplayer.App;
import galrito.playvideo.videoplayer.R;
import galrito.playvideo.videoplayer.model.Hdvp_AccountApplication;
import galrito.playvideo.videoplayer.model.Hdvp_DataModel;

import java.io.File;
import java.util.ArrayList;

import k.j.d.t0;

import videoapp.core.common.network.ApiClient;
import videoapp.core.common.util.Globals;

import org.json.JSONObject;

public class Hdvp_SplashScreenActivity extends AppCompatActivity {
    /**
     * Promoted-app lists shared with other screens: Hdvp_StartDashActivity reads commonAppList and
     * Hdvp_SureExitActivity reads exitAppList. onCreate replaces them with empty lists, so a new
     * launch does not append to a previous launch's contents.
     */
    public static ArrayList<Hdvp_AccountApplication> startAppList, exitAppList, commonAppList;
    /**
     * When false, the back press on Hdvp_StartDashActivity skips the interstitial gate and goes
     * straight to the exit screen.
     */
    public static boolean showAdBackpress = true;
    /**
     * Interval for interstitials: other screens try an ad only when Globals.adCounter %
     * splashAdCounter == 0, so a value of 2 means every second counted action.
     */
    public static int splashAdCounter = 2;
    /**
     * Ad unit ids used until a server reply overwrites them; they keep these values if the config
     * call fails before they are assigned.
     */
    public static String
            openAppAdUnit = "YOUR_APP_OPEN_AD_UNIT_ID",
            bannerAdUnit = "YOUR_BANNER_AD_UNIT_ID",
            nativeBannerAdUnit = "YOUR_NATIVE_AD_UNIT_ID",
            interstitial1AdUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID",
            interstitial2AdUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public String logTag = "Hdvp_SplashScreenActivity";

    public final void fetchAppConfig() {
        // The outer try covers building the JSON body and starting the post; if either throws, the
        // lists are reset and the app still moves on through openNextScreen.
        try {
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.e(logTag, "deviceId: " + deviceId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("uniqPcId", 1001);
            jsonObject.put("appPackage", getPackageName());
            Log.e(logTag, "getPacakage : " + getPackageName());
            ApiClient.post(Hdvp_SplashScreenActivity.this, "https://api.example/WebServices", jsonObject,
                    new ApiClient.ResponseCallback() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e(logTag, "Response: " + response);
                                // Gson maps the reply onto Hdvp_DataModel. If any step here
                                // throws, for example addAll on a null list, the catch below
                                // leaves all three lists empty.
                                Hdvp_DataModel dataModel = new Gson().fromJson(response, Hdvp_DataModel.class);
                                startAppList.addAll(dataModel.StartAppListService);
                                exitAppList.addAll(dataModel.ExitAppListService);
                                commonAppList.addAll(dataModel.CommonAppListService);
                                showAdBackpress = dataModel.showAdBackpress;
                                splashAdCounter = dataModel.splashAdCounter;
                                bannerAdUnit = dataModel.bannerAdUnit;
                                openAppAdUnit = dataModel.appOpenAdUnit;
                                nativeBannerAdUnit = dataModel.nativeBannerAdUnit;
                                interstitial1AdUnit = dataModel.interstitial1AdUnit;
                                interstitial2AdUnit = dataModel.interstitial2AdUnit;
                                // An empty or missing second interstitial unit reuses the first
                                // one.
                                if(interstitial2AdUnit == null || interstitial2AdUnit.equals("")){
                                    interstitial2AdUnit = interstitial1AdUnit;
                                }
                                // A zero interval would make the modulo checks in other screens
                                // divide by zero, so it falls back to 2.
                                if (splashAdCounter == 0) {
                                    splashAdCounter = 2;
                                }
                            } catch (Exception e) {
                                Log.e(logTag, "Response: " + e.getMessage());
                                // New empty lists replace any items added before the failure, so
                                // later screens see no partial data.
                                startAppList = new ArrayList<>();
                                exitAppList = new ArrayList<>();
                                commonAppList = new ArrayList<>();
                            }
                            openNextScreen();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "Response: " + e.getMessage());
            startAppList = new ArrayList<>();
            exitAppList = new ArrayList<>();
            commonAppList = new ArrayList<>();
            openNextScreen();
        }
    }

    public void openNextScreen() {
        // Makes sure an HD_VideoPlayer folder exists at the root of external storage, which needs
        // the permissions onCreate asks for.
        String storagePath = String.valueOf(Environment.getExternalStorageDirectory());
        ArrayList<String> pathList = Globals.pathList;
        File file = new File(storagePath + File.separator + "HD_VideoPlayer");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A background thread waits about one second, then switches to the UI thread for the ad
        // setup and navigation. If the sleep is interrupted, the catch only prints the trace and
        // no navigation happens.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    Hdvp_SplashScreenActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Counts the launch as one action toward the shared interval that
                            // later screens test.
                            Globals.adCounter++;
                            App.instance.interstitialHelper.settings = App.adSettings;
                            App.instance.interstitialHelper.loadAd();
                            App.instance.interstitialHelper.init();
                            String appId = getResources().getString(R.string.app_key);
                            t0.l().w(Hdvp_SplashScreenActivity.this, appId,false, null );
                            // App open ads
                            new AppOpenManager(App.instance, i.a.a.d.b.c, openAppAdUnit, new AdRequest.Builder().build(), 1);
                            Intent intent = new Intent(Hdvp_SplashScreenActivity.this, Hdvp_OurApplicationActivity.class);
                            Hdvp_SplashScreenActivity.this.startActivity(intent);
                            // finish() drops the splash from the back stack, so back from the next
                            // screen does not return here.
                            Hdvp_SplashScreenActivity.this.finish();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdvp_activity_splash_screen);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        startAppList = new ArrayList<>();
        exitAppList = new ArrayList<>();
        commonAppList = new ArrayList<>();
        // Runtime permissions exist only from API 23. Result code 1 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        // Checked right after the request: while the dialog is open the permissions are still
        // missing, so fetchAppConfig waits for onRequestPermissionsResult. Below API 23 they are
        // granted at install and this path runs at once.
        int write = checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        int read = checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
        if (write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED) {
            fetchAppConfig();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array comes from a cancelled request. That case, or a denial of the
            // first entry (READ_EXTERNAL_STORAGE), shows a toast and closes the screen.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            fetchAppConfig();
        }
    }
}
