/*
 * A static method with an empty body, so calling it changes nothing.
 */
package galrito.playvideo.videoplayer.activity;

/** Shared hook that runs before a screen handles Back itself. Nothing needs doing there yet. */
public class BackPressHelper {
    public static void handleBackPress() {
    }
}
