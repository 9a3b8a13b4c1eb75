/*
 * Shows the dashboard reached after the splash: a lets-go button to Hdvp_HomePageActivity, an
 * all-saver button to MainActivity, a button that opens a developer page on the Play Store, a
 * horizontal row of promoted apps from Hdvp_SplashScreenActivity.commonAppList, and a native ad.
 * The two navigation buttons and the back press share one interstitial gate driven by
 * Globals.adCounter and splashAdCounter. When the counter is a multiple of the interval, a loaded
 * ad is shown and navigation waits until it finishes; otherwise the screen navigates directly.
 * Back leads to Hdvp_SureExitActivity and finishes this screen.
 */
package galrito.playvideo.videoplayer.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import androidx.appcompat.app.AppCompatActivity;

import galrito.playvideo.videoplayer.AllSaver.activity.MainActivity;
import galrito.playvideo.videoplayer.App;
import galrito.playvideo.videoplayer.R;
import galrito.playvideo.videoplayer.model.Hdvp_AccountApplication;

import java.util.ArrayList;

import k.j.d.r2.k_2;

import videoapp.core.common.ads.NativeAdLoadedListener;
import videoapp.core.common.adapter.AppListAdapter;
import videoapp.core.common.util.Globals;
import videoapp.core.common.util.InterstitialHelper;

public class Hdvp_StartDashActivity extends AppCompatActivity {
    public TemplateView nativeAdTemplate;
    public  UnifiedNativeAd  nativeAd;
    public ImageView letsGoButton, allSaverButton, appsForYouButton;

    public RecyclerView applicationList;
    /**
     * Same list object as the splash's commonAppList, not a copy. It may be null, which onCreate
     * checks.
     */
    public ArrayList<Hdvp_AccountApplication> applications;
    public LinearLayoutManager layoutManager;
    public AppListAdapter adapter;
    public String logTag = Hdvp_StartDashActivity.class.getSimpleName();

    @Override
    public void onBackPressed() {
        BackPressHelper.handleBackPress();
        // The gate fires only when back-press ads are enabled and the counter is a multiple of the
        // interval. The counter is bumped on both branches, so with splashAdCounter 3 and
        // adCounter 6 this press takes the ad path and leaves 7. Presses at 7 and 8 go straight
        // out, and 9 tries again.
        if (Hdvp_SplashScreenActivity.showAdBackpress && Globals.adCounter % Hdvp_SplashScreenActivity.splashAdCounter == 0) {
            Globals.adCounter++;

            // With no loaded ad, a listener is first handed to k.g.b.d.a.G0. Its d() callback
            // reloads the helper's ad and performs the same exit navigation, while b() only logs
            // the two error fields.
            if (!App.instance.interstitialHelper.interstitialAd.isLoaded()) {
                k.g.b.d.a.G0(new k_2() {
                    @Override
                    public void a(k.j.d.p2.c ironSourceError) {

                    }

                    @Override
                    public void b(k.j.d.p2.c ironSourceError) {
                        Log.e(logTag, "onInterstitialAdShowFailed: " + ironSourceError.a_4);
                        Log.e(logTag, "onInterstitialAdShowFailed: " + ironSourceError.b);

                    }

                    @Override
                    public void d() {
                        App.instance.interstitialHelper.loadAd();
                        Intent intent = new Intent(Hdvp_StartDashActivity.this, Hdvp_SureExitActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void e() {

                    }

                    @Override
                    public void f() {

                    }

                    @Override
                    public void g() {

                    }

                    @Override
                    public void h() {

                    }
                });
            }

            // A loaded ad is shown and navigation waits for onAdFinished. Returning here keeps the
            // code below from navigating a second time.
            if (App.instance.interstitialHelper.interstitialAd.isLoaded()) {
                App.instance.interstitialHelper.showAd(new InterstitialHelper.OnAdFinishedListener() {
                    @Override
                    public void onAdFinished(Context context) {
                        Intent intent = new Intent(Hdvp_StartDashActivity.this, Hdvp_SureExitActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                return;
            }

            // When k.g.b.d.a.h0() returns true, k.g.b.d.a.K0() is called and this method returns
            // without navigating. In that case the d() callback registered above is the only code
            // here that navigates.
            if (k.g.b.d.a.h0()) {
                k.g.b.d.a.K0();
                return;
            }

            // When no ad can be shown, a new load is requested and the user leaves without
            // waiting.
            App.instance.interstitialHelper.loadAd();
            Intent intent = new Intent(Hdvp_StartDashActivity.this, Hdvp_SureExitActivity.class);
            startActivity(intent);
            // Finishing removes the dashboard from the back stack, so the No button on
            // Hdvp_SureExitActivity starts a new instance rather than returning to this one.
            finish();
        } else {
            Globals.adCounter++;
            Intent intent = new Intent(Hdvp_StartDashActivity.this, Hdvp_SureExitActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdvp_activity_start_dash);
        applicationList = findViewById(R.id.applicationList);
        applications = Hdvp_SplashScreenActivity.commonAppList;
        // A null or empty list hides the row; the adapter below is still created with the same
        // reference.
        if ((applications == null) || (applications.size() == 0)) applicationList.setVisibility(View.GONE);

        letsGoButton = findViewById(R.id.hdvp_btn_LetsGo);
        allSaverButton = findViewById(R.id.hdvp_btn_AllSaver);

        // Start Dash Next Button Click
        letsGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same gate as the back press but without the showAdBackpress switch, so this
                // button can show an interstitial even when back-press ads are off. This activity
                // is not finished here, so back from Hdvp_HomePageActivity returns to it.
                if (Globals.adCounter % Hdvp_SplashScreenActivity.splashAdCounter == 0) {
                    Globals.adCounter++;
                if (!App.instance.interstitialHelper.interstitialAd.isLoaded() ) {
                    // This listener mirrors the back-press one, with Hdvp_HomePageActivity as the
                    // destination.
                    k.g.b.d.a.G0(new k_2() {
                        @Override
                        public void a(k.j.d.p2.c ironSourceError) {

                        }

                        @Override
                        public void b(k.j.d.p2.c ironSourceError) {
                            Log.e(logTag, "onInterstitialAdShowFailed: " + ironSourceError.a_4);
                            Log.e(logTag, "onInterstitialAdShowFailed: " + ironSourceError.b);
                        }

                        @Override
                        public void d() {
                            App.instance.interstitialHelper.loadAd();


                            startActivity(new Intent(Hdvp_StartDashActivity.this, Hdvp_HomePageActivity.class));
                        }

                        @Override
                        public void e() {

                        }

                        @Override
                        public void f() {

                        }

                        @Override
                        public void g() {

                        }

                        @Override
                        public void h() {

                        }
                    });
                }


                if (App.instance.interstitialHelper.interstitialAd.isLoaded()) {
                    App.instance.interstitialHelper.showAd(new InterstitialHelper.OnAdFinishedListener() {
                        @Override
                        public void onAdFinished(Context context) {
                            startActivity(new Intent(Hdvp_StartDashActivity.this, Hdvp_HomePageActivity.class));
                        }
                    });
                    return;
                }


                // Same early return as in onBackPressed: navigation then happens only through the
                // d() callback above.
                if (k.g.b.d.a.h0()) {
                    k.g.b.d.a.K0();
                    return;
                }

                App.instance.interstitialHelper.loadAd();


                startActivity(new Intent(Hdvp_StartDashActivity.this, Hdvp_HomePageActivity.class));
            } else {
                Globals.adCounter++;
                startActivity(new Intent(Hdvp_StartDashActivity.this, Hdvp_HomePageActivity.class));

            }
            }
        });

        // All Saver Next Button Click
        allSaverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All-saver uses the same gate and counter, leading to MainActivity. The counter
                // is shared, so taps on either button and back presses all advance the same
                // interval.
                if (Globals.adCounter % Hdvp_SplashScreenActivity.splashAdCounter == 0) {
                    Globals.adCounter++;
                    if (!App.instance.interstitialHelper.interstitialAd.isLoaded()) {
                        k.g.b.d.a.G0(new k_2() {
                            @Override
                            public void a(k.j.d.p2.c ironSourceError) {

                            }

                            @Override
                            public void b(k.j.d.p2.c ironSourceError) {
                                Log.e(logTag, "onInterstitialAdShowFailed: " + ironSourceError.a_4);
                                Log.e(logTag, "onInterstitialAdShowFailed: " + ironSourceError.b);
                            }

                            @Override
                            public void d() {
                                App.instance.interstitialHelper.loadAd();
                                startActivity(new Intent(Hdvp_StartDashActivity.this, MainActivity.class));
                            }

                            @Override
                            public void e() {

                            }

                            @Override
                            public void f() {

                            }

                            @Override
                            public void g() {

                            }

                            @Override
                            public void h() {

                            }
                        });
                    }


                    if (App.instance.interstitialHelper.interstitialAd.isLoaded()) {
                        App.instance.interstitialHelper.showAd(new InterstitialHelper.OnAdFinishedListener() {
                            @Override
                            public void onAdFinished(Context context) {
                                startActivity(new Intent(Hdvp_StartDashActivity.this, MainActivity.class));

                            }
                        });
                        return;
                    }


                    if (k.g.b.d.a.h0()) {
                        k.g.b.d.a.K0();
                        return;
                    }

                    App.instance.interstitialHelper.loadAd();

                    startActivity(new Intent(Hdvp_StartDashActivity.this, MainActivity.class));
                } else {
                    Globals.adCounter++;
                    startActivity(new Intent(Hdvp_StartDashActivity.this, MainActivity.class));

                }
            }
        });


        // Apps For You Button Click
        appsForYouButton = findViewById(R.id.hdvp_btn_AppsForYou);
        appsForYouButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the developer's store page through ACTION_VIEW, so any installed app that
                // handles the link may receive it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                startActivity(intent);
            }
        });

        // A horizontal, non-reversed layout shows the promoted apps as a single scrolling row.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        applicationList.setLayoutManager(layoutManager);
        adapter = new AppListAdapter(this, applications);
        applicationList.setAdapter(adapter);
        adapter.itemClickListener = new AppListAdapter.OnItemClickListener() {
            public void onItemClick(int position) {
                // position indexes the same list given to the adapter, and appUrl is opened with
                // ACTION_VIEW. When no app can handle the URI, the exception becomes a toast
                // instead of a crash.
                Uri uri = Uri.parse(applications.get(position).appUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Hdvp_StartDashActivity.this, " unable to find app", Toast.LENGTH_LONG).show();
                }
            }
        };

        nativeAdTemplate = findViewById(R.id.my_template);
        // The template starts hidden. The native ad request uses nativeBannerAdUnit as set by the
        // splash config, and the loaded ad goes to a NativeAdLoadedListener built with this
        // activity.
        nativeAdTemplate.setVisibility(View.GONE);
        AdLoader  adLoader = new  AdLoader.Builder(this, Hdvp_SplashScreenActivity.nativeBannerAdUnit).forUnifiedNativeAd(new NativeAdLoadedListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
