/*
 * Renders the first remote participant's video into the overlay's videoView and sets the overlay's
 * presence, camera and audio flags from Twilio room callbacks. sinkTrack holds the one remote
 * track this controller last attached: attachVideoTrack moves the view from that track to the new
 * one, and detachVideoTrack removes the sink and clears the field. bindRoom attaches only the
 * first participant of a connected room; later joins, publications and subscriptions attach
 * through the listener callbacks, and every video and participant callback calls its super
 * implementation first. release, setAudioEnabled and setVideoEnabled have empty bodies.
 */
package com.zalrelin.messenger.videoCall

import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import app.binding.ConversationOverlayPopupBinding

class RemoteVideoController(
    room: Room,
    private val binding: ConversationOverlayPopupBinding,
    audioTrack: LocalAudioTrack?,
    settings: CameraCapturer2?,
    videoTrack: LocalVideoTrack?
) : BaseVideoCallListener(room, settings, videoTrack) {

    /**
     * Null when no remote track is rendering into videoView.
     */
    private var sinkTrack: RemoteVideoTrack? = null

    override fun bindRoom(room: Room) {
        attachFirstRemoteParticipant(room)
    }

    private fun attachFirstRemoteParticipant(room: Room) {
        if (room.isConnected()) {
            // Only the first entry of remoteParticipants is used; with none, firstOrNull yields
            // null and nothing changes.
            room.remoteParticipants.firstOrNull()?.let(::attachFirstSubscribedTrack)
        }
    }

    private fun attachFirstSubscribedTrack(participant: RemoteParticipant) {
        // Only a subscribed publication is picked; if none is, no track is attached, but presence
        // is still set true below.
        val publication =
            participant.remoteVideoTracks.firstOrNull { it.isTrackSubscribed }
        publication
            ?.remoteVideoTrack
            ?.let { attachVideoTrack(participant, it) }
        binding.setIsRemoteParticipantPresent(true)
    }

    private fun attachVideoTrack(
        remoteParticipant: RemoteParticipant,
        videoTrack: RemoteVideoTrack
    ) {
        // Removing the previous track's sink first means a new track replaces, rather than joins,
        // the one this controller last attached.
        sinkTrack?.removeSink(binding.videoView)
        videoTrack.addSink(binding.videoView)
        sinkTrack = videoTrack
        // The camera flag gets the negation of the track's state: an enabled track sets it to
        // false.
        updateVideoPlaceholder(remoteParticipant, videoTrack.isEnabled)
    }

    private fun detachVideoTrack(
        remoteParticipant: RemoteParticipant,
        videoTrack: RemoteVideoTrack
    ) {
        // Both the tracked and the passed track lose the sink, so the view is cleared even when
        // they differ, and sinkTrack ends null either way.
        sinkTrack?.removeSink(binding.videoView)
        videoTrack.removeSink(binding.videoView)
        sinkTrack = null
        updateVideoPlaceholder(remoteParticipant, false)
    }

    private fun updateAudioPlaceholder(remoteParticipant: RemoteParticipant, isAudioEnabled: Boolean) {
        // As with video, the flag receives the negation: an enabled audio track sets it to false.
        binding.setIsAudioEnabled(!isAudioEnabled)
    }

    private fun updateVideoPlaceholder(remoteParticipant: RemoteParticipant, isVideoEnabled: Boolean) {
        binding.setIsCameraEnabled(!isVideoEnabled)
    }

    override fun onAudioTrackDisabled(
        participant: RemoteParticipant,
        publication: RemoteAudioTrackPublication
    ) {
        // Every audio callback, including unpublish and unsubscribe, mirrors the publication's
        // current enabled flag; none of them touches the video sink.
        updateAudioPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onAudioTrackEnabled(participant: RemoteParticipant, publication: RemoteAudioTrackPublication) {
        updateAudioPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onAudioTrackPublished(
        participant: RemoteParticipant,
        publication: RemoteAudioTrackPublication
    ) {
        updateAudioPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onAudioTrackSubscribed(
        participant: RemoteParticipant,
        publication: RemoteAudioTrackPublication,
        track: RemoteAudioTrack
    ) {
        updateAudioPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onAudioTrackSubscriptionFailed(
        participant: RemoteParticipant,
        publication: RemoteAudioTrackPublication,
        ex: TwilioException
    ) {
        updateAudioPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onAudioTrackUnpublished(
        participant: RemoteParticipant,
        publication: RemoteAudioTrackPublication
    ) {
        updateAudioPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onAudioTrackUnsubscribed(
        participant: RemoteParticipant,
        publication: RemoteAudioTrackPublication,
        track: RemoteAudioTrack
    ) {
        updateAudioPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
        super.onParticipantConnected(room, participant)
        attachFirstSubscribedTrack(participant)
    }

    override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
        super.onParticipantDisconnected(room, participant)
        // Each track detached here nulls sinkTrack and sets the camera flag as if video were
        // disabled; then the presence flag goes false.
        participant.remoteVideoTracks
            .mapNotNull { it.remoteVideoTrack }
            .forEach { detachVideoTrack(participant, it) }
        binding.setIsRemoteParticipantPresent(false)
    }

    override fun onVideoTrackDisabled(
        participant: RemoteParticipant,
        publication: RemoteVideoTrackPublication
    ) {
        super.onVideoTrackDisabled(participant, publication)
        updateVideoPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onVideoTrackEnabled(participant: RemoteParticipant, publication: RemoteVideoTrackPublication) {
        super.onVideoTrackEnabled(participant, publication)
        updateVideoPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onVideoTrackPublished(
        participant: RemoteParticipant,
        publication: RemoteVideoTrackPublication
    ) {
        super.onVideoTrackPublished(participant, publication)
        // The publication's track is null until it is subscribed, so at publish time this may
        // attach nothing, leaving it to onVideoTrackSubscribed.
        publication
            .remoteVideoTrack
            ?.let { attachVideoTrack(participant, it) }
    }

    override fun onVideoTrackSubscribed(
        participant: RemoteParticipant,
        publication: RemoteVideoTrackPublication,
        track: RemoteVideoTrack
    ) {
        super.onVideoTrackSubscribed(participant, publication, track)
        publication
            .remoteVideoTrack
            ?.let { attachVideoTrack(participant, it) }
    }

    override fun onVideoTrackSubscriptionFailed(
        participant: RemoteParticipant,
        publication: RemoteVideoTrackPublication,
        ex: TwilioException
    ) {
        super.onVideoTrackSubscriptionFailed(participant, publication, ex)
        updateVideoPlaceholder(participant, publication.isTrackEnabled)
    }

    override fun onVideoTrackUnpublished(
        participant: RemoteParticipant,
        publication: RemoteVideoTrackPublication
    ) {
        super.onVideoTrackUnpublished(participant, publication)
        // Only the camera flag changes here; the sink is removed only by detachVideoTrack, on
        // unsubscribe or participant disconnect.
        updateVideoPlaceholder(participant, false)
    }

    override fun onVideoTrackUnsubscribed(
        participant: RemoteParticipant,
        publication: RemoteVideoTrackPublication,
        track: RemoteVideoTrack
    ) {
        super.onVideoTrackUnsubscribed(participant, publication, track)
        detachVideoTrack(participant, track)
    }

    /**
     * With an empty body, release leaves videoView attached to sinkTrack.
     */
    override fun release() {
    }

    override fun setAudioEnabled(enabled: Boolean) {
    }

    override fun setVideoEnabled(enabled: Boolean) {
    }
}
