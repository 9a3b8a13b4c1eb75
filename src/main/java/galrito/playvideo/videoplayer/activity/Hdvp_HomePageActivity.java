/*
 * Inflates hdvp_activity_home_page when created and does nothing else; it reads no extras from the
 * intent that started it.
 */
package galrito.playvideo.videoplayer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import galrito.playvideo.videoplayer.R;

/** The home page that Let's Go opens. */
public class Hdvp_HomePageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdvp_activity_home_page);
    }
}
