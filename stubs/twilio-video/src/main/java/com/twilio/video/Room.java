// Stand-in for the Twilio Video SDK: a connection to a video room. It connects on the main
// looper, publishes the local tracks, meets the other connections to the same room name as
// remote participants (subscribing to their tracks), reports stats, and disconnects.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rooms here meet only other Room objects of the same process through the shared Video.rooms list;
 * no network connection is made.
 */
public class Room {
    /**
     * RECONNECTING is never entered here, and onReconnecting, onReconnected and the participant
     * reconnect callbacks are never made.
     */
    public enum State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        default void onParticipantReconnecting(Room room, RemoteParticipant remoteParticipant) {
        }

        default void onParticipantReconnected(Room room, RemoteParticipant remoteParticipant) {
        }

        default void onDominantSpeakerChanged(Room room, RemoteParticipant remoteParticipant) {
        }

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final String sid = "RM" + UUID.randomUUID().toString().replace("-", "");
    private final Listener listener;
    private State state = State.CONNECTING;
    private LocalParticipant localParticipant;
    private final List<RemoteParticipant> remoteParticipants = new CopyOnWriteArrayList<>();

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    void connect(ConnectOptions options) {
        post(() -> {
            if (state != State.CONNECTING) return;
            String token = options.getAccessToken();
            // Only a null or empty token fails; any other string connects, whereas the SDK rejects
            // a token that fails validation.
            if (token == null || token.isEmpty()) {
                state = State.DISCONNECTED;
                listener.onConnectFailure(this, new TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION,
                        "Invalid Access Token", "The access token is empty"));
                return;
            }
            state = State.CONNECTED;
            localParticipant = new LocalParticipant(token, this);
            for (LocalAudioTrack track : options.getAudioTracks()) localParticipant.publishTrack(track);
            for (LocalVideoTrack track : options.getVideoTracks()) localParticipant.publishTrack(track);
            synchronized (Video.class) {
                for (Room other : Video.others(this)) {
                    RemoteParticipant participant = new RemoteParticipant(other.localParticipant, this);
                    remoteParticipants.add(participant);
                    other.localParticipant.copies.add(participant);
                    other.meet(localParticipant);
                }
                Video.rooms.add(this);
            }
            listener.onConnected(this);
            for (RemoteParticipant participant : remoteParticipants) participant.subscribeAll();
        });
    }

    /** Another connection joined this room's name: it becomes a remote participant here. */
    private void meet(LocalParticipant joined) {
        RemoteParticipant participant = new RemoteParticipant(joined, this);
        remoteParticipants.add(participant);
        joined.copies.add(participant);
        post(() -> {
            if (state != State.CONNECTED) return;
            listener.onParticipantConnected(this, participant);
            participant.subscribeAll();
        });
    }

    /** A connection to this room's name left. */
    private void leave(LocalParticipant left) {
        for (RemoteParticipant participant : remoteParticipants) {
            if (participant.getSource() != left) continue;
            remoteParticipants.remove(participant);
            left.copies.remove(participant);
            post(() -> {
                if (state == State.CONNECTED) listener.onParticipantDisconnected(this, participant);
            });
        }
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized boolean isRecording() {
        // Always false in this stub, and onRecordingStarted and onRecordingStopped are never
        // called.
        return false;
    }

    public synchronized List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    public synchronized LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    /** One report: the local tracks and the subscribed remote tracks, with no packets counted. */
    public synchronized void getStats(StatsListener statsListener) {
        post(() -> {
            List<StatsReport> reports = new ArrayList<>();
            if (state == State.CONNECTED) {
                StatsReport report = new StatsReport("PC" + sid);
                double now = System.currentTimeMillis();
                for (LocalAudioTrackPublication p : localParticipant.getLocalAudioTracks()) {
                    report.getLocalAudioTrackStats().add(new LocalAudioTrackStats(p.getTrackSid(), 0, "opus", "1", now, 0, 0, 0, 0, 0));
                }
                for (LocalVideoTrackPublication p : localParticipant.getLocalVideoTracks()) {
                    VideoDimensions dimensions = p.getLocalVideoTrack().getVideoFormat().dimensions;
                    report.getLocalVideoTrackStats().add(new LocalVideoTrackStats(p.getTrackSid(), 0, "VP8", "2", now, 0, 0, 0,
                            dimensions, dimensions, p.getLocalVideoTrack().getVideoFormat().framerate, p.getLocalVideoTrack().getVideoFormat().framerate));
                }
                for (RemoteParticipant participant : remoteParticipants) {
                    for (RemoteAudioTrackPublication p : participant.getRemoteAudioTracks()) {
                        if (p.isTrackSubscribed()) report.getRemoteAudioTrackStats().add(new RemoteAudioTrackStats(p.getTrackSid(), 0, "opus", "3", now, 0, 0, 0, 0));
                    }
                    for (RemoteVideoTrackPublication p : participant.getRemoteVideoTracks()) {
                        // Codecs and ssrc values are fixed strings, and remote video always
                        // reports VGA at 30 frames per second, whatever format the sender uses,
                        // unlike the SDK's measured stats.
                        if (p.isTrackSubscribed()) report.getRemoteVideoTrackStats().add(new RemoteVideoTrackStats(p.getTrackSid(), 0, "VP8", "4", now, 0, 0, VideoDimensions.VGA_VIDEO_DIMENSIONS, 30));
                    }
                }
                reports.add(report);
            }
            statsListener.onStats(reports);
        });
    }

    public synchronized void disconnect() {
        if (state == State.DISCONNECTED) return;
        boolean wasConnected = state == State.CONNECTED;
        state = State.DISCONNECTED;
        synchronized (Video.class) {
            Video.rooms.remove(this);
            if (wasConnected) {
                for (Room other : Video.others(this)) other.leave(localParticipant);
            }
        }
        post(() -> listener.onDisconnected(this, null));
    }

    @Override
    public String toString() {
        return "Room(name=" + name + ", state=" + state + ")";
    }
}
