/*
 * Runs one video call at a time as a bound foreground service. A start intent carries the call;
 * the service creates local audio and camera tracks, connects to a Twilio Video room, and forwards
 * room and participant events to a swappable view controller (videoListener) and to a
 * VideoCallListener. Alongside the room, a PollHandler fetches the call's server state every 2
 * seconds while no remote participant is in the room, and for recipients it runs stuck and timeout
 * checks 30 seconds after the call arrives. Paths that finish a call go through endCall, which the
 * ended flag lets run once; it tears down media, logs the final state as a background job and
 * stops the service. The static activeCall lets other code check for or reopen the ongoing call.
 */
package com.zalrelin.messenger.videoCall;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ServiceCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleService;
import androidx.work.Data;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.jobs.UpdateCallStateJob;
import com.zalrelin.messenger.communication.network.responses.Call;
import com.zalrelin.messenger.communication.network.responses.CallFailureReason;
import com.zalrelin.messenger.communication.network.responses.CallParticipant;
import com.zalrelin.messenger.communication.network.responses.CallPayload;
import com.zalrelin.messenger.communication.network.responses.CallRole;
import com.zalrelin.messenger.communication.network.responses.CallState;
import com.zalrelin.messenger.communication.network.responses.NetworkType;
import com.zalrelin.messenger.notification.AudioCallChannelManager;
import com.zalrelin.messenger.notification.NotificationBuilder;
import com.zalrelin.messenger.notification.NotificationHelper;
import com.zalrelin.messenger.ui.ActionCallback;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.AnalyticsTracker;
import com.zalrelin.messenger.utils.JobEnqueuer;
import com.zalrelin.messenger.utils.PendingIntentHelper;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.twilio.video.ConnectOptions;
import com.twilio.video.EncodingParameters;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalAudioTrackPublication;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalDataTrackPublication;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.LocalVideoTrackPublication;
import com.twilio.video.NetworkQualityConfiguration;
import com.twilio.video.NetworkQualityLevel;
import com.twilio.video.NetworkQualityVerbosity;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoDimensions;
import com.twilio.video.VideoFormat;

import app.binding.ConversationOverlayPopupBinding;
import app.binding.VideoVisitBinding;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import kotlin.jvm.functions.Function0;

import tvi.webrtc.RendererCommon;

import overlay.CallNotificationData;
import overlay.OngoingCallNotifier;

/**
 * Also acts as an OngoingCallNotifier: onCreate passes this service as both arguments when it
 * builds CallNotificationData.
 */
public class VideoCallService extends LifecycleService implements OngoingCallNotifier {

    /**
     * Receives call lifecycle events from the service.
     */
    public interface VideoCallListener {

        /**
         * Called from RoomListener.onReconnecting with the current call, after callPhase has been
         * set to 3.
         */
        void onReconnecting(Call call);

        void onReconnected(Call call);

        /**
         * Called only the first time the call starts, while callStartTime is still 0; later
         * participant joins only reset callPhase.
         */
        void onCallStarted(Call call);

        void onCallDeclined(Call call);

        /**
         * Sent by handleCompleted, which skips it once callPhase is 5.
         */
        void onCallCompleted(Call call);

        void onCallFailed(Call call);

        /**
         * Receives frame dimensions after rotation is applied, so a 1280x720 frame at rotation 90
         * arrives as 720x1280.
         */
        void onVideoSizeChanged(int videoWidth, int videoHeight);
    }

    /**
     * Returned from onBind. onAction shows the floating overlay, but only while the room is
     * connected. The private constructor means only this service creates it.
     */
    public class LocalBinder extends Binder implements ActionCallback {
        @Override public void onAction() {
            showOverlayIfConnected();
        }

        public VideoCallService getService() {
            return VideoCallService.this;
        }

        private LocalBinder() {
        }
    }

    public class RoomListener implements Room.Listener {
        /**
         * If remote participants are already in the room when the connection completes, the call
         * counts as started right away; otherwise it waits for onParticipantConnected. Stats
         * reporting starts on every successful connect, including one made by rejoinRoom.
         */
        @Override public void onConnected(@androidx.annotation.NonNull Room room) {
            Timber.d(">>>VideoCall onConnected() called with: room = [" + room + "]");
            AnalyticsTracker.instance.trackEventDefault("room_connected");
            if (CollectionUtils.isNotEmpty(room.getRemoteParticipants())) {
                handleCallStarted();
                reportConnected();
            }
            if (videoListener != null) {
                videoListener.onConnected(room);
            }
            attachListeners(room);
            statsReporter.startReporting();
        }

        @Override public void onReconnecting(@androidx.annotation.NonNull Room room, @androidx.annotation.NonNull TwilioException e) {
            Timber.d(">>>VideoCall onReconnecting() called with: room = [" + room + "], twilioExceptionCode = [" + e.getCode() + "]");
            Map<String, String> params = new HashMap<>();
            params.put("exception", e.getCode() + ": " + e.getExplanation());
            AnalyticsTracker.instance.trackEventFull("room_reconnecting", params, false);
            if (videoListener != null) {
                videoListener.onReconnecting(room, e);
            }
            // Phase 3 marks reconnecting; onReconnected sets it back to 2.
            callPhase = 3;
            if (callListener != null) {
                callListener.onReconnecting(callObservable.get());
            }
        }

        @Override public void onReconnected(@androidx.annotation.NonNull Room room) {
            AnalyticsTracker.instance.trackEventDefault("room_reconnected");

            Timber.d(">>>VideoCall onReconnected() called with: room = [" + room + "]");
            if (videoListener != null) {
                videoListener.onReconnected(room);
            }
            // Runs again after reconnecting so the listeners are set on the participants the room
            // reports at that point.
            attachListeners(room);
            callPhase = 2;
            if (callListener != null) {
                callListener.onReconnected(callObservable.get());
            }
        }

        @Override public void onConnectFailure(@androidx.annotation.NonNull Room room, @androidx.annotation.NonNull TwilioException e) {
            Timber.e(e, "<<<");
            // For error code 53002 the service first tries rejoinRoom. The failure path below runs
            // only when rejoinRoom returns false, and in that case rejoinRoom may already have
            // ended the call, so the endCall here returns early.
            if (e.getCode() == 53002) {
                AnalyticsTracker.instance.trackEventDefault("signaling_connection_timeout_exception");
                if (rejoinRoom(room)) {
                    return;
                }
            }
            Map<String, String> params = new HashMap<>();
            params.put("exception", e.getCode() + ": " + e.getExplanation());
            AnalyticsTracker.instance.trackEventFull("room_connect_failure", params, false);
            if (videoListener != null) {
                videoListener.onConnectFailure(room, e);
            }
            setAudioFocus(false);
            handleFailed();
            endCall(CallState.FAILED, "onConnectFailure, TwilioException, explanation:" + e.getExplanation() + ", code:" + e.getCode());
        }

        /**
         * Only drops audio focus here; ending the call and stopping the service are left to
         * endCall and its callers. A 53002 error gets the same rejoin attempt as a connect
         * failure.
         */
        @Override public void onDisconnected(@androidx.annotation.NonNull Room room, TwilioException e) {
            Timber.d(">>>VideoCall onDisconnected() called with: e = [" + e + "]");
            if (e != null && e.getCode() == 53002) {
                AnalyticsTracker.instance.trackEventDefault("signaling_connection_timeout_exception");
                if (rejoinRoom(room)) {
                    return;
                }
            }
            Map<String, String> params = new HashMap<>();
            if (e != null) {
                params.put("exception", e.getCode() + ": " + e.getExplanation());
            }
            AnalyticsTracker.instance.trackEventFull("room_disconnected", params, false);
            if (videoListener != null) {
                videoListener.onDisconnected(room, e);
            }
            setAudioFocus(false);
        }

        /**
         * handleCallStarted ignores repeats through callStartTime, but reportConnected enqueues a
         * CONNECTED state log each time a participant joins. Setting remoteJoined stops the
         * 30-second participant timeout from failing the call.
         */
        @Override public void onParticipantConnected(@androidx.annotation.NonNull Room room, @androidx.annotation.NonNull RemoteParticipant remoteParticipant) {
            Timber.d(">>>VideoCall onParticipantConnected() called with: room = [" + room + "], remoteParticipant = [" + remoteParticipant + "]");
            handleCallStarted();
            reportConnected();
            if (videoListener != null) {
                videoListener.onParticipantConnected(room, remoteParticipant);
            }
            remoteParticipant.setListener(remoteParticipantListener);
            remoteJoined = true;
        }

        @Override public void onParticipantDisconnected(@androidx.annotation.NonNull Room room, @androidx.annotation.NonNull RemoteParticipant remoteParticipant) {
            Timber.d(">>>VideoCall onParticipantDisconnected() called with: room = [" + room + "], remoteParticipant = [" + remoteParticipant + "]");
            if (videoListener != null) {
                videoListener.onParticipantDisconnected(room, remoteParticipant);
            }
            // Forces an immediate poll if the room now has no remote participants, so the server's
            // call state decides whether the call ends.
            pollIfNecessary(true);
        }

        @Override public void onRecordingStarted(@androidx.annotation.NonNull Room room) {
            Timber.d(">>>VideoCall onRecordingStarted() called with: room = [" + room + "]");
            if (videoListener != null) {
                videoListener.onRecordingStarted(room);
            }
        }

        @Override public void onRecordingStopped(@androidx.annotation.NonNull Room room) {
            Timber.d(">>>VideoCall onRecordingStopped() called with: room = [" + room + "]");
            if (videoListener != null) {
                videoListener.onRecordingStopped(room);
            }
        }

        /**
         * Only the first remote participant gets remoteParticipantListener, so media from any
         * further participant is not forwarded.
         */
        private void attachListeners(@NonNull Room _room) {
            LocalParticipant lp = _room.getLocalParticipant();
            if (lp != null) {
                lp.setListener(localParticipantListener);
            }

            List<RemoteParticipant> remotes = _room.getRemoteParticipants();
            if (CollectionUtils.isNotEmpty(remotes)) {
                remotes.get(0).setListener(remoteParticipantListener);
                remoteJoined = true;
            }
        }
    }

    /**
     * A single binder instance serves every client that binds.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * Shared by connectToRoom and rejoinRoom, so a rejoined room reports to the same handlers.
     */
    private final Room.Listener roomListener = new RoomListener();

    // CALL
    private final ObservableField<Call> callObservable = new ObservableField<>();

    // ROOM
    private Room room;
    /** The call screen's views, when it bound before the room existed. */
    private VideoVisitBinding pendingVisitBinding;
    /**
     * Cached by buildConnectOptions and cleared by disconnectForNewCall, so a new call builds with
     * its own token and tracks.
     */
    private ConnectOptions.Builder connectOptionsBuilder;

    // AUDIO
    private LocalAudioTrack localAudioTrack;
    /**
     * Created in onCreate and shared with the AudioSinkDialog controller; setAudioFocus acquires
     * it before connecting and releases it on every ending path.
     */
    private AudioFocusHelper audioFocusHelper;
    /**
     * Only one player exists at a time, because playRingtone releases the previous one before
     * creating the next.
     */
    private MediaPlayer ringtonePlayer;

    // VIDEO
    private LocalVideoTrack localVideoTrack;
    /**
     * Stays null when neither a front nor a back camera is found or when creation throws; the call
     * then has no local video track.
     */
    @Nullable
    private CameraCapturer2 cameraCapturer;

    // NOTIFICATION
    private CallNotificationData notificationData;

    // POLLING
    private PollHandler handler;
    /**
     * Set once a remote participant's listener is attached. It suppresses the recipient
     * participant timeout and is cleared for a new call.
     */
    private boolean remoteJoined;

    // STATE
    private VideoCallListener callListener;
    /**
     * Epoch milliseconds of the first start, 0 until then. A nonzero value also selects the
     * started form of the call notification.
     */
    private long callStartTime;
    /**
     * Values set in this class: 0 initial, 2 started or reconnected, 3 reconnecting, 4 failed, 5
     * completed, 6 declined.
     */
    private int callPhase = 0;
    /**
     * Set by endCall or onDestroy and never cleared in this class. Once set, polls stop, late
     * network responses are dropped and later endCall calls return early.
     */
    private boolean ended;
    /**
     * Makes handleStartIntent run its setup once per call; disconnectForNewCall clears it so the
     * next call can set up.
     */
    private boolean hasStarted;
    /**
     * The current media view controller, either the full-screen AudioSinkDialog or the overlay's
     * RemoteVideoController. Every participant callback is forwarded to whichever is set.
     */
    private BaseVideoCallListener videoListener;

    /**
     * Created in connectToRoom and fed local and remote network quality levels by the participant
     * listeners.
     */
    private VideoCallStatsReporter statsReporter;
    /**
     * Set by startForeground. stopCallService posts a foreground notification first while it is
     * still false.
     */
    private boolean foregroundStarted;

    // call
    private static Call activeCall;

    /**
     * Returns 0 until the call has started.
     */
    public long getCallStartTime() {
        return callStartTime;
    }

    public int getCallPhase() {
        return callPhase;
    }

    /**
     * The first successful build is cached and returned unchanged on later calls, including from
     * rejoinRoom, which sets roomName on this same builder, so that name stays for later builds. A
     * missing access token returns null without caching, so a later call can retry.
     */
    public ConnectOptions.Builder buildConnectOptions(Call call) {
        if (connectOptionsBuilder != null) {
            return connectOptionsBuilder;
        }

        NetworkQualityConfiguration sdkNetworkQualityConfiguration = new NetworkQualityConfiguration(
            NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL,
            NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL);

        String token = call.getAccessToken();
        if (token == null) {
            return null;
        }
        ConnectOptions.Builder builder = new ConnectOptions.Builder(token)
                .roomName(call.getId())
                .enableNetworkQuality(true)
                .networkQualityConfiguration(sdkNetworkQualityConfiguration)
                .encodingParameters(new EncodingParameters(16, 1800/*kbps*/))
                .preferVideoCodecs(VideoCodecHelper.INSTANCE.getVideoCodecs());

        // A missing track is reported but does not stop the connection; the room is then joined
        // without that track.
        if (localAudioTrack != null) {
            builder.audioTracks(Collections.singletonList(localAudioTrack));
        } else {
            MessengerApplication.reportThrowable(new IllegalStateException("localAudioTrack == null"));
        }

        if (localVideoTrack != null) {
            builder.videoTracks(Collections.singletonList(localVideoTrack));
        } else {
            MessengerApplication.reportThrowable(new IllegalStateException("localVideoTrack == null"));
        }

        connectOptionsBuilder = builder;
        return connectOptionsBuilder;
    }

    /**
     * With VP8 support the camera captures 1280x720 at 30 fps; without it, 640x480 at 30 fps.
     */
    protected VideoFormat createVideoFormat(boolean vp8Supported) {
        if (vp8Supported) {
            return new VideoFormat(VideoDimensions.HD_720P_VIDEO_DIMENSIONS, 30);
        }

        return new VideoFormat(VideoDimensions.VGA_VIDEO_DIMENSIONS, 30);
    }

    public boolean hasRemoteParticipant() {
        return isRoomConnected() && CollectionUtils.isNotEmpty(room.getRemoteParticipants());
    }


    /**
     * Detaches rendering from the room and hides the overlay popup. endCall calls it, and
     * notificationData exists from onCreate onward.
     */
    public void tearDownOverlay() {
        if (videoListener != null && room != null) {
            videoListener.detachAllSinks(room);
        }
        notificationData.hide();
    }


    public boolean isRoomConnected() {
        return room != null && room.getState() == Room.State.CONNECTED;
    }

    public boolean isLocalVideoMuted() {
        return localVideoTrack != null && !localVideoTrack.isEnabled();
    }

    public boolean isLocalAudioMuted() {
        return localAudioTrack != null && !localAudioTrack.isEnabled();
    }

    /**
     * Decided by the controller's type, not by whether the popup view is on screen.
     */
    public boolean isOverlayShowing() {
        return videoListener instanceof RemoteVideoController;
    }

    /**
     * Video.connect returns the Room object at once and reports the connection later through the
     * listener. This lets a screen that bound before the room existed be wired now; initVideoVisit
     * then clears pendingVisitBinding because room is no longer null.
     */
    public void connectRoom(ConnectOptions options, Room.Listener listener) {
        room = Video.connect(this, options, listener);
        if (pendingVisitBinding != null) initVideoVisit(pendingVisitBinding);
    }

    /**
     * Returns false when there is no local audio track, for example after releaseLocalTracks. The
     * flag is forwarded to the controller as given.
     */
    public boolean setAudioMuted(boolean mute) {
        if (localAudioTrack != null) {
            localAudioTrack.enable(!mute);
            if (videoListener != null) {
                videoListener.setAudioEnabled(mute);
            }
            return true;
        }
        return false;
    }

    /**
     * Inflates the popup view, makes a tap reopen the call screen through openActiveCall, shows
     * the view through notificationData and swaps the controller for a RemoteVideoController so
     * the remote video renders inside the popup.
     */
    private void showOverlay() {
        if (room == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        ConversationOverlayPopupBinding binding = ConversationOverlayPopupBinding.inflate(LayoutInflater.from(this), null, false);
        CallNotificationData.Builder b = new CallNotificationData.Builder();
        b.setScale(1f);
        View root = binding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    openActiveCall(VideoCallService.this);
                } catch (Exception e) {
                    Timber.e(e, ">>");
                }
            }
        });
        notificationData.show(root, b);
        replaceVideoListener(new RemoteVideoController(room, binding, localAudioTrack, cameraCapturer, localVideoTrack));
    }

    /**
     * super.onBind lets LifecycleService record the bind before the local binder is returned.
     */
    @Override public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return binder;
    }

    /**
     * Uses notification id 10, the same id updateCallNotification passes to
     * AudioCallChannelManager. The manifest type flag uses the foreground service types declared
     * for this service.
     */
    private void startForeground(@NonNull Notification notification) {
        ServiceCompat.startForeground(this, 10, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
        foregroundStarted = true;
    }

    /**
     * Before the call is known it posts a placeholder notification with an empty intent;
     * afterwards it posts the call notification, in its started form once callStartTime is set.
     */
    private void startForegroundNotification() {
        Call call = callObservable.get();
        if (call == null) {
            Bugsnag.leaveBreadcrumb("Video Call Service", new HashMap<String, Object>() {{
                put("startForegroundForced", "true");
            }}, BreadcrumbType.LOG);
            // No call object yet: show a placeholder notification.
            startForeground(NotificationBuilder.INSTANCE.createNotification(this, "silent", R.string.video_call, new Function0<Intent>() {

                @Override public Intent invoke() {
                    return new Intent();
                }
            }));

        } else {
            startForeground(NotificationHelper.buildIncomingVideoCallNotification(this, call, this.callStartTime > 0));
        }
    }

    /**
     * The helpers are created before the first startForegroundNotification, and the property
     * callback waits for handleStartIntent to set the call. Only recipient calls queue messages 2
     * and 3, both 30 seconds out; message 2 falls through to the code for 3, so the participant
     * timeout is checked twice at that point.
     */
    @Override public void onCreate() {
        super.onCreate();
        audioFocusHelper = AudioFocusHelper.Companion.create(this, AudioFocusHelper.CallMode.VIDEO_CALL);
        audioFocusHelper.startDeviceMonitoring();
        notificationData = new CallNotificationData(this, this);
        handler = new PollHandler(this);

        startForegroundNotification();

        callObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                Call call = callObservable.get();
                if (call != null) {
                    // Once the call object is set, refresh the foreground notification with it.
                    Bugsnag.leaveBreadcrumb("Video Call Service", new HashMap<String, Object>() {{
                        put("startForeground", "true");
                    }}, BreadcrumbType.LOG);
                    startForeground(NotificationHelper.buildIncomingVideoCallNotification(VideoCallService.this, call, VideoCallService.this.callStartTime > 0));

                    // only needed once
                    callObservable.removeOnPropertyChangedCallback(this);

                    if (call.getRole() == CallRole.RECIPIENT) {
                        // check in 30 seconds whether the call got stuck
                        handler.sendEmptyMessageDelayed(2, 30 * DateUtils.SECOND_IN_MILLIS);
                        handler.sendEmptyMessageDelayed(3, 30 * DateUtils.SECOND_IN_MILLIS);
                    }
                }
            }
        });
    }

    /**
     * An intent without the extras bundle stops the service at once. Otherwise the call is set up
     * first and the notification is posted afterwards, so it reflects the new call.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent == null || intent.getBundleExtra("extras") == null) {
            stopCallService();
            return START_NOT_STICKY;
        }

        handleStartIntent(intent);
        startForegroundNotification();
        return START_NOT_STICKY;
    }

    /**
     * Clears every queued poll and timeout message and sets ended so that Retrofit callbacks still
     * in flight return without acting. Room disconnection and track release are left to endCall.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        Timber.d(">>>VideoCall onDestroy() called");
        ended = true;
        handler.removeCallbacksAndMessages(null);
        activeCall = null;
        audioFocusHelper.stopDeviceMonitoring();

        room = null;
        clearVideoListener();
    }

    /**
     * Releases the controller but keeps the reference, so forwarded events still reach it.
     */
    public void releaseVideoListener() {

        if (videoListener != null) {
            videoListener.release();
        }
    }

    /**
     * Nulls both fields after release, so the mute checks return false and a later
     * buildConnectOptions reports the tracks as missing.
     */
    private void releaseLocalTracks() {
        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }
        if (localVideoTrack != null) {
            localVideoTrack.release();
            localVideoTrack = null;
        }
    }

    /**
     * Exceptions are logged and swallowed so the teardown code that calls this keeps going.
     */
    private void setAudioFocus(boolean setFocus) {
        try {
            if (setFocus) {
                audioFocusHelper.acquireAudioFocus();
            } else {
                audioFocusHelper.release();
            }
        } catch (Exception e) {
            Timber.e(e, "<<<");
        }
    }

    /**
     * Reads the call parcel under "call" inside the "extras" bundle. A repeat intent for the same
     * call id is ignored. A different active call is torn down first. Setup then creates the audio
     * track, picks the front camera before the back one, creates the video track, starts a looping
     * tone for the caller, queues an immediate poll and connects.
     */
    public void handleStartIntent(Intent intent) {
        if (intent == null || intent.getBundleExtra("extras") == null) {
            return;
        }

        Bundle extras = intent.getBundleExtra("extras");
        Call call = extras.getParcelable("call");

        if (isActiveCall(call.getId())) {
            // Already handling this call; nothing to do.
        } else {
            if (activeCall != null) {
                // Some call is already in progress. We need to tear that down.
                disconnectForNewCall();
            }

            if (!hasStarted) {
                // Setting the observable fires the onCreate callback the first time, which swaps
                // in the real notification and queues the recipient timeouts.
                callObservable.set(call);
                activeCall = call;

                call = callObservable.get();
                localAudioTrack = LocalAudioTrack.create(this, true);
                try {
                    CameraProvider cameraProvider = CameraProvider.CameraProviderFactory.createCameraProvider(this);
                    CameraCapturer2.CameraSource cameraSource = null;
                    if (cameraProvider.hasCamera(CameraCapturer2.CameraSource.FRONT_CAMERA)) {
                        cameraSource = CameraCapturer2.CameraSource.FRONT_CAMERA;
                    } else if (cameraProvider.hasCamera(CameraCapturer2.CameraSource.BACK_CAMERA)) {
                        cameraSource = CameraCapturer2.CameraSource.BACK_CAMERA;
                    }
                    if(cameraSource != null) {
                        cameraCapturer = new CameraCapturer2(cameraSource, cameraProvider);
                    }
                    if (cameraCapturer != null) {
                        boolean supportsVP8 = VideoCodecHelper.INSTANCE.isVp8Supported();
                        VideoFormat videoFormat = createVideoFormat(supportsVP8);
                        localVideoTrack = LocalVideoTrack.create(this, true, cameraCapturer, videoFormat);
                        VideoCodecHelper.INSTANCE.applyFrameCropProcessor(localVideoTrack);
                    }
                } catch (Exception e) {
                    Timber.e(e, "cameraCapturer failed");
                }
                // The looping tone for the caller plays until another playRingtone call replaces
                // it, such as the connected tone in handleCallStarted.
                if (call.getRole() == CallRole.CALLER) {
                    playRingtone(R.raw.calling, true);
                }

                handler.sendEmptyMessage(1);
                connectToRoom(call);
                hasStarted = true;
            }
        }
    }

    /**
     * Clean up and stop the service.
     */
    public void stopCallService() {
        // A foreground notification is posted first if none was posted yet, then removed, and the
        // service stops itself.
        Timber.d(">>>VideoCall stopService() called");
        if (!foregroundStarted) {
            startForegroundNotification();
        }
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    /**
     * Tell the user the call has failed, and stop the service.
     *
     * @param extra Reason reported together with the failed state.
     */
    public void failCall(String extra) {
        // The listener hears about the failure before the teardown in endCall.
        handleFailed();
        endCall(CallState.FAILED, extra);
    }

    /**
     * Unlike failCall, it tears down first and then notifies the listener and plays the disconnect
     * tone.
     */
    public void completeCall() {
        endCall(CallState.COMPLETED, "");
        handleCompleted();
    }

    /**
     * Only recipients are checked. The call fails when no remote participant has joined and the
     * room exists but has no participants; while the room is still null nothing happens.
     */
    private void checkParticipantTimeout() {
        if (ended) {
            return;
        }

        Call call = callObservable.get();
        if (call != null && call.getRole() == CallRole.RECIPIENT && !remoteJoined) {
            if (room != null && room.getRemoteParticipants().isEmpty()) {
                handleFailed();
                endCall(CallState.FAILED, "Participant has been waiting for longer than 30 seconds but caller didn't connect");
            }
        }
    }

    /**
     * Fails the call when no call object is set, or when a recipient call never started, has no UI
     * listener attached and its first recipient is still PENDING in the last fetched call object.
     */
    private void checkEndIfStuck() {
        if (ended) {
            return;
        }

        Call call = callObservable.get();
        if (call == null) {
            handleFailed();

            endCall(CallState.FAILED, "END_IF_STUCK: call=null");
        } else if (callStartTime == 0 && callListener == null && call.getRole() == CallRole.RECIPIENT) {
            List<CallParticipant> recipients = call.getRecipients();
            if (CollectionUtils.isNotEmpty(recipients) && recipients.get(0).getState() == CallState.PENDING) {
                handleFailed();

                endCall(CallState.FAILED, "END_IF_STUCK: call=" + call.getId() + ", role=RECIPIENT");
            }
        }
    }

    /**
     * Stops the old call's media and logs it as COMPLETED with the reason "accepting another
     * call", then resets the per-call fields. ended is not cleared, and the call object is left
     * for handleStartIntent to overwrite.
     */
    private void disconnectForNewCall() {
        try {
            // Clean up the existing videoListener.
            if (cameraCapturer != null) {
                cameraCapturer.stopCapture();
            }
            if (videoListener != null && room != null) {
                videoListener.detachAllSinks(room);
            }
            if (room != null) {
                room.disconnect();
            }
            releaseLocalTracks();
        } catch (Exception e) {
            Timber.e(e, ">>>");
        } finally {
            setAudioFocus(false);
            logCallState(callObservable.get().getId(), CallState.COMPLETED, NetworkType.from(MessengerApplication.getDeviceTypeCode()), null, "accepting another call");
        }
        connectOptionsBuilder = null;
        callStartTime = 0;
        remoteJoined = false;
        hasStarted = false;
        activeCall = null;
    }

    /**
     * Sinks are detached only while the room exists; the controller is dropped in either case.
     */
    public void clearVideoListener() {
        if (videoListener != null && room != null) {
            videoListener.detachAllSinks(room);
        }
        videoListener = null;
    }

    public void showOverlayIfConnected() {
        if (isRoomConnected()) {
            showOverlay();
        }
    }

    /**
     * Both branches act only while a room exists and the controller is an AudioSinkDialog; with
     * the overlay controller nothing happens.
     */
    public void updateVideoRoom(boolean detach, boolean local) {
        if (detach) {
            detachVideoRoom();
        } else {
            notifyRoomAttached(local);
        }
    }

    private void detachVideoRoom() {
        if (room != null && videoListener instanceof AudioSinkDialog) {
            ((AudioSinkDialog) videoListener).detachFromRoom();
        }
    }

    private void notifyRoomAttached(boolean local) {
        if (room != null && videoListener instanceof AudioSinkDialog) {
            ((AudioSinkDialog) videoListener).onRoomAttached(local);
        }
    }

    /**
     * Fetches the call by id. Both the success and failure paths end in schedulePoll, which keeps
     * the loop going only while no remote participant is in the room. The observed call is
     * replaced only if the response is for the same id, which guards against a late response for a
     * call already switched away from. The handlers' return values are not used here.
     */
    private void fetchCall() {
        Call call = callObservable.get();
        if (call == null) {
            return;
        }

        Timber.d(">>>VideoCall  fetchCall");

        Api.getService()
            .call(call.getId())
            .enqueue(new Callback<CallPayload>() {
                @Override
                public void onFailure(retrofit2.Call<CallPayload> call, Throwable t) {
                    if (ended) {
                        return;
                    }
                    Timber.w(">>>VideoCall onFailure() called with: call = [" + call + "], t = [" + t + "]");
                    schedulePoll();
                }

                @Override
                public void onResponse(retrofit2.Call<CallPayload> call, Response<CallPayload> response) {
                    if (ended) {
                        return;
                    }
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        Call updatedCall = response.body().data.call;
                        if (TextUtils.equals(callObservable.get().getId(), updatedCall.getId())) {
                            callObservable.set(updatedCall);
                        }

                        if (updatedCall.getRole() == CallRole.CALLER) {
                            handleCallerResponse(response);
                        } else {
                            handleRecipientResponse(response);
                        }
                    }
                    schedulePoll();
                }
            });
    }

    /**
     * Scans recipients by priority: any ACCEPTED or CONNECTED keeps the call running, and so does
     * any PENDING; otherwise a DECLINED beats FAILED. For example, [DECLINED, FAILED] calls
     * handleDeclined. A FAILED recipient on a non-WIFI network, when the call requires LAN
     * connectivity, shows a message dialog instead of handleFailed.
     */
    private boolean handleCallerResponse(Response<CallPayload> response) {
        Call call = response.body().data.call;

        if (!TextUtils.equals(callObservable.get().getId(), call.getId())) {
            return true;
        }

        boolean accepted = false;
        boolean pending = false;
        boolean declined = false;
        boolean failed = false;
        boolean lanConnectivify = false;


        for (CallParticipant recipient : call.getRecipients()) {
            if (!accepted && (recipient.getState() == CallState.ACCEPTED || recipient.getState() == CallState.CONNECTED)) {
                accepted = true;
            } else if (!pending && recipient.getState() == CallState.PENDING) {
                pending = true;
            } else if ((failed && lanConnectivify) || recipient.getState() != CallState.FAILED) {
                if (!declined && recipient.getState() == CallState.DECLINED) {
                    declined = true;
                }
            } else {
                if (!lanConnectivify) {
                    lanConnectivify = call.getLanConnectivityRequired() && recipient.getNetworkType() != NetworkType.WIFI;
                }
                failed = true;
            }
        }
        if (accepted) {
            return false;
        } else if (pending) {
            return true;
        } else if (declined) {
            handleDeclined();
        } else if (failed) {
            if (lanConnectivify) {
                startActivity(IntentFactory.messageDialogIntent(
                    VideoCallService.this,
                    getString(R.string.recipient_not_connect_to_unmetered_connection_title),
                    getString(R.string.recipient_not_connect_to_unmetered_connection),
                    getString(R.string.okay),
                    null));
            } else {
                handleFailed();
            }
        }
        // The final state is logged as COMPLETED only while the caller's own entry is still
        // ACCEPTED, PENDING or CONNECTED; otherwise the call ends without logging a state.
        CallState callerState = call.getCaller().getState();
        if (callerState == CallState.ACCEPTED || callerState == CallState.PENDING || callerState == CallState.CONNECTED) {
            endCall(CallState.COMPLETED, "");
            handleCompleted();
            return false;
        }
        endCall(null, "");
        handleCompleted();
        return false;
    }


    /**
     * The caller's state decides first: CONNECTED, ACCEPTED or PENDING keeps the call running.
     * Otherwise this user's own recipient entry, matched by entity id, chooses how the call ends;
     * a state not listed below ends nothing.
     */
    private boolean handleRecipientResponse(Response<CallPayload> response) {
        Call call = response.body().data.call;

        if (!TextUtils.equals(callObservable.get().getId(), call.getId())) {
            return true;
        }

        CallParticipant caller = call.getCaller();
        if (caller.getState() == CallState.CONNECTED || caller.getState() == CallState.ACCEPTED) {
            return false;
        } else if (caller.getState() == CallState.PENDING) {
            return true;
        } else {
            // Stays ACCEPTED when this user is not among the recipients.
            CallState state = CallState.ACCEPTED;
            List<CallParticipant> recipients = call.getRecipients();
            if (CollectionUtils.isNotEmpty(recipients)) {
                String myId = Session.getEntityId();
                for (CallParticipant recipient : recipients) {
                    if (TextUtils.equals(myId, recipient.getEntity().id)) {
                        state = recipient.getState();
                        break;
                    }
                }
            }

            // Here the listener is notified before endCall, the reverse of the caller path.
            if (state == CallState.ACCEPTED || state == CallState.PENDING || state == CallState.CONNECTED) {
                handleCompleted();
                endCall(CallState.COMPLETED, "");
                return false;
            } else if (state == CallState.FAILED) {
                handleFailed();
                endCall(null, "");
            } else if (state == CallState.DECLINED) {
                handleDeclined();
                endCall(null, "");
            } else if (state == CallState.COMPLETED) {
                handleCompleted();
                endCall(null, "");
            }

            return false;
        }
    }

    /**
     * Returns false with no active call. Otherwise it sends the call's PendingIntent through
     * PendingIntentHelper and may throw CanceledException.
     */
    public static boolean openActiveCall(Context context) throws PendingIntent.CanceledException {
        boolean result = false;

        if (activeCall != null) {
            PendingIntent pi = NotificationHelper.createCallPendingIntent(context, activeCall);
            PendingIntentHelper.INSTANCE.sendFromBackground(pi, context);
            result = true;
        }

        return result;
    }

    public static boolean hasActiveCall() {
        return activeCall != null;
    }

    public static boolean isActiveCall(String callId) {
        return activeCall != null && activeCall.getId().equals(callId);
    }

    /**
     * activeCall is cleared before the ended check, so even a repeat call clears it. The finally
     * block makes sure audio focus is released, the ongoing notification is cancelled and the
     * service stops even if media teardown throws. A null state skips the state log.
     */
    private void endCall(@Nullable CallState state, String extra) {
        activeCall = null;
        if (ended) {
            return;
        } else {
            ended = true;
        }
        try {
            // Clean up the existing videoListener.
            if (cameraCapturer != null) {
                cameraCapturer.stopCapture();
            }
            if (videoListener != null && room != null) {
                videoListener.detachAllSinks(room);
            }

            if (room != null) {
                room.disconnect();
            }
            tearDownOverlay();
            releaseLocalTracks();
        } catch (Exception e) {
            Timber.e(e, ">>>");
        } finally {
            setAudioFocus(false);
            if (state != null) {
                logCallState(callObservable.get().getId(), state, NetworkType.from(MessengerApplication.getDeviceTypeCode()), null, extra);
            }

            // With no call listener bound, a VideoCallUtils event is posted on the EventBus
            // instead.
            if (callListener == null) {
                EventBus.post(new VideoCallUtils());
            }
            NotificationHelper.cancelOngoingCallNotification(VideoCallService.this);
            stopSelf();
        }
    }

    /**
     * callPhase becomes 2 on every call. The start time, notification update, listener callback
     * and connected tone happen only on the first call, when callStartTime is 0.
     */
    private void handleCallStarted() {
        Timber.d(">>>VideoCall onCallStarted() called");
        callPhase = 2;

        if (callStartTime == 0) {
            callStartTime = System.currentTimeMillis();
            updateCallNotification(callObservable.get(), true);
            if (callListener != null) {
                callListener.onCallStarted(callObservable.get());
            }
            playRingtone(R.raw.connected, false);
        }
    }

    /**
     * callPhase becomes 5 only when a listener is set, so without one each repeat call plays the
     * disconnect tone again.
     */
    private void handleCompleted() {
        if (callPhase != 5) {
            playRingtone(R.raw.disconnected, false);
            if (callListener != null) {
                callListener.onCallCompleted(callObservable.get());
                callPhase = 5;
            }
        }
    }

    /**
     * Handle the case where something went wrong.
     */
    private void handleFailed() {
        // Has no repeat guard: each call plays the tone and notifies the listener.
        callPhase = 4;
        playRingtone(R.raw.disconnected, false);
        if (callListener != null) {
            callListener.onCallFailed(callObservable.get());
        }
    }

    private void handleDeclined() {
        playRingtone(R.raw.disconnected, false);
        callPhase = 6;
        if (callListener != null) {
            callListener.onCallDeclined(callObservable.get());
        }
    }

    /**
     * Does nothing before the call object is set; otherwise it enqueues a CONNECTED state log for
     * the current call.
     */
    private void reportConnected() {
        Call call = callObservable.get();
        if (call == null) {
            return;
        }
        logCallState(call.getId(), CallState.CONNECTED, NetworkType.from(MessengerApplication.getDeviceTypeCode()), null, "");
    }

    /**
     * A null call or an empty token fails the call before any media or network work. Audio focus
     * is taken before connecting. The stats reporter is created after connectRoom so it receives
     * the new room.
     */
    private void connectToRoom(Call call) {
        if (call == null || TextUtils.isEmpty(call.getAccessToken())) {
            handleFailed();
            if (call == null) {
                endCall(CallState.FAILED, "Call is null");
            } else {
                endCall(CallState.FAILED, "Call accessToken is empty, callID:" + call.getId());
            }
            return;
        }

        VideoCodecHelper.INSTANCE.checkPixel3Device();

        setAudioFocus(true);

        ConnectOptions.Builder connectOptionsBuilder = buildConnectOptions(call);
        if (connectOptionsBuilder == null) {
            endCall(CallState.FAILED, "connectOptionsBuilder is null");
            return;
        }
        ConnectOptions connectOptions = connectOptionsBuilder.build();
        Map<String, String> params = new HashMap<>();
        params.put("callId", call.getId());
        AnalyticsTracker.instance.trackEventFull("joining_room", params, false);
        connectRoom(connectOptions, roomListener);
        Session.getEntityId();
        statsReporter = new VideoCallStatsReporter(call.getId(), this, room);
    }

    /**
     * Releases any previous player first so that only one tone plays. Non-looping tones release
     * themselves when they finish. Playback uses STREAM_MUSIC, and any exception is logged and
     * swallowed.
     */
    private void playRingtone(int id, boolean loop) {
        Timber.d(">>>VideoCall playRingtone() called with: id = [" + id + "], loop = [" + loop + "]");
        try {
            Uri ringtoneUri = ContactUtils.getResourceUri(this, id);
            releaseRingtone();

            ringtonePlayer = new MediaPlayer();
            ringtonePlayer.setDataSource(this, ringtoneUri);
            ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ringtonePlayer.setLooping(loop);
            if (!loop) {
                ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override public void onCompletion(MediaPlayer mp) {
                        releaseRingtone();
                    }
                });
            }
            ringtonePlayer.prepare();
            ringtonePlayer.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Schedules a status poll in 2 seconds if one is still needed.
     */
    private void schedulePoll() {
        pollIfNecessary(false);
    }

    /**
     * Polls only while the call has not ended and there is no room or the room has no remote
     * participants. For example, a caller waiting for the recipient fetches every 2 seconds, and
     * the chain stops at the first response after someone joins. force sends message 1 at once
     * instead of after a delay.
     */
    private void pollIfNecessary(boolean force) {
        if (!ended && (room == null || room.getRemoteParticipants().isEmpty())) {
            if (force) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessageDelayed(1, 2 * DateUtils.SECOND_IN_MILLIS);
            }
        } else {
            Timber.d(">>>VideoCall pollIfNecessary() called: " + ended);
        }
    }

    private void releaseRingtone() {
        if (ringtonePlayer != null) {
            try {
                ringtonePlayer.release();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Holds the service through a WeakReference so that queued messages do not keep a destroyed
     * service alive. It is built in onCreate, so it runs on that thread's looper.
     */
    private static class PollHandler extends Handler {
        private final WeakReference<VideoCallService> serviceRef;

        private PollHandler(VideoCallService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        // 1: poll call status, 2: end if stuck, 3: participant timeout
        @Override
        public void handleMessage(Message msg) {
            // The service may already be collected, so every case checks for null.
            VideoCallService service = serviceRef.get();
            switch (msg.what) {
                case 1:
                    if (service != null && !service.ended) {
                        service.fetchCall();
                    }
                    break;
                case 2:
                    if (service != null) {
                        service.checkEndIfStuck();
                    }
                    // falls through
                case 3:
                    if (service != null) {
                        service.checkParticipantTimeout();
                    }
                    super.handleMessage(msg);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Detaches the old controller's sinks before the swap, and binds the new one only once a room
     * exists.
     */
    private void replaceVideoListener(@NonNull BaseVideoCallListener _videoListener) {
        if (this.videoListener != null && this.room != null) {
            this.videoListener.detachAllSinks(room);
        }
        this.videoListener = _videoListener;
        if (this.room != null) {
            _videoListener.bindRoom(room);
        }
    }

    /**
     * Forwards local participant events to the current controller and skips them when none is set.
     */
    private LocalParticipant.Listener localParticipantListener = new LocalParticipant.Listener() {

        @Override public void onAudioTrackPublicationFailed(LocalParticipant localParticipant,
                                                            LocalAudioTrack localAudioTrack, TwilioException e) {
            if (videoListener != null) {
                videoListener.onAudioTrackPublicationFailed(localParticipant, localAudioTrack, e);
            }
        }

        @Override public void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication) {
            if (videoListener != null) {
                videoListener.onAudioTrackPublished(localParticipant, localAudioTrackPublication);
            }
        }

        @Override public void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException e) {
            if (videoListener != null) {
                videoListener.onDataTrackPublicationFailed(localParticipant, localDataTrack, e);
            }
        }

        @Override public void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication) {
            if (videoListener != null) {
                videoListener.onDataTrackPublished(localParticipant, localDataTrackPublication);
            }
        }

        // Besides forwarding, records the local network quality level and pushes a stats report
        // right away.
        @Override public void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
            if (videoListener != null) {
                videoListener.onNetworkQualityLevelChanged(localParticipant, networkQualityLevel);
            }
            if (statsReporter != null) {
                statsReporter.setLocalNetworkQuality(networkQualityLevel);
                statsReporter.reportStatsNow();
            }
        }

        @Override public void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException e) {
            if (videoListener != null) {
                videoListener.onVideoTrackPublicationFailed(localParticipant, localVideoTrack, e);
            }
        }

        @Override public void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication) {
            if (videoListener != null) {
                videoListener.onVideoTrackPublished(localParticipant, localVideoTrackPublication);
            }
        }
    };

    /**
     * Registered only on the first remote participant (see attachListeners); every event goes to
     * the current controller.
     */
    private RemoteParticipant.Listener remoteParticipantListener = new RemoteParticipant.Listener() {

        @Override public void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            if (videoListener != null) {
                videoListener.onAudioTrackDisabled(remoteParticipant, remoteAudioTrackPublication);
            }
        }

        @Override public void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            if (videoListener != null) {
                videoListener.onAudioTrackEnabled(remoteParticipant, remoteAudioTrackPublication);
            }
        }

        @Override public void onAudioTrackPublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            if (videoListener != null) {
                videoListener.onAudioTrackPublished(remoteParticipant, remoteAudioTrackPublication);
            }
        }

        @Override public void onAudioTrackSubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
            if (videoListener != null) {
                videoListener.onAudioTrackSubscribed(remoteParticipant, remoteAudioTrackPublication, remoteAudioTrack);
            }
        }

        @Override public void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, TwilioException e) {
            if (videoListener != null) {
                videoListener.onAudioTrackSubscriptionFailed(remoteParticipant, remoteAudioTrackPublication, e);
            }
        }

        @Override public void onAudioTrackUnpublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            if (videoListener != null) {
                videoListener.onAudioTrackUnpublished(remoteParticipant, remoteAudioTrackPublication);
            }
        }

        @Override public void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
            if (videoListener != null) {
                videoListener.onAudioTrackUnsubscribed(remoteParticipant, remoteAudioTrackPublication, remoteAudioTrack);
            }
        }

        @Override public void onDataTrackPublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {
            if (videoListener != null) {
                videoListener.onDataTrackPublished(remoteParticipant, remoteDataTrackPublication);
            }
        }

        @Override public void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
            if (videoListener != null) {
                videoListener.onDataTrackSubscribed(remoteParticipant, remoteDataTrackPublication, remoteDataTrack);
            }
        }

        @Override public void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, TwilioException e) {
            if (videoListener != null) {
                videoListener.onDataTrackSubscriptionFailed(remoteParticipant, remoteDataTrackPublication, e);
            }
        }

        @Override public void onDataTrackUnpublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {
            if (videoListener != null) {
                videoListener.onDataTrackUnpublished(remoteParticipant, remoteDataTrackPublication);
            }
        }

        @Override public void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
            if (videoListener != null) {
                videoListener.onDataTrackUnsubscribed(remoteParticipant, remoteDataTrackPublication, remoteDataTrack);
            }
        }

        // Records the remote network quality level for the stats reporter and reports at once.
        @Override public void onNetworkQualityLevelChanged(RemoteParticipant remoteParticipant, NetworkQualityLevel networkQualityLevel) {
            if (videoListener != null) {
                videoListener.onNetworkQualityLevelChanged(remoteParticipant, networkQualityLevel);
            }
            if (statsReporter != null) {
                statsReporter.setRemoteNetworkQuality(networkQualityLevel);
                statsReporter.reportStatsNow();
            }
        }

        @Override public void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            if (videoListener != null) {
                videoListener.onVideoTrackDisabled(remoteParticipant, remoteVideoTrackPublication);
            }
        }

        @Override public void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            if (videoListener != null) {
                videoListener.onVideoTrackEnabled(remoteParticipant, remoteVideoTrackPublication);
            }
        }

        @Override public void onVideoTrackPublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            if (videoListener != null) {
                videoListener.onVideoTrackPublished(remoteParticipant, remoteVideoTrackPublication);
            }
        }

        @Override public void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            if (videoListener != null) {
                videoListener.onVideoTrackSubscribed(remoteParticipant, remoteVideoTrackPublication, remoteVideoTrack);
            }
        }

        @Override public void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, TwilioException e) {
            if (videoListener != null) {
                videoListener.onVideoTrackSubscriptionFailed(remoteParticipant, remoteVideoTrackPublication, e);
            }
        }

        @Override public void onVideoTrackUnpublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            if (videoListener != null) {
                videoListener.onVideoTrackUnpublished(remoteParticipant, remoteVideoTrackPublication);
            }
        }

        @Override public void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            if (videoListener != null) {
                videoListener.onVideoTrackUnsubscribed(remoteParticipant, remoteVideoTrackPublication, remoteVideoTrack);
            }
        }
    };

    /**
     * Reconnects to the given room with the current call's connect options.
     */
    public boolean rejoinRoom(Room room) {
        // Reconnects under the old room's name, using the cached connect options, and replaces the
        // room field through connectRoom. It returns true once the new connection has been
        // started, and false when there is no call or no connect options.
        Call call = callObservable.get();
        if (call == null) {
            MessengerApplication.reportThrowable(new IllegalStateException("call == null while reconnecting to room"));
            return false;
        }

        ConnectOptions.Builder connectOptionsBuilder = buildConnectOptions(call);
        if (connectOptionsBuilder == null) {
            endCall(CallState.FAILED, "connectOptionsBuilder is null");
            return false;
        }
        ConnectOptions connectOptions = connectOptionsBuilder.roomName(room.getName()).build();
        Timber.d(">>>VideoCall rejoinRoom() called with: roomToJoin = [" + room + "]");
        Map<String, String> params = new HashMap<>();
        params.put("callId", call.getId());
        AnalyticsTracker.instance.trackEventFull("re_joining_room", params, false);
        connectRoom(connectOptions, roomListener);
        return true;
    }

    /**
     * With no room yet the binding is stored and no controller is created; connectRoom calls this
     * again once the room exists. The previous controller's callback is carried over to the new
     * AudioSinkDialog so the screen keeps receiving events.
     */
    public void initVideoVisit(VideoVisitBinding binding) {
        // A screen bound before the room exists gets its listener once the room is connected to.
        pendingVisitBinding = room == null ? binding : null;
        CallState2 callback = null;
        if (videoListener != null) {
            callback = videoListener.getListener();
            videoListener.detachAllSinks(room);
        }
        if (room != null) {
            videoListener = new AudioSinkDialog(callObservable.get().getId(), room, binding, audioFocusHelper, cameraCapturer, localVideoTrack, new RendererCommon.RendererEvents() {
                private Matrix matrix = new Matrix();
                private RectF r = new RectF();

                @Override
                public void onFirstFrameRendered() {
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    // Rotating the frame's rectangle and taking its bounds gives the displayed
                    // size: 640x480 at rotation 90 becomes 480x640.
                    r.set(0F, 0F, videoWidth, videoHeight);
                    matrix.reset();
                    matrix.setRotate(rotation);
                    matrix.mapRect(r);

                    if (callListener != null) {
                        callListener.onVideoSizeChanged((int) r.width(), (int) r.height());
                    }
                }
            });
            if (callback != null) {
                videoListener.setListener(callback);
            }
            videoListener.bindRoom(room);
        }
    }

    /**
     * Returns false when there is no local video track, for example with no camera or after
     * teardown.
     */
    public boolean setVideoMuted(boolean mute) {
        if (localVideoTrack != null) {
            localVideoTrack.enable(!mute);
            if (videoListener != null) {
                videoListener.setVideoEnabled(mute);
            }
            return true;
        }
        return false;
    }

    /**
     * Static, so it can run without a service instance. It enqueues an UpdateCallStateJob; a null
     * state or failure reason is stored as a null string in the job data.
     */
    public static void logCallState(String callId, @Nullable CallState callState, NetworkType networkType, @Nullable CallFailureReason failureReason, String clientFailureReason) {
        Data.Builder data = new Data.Builder()
            .putString("callId", callId)
            .putString("callState", callState != null ? callState.name() : null)
            .putString("networkType", networkType.name())
            .putString("failureReason", failureReason != null ? failureReason.name() : null)
            .putString("clientFailureReason", clientFailureReason);
        JobEnqueuer.enqueue(data.build(), UpdateCallStateJob.class);
    }

    /**
     * null is allowed: callbacks are then skipped, endCall posts an EventBus event instead, and
     * checkEndIfStuck may end a pending recipient call.
     */
    public void setCallListener(VideoCallListener listener) {
        callListener = listener;
    }

    /**
     * Reposts the call notification under id 10 in the form chosen by callStarted; it does nothing
     * for a null call.
     */
    private void updateCallNotification(@Nullable Call call, boolean callStarted) {
        if (call == null) {
            return;
        }
        AudioCallChannelManager.showNotification(this, NotificationHelper.buildIncomingVideoCallNotification(this, call, callStarted), 10, null);
    }
}
