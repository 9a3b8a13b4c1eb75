// Stand-in for the ironSource interstitial listener (no ad service here); d() is the ad closing.
package k.j.d.r2;

import k.j.d.p2.c;

public interface k_2 {
    void a(c ironSourceError);

    void b(c ironSourceError);

    void d();

    void e();

    void f();

    void g();

    void h();
}
