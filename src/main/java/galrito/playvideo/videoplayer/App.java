/*
 * Publishes itself in the static instance as the process starts and builds one InterstitialHelper
 * there, so every screen reaches the same helper through App.instance. Code that reads instance
 * before this onCreate runs gets null.
 */
package galrito.playvideo.videoplayer;

import android.app.Application;

import galrito.playvideo.videoplayer.activity.Hdvp_SplashScreenActivity;

import java.util.function.Supplier;

import videoapp.core.common.util.InterstitialHelper;

/**
 * The Application. It holds the interstitial helper for every screen; adSettings hands the helper
 * the interstitial unit in force when it loads, the fetched one once the splash has it.
 */
public class App extends Application {
    public static App instance;
    public static Supplier<String> adSettings = new Supplier<String>() {
        public String get() {
            // The field is read on each get() and not copied once at startup, so a caller sees
            // whatever the splash has stored in it by then.
            return Hdvp_SplashScreenActivity.interstitial1AdUnit;
        }
    };
    public InterstitialHelper interstitialHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        interstitialHelper = new InterstitialHelper(this);
    }
}
