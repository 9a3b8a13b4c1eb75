/*
 * Wraps one InterstitialAd for the helper's whole life. settings must be assigned before loadAd,
 * and init must run before an ad closes, because only init attaches the close handler. Each showAd
 * replaces the stored listener, so a close calls the listener from the latest showAd and then
 * requests a fresh ad through the same supplier.
 */
package videoapp.core.common.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.function.Supplier;

/**
 * Loads and shows the AdMob interstitial. settings gives the ad unit at load time. After init(),
 * closing a shown ad calls the listener given to showAd and requests the next ad.
 */
public class InterstitialHelper {
    public interface OnAdFinishedListener {
        void onAdFinished(Context context);
    }

    public Context context;
    public InterstitialAd interstitialAd;
    public Supplier<String> settings;
    public OnAdFinishedListener listener;

    public InterstitialHelper(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
    }

    public void loadAd() {
        // The unit is read again at every load, so a supplier whose value changes takes effect on
        // the next load.
        interstitialAd.setAdUnitId(settings.get());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void init() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The caller's continuation runs before the reload is requested, so navigation
                // does not wait for the next ad.
                listener.onAdFinished(context);
                loadAd();
            }
        });
    }

    public void showAd(OnAdFinishedListener listener) {
        this.listener = listener;
        interstitialAd.show();
    }
}
