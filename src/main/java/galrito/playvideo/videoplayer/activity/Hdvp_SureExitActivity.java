/*
 * Shows the exit confirmation reached from the dashboard's back press: a panel slides up, and
 * promoted apps from Hdvp_SplashScreenActivity.exitAppList fill a three-column grid. Yes closes
 * the app's activity stack; No or the back key starts Hdvp_StartDashActivity again.
 */
package galrito.playvideo.videoplayer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import galrito.playvideo.videoplayer.R;
import galrito.playvideo.videoplayer.model.Hdvp_AccountApplication;

import java.util.ArrayList;

import videoapp.core.common.adapter.ExitAppListAdapter;

public class Hdvp_SureExitActivity extends AppCompatActivity {

    public RecyclerView applicationList;
    public ArrayList<Hdvp_AccountApplication> applications;
    public GridLayoutManager layoutManager;
    public ExitAppListAdapter adapter;

    public LinearLayout linearLayout;
    public Button yesButton, noButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdvp_activity_sure_exit);

        ProgressBar progressBar = findViewById(R.id.progressBar);
        applicationList = findViewById(R.id.applicationList);

        yesButton = findViewById(R.id.btn_Yes);
        noButton = findViewById(R.id.btn_NO);

        linearLayout = findViewById(R.id.ll__linear);

        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        linearLayout.startAnimation(slideUp);


        applications = Hdvp_SplashScreenActivity.exitAppList;

        // exitAppList is null when this screen is recreated without the splash, e.g. after process
        // death. The null list is then hidden below.
        Log.e("SureExitActivity", "applicationArrayList size: " + (applications == null ? 0 : applications.size()));

        if ((applications == null) || (applications.size() == 0)) applicationList.setVisibility(View.GONE);



        // Three columns per row. A null or empty list was hidden above but still goes to the
        // adapter.
        layoutManager = new GridLayoutManager(this, 3);
        applicationList.setLayoutManager(layoutManager);
        adapter = new ExitAppListAdapter(this, applications);
        applicationList.setAdapter(adapter);
        adapter.itemClickListener = new ExitAppListAdapter.OnItemClickListener() {
            public void onItemClick(int position) {
                // A tapped item opens its appUrl. ActivityNotFoundException, thrown when nothing
                // on the device handles the URI, becomes a toast.
                Uri uri = Uri.parse(applications.get(position).appUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Hdvp_SureExitActivity.this, " unable to find app", Toast.LENGTH_LONG).show();
                }
            }
        };



        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, which ends the app's visible screens.
                finishAffinity();

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dashboard finished itself before coming here, so a new instance is started;
                // this screen is not finished and stays beneath it.
                Intent intent = new Intent(Hdvp_SureExitActivity.this, Hdvp_StartDashActivity.class);
                startActivity(intent);
            }
        });

    }



    @Override
    public void onBackPressed() {
        // Back behaves exactly like the No button, so it returns to the dashboard rather than
        // closing the app.
        noButton.performClick();

    }
}
