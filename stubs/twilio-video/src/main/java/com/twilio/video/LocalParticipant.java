// Stand-in for the Twilio Video SDK: this device in a room. It publishes the tracks it connected
// with; the other participants' copies of it (RemoteParticipant) see its tracks, their frames and
// their enabling and disabling.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import tvi.webrtc.VideoFrame;

public class LocalParticipant implements Participant {
    public interface Listener {
        void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication);

        void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException);

        void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication);

        void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException);

        void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication);

        void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException);

        default void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
        }
    }

    private final String sid = "PA" + UUID.randomUUID().toString().replace("-", "");
    private final String identity;
    private final Room room;
    private Listener listener;
    private final List<LocalAudioTrackPublication> audioTracks = new CopyOnWriteArrayList<>();
    private final List<LocalVideoTrackPublication> videoTracks = new CopyOnWriteArrayList<>();
    private final List<LocalDataTrackPublication> dataTracks = new CopyOnWriteArrayList<>();
    /** The copies of this participant in the other rooms of the same name. */
    final List<RemoteParticipant> copies = new CopyOnWriteArrayList<>();

    LocalParticipant(String identity, Room room) {
        this.identity = identity;
        this.room = room;
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public NetworkQualityLevel getNetworkQualityLevel() {
        // Always level five in this stub, whatever the network does and whether network quality
        // was enabled, whereas the SDK reports a measured level.
        return NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE;
    }

    @Override
    public synchronized List<AudioTrackPublication> getAudioTracks() {
        return new ArrayList<>(audioTracks);
    }

    @Override
    public synchronized List<VideoTrackPublication> getVideoTracks() {
        return new ArrayList<>(videoTracks);
    }

    @Override
    public synchronized List<DataTrackPublication> getDataTracks() {
        return new ArrayList<>(dataTracks);
    }

    public synchronized List<LocalAudioTrackPublication> getLocalAudioTracks() {
        return new ArrayList<>(audioTracks);
    }

    public synchronized List<LocalVideoTrackPublication> getLocalVideoTracks() {
        return new ArrayList<>(videoTracks);
    }

    public synchronized List<LocalDataTrackPublication> getLocalDataTracks() {
        return new ArrayList<>(dataTracks);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized boolean publishTrack(LocalAudioTrack track) {
        LocalAudioTrackPublication publication = new LocalAudioTrackPublication(newTrackSid(), track);
        track.publisher = this;
        audioTracks.add(publication);
        room.post(() -> {
            if (listener != null) listener.onAudioTrackPublished(this, publication);
        });
        // Copies in the other rooms hear of the new track at once on this thread rather than
        // through a server. The method returns true without any check that could fail.
        for (RemoteParticipant copy : copies) copy.published(publication);
        return true;
    }

    public synchronized boolean publishTrack(LocalVideoTrack track) {
        LocalVideoTrackPublication publication = new LocalVideoTrackPublication(newTrackSid(), track);
        track.publisher = this;
        videoTracks.add(publication);
        room.post(() -> {
            if (listener != null) listener.onVideoTrackPublished(this, publication);
        });
        for (RemoteParticipant copy : copies) copy.published(publication);
        return true;
    }

    public synchronized boolean unpublishTrack(LocalVideoTrack track) {
        for (LocalVideoTrackPublication publication : videoTracks) {
            if (publication.getLocalVideoTrack() == track) {
                videoTracks.remove(publication);
                track.publisher = null;
                for (RemoteParticipant copy : copies) copy.unpublished(publication.getTrackSid());
                return true;
            }
        }
        return false;
    }

    private static String newTrackSid() {
        return "MT" + UUID.randomUUID().toString().replace("-", "");
    }

    void trackEnabledChanged(Track track, boolean enabled) {
        String trackSid = null;
        for (LocalAudioTrackPublication p : audioTracks) if (p.getLocalAudioTrack() == track) trackSid = p.getTrackSid();
        for (LocalVideoTrackPublication p : videoTracks) if (p.getLocalVideoTrack() == track) trackSid = p.getTrackSid();
        if (trackSid == null) return;
        for (RemoteParticipant copy : copies) copy.enabledChanged(trackSid, enabled);
    }

    void frameSent(LocalVideoTrack track, VideoFrame frame) {
        for (LocalVideoTrackPublication p : videoTracks) {
            if (p.getLocalVideoTrack() == track) {
                for (RemoteParticipant copy : copies) copy.frame(p.getTrackSid(), frame);
            }
        }
    }
}
