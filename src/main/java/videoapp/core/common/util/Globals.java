/*
 * Static fields with no logic; their values last for the whole process, and any class may read or
 * change them.
 */
package videoapp.core.common.util;

import java.util.ArrayList;

/** State shared by all screens. adCounter counts navigations for the every-Nth ad gate. */
public class Globals {
    public static int adCounter;
    public static ArrayList<String> pathList = new ArrayList<>();
}
