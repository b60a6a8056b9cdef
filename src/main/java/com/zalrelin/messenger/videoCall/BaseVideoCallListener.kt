/*
 * Lets one object be registered as the Twilio room listener and as the listener for local and
 * remote participants. The room, video, data and network-quality callbacks it implements have
 * empty bodies, so a subclass overrides only what it needs. The remote audio-track callbacks and
 * the bindRoom, release, setVideoEnabled and setAudioEnabled hooks are left abstract for the
 * subclass to supply. The room, optional capturer settings and optional local video track are
 * fixed at construction and shared with subclasses, alongside a mutable listener that starts null.
 * The only concrete logic is detachAllSinks: on a connected room it removes the sinks from every
 * remote and local video track.
 */
package com.zalrelin.messenger.videoCall

import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalAudioTrackPublication
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalDataTrackPublication
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.LocalVideoTrackPublication
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoTrackPublication

/**
 * Base implementation of [Room.Listener], [RemoteParticipant.Listener], and [LocalParticipant.Listener].
 *
 * Most Twilio callbacks are no-ops; concrete classes implement [bindRoom], [release],
 * [setVideoEnabled], [setAudioEnabled], and the remote audio-track callbacks.
 */
abstract class BaseVideoCallListener(
    protected val room: Room,
    protected val settings: CameraCapturer2?,
    protected val localVideoTrack: LocalVideoTrack?,
) : Room.Listener,
    RemoteParticipant.Listener,
    LocalParticipant.Listener {

    /**
     * Starts null and is never set or read in this class, so subclasses decide when it is assigned
     * and must cope with it being absent. Because it is open, a subclass can override the
     * accessor.
     */
    open var listener: CallState2? = null

    /**
     * Takes a Room separately from the constructor's room property, and nothing in this class
     * calls it, so the caller controls when binding happens and which room is passed.
     */
    abstract fun bindRoom(room: Room)

    /**
     * Abstract cleanup hook with no base behaviour, and this class never calls it, so callers
     * decide when it runs.
     */
    abstract fun release()

    /**
     * The subclass handles toggling entirely; the base class keeps no enabled flag for video or
     * audio.
     */
    abstract fun setVideoEnabled(enabled: Boolean)

    /**
     * Same contract as setVideoEnabled, applied to audio.
     */
    abstract fun setAudioEnabled(enabled: Boolean)

    /** Removes every sink from the remote and local video tracks while the room is connected. */
    open fun detachAllSinks(room: Room) {
        // Uses the null-safe Room.isConnected extension. For a room in any other state the method
        // returns without touching a sink, so sinks attached earlier stay in place.
        if (room.isConnected()) {
            for (remoteParticipant in room.remoteParticipants) {
                for (remoteVideoTrackPublication in remoteParticipant.videoTracks) {
                    // A publication can carry no track object, for example before it is
                    // subscribed. Continue skips that publication instead of ending the whole
                    // walk.
                    val remoteVideoTrack = remoteVideoTrackPublication.videoTrack ?: continue
                    // Each sink found on the track is removed, leaving the track with none
                    // attached.
                    for (sink in remoteVideoTrack.sinks) {
                        remoteVideoTrack.removeSink(sink)
                    }
                }
            }
            // localParticipant is nullable here, so the empty-list fallback makes the loop run
            // zero times when it is missing. Typing the list as VideoTrackPublication gives both
            // sides of the elvis one element type.
            for (localVideoTrackPublication in room.localParticipant?.videoTracks ?: emptyList<VideoTrackPublication>()) {
                // Skips a local publication that has no track, just as for remote tracks.
                val videoTrack = localVideoTrackPublication.videoTrack ?: continue
                for (sink in videoTrack.sinks) {
                    videoTrack.removeSink(sink)
                }
            }
        }
    }

    companion object {}

    // region LocalParticipant.Listener
    /** No-op */
    override fun onAudioTrackPublicationFailed(
        localParticipant: LocalParticipant,
        localAudioTrack: LocalAudioTrack,
        twilioException: TwilioException
    ) {
    }

    /** No-op */
    override fun onAudioTrackPublished(
        localParticipant: LocalParticipant,
        localAudioTrackPublication: LocalAudioTrackPublication
    ) {
    }

    /** No-op */
    override fun onDataTrackPublicationFailed(
        localParticipant: LocalParticipant,
        localDataTrack: LocalDataTrack,
        twilioException: TwilioException
    ) {
    }

    /** No-op */
    override fun onDataTrackPublished(
        localParticipant: LocalParticipant,
        localDataTrackPublication: LocalDataTrackPublication
    ) {
    }

    /** No-op */
    override fun onNetworkQualityLevelChanged(
        localParticipant: LocalParticipant,
        networkQualityLevel: NetworkQualityLevel
    ) {
    }

    /**
     * The remote audio callbacks are redeclared abstract, unlike the remote video and data
     * callbacks, which get empty bodies. This forces every concrete subclass to implement all
     * seven.
     */
    abstract override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    )

    abstract override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
    )

    abstract override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    )

    /**
     * Passes the RemoteAudioTrack object itself along with its publication, unlike the enabled,
     * disabled, published and unpublished callbacks, which pass only the publication.
     */
    abstract override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    )

    /**
     * Carries the TwilioException for the failed subscription to this audio publication; no track
     * object is passed.
     */
    abstract override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException,
    )

    abstract override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
    )

    /**
     * Receives the track being dropped, as the counterpart of onAudioTrackSubscribed.
     */
    abstract override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    )

    /** No-op */
    override fun onConnected(room: Room) {
    }

    /** No-op */
    override fun onConnectFailure(room: Room, e: TwilioException) {
    }

    /** No-op */
    override fun onReconnecting(room: Room, twilioException: TwilioException) {}

    /** No-op */
    override fun onReconnected(room: Room) {
    }

    /** No-op */
    override fun onDisconnected(room: Room, e: TwilioException?) {
    }

    /** No-op */
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
    }

    /** No-op */
    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
    }

    /** No-op */
    override fun onDominantSpeakerChanged(room: Room, participant: RemoteParticipant?) {
    }

    /** No-op */
    override fun onRecordingStarted(room: Room) {
    }

    /** No-op */
    override fun onRecordingStopped(room: Room) {
    }
    // endregion

    // region OnRemoteVideo
    /** No-op */
    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    /** No-op */
    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
    ) {
    }

    /** No-op */
    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
    }

    /** No-op */
    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
    }

    /** No-op */
    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
    }
    // endregion

    // region OnRemoteData
    /** No-op */
    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    /** No-op */
    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    /** No-op */
    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
    }

    /** No-op */
    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    /** No-op */
    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }
    // endregion

    /** No-op */
    override fun onNetworkQualityLevelChanged(
        remoteParticipant: RemoteParticipant,
        networkQualityLevel: NetworkQualityLevel
    ) {
    }

    /** No-op */
    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    /** No-op */
    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    /** No-op */
    override fun onVideoTrackPublicationFailed(
        localParticipant: LocalParticipant,
        localVideoTrack: LocalVideoTrack,
        twilioException: TwilioException
    ) {
    }

    /** No-op */
    override fun onVideoTrackPublished(
        localParticipant: LocalParticipant,
        localVideoTrackPublication: LocalVideoTrackPublication
    ) {
    }
}
