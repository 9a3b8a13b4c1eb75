// Stand-in for the ironSource interstitial calls (no ad service here). An ad is ready only while a
// test has set ready; showing it reports it closed through the listener's d() on the main looper.
package k.g.b.d;

import android.os.Handler;
import android.os.Looper;

import k.j.d.r2.k_2;

public class a {
    public static boolean ready;
    static k_2 listener;

    public static void G0(k_2 interstitialListener) {
        listener = interstitialListener;
    }

    public static boolean h0() {
        return ready;
    }

    public static void K0() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.d();
            }
        });
    }
}
