/*
 * Holds parsed values only and sets no defaults, so a key missing from the JSON leaves null, false
 * or 0.
 */
package galrito.playvideo.videoplayer.model;

import java.util.ArrayList;

/** The remote config as Gson reads it; field names are the JSON keys. */
public class Hdvp_DataModel {
    public ArrayList<Hdvp_AccountApplication> StartAppListService, ExitAppListService, CommonAppListService;
    public boolean showAdBackpress;
    public int splashAdCounter;
    public String bannerAdUnit, appOpenAdUnit, nativeBannerAdUnit, interstitial1AdUnit, interstitial2AdUnit;
}
