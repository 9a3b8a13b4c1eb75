// Stand-in for the ironSource SDK's entry point (no ad service here): init keeps the app key.
package k.j.d;

import android.app.Activity;

public class t0 {
    static t0 instance = new t0();
    public String appKey;

    public static t0 l() {
        return instance;
    }

    /**
     * Only stores the key; rest ignored.
     */
    public void w(Activity activity, String appKey, boolean b, Object adUnits) {
        this.appKey = appKey;
    }
}
