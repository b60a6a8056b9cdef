// Stand-in for the Twilio Video SDK: another participant of the room (the local participant of
// another connection to a room of the same name). Its tracks are subscribed to as soon as they
// are published, and its listener is told of them, of their enabling and disabling, and of their
// removal.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tvi.webrtc.VideoFrame;

/**
 * Remote participants here are built from another in-process Room's LocalParticipant rather than
 * from a media server, so their identity, sid and network quality are read live from that object.
 */
public class RemoteParticipant implements Participant {
    public interface Listener {
        void onAudioTrackPublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackUnpublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackSubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack);

        void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, TwilioException twilioException);

        void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack);

        void onVideoTrackPublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackUnpublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack);

        void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, TwilioException twilioException);

        void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack);

        void onDataTrackPublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackUnpublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack);

        void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, TwilioException twilioException);

        void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack);

        void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        default void onNetworkQualityLevelChanged(RemoteParticipant remoteParticipant, NetworkQualityLevel networkQualityLevel) {
        }
    }

    private final LocalParticipant source;
    private final Room room;
    private Listener listener;
    private final List<RemoteAudioTrackPublication> audioTracks = new CopyOnWriteArrayList<>();
    private final List<RemoteVideoTrackPublication> videoTracks = new CopyOnWriteArrayList<>();
    private final List<RemoteDataTrackPublication> dataTracks = new CopyOnWriteArrayList<>();

    RemoteParticipant(LocalParticipant source, Room room) {
        this.source = source;
        this.room = room;
        // Only audio and video publications are copied, and no method adds to dataTracks, so a far
        // participant's data tracks never appear here, unlike the SDK, which reports published
        // data tracks.
        for (LocalAudioTrackPublication p : source.getLocalAudioTracks()) {
            audioTracks.add(new RemoteAudioTrackPublication(p.getTrackSid(), p.getTrackName(), p.isTrackEnabled()));
        }
        for (LocalVideoTrackPublication p : source.getLocalVideoTracks()) {
            videoTracks.add(new RemoteVideoTrackPublication(p.getTrackSid(), p.getTrackName(), p.isTrackEnabled()));
        }
    }

    @Override
    public String getSid() {
        return source.getSid();
    }

    @Override
    public String getIdentity() {
        return source.getIdentity();
    }

    @Override
    public NetworkQualityLevel getNetworkQualityLevel() {
        return source.getNetworkQualityLevel();
    }

    @Override
    public List<AudioTrackPublication> getAudioTracks() {
        return new ArrayList<>(audioTracks);
    }

    @Override
    public List<VideoTrackPublication> getVideoTracks() {
        return new ArrayList<>(videoTracks);
    }

    @Override
    public List<DataTrackPublication> getDataTracks() {
        return new ArrayList<>(dataTracks);
    }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() {
        return new ArrayList<>(audioTracks);
    }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() {
        return new ArrayList<>(videoTracks);
    }

    public List<RemoteDataTrackPublication> getRemoteDataTracks() {
        return new ArrayList<>(dataTracks);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Subscribes to every published track that isn't yet subscribed to. */
    void subscribeAll() {
        // Every unsubscribed publication is subscribed at once and no subscription-failure
        // callback is ever made, whereas the SDK can report onAudio, onVideo or
        // onDataTrackSubscriptionFailed.
        room.post(() -> {
            for (RemoteAudioTrackPublication p : audioTracks) {
                if (p.isTrackSubscribed()) continue;
                RemoteAudioTrack track = new RemoteAudioTrack(p.getTrackSid(), p.getTrackName(), p.isTrackEnabled());
                p.setRemoteAudioTrack(track);
                if (listener != null) listener.onAudioTrackSubscribed(this, p, track);
            }
            for (RemoteVideoTrackPublication p : videoTracks) {
                if (p.isTrackSubscribed()) continue;
                RemoteVideoTrack track = new RemoteVideoTrack(p.getTrackSid(), p.getTrackName(), p.isTrackEnabled());
                p.setRemoteVideoTrack(track);
                if (listener != null) listener.onVideoTrackSubscribed(this, p, track);
                // The far camera's frames start reaching this copy of its track.
                for (LocalVideoTrackPublication sent : source.getLocalVideoTracks()) {
                    VideoFormat format = sent.getLocalVideoTrack().getVideoFormat();
                    if (sent.getTrackSid().equals(p.getTrackSid()) && sent.isTrackEnabled()) {
                        // Instead of decoded media, subscribing hands the new track one frame made
                        // from a Camera2Capturer.BlankBuffer sized to the sender's VideoFormat,
                        // and only while the sender's track is enabled; later frames arrive
                        // through frame().
                        track.deliver(new VideoFrame(new Camera2Capturer.BlankBuffer(format.dimensions.width, format.dimensions.height), 0, System.nanoTime()));
                    }
                }
            }
        });
    }

    void published(LocalAudioTrackPublication source) {
        RemoteAudioTrackPublication p = new RemoteAudioTrackPublication(source.getTrackSid(), source.getTrackName(), source.isTrackEnabled());
        audioTracks.add(p);
        room.post(() -> {
            if (listener != null) listener.onAudioTrackPublished(this, p);
        });
        subscribeAll();
    }

    void published(LocalVideoTrackPublication source) {
        RemoteVideoTrackPublication p = new RemoteVideoTrackPublication(source.getTrackSid(), source.getTrackName(), source.isTrackEnabled());
        videoTracks.add(p);
        room.post(() -> {
            if (listener != null) listener.onVideoTrackPublished(this, p);
        });
        subscribeAll();
    }

    /**
     * Only video publications are searched, so an unpublished audio track stays listed here and
     * gets no unsubscribed or unpublished callback, unlike the SDK.
     */
    void unpublished(String trackSid) {
        for (RemoteVideoTrackPublication p : videoTracks) {
            if (!p.getTrackSid().equals(trackSid)) continue;
            videoTracks.remove(p);
            RemoteVideoTrack track = p.getRemoteVideoTrack();
            p.setRemoteVideoTrack(null);
            room.post(() -> {
                if (listener == null) return;
                if (track != null) listener.onVideoTrackUnsubscribed(this, p, track);
                listener.onVideoTrackUnpublished(this, p);
            });
        }
    }

    void enabledChanged(String trackSid, boolean enabled) {
        for (RemoteAudioTrackPublication p : audioTracks) {
            if (!p.getTrackSid().equals(trackSid)) continue;
            p.enabled = enabled;
            if (p.getRemoteAudioTrack() != null) p.getRemoteAudioTrack().enabled = enabled;
            room.post(() -> {
                if (listener == null) return;
                if (enabled) listener.onAudioTrackEnabled(this, p);
                else listener.onAudioTrackDisabled(this, p);
            });
        }
        for (RemoteVideoTrackPublication p : videoTracks) {
            if (!p.getTrackSid().equals(trackSid)) continue;
            p.enabled = enabled;
            if (p.getRemoteVideoTrack() != null) p.getRemoteVideoTrack().enabled = enabled;
            room.post(() -> {
                if (listener == null) return;
                if (enabled) listener.onVideoTrackEnabled(this, p);
                else listener.onVideoTrackDisabled(this, p);
            });
        }
    }

    void frame(String trackSid, VideoFrame frame) {
        for (RemoteVideoTrackPublication p : videoTracks) {
            RemoteVideoTrack track = p.getRemoteVideoTrack();
            if (p.getTrackSid().equals(trackSid) && track != null) track.deliver(frame);
        }
    }

    LocalParticipant getSource() {
        return source;
    }
}
