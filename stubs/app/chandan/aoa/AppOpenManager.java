// Stand-in for the app-open ad manager (no ad service here): it keeps the unit for the app's
// foreground ad, which never fills here.
package app.chandan.aoa;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;

public class AppOpenManager {
    public static AppOpenManager instance;
    public String adUnitId;

    public AppOpenManager(Application application, i.a.a.d.b orientation, String adUnitId, AdRequest request, int count) {
        this.adUnitId = adUnitId;
        instance = this;
    }
}
