/*
 * Shows a VideoPlayerFragment, given the launching intent's extras, and hides or shows the action
 * bar and system bars as one set of controls. A tap on the content toggles them. Hiding drops the
 * action bar at once and the system bars 300 ms later; showing reverses that order. Each direction
 * removes the other's pending delayed step first. onPostCreate schedules the first hide 100 ms
 * after creation.
 */
package com.zalrelin.messenger.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.VideoPlayerFragment;

public class VideoActivity extends AppCompatActivity {
    /**
     * Set at the start of onCreate, before EdgeToEdge and super.onCreate; the delayed runnables
     * use it to hide and show the system bars.
     */
    WindowInsetsControllerCompat insetsController;
    private View contentView;
    private boolean controlsVisible;
    private final Handler handler = new Handler();
    private final Runnable hideSystemBarsRunnable = new Runnable() {
        @Override
        @SuppressLint({"InlinedApi"})
        public void run() {
            VideoActivity.this.insetsController.hide(WindowInsetsCompat.Type.systemBars());
        }
    };
    private final Runnable showActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = VideoActivity.this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    };
    private final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            VideoActivity.this.hideControls();
        }
    };
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            VideoActivity.this.scheduleHideControls(3000);
            return false;
        }
    };

    /**
     * Removing first keeps at most one pending hide, so each call restarts the countdown from
     * delayInMillis.
     */
    private void scheduleHideControls(int delayInMillis) {
        this.handler.removeCallbacks(this.hideControlsRunnable);
        this.handler.postDelayed(this.hideControlsRunnable, delayInMillis);
    }

    public void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        this.controlsVisible = false;
        this.handler.removeCallbacks(this.showActionBarRunnable);
        this.handler.postDelayed(this.hideSystemBarsRunnable, 300L);
    }

    @SuppressLint({"InlinedApi"})
    public void showControls() {
        this.insetsController.show(WindowInsetsCompat.Type.systemBars());
        this.controlsVisible = true;
        this.handler.removeCallbacks(this.hideSystemBarsRunnable);
        this.handler.postDelayed(this.showActionBarRunnable, 300L);
    }

    public void toggleControls() {
        if (this.controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Starts true so the first tap, or the hide scheduled in onPostCreate, takes the hiding
        // branch.
        this.controlsVisible = true;
        this.contentView = findViewById(R.id.content);
        this.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.toggleControls();
            }
        });
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // player, and a second replace would restart it.
        if (savedInstanceState == null) {
            Fragment videoPlayer = new VideoPlayerFragment();
            videoPlayer.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, videoPlayer).commit();
        }
        WindowInsetsControllerCompat controller = this.insetsController;
        if (controller != null) {
            // False asks for light-coloured bar icons, suited to dark content behind the bars.
            controller.setAppearanceLightStatusBars(false);
            this.insetsController.setAppearanceLightNavigationBars(false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        scheduleHideControls(100);
    }
}
