/*
 * Plays one video named by the "video_url" argument in an ExoPlayer bound to a PlayerView, loading
 * it as a progressive stream over the shared OkHttp client. onViewCreated does all setup: it
 * finishes the activity when arguments or URL are missing, shows a thumbnail and progress view
 * until the first frame renders, and in select mode loops the video and offers buttons that return
 * a result. The fragment listens to its own player, logging most events and finishing the activity
 * on errors. Lifecycle callbacks pause playback, resume the view and release the player with the
 * view, while a button toggles screen orientation and configuration changes swap its icon.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewKt;
import androidx.media3.ui.PlayerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.ui.VideoActivity;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.DimensionUtils;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;

import androidx.media3.common.util.Util;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

public class VideoPlayerFragment extends BaseFragment implements Player.Listener {
    /**
     * Created in each onViewCreated and released in onDestroyView.
     */
    private ExoPlayer player;
    /**
     * The view fields may be null when the layout lacks the id; the thumbnail and progress views
     * are hidden on the first rendered frame.
     */
    private ImageView fullScreenButton;
    private ImageView thumbnailView;
    private View progressView;
    private PlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding pauses; becoming visible again does not restart playback, and calls before
        // the view exists are ignored.
        if (!isVisibleToUser && playerView != null) {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            playerView.onPause();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseBundle args = getArguments();
        // Missing arguments or URL end the host activity, and the early return skips all player
        // setup, so player and playerView stay null.
        if (args == null) {
            getActivity().finish();
            return;
        }
        String url = args.getString("video_url");
        if (TextUtils.isEmpty(url)) {
            getActivity().finish();
            return;
        }
        String thumbUrl = args.getString("thumbnail");
        if (TextUtils.isEmpty(thumbUrl)) {
            // Without a thumbnail argument the video URL itself is given to the image loader.
            // Example: arguments holding only video_url call loadImage(thumbnailView, url).
            thumbUrl = url;
        }
        fullScreenButton = findOwnView(R.id.fullScreen);
        thumbnailView = findOwnView(R.id.thumbnail);
        progressView = findOwnView(R.id.progress);
        if(thumbnailView != null) {
            ImageBindingAdapter.loadImage(thumbnailView, thumbUrl);
        }

        player = new ExoPlayer.Builder(requireContext()).build();
        // Registering before prepare lets loading, error and first-frame events reach this
        // fragment.
        player.addListener(this);
        playerView = findOwnView(R.id.player_view);
        // Not null-checked, so the layout must contain player_view.
        playerView.setPlayer(player);
        final View mainControls = playerView.findViewById(R.id.mainControls);
        if(mainControls != null) {
            // Pads the controls by the system bar insets so they are not drawn under the status or
            // navigation bars; the insets are returned unconsumed.
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(mainControls, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewKt.updatePadding(v, systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return insets;
                }
            });
        }
        // Adds a custom accessibility action that leaves full screen by running the activity's
        // back handling.
        androidx.core.view.ViewCompat.setAccessibilityDelegate(playerView, new androidx.core.view.AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.exit_full_screen, getString(R.string.exit_full_screen)));
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == R.id.exit_full_screen) {
                    requireActivity().onBackPressed();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
        String userAgent = Util.getUserAgent(getContext(), "Spruce");
        // Network reads use Api's OkHttp client with this user agent; DefaultDataSource delegates
        // to it for network URIs and handles local ones such as files and content URIs itself.
        OkHttpDataSource.Factory dataSourceFactory = new OkHttpDataSource.Factory(Api.getHttpClient()).setUserAgent(userAgent);
        DefaultDataSource.Factory mediaSourceFactory = new DefaultDataSource.Factory(getContext(), dataSourceFactory);
        // A progressive source reads one media file directly, with no adaptive streaming manifest.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource
                .Factory(mediaSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        player.setMediaSource(videoSource);
        player.prepare();
        // Playback starts automatically unless the caller passes playWhenReady false.
        player.setPlayWhenReady(args.getBoolean("playWhenReady", true));

        boolean select = args.getBoolean("select", false);
        View selectParent = findOwnView(R.id.selectParent);
        if (selectParent != null) {
            // In select mode the video loops and the buttons finish the activity with RESULT_OK or
            // RESULT_CANCELED; the select and cancel views must exist whenever selectParent does.
            if(select) {
                // repeat mode: all
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                selectParent.setVisibility(View.VISIBLE);
                findOwnView(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
                findOwnView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().setResult(Activity.RESULT_CANCELED);
                        getActivity().finish();
                    }
                });
            } else {
                selectParent.setVisibility(View.GONE);
            }
        }
        if (fullScreenButton != null) {
            fullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Portrait requests landscape and landscape requests portrait; any other
                    // orientation value does nothing. A requested fixed orientation stays until
                    // changed, so device rotation no longer switches it.
                    switch (getResources().getConfiguration().orientation) {
                        case Configuration.ORIENTATION_PORTRAIT:
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        case Configuration.ORIENTATION_LANDSCAPE:
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                    }
                }
            });
        }

        //handle controls on the full video activity
        playerView.setControllerVisibilityListener(new PlayerView.ControllerVisibilityListener() {
            @Override
            public void onVisibilityChanged(int controllerVisible) {
                // The host's own controls mirror the player's inversely: hidden while the player
                // controller shows, shown when it hides; other hosts are left alone.
                if (getActivity() instanceof VideoActivity) {
                    if (controllerVisible == View.VISIBLE) {
                        ((VideoActivity) getActivity()).hideControls();

                    } else {
                        ((VideoActivity) getActivity()).showControls();
                    }
                }
            }
        });
    }

    private <T extends View> T findOwnView(int id) {
        // getView is non-null only between onCreateView and onDestroyView, so callers must run
        // inside that window.
        return getView().findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when onViewCreated returned early.
        if(playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player's decoder and loading resources; a new player is built only by the next
        // onViewCreated.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swaps the icon to fullscreen-exit in landscape and fullscreen in portrait. This runs
        // only when the activity handles the change itself; otherwise the fragment is recreated
        // and the icon comes from the layout.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if(fullScreenButton != null) {
                    fullScreenButton.setImageResource(R.drawable.ic_fullscreen);
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if(fullScreenButton != null) {
                    fullScreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player keeps its position; onResume resumes only the view, so playback stays paused
        // until something starts it again.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if(playerView != null) {
            playerView.onPause();
        }
    }

    /**
     * Logging only; no state changes.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        timber.log.Timber.d("VideoPlayeronLoadingChanged() called with: isLoading = [" +
                isLoading + "]");
    }

    /**
     * Logging only; playbackState is logged as its raw int constant.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        timber.log.Timber.d("VideoPlayeronPlayerStateChanged() called with: playWhenReady = [" +
                playWhenReady + "], playbackState = [" + playbackState + "]");

    }

    @Override
    public void onRenderedFirstFrame() {
        // The first rendered frame ends the loading phase, so the placeholder thumbnail and
        // spinner are both set to GONE.
        if (thumbnailView != null) {
            DimensionUtils.setVisibilityIfChanged(thumbnailView, View.GONE);
        }
        if (progressView != null) {
            DimensionUtils.setVisibilityIfChanged(progressView, View.GONE);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        timber.log.Timber.d("VideoPlayeronRepeatModeChanged() called with: repeatMode = [" +
                repeatMode + "]");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        timber.log.Timber.d("VideoPlayeronShuffleModeEnabledChanged() called with: shuffleModeEnabled = [" +
                shuffleModeEnabled + "]");
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Any playback error is logged and then ends the host activity; no retry is made.
        timber.log.Timber.d(error);
        Activity activity = getActivity();
        if(activity != null) {
            activity.finish();
        }
    }

    /**
     * Logging only.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        timber.log.Timber.d("VideoPlayeronPositionDiscontinuity() called" + ", reason:" + reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seeks are logged. Example: in select mode each loop back to the start reports an
        // auto transition, which is not logged.
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        // discontinuity reason 1: seek
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            timber.log.Timber.d("VideoPlayeronSeekProcessed() called");
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        timber.log.Timber.d("VideoPlayeronPlaybackParametersChanged() called with: " +
                "playbackParameters = [" + playbackParameters + "]");
    }
}
