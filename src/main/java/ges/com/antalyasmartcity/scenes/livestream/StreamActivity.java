/*
 * Plays the live broadcast in a VideoView with standard media controls. onCreate builds the header
 * and starts playback. onPause stores the current position in playbackPosition, and onResume seeks
 * back to it and restarts, so those two methods share that field. Back, from either the button or
 * the system, closes the stream session and finishes the activity.
 */
package ges.com.antalyasmartcity.scenes.livestream;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import app.prefs.ConnectivityActivity;
import app.settings.AppSettings;

import ges.com.antalyasmartcity.R;

public class StreamActivity extends ConnectivityActivity {
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public VideoView videoView;
    public LinearLayout layoutBar;

    /**
     * Holds milliseconds from getCurrentPosition. It is 0 until the first pause, so the onResume
     * that follows onCreate seeks to 0.
     */
    public int playbackPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stream_activity);
        // Must come after setContentView, because binding searches the window's views and throws
        // when a required id is missing.
        ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        title.setText(this.getResources().getString(R.string.live_stream).toUpperCase());
        back.setOnClickListener( v -> this.onBackPressed());
        menu.setVisibility(View.INVISIBLE);
        // Gives the user play, pause and seek controls once it is attached to the VideoView below.
        MediaController mediaController = new MediaController(this);
        // The stream path comes from AppSettings.liveBroadcastLink, which must be set before this
        // activity starts.
        videoView.setVideoPath(AppSettings.liveBroadcastLink);
        videoView.setMediaController(mediaController);
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            playbackPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.seekTo(playbackPosition);
            videoView.start();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This runs only for configuration changes the activity handles itself; any other change
        // recreates the activity.
        super.onConfigurationChanged(newConfig);
        // The title bar is hidden in landscape so the video can use the full screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutBar.setVisibility(View.GONE);
        } else {
            layoutBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only this path calls StreamSession.close(). The on-screen back button also goes through it.
     */
    @Override public void onBackPressed() {
        StreamSession.close();
        this.finish();
    }
}
