/*
 * A plain data holder with public fields and no logic or checks.
 */
package galrito.playvideo.videoplayer.model;

/** One promoted app of the remote config: the name the lists show and the link an item opens. */
public class Hdvp_AccountApplication {
    public String appName, appUrl;
}
