package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;

import app.events.AttachmentDeleteRequest;
import app.events.FlaggedText;
import app.events.LabelHolder;
import app.events.MediaPlayerProgressEvent;
import app.events.TitledCount;
import app.events.TokenHolder;
import app.ui.DialogCallbacks;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.videoCall.AudioFocusHelper;
import com.zalrelin.messenger.videoCall.AudioRoute;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import java.io.File;
import java.net.URI;
import java.util.Formatter;
import java.util.Locale;

import androidx.media3.common.util.Util;

import androidx.media3.datasource.DefaultDataSource;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import org.greenrobot.eventbus.ThreadMode;

import androidx.media3.extractor.DefaultExtractorsFactory;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;

/**
 * Headless fragment that plays a media URI with ExoPlayer and posts progress events
 * so the UI can update accordingly.
 */
public class MediaPlayerHeadlessFragment extends Fragment
        implements DialogCallbacks, Player.Listener, SensorEventListener {

    /**
     * Handler message code 1 is the only one handled; it drives the once-per-second progress loop.
     */
    public static final String TAG = MediaPlayerHeadlessFragment.class.getSimpleName();

    /**
     * Each tick hands a progress event to EventBus and schedules the next tick only while the
     * player is playing. Pausing or stopping ends the loop on its own.
     * removeCallbacksAndMessages(null) also ends it.
     */
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // Post playback progress
                    long position = postPlaybackProgress();
                    if (player != null && player.isPlaying()) {
                        // Aligns ticks to whole seconds of media time: at position 2350 ms the
                        // next tick comes after 650 ms, at about 3000 ms.
                        sendMessageDelayed(obtainMessage(1), 1000 - (position % 1000));
                    }
                    break;
            }
        }
    };

    /**
     * Shared by every formatTime call; the builder is cleared on each call so results don't
     * accumulate.
     */
    private static StringBuilder formatBuilder = new StringBuilder();
    private static Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    private boolean sensorRegistered;

    private ExoPlayer player;
    private String mediaId;
    private boolean speakerOn;
    private Uri mediaUri;
    private float durationSeconds;
    private boolean prepared;

    private AudioManager audioManager;
    private Sensor proximitySensor;
    private SensorManager sensorManager;
    private float proximityThreshold;
    private Dialog blackScreenDialog;
    private AudioFocusHelper callMediaController;
    private boolean paused;
    private boolean playWhenReady;
    private boolean playbackEnded;
    private boolean speakerWasOn;

    /**
     * Static factory method to create a new fragment instance.
     *
     * @param mediaUri         URI of the media to play (audio or video)
     * @param durationSeconds  Duration in seconds (used as fallback if playback duration is unavailable)
     * @param id               Unique identifier for this playback session (used for event filtering)
     * @param seekToPosition   Seek position stored in the arguments
     * @param isSpeakerOn      Whether to route audio through the speaker
     * @return New fragment instance configured with the provided parameters
     */
    public static MediaPlayerHeadlessFragment newInstance(Uri mediaUri, float durationSeconds,
                                                          String id, int seekToPosition,
                                                          boolean isSpeakerOn) {
        // Same as newInstanceAutoPlay with autoPlay set to true.
        return newInstanceAutoPlay(mediaUri, durationSeconds, id, seekToPosition, isSpeakerOn, true);
    }

    /**
     * Static factory method to create a new fragment instance with control over autoplay.
     *
     * @param mediaUri         URI of the media to play (audio or video)
     * @param durationSeconds  Duration in seconds (used as fallback if playback duration is unavailable)
     * @param id               Unique identifier for this playback session (used for event filtering)
     * @param seekToPosition   Seek position stored in the arguments
     * @param isSpeakerOn      Whether to route audio through the speaker
     * @param autoPlay         true to play immediately when ready, false to prepare but start paused
     * @return New fragment instance configured with the provided parameters
     */
    public static MediaPlayerHeadlessFragment newInstanceAutoPlay(
            Uri mediaUri, float durationSeconds, String id, int seekToPosition,
            boolean isSpeakerOn, boolean autoPlay) {

        // These keys are read back in onCreate; renaming one here means renaming it there.
        Bundle args = new Bundle();
        args.putParcelable("url", mediaUri);
        args.putFloat("duration", durationSeconds);
        args.putString("id", id);
        args.putInt("seekTo", seekToPosition);
        args.putBoolean("speakerOn", isSpeakerOn);
        args.putBoolean("autoPlay", autoPlay);

        MediaPlayerHeadlessFragment fragment = new MediaPlayerHeadlessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void postStoppedState() {
        // Reports position 0, not playing and not auto-playing.
        EventBus.postSticky(new MediaPlayerProgressEvent(mediaId, 0, getDurationMs(), false, false, 0, speakerOn));
    }

    private long postPlaybackProgress() {
        if (player == null) {
            return 0;
        }
        long currentPositionMs = getCurrentPosition();
        long durationMs = getDurationMs();
        int playIndex = getCurrentIndex();
        boolean isAutoPlay = playWhenReady;
        // While playbackEnded is set, the reported auto-play flag is forced to false whatever
        // playWhenReady holds.
        if (playbackEnded) {
            isAutoPlay = false;
        }
        EventBus.postSticky(new MediaPlayerProgressEvent(mediaId, currentPositionMs,
                durationMs, player.isPlaying(), isAutoPlay, playIndex, speakerOn));

        return currentPositionMs;
    }

    /**
     * Reports position equal to duration with index 100. For a 90000 ms clip that is (90000,
     * 90000, not playing, index 100).
     */
    private void postCompletedState() {
        // Stop progress reports since player is completed
        progressHandler.removeCallbacksAndMessages(null);
        // Ticks are removed first, so a pending tick cannot report a position after completion.
        long durationMs = getDurationMs();
        EventBus.postSticky(new MediaPlayerProgressEvent(mediaId, durationMs,
                durationMs, false, false, 100, speakerOn));
    }

    /**
     * Reports playing=false with auto-play=true before preparing. The position is 0 here because
     * prepared is still false.
     */
    private void startPlayback() {
        // Notify UI that playback is starting
        long currentPosition = getCurrentPosition();
        long duration = getDurationMs();
        EventBus.postSticky(new MediaPlayerProgressEvent(mediaId, currentPosition, duration,
                false, true, 0, speakerOn));

        Timber.d(TAG + "_playing:" + mediaUri);

        // Set up media source factory
        String userAgent = Util.getUserAgent(requireContext(), "Spruce");
        // Network reads go through the shared Api OkHttp client with this user agent.
        // DefaultDataSource keeps file and content URIs working too.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(
                requireContext(),
                new OkHttpDataSource.Factory(Api.getHttpClient()).setUserAgent(userAgent)
        );

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory()
                .setMp3ExtractorFlags(4)
                .setConstantBitrateSeekingEnabled(false);

        ProgressiveMediaSource.Factory mediaSourceFactory =
                new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);

        // Set media source and prepare
        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(mediaUri));
        // prepare() returns before the media is ready. STATE_READY later arrives in
        // onPlayerStateChanged, which sets prepared.
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    private void registerSensor2() {
        // Registers only when the speaker is off, a proximity sensor exists and no listener is
        // registered yet. The flag prevents double registration.
        if (!speakerOn && !sensorRegistered && proximitySensor != null) {
            Timber.d(TAG + "registerSensor() called");
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorRegistered = true;
        }
    }

    private void removeFragment() {
        // Removes itself from whichever manager hosts it: the parent's child manager, else the
        // activity's. If neither is present, nothing happens.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().beginTransaction()
                    .remove(this)
                    .commit();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().beginTransaction()
                        .remove(this)
                        .commit();
            }
        }
    }

    private void cleanUpListeners() {
        // Stops the progress loop, then the sensor and black-screen dialog. This runs on destroy
        // and at end of playback.
        progressHandler.removeCallbacksAndMessages(null);
        EventBus.create(MediaPlayerProgressEvent.class);
        EventBus.create(TokenHolder.class);
        EventBus.create(TitledCount.class);
        stopSensorAndHideDialog();
    }

    private void restoreSpeakerState() {
        applyAudioRouting(speakerWasOn);
    }

    private void applyAudioAttributes(int streamType) {
        int audioUsage = Util.getAudioUsageForStreamType(streamType);
        int audioContentType = Util.getAudioContentTypeForStreamType(streamType);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(audioUsage)
                .setContentType(audioContentType)
                .build();

        // Let the player handle audio focus only for media or game usage
        boolean isMedia = audioUsage == 1 || audioUsage == 14;
        player.setAudioAttributes(audioAttributes, isMedia);
    }

    private void applyAudioRouting(boolean isSpeakerOn) {
        // Always applies stream type 0; the flag is not used
        applyAudioAttributes(C.STREAM_TYPE_VOICE_CALL);
    }

    private void applySpeakerOnState() {
        applyAudioRouting(speakerOn);
    }

    /**
     * Formats time in milliseconds to H:MM:SS or MM:SS format.
     *
     * @param milliseconds Time in milliseconds to format
     * @return Formatted time string (e.g., "02:35" or "1:23:45")
     */
    public static String formatTime(long milliseconds) {
        // Convert milliseconds to seconds, minutes, and hours
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // Reset the StringBuilder and Formatter
        formatBuilder.setLength(0);

        // Build the time string based on whether hours are present
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the player and its state are kept and
        // onCreate is not run again.
        setRetainInstance(true);

        // Initialize audio focus
        callMediaController = AudioFocusHelper.Companion.create(requireContext(), AudioFocusHelper.CallMode.PLAYER);
        callMediaController.startDeviceMonitoring();

        // Initialize proximity sensor
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximitySensor != null) {
            // With a 5 cm maximum range the near threshold is 2.5 cm. onAccuracyChanged later
            // replaces this value.
            proximityThreshold = proximitySensor.getMaximumRange() / 2.0f; // 50% of maximum range
        }

        // Configure black screen dialog
        blackScreenDialog = new Dialog(getContext());
        // The black screen cannot be closed by back press or outside touches while the phone is
        // near; only hide/dismiss in code remove it.
        blackScreenDialog.setCancelable(false);
        blackScreenDialog.setCanceledOnTouchOutside(false);
        blackScreenDialog.setOnDismissListener(dialogInterface -> Timber.d(TAG + "onDismiss() called with: dialogInterface = [" + dialogInterface + "]"));
        blackScreenDialog.setOnCancelListener(dialogInterface -> Timber.d(TAG + "onCancel() called with: dialogInterface = [" + dialogInterface + "]"));

        // Remember current speakerphone state
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Captured before any routing change so onStop can put the speakerphone state back.
        speakerWasOn = audioManager.isSpeakerphoneOn();

        Bundle bundle = getArguments();
        speakerOn = bundle.getBoolean("speakerOn");
        boolean isAutoPlay = bundle.getBoolean("autoPlay");
        mediaId = bundle.getString("id");
        mediaUri = bundle.getParcelable("url");
        durationSeconds = bundle.getFloat("duration");

        // Initialize ExoPlayer for headless playback
        player = new ExoPlayer.Builder(requireContext()).build();

        // Registered before playback starts so no state or playing callbacks are missed.
        player.addListener(this);

        player.setPlayWhenReady(isAutoPlay);

        // Check if local file exists
        boolean isFile = URLUtil.isFileUrl(mediaUri.toString());
        // Only file: URLs are checked on disk. Other schemes always go on to startPlayback.
        boolean fileExists = isFile && new File(URI.create(mediaUri.toString())).exists();

        EventBus.register(this);
        EventBus.inject(new FlaggedText(mediaId, speakerOn));

        // On this path the player is never prepared, so prepared stays false and every
        // pause/play/seek/stop event is ignored. The dialog result (900) then removes the
        // fragment.
        if (isFile && !fileExists) {
            // Local file doesn't exist - show error
            new MessageDialogFragment.MessageDialogBuilder()
                    .setTag(MediaPlayerHeadlessFragment.class.getName())
                    .setRequestCode(900)
                    .setHeading(getString(R.string.error_media_player_file_not_found))
                    .setPositiveText(getString(R.string.okay))
                    .show3(getChildFragmentManager(), "MediaError");
            return;
        }

        applySpeakerOnState();

        // Remote file or local file exists - proceed with normal playback
        startPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes first so no event reaches the player while it is being torn down.
        EventBus.unregister(this);
        if (isPlayerPlaying()) {
            player.stop();
        }
        cleanUpListeners();
        // Must run before release(): getDurationMs reads the player once it was prepared.
        postStoppedState();
        player.release();
        Timber.d(TAG + "_onDestroy() called");
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        pausePlayback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseEvent(TokenHolder event) {
        // Events for other media ids, or arriving before STATE_READY, are ignored.
        if (!TextUtils.equals(mediaId, event.value) || !prepared) {
            return;
        }
        pausePlayback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(LabelHolder event) {
        // Speaker routing is reapplied before resuming, because onStop may have restored the
        // earlier routing.
        if (!TextUtils.equals(mediaId, event.value) || !prepared || player == null) {
            return;
        }
        applySpeakerOnState();
        resumePlayback(); // Ensure playing when resumed
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeekToEvent(TitledCount event) {
        if (!TextUtils.equals(mediaId, event.name) || !prepared) {
            return;
        }
        // Calculate seek position in milliseconds using player duration
        long playerDurationMs = player.getDuration();
        // Here 0 counts as a known duration. getDurationMs instead falls back unless the duration
        // is above 0. Without a player duration, the cast truncates the argument first: 12.7 s
        // becomes 12000 ms.
        long durationMs = playerDurationMs >= 0 ? playerDurationMs : (int) durationSeconds * 1000;
        // event.count is in thousandths of the duration: 250 on a 90000 ms clip seeks to 22500 ms.
        int seekPosition = (int) (durationMs * event.count / 1000);
        seekTo(seekPosition);
    }

    /**
     * Always true; pausePlayback consults it before pausing.
     */
    public boolean isAllowedToPause() {
        return true;
    }

    /**
     * Stops sensor listening and hides the dialog.
     * Safe to call multiple times.
     */
    private void stopSensorAndHideDialog() {
        // Unregister sensor if registered
        if (sensorRegistered && proximitySensor != null) {
            Timber.d(TAG + "unregisterSensor() called");
            sensorManager.unregisterListener(this, proximitySensor);
            sensorRegistered = false;
        }

        // Ensure dialog is hidden
        blackScreenDialog.hide();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Device monitoring started in onCreate ends here.
        callMediaController.stopDeviceMonitoring();

        pausePlayback();

        blackScreenDialog.dismiss();
        // Puts back the speakerphone state read in onCreate.
        restoreSpeakerState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(AttachmentDeleteRequest event) {
        if (!TextUtils.equals(mediaId, event.value) || !prepared) {
            return;
        }
        // Removal leads to onDestroy, which stops, reports and releases the player.
        pausePlayback();
        removeFragment();
    }

    @Override
    public boolean isDialogTagged(String tag) {
        // Matches the tag given to this fragment's error dialogs, so their results come back to
        // onDialogResult.
        return MediaPlayerHeadlessFragment.class.getName().equals(tag);
    }

    @Override
    public void onRepeatModeChanged(int value) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
        playbackEnded = !isPlaying && player.getPlaybackState() == ExoPlayer.STATE_ENDED;

        // Once ended, completion is reported by postCompletedState rather than a regular progress
        // event.
        if (player.getPlaybackState() != ExoPlayer.STATE_ENDED) {
            postPlaybackProgress();
        }

        // Audio focus is held only while audio is actually playing.
        if (isPlaying) {
            callMediaController.acquireAudioFocus();
        } else {
            callMediaController.release();
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean value) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
        // A known duration replaces the argument value, so the fallback duration stays current.
        long durationMs = player.getDuration();
        if (durationMs > 0) {
            durationSeconds = durationMs / 1000f;
        }
    }

    public int getCurrentIndex() {
        return player.getCurrentMediaItemIndex();
    }

    /**
     * Gets the current playback position in milliseconds.
     *
     * @return Current position in milliseconds, or 0 if not prepared
     */
    public long getCurrentPosition() {
        // Returns 0 until STATE_READY has been seen, including when the file was missing.
        if (!prepared) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    /**
     * Gets the duration of the loaded media in milliseconds.
     * Falls back to the duration passed in the arguments.
     *
     * @return Duration in milliseconds
     */
    public long getDurationMs() {
        // The fallback truncates seconds before multiplying: 12.7 s gives 12000 ms.
        if (!prepared) {
            return (int) durationSeconds * 1000;
        }
        long playerDurationMs = player.getDuration();
        return playerDurationMs > 0 ? playerDurationMs : (int) durationSeconds * 1000;
    }

    @Override
    public void onPlaybackParametersChanged(androidx.media3.common.PlaybackParameters value) {
    }

    /**
     * Checks if the player is currently playing.
     *
     * @return true if playing, false otherwise
     */
    public boolean isPlayerPlaying() {
        return player.isPlaying();
    }

    /**
     * Starts periodic progress updates and, once prepared, the proximity sensor.
     */
    public void startProgressUpdates() {
        // Every call starts another tick chain; the handler does not drop an existing one.
        progressHandler.sendEmptyMessage(1);

        // The proximity sensor is only armed after the player is ready.
        if (prepared) {
            registerSensor2();
        }
    }

    /**
     * Pauses audio playback and stops sensor if registered.
     */
    public void pausePlayback() {
        if (isPlayerPlaying() && isAllowedToPause()) {
            player.setPlayWhenReady(false);
        }

        // Runs even when nothing was playing, so the sensor and black screen are always off
        // afterwards.
        stopSensorAndHideDialog();
    }

    /**
     * Resumes playback, starting from the beginning if playback had ended.
     */
    public void resumePlayback() {
        if (player != null) {
            // If at end of stream, seek to start before resuming
            if (player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
                player.seekTo(0);
            }
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDialogResult(int requestCode, Bundle arguments) {
        switch (requestCode) {
            case 900:
                // Request code 900 is shared by the missing-file dialog and the playback-error
                // dialog; either one removes this fragment.
                removeFragment();
                break;
        }
    }

    /**
     * Seeks to a specific position in the media.
     *
     * @param positionMs Position to seek to in milliseconds
     */
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public void onDialogDismissed(int requestCode, Bundle arguments) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Log the error
        Timber.e(error, ">>");
        // Show error dialog to user
        new MessageDialogFragment.MessageDialogBuilder()
                .setTag(MediaPlayerHeadlessFragment.class.getName())
                .setRequestCode(900)
                .setHeading(getString(R.string.error_media_player, error.getErrorCodeName()))
                .setPositiveText(getString(R.string.okay))
                .show3(getChildFragmentManager(), "MediaError");
    }

    @Override
    public void onPositionDiscontinuity(int value) {
    }

    @Override
    public void onIsLoadingChanged(boolean playWhenReady) {
        // Caches the flag for later progress events and reports the change at once.
        Player.Listener.super.onIsLoadingChanged(playWhenReady);
        this.playWhenReady = player.getPlayWhenReady();
        postPlaybackProgress();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_READY:
                // Player is prepared
                prepared = true;
                postPlaybackProgress();

                // Start progress updates if playback should begin
                if (playWhenReady) {
                    startProgressUpdates();
                }
                break;

            case ExoPlayer.STATE_ENDED:
                // Playback ended - clean up and notify completion
                cleanUpListeners();
                // Cleared before the completion event so later progress events carry the cached
                // auto-play flag again.
                playbackEnded = false;
                postCompletedState();
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        if (proximitySensor == null) {
            return;
        }
        // Proximity thresholds
        proximityThreshold = proximitySensor.getMaximumRange() * (1.0f / 1.6f);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the proximity distance; at or below the threshold the screen is blacked
        // out.
        if (event.values[0] <= proximityThreshold) {
            // Near - black screen
            blackScreenDialog.show();
        } else {
            // Far
            blackScreenDialog.hide();
        }
    }

    @Subscribe
    public void onSpeakerOnOffEvent(FlaggedText event) {
        // Only events for this media id change routing.
        if (!TextUtils.equals(mediaId, event.name)) {
            return;
        }
        boolean newSpeakerState = event.enabled;
        // Stored before routing so later registerSensor2 and applySpeakerOnState calls see the new
        // state.
        speakerOn = newSpeakerState;

        // Proximity sensor is only used while the speaker is off
        if (speakerOn) {
            stopSensorAndHideDialog();
        } else {
            registerSensor2();
        }

        if (speakerOn) {
            callMediaController.selectRoute(AudioRoute.SPEAKER);
        } else {
            // Clearing the chosen route then adjusting leaves route selection to
            // callMediaController.
            callMediaController.selectRoute(null);
            callMediaController.adjustAudioRoute();
        }
    }
}
