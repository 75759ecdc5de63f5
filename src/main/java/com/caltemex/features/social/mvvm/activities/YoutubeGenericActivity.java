/*
 * Plays a single YouTube video, whose id comes from the "youtubeVideoId" intent extra, in a
 * YouTubePlayerView under a toolbar with a white back arrow. onCreate sets up the toolbar and
 * starts player initialization, which calls back to this activity. On success the player is kept
 * and the video is loaded and played; onResume, onPause and onDestroy then play, pause and release
 * it. On failure the video opens in an external browser and the activity finishes.
 */
package com.caltemex.features.social.mvvm.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.caltemex.R;
import com.caltemex.databinding.ActivityYoutubePlayerBinding;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.youtube.YoutubeUtils;

public class YoutubeGenericActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    public final static String TAG = "YoutubeGenericActivity";

    /**
     * UI
     */
    private ActivityYoutubePlayerBinding binding;
    private String videoId;
    private YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // DataBindingUtil inflates the layout again and sets it as content; binding refers to this
        // second inflation, which is the one on screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_player);
        videoId = getIntent().getStringExtra("youtubeVideoId");
        setupToolbar();
        initPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is null until onInitializationSuccess stores it, so a resume before then does
        // nothing.
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
    }

    /**
     * Setup all config for Toolbar in activity
     */
    private void setupToolbar() {
        // YouTubeBaseActivity extends the framework Activity, so the framework setActionBar and
        // getActionBar are used here instead of the AppCompat versions.
        setActionBar(binding.tbYouTubePlayerView);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(true);

            // Set up custom color icon for back arrow
            Drawable backToolbarIcon = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.abc_ic_ab_back_material, getTheme());

            assert backToolbarIcon != null;
            backToolbarIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE, BlendModeCompat.SRC_ATOP));
            getActionBar().setHomeAsUpIndicator(backToolbarIcon);
            // The title is cleared so that only the back arrow shows on the toolbar.
            getActionBar().setTitle("");
        }
        // Set outside the null check, so the back arrow goes to onBackPressed even when there is
        // no action bar.
        binding.tbYouTubePlayerView.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * Click event for toolbar's back icon
     *
     * @param v View
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Init YouTube player with video
     */
    private void initPlayer() {
        final String YOUTUBE_KEY = "YOUR_YOUTUBE_API_KEY";
        // initialize reports back through this activity's onInitializationSuccess or
        // onInitializationFailure.
        binding.youtubePlayerView.initialize(YOUTUBE_KEY, this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        String errorMessage = String.format("There was an error initializing the YouTubePlayer (%1$s)", result.toString());
        AppLog.e(TAG, "onInitializationFailure: " + errorMessage);
        // Builds the watch URL from the base string and videoId, opens it outside the app, then
        // closes this screen.
        YoutubeUtils.getInstance().openYoutubeInExternalBrowser(YoutubeGenericActivity.this, "https://www.youtube.com/watch?v=", videoId);
        finish();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Nothing here runs when wasRestored is true; only a fresh initialization stores the
        // player and starts the video.
        if (!wasRestored) {
            this.youTubePlayer = youTubePlayer;
            this.youTubePlayer.loadVideo(videoId);
            this.youTubePlayer.play();
        }
    }
}
