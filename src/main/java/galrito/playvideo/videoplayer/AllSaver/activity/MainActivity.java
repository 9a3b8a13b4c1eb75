/*
 * Only inflates all_saver_activity_main when created; it reads nothing from its intent and keeps
 * no state, so the whole screen comes from that layout.
 */
package galrito.playvideo.videoplayer.AllSaver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import galrito.playvideo.videoplayer.R;

/** The All Saver screen that the dashboard's All Saver button opens. */
public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_saver_activity_main);
    }
}
