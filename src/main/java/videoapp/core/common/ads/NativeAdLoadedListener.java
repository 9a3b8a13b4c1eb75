/*
 * When a native ad arrives, stores it on the dashboard activity, hands it to that activity's
 * nativeAdTemplate and makes the template visible. Nothing changes on the activity until this
 * callback runs.
 */
package videoapp.core.common.ads;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import galrito.playvideo.videoplayer.activity.Hdvp_StartDashActivity;

/** Puts a loaded native ad into the dashboard's template and shows it. */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public Hdvp_StartDashActivity activity;

    public NativeAdLoadedListener(Hdvp_StartDashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        activity.nativeAd = unifiedNativeAd;
        activity.nativeAdTemplate.setNativeAd(unifiedNativeAd);
        // Visibility is switched on only after the ad has been attached, so the template never
        // shows here without content.
        activity.nativeAdTemplate.setVisibility(View.VISIBLE);
    }
}
