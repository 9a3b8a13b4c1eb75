/*
 * Hands the splash's static startAppList to the adapter by reference at creation, so the rows are
 * whatever the splash stored before this screen opened. A row click goes from the adapter's own
 * row listener to the OnItemClickListener set here, which turns the position back into an appUrl.
 * The activity keeps no state beyond its view and adapter fields.
 */
package galrito.playvideo.videoplayer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galrito.playvideo.videoplayer.R;

import videoapp.core.common.adapter.AppListAdapter;

/**
 * The screen after the splash: startAppList (hidden when empty), whose items open their appUrl,
 * and a button on to the dashboard.
 */
public class Hdvp_OurApplicationActivity extends AppCompatActivity {
    public RecyclerView applicationList;
    public AppListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdvp_activity_our_application);
        applicationList = findViewById(R.id.applicationList);
        adapter = new AppListAdapter(this, Hdvp_SplashScreenActivity.startAppList);
        // getItemCount gives 0 for a null list as well as an empty one, so a config that failed or
        // never loaded hides the list instead of leaving a blank area.
        if (adapter.getItemCount() == 0) applicationList.setVisibility(View.GONE);
        applicationList.setLayoutManager(new LinearLayoutManager(this));
        applicationList.setAdapter(adapter);
        // Must be set before any row is clicked, because the adapter calls this listener without a
        // null check.
        adapter.itemClickListener = new AppListAdapter.OnItemClickListener() {
            public void onItemClick(int position) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.applications.get(position).appUrl)));
                } catch (ActivityNotFoundException e) {
                    // With nothing installed to handle the URL, startActivity throws
                    // ActivityNotFoundException; catching it keeps the screen open and shows the
                    // toast instead.
                    Toast.makeText(Hdvp_OurApplicationActivity.this, " unable to find app", Toast.LENGTH_LONG).show();
                }
            }
        };
        findViewById(R.id.btn_Next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Hdvp_OurApplicationActivity.this, Hdvp_StartDashActivity.class));
            }
        });
    }
}
