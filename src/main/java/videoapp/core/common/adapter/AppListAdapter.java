/*
 * Builds a plain TextView in code for each Hdvp_AccountApplication and passes clicks on, by
 * adapter position, to itemClickListener, which the owning screen assigns after construction. The
 * list is stored by reference, so the adapter shows the caller's list and not a copy.
 */
package videoapp.core.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galrito.playvideo.videoplayer.model.Hdvp_AccountApplication;

import java.util.ArrayList;

/** Shows each app's name; a click hands its position to itemClickListener. A null list is empty. */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public ArrayList<Hdvp_AccountApplication> applications;
    public OnItemClickListener itemClickListener;

    public AppListAdapter(Context context, ArrayList<Hdvp_AccountApplication> applications) {
        this.context = context;
        this.applications = applications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        // setPadding takes raw pixels, so this is 24 px on every side whatever the screen density.
        name.setPadding(24, 24, 24, 24);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(name) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(applications.get(position).appName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens and not when the row was bound, so
                // it stays right if rows move afterwards. itemClickListener must already be set or
                // this throws a NullPointerException.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return applications == null ? 0 : applications.size();
    }
}
