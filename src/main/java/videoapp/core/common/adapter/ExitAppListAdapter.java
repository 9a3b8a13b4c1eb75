/*
 * Adds nothing to AppListAdapter but its own type; the constructor passes both arguments straight
 * on, so rows and clicks behave exactly the same.
 */
package videoapp.core.common.adapter;

import android.content.Context;

import galrito.playvideo.videoplayer.model.Hdvp_AccountApplication;

import java.util.ArrayList;

/** The exit screen's grid adapter: the same item and click as AppListAdapter. */
public class ExitAppListAdapter extends AppListAdapter {
    public ExitAppListAdapter(Context context, ArrayList<Hdvp_AccountApplication> applications) {
        super(context, applications);
    }
}
