/*
 * Drives the screen of a video call by reacting to Twilio Video room, participant and track
 * callbacks received through BaseVideoCallListener. Each callback attaches or removes video sinks
 * and toggles views in VideoVisitBinding: remote video renders into binding.localVideo and the
 * local camera into binding.mainVideo. Call data fetched through Api is cached in call and
 * videoCallConfig; it supplies display names for the muted labels and gates the network-quality
 * indicators. Setup runs through bindRoom or onConnected into initializeRoom, and through
 * onRoomAttached. detachFromRoom and detachAllSinks tear down sinks, pending handler posts and
 * listeners. The top icon opens a MaterialDialog listing audio outputs from AudioFocusHelper, and
 * its route listener keeps that icon and the title in sync.
 */
package com.zalrelin.messenger.videoCall

import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.responses.Call
import com.zalrelin.messenger.communication.network.responses.CallPayload
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.ResponseUtils
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import app.binding.VideoVisitBinding
import com.zalrelin.messenger.audioCall.AudioSinkAdapter
import com.afollestad.materialdialogs.callbacks.*
import com.afollestad.materialdialogs.list.customListAdapter
import timber.log.Timber
import retrofit2.Callback
import retrofit2.Response
import tvi.webrtc.RendererCommon

/**
 * room, t_ and track go to BaseVideoCallListener, and the methods below read the room through the
 * inherited room property rather than this parameter.
 */
class AudioSinkDialog(
    private val callId: String,
    room: Room,
    private val binding: VideoVisitBinding,
    private val focusHelper: AudioFocusHelper,
    t_: CameraCapturer2?,
    track: LocalVideoTrack?,
    remoteRendererCallback: RendererCommon.RendererEvents
) : BaseVideoCallListener(room, t_, track) {

    companion object {
        /**
         * Delay in milliseconds before a poor-quality indicator appears. Good-quality updates post
         * with NO_DELAY and first cancel the pending post, so a dip that recovers within 10 s is
         * never shown.
         */
        private const val SHOW_INDICATOR_DELAY = 10000L
        private const val NO_DELAY = 0L
    }

    /**
     * Copied from the listener's primaryViewSid. While it is non-null, the listener getter builds
     * a CallState2 instead of returning the base value.
     */
    private var savedCallId: String? = null
    /**
     * Filled by fetchCall or by the listener setter; resolveDisplayName searches its caller and
     * recipients.
     */
    private var call: Call? = null

    /**
     * Set only by fetchCall. While it is null, both network-quality callbacks return without
     * touching the views.
     */
    private var videoCallConfig: CallPayload.VideoCallConfig? = null
    /**
     * Set to true by the listener setter and cleared by the next initializeRoom.
     */
    private var pendingRoomInit: Boolean = false
    /**
     * The remote track currently feeding binding.localVideo. Keeping it lets the next attach
     * remove the old sink first, so one remote track renders at a time.
     */
    private var remoteVideoTrack: RemoteVideoTrack? = null

    private val remoteRenderer = RemoteRendererListener(binding, remoteRendererCallback)
    private val localRenderer = LocalVideoLayoutController(binding)
    /**
     * Handler() takes the looper of the thread that first reads this lazy value. The quality
     * indicators post here, using view objects as cancel tokens.
     */
    private val mainHandler by lazy { Handler() }

    private var dialog: MaterialDialog? = null
    /**
     * Taken from the listener's waitingForRemoteParticipantVideo and returned in the CallState2
     * built by the getter.
     */
    private var mirrorLocal = true

    init {
        binding.localVideo.setListener(remoteRenderer)
        binding.mainVideo.setListener(localRenderer)
        // toggle the mirror flag and restore it so the view refreshes
        val mirror = binding.mainVideo.mirror
        binding.mainVideo.mirror = mirror.not()
        binding.mainVideo.mirror = mirror
        // Each click builds a new dialog. The onShow, onDismiss and onCancel hooks keep the dialog
        // field pointing at the visible one, so detachFromRoom can dismiss it.
        binding.topIcon.setOnClickListener {
            val dialog =
                MaterialDialog(binding.topIcon.context).apply {
                    val adapter = AudioSinkAdapter(focusHelper, this)
                    title(res = R.string.title_audio_sink)
                    customListAdapter(adapter)
                    onShow {
                        this@AudioSinkDialog.dialog = it
                    }
                    onDismiss {
                        this@AudioSinkDialog.dialog = null
                    }
                    onCancel {
                        this@AudioSinkDialog.dialog = null
                    }
                }
            dialog.show()
        }
        // Picking an output updates the top icon and title text. detachAllSinks clears this
        // listener.
        focusHelper.setRouteListener(object : AudioFocusHelper.RouteListener {
            override fun onSinkSelected(sink: AudioOutputItem) {
                binding.topIcon.setImageResource(sink.getIconRes())
                binding.titleText.setText(sink.getLabelRes())
            }
        })
    }

    /**
     * Removing the sink from the previously stored track before adding it to the new one stops two
     * remote streams drawing into the same view. Passing the same track again ends with a single
     * sink.
     */
    private fun attachRemoteVideo(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        this.remoteVideoTrack?.removeSink(binding.localVideo)
        remoteVideoTrack.addSink(binding.localVideo)
        this.remoteVideoTrack = remoteVideoTrack
        setRemoteVideoState(remoteParticipant, remoteVideoTrack.isEnabled)
    }

    /**
     * Inverted flag: the screen-share view shows while remote audio is off, so enabled=false leads
     * to setScreenShareVisible(true).
     */
    private fun setRemoteAudioState(participant: RemoteParticipant, enabled: Boolean) {
        binding.setScreenShareVisible(enabled.not())
    }

    /**
     * Same inversion for remote video: the chat view shows while remote video is off.
     */
    private fun setRemoteVideoState(remoteParticipant: RemoteParticipant, enabled: Boolean) {
        binding.setChatVisible(enabled.not())
    }

    /**
     * Asynchronous. On success it stores the call and its config, then refreshes the muted labels
     * that depend on display names. A failure is only logged and leaves call null, so the next
     * initializeRoom fetches again.
     */
    private fun fetchCall() {
        Timber.d(">>>VideoCall  fetchCall")
        Api.getService().call(callId)
            .enqueue(object : Callback<CallPayload> {
                override fun onFailure(call: retrofit2.Call<CallPayload>, t: Throwable) {
                    Timber.w(">>>VideoCall onFailure() called with: call = [$call], t = [$t]")
                }

                override fun onResponse(
                    call: retrofit2.Call<CallPayload>,
                    response: Response<CallPayload>
                ) {

                    if (ResponseUtils.isResponseSuccessful(response)) {
                        val payload = response.body()!!.data
                        this@AudioSinkDialog.call = payload.call
                        videoCallConfig = payload.videoCallConfig

                        updateMutedLabels()
                    }
                }
            })

    }

    private val handler get() = mainHandler


    /**
     * Checks the caller first, then the recipients in order, and returns the first match. A null
     * or empty identity, no cached call, or no match gives null, and callers then skip their label
     * updates.
     */
    private fun resolveDisplayName(identifier: String?): String? {
        if (identifier.isNullOrEmpty()) return null
        call?.run {
            if (TextUtils.equals(caller?.twilioIdentity, identifier)) {
                return caller?.entity?.displayName
            }
            recipients?.run {
                if (isNotEmpty()) {
                    forEach {
                        if (TextUtils.equals(it?.twilioIdentity, identifier))
                            return it?.entity?.displayName
                    }
                }
            }
        }
        return null

    }


    /**
     * When connected, it shows the first remote participant. With nobody else in the room, it
     * disables the main transition and moves both motion layouts to the initial state. The
     * call-data step below runs even when the room is not connected.
     */
    private fun initializeRoom(room: Room) {
        Timber.d(">>>>initializeRoom: ${room.state}")
        if (room.isConnected()) {

            room.remoteParticipants.run {
                firstOrNull()?.run {
                    attachRemoteParticipant(this)
                } ?: run {
                    binding.motionOverlay.getTransition(R.id.main).setEnabled(false)
                    binding.motionRoot.transitionToState(R.id.initial)
                    binding.motionOverlay.transitionToState(R.id.initial)
                }
            }

            updateLocalControls(room)

        }


        // Fetch once. Once call is cached, only the name-based labels need refreshing.
        if (call == null) fetchCall()
        else updateMutedLabels()


        if (pendingRoomInit) {
            pendingRoomInit = false
        }

    }

    private fun clearAllSinks() {
        removeLocalSinks()
        removeRemoteSinks()
    }

    /**
     * Strips every sink from every local video track, including binding.mainVideo.
     */
    private fun removeLocalSinks() {

        room.localParticipant?.localVideoTracks?.forEach {
            with(it.localVideoTrack) {
                sinks.forEach {
                    this.removeSink(it)
                }
            }
        }
    }

    /**
     * Clears binding.localVideo only if the leaving participant still lists a subscribed video
     * track. Audio state then becomes true only when the first subscribed audio publication is
     * enabled, so a participant with none shows the screen-share view.
     */
    private fun detachRemoteTracks(participant: RemoteParticipant) {
        participant.remoteVideoTracks.firstOrNull {
            it.isTrackSubscribed
        }?.run {
            remoteVideoTrack?.run {
                removeSink(binding.localVideo)
            }
        }

        with(participant) {
            setRemoteAudioState(
                participant,
                remoteAudioTracks.firstOrNull { it.isTrackSubscribed }?.isTrackEnabled == true
            )
        }
    }

    /**
     * Removes all sinks from the video tracks of every remote participant, not only the track
     * stored in remoteVideoTrack.
     */
    private fun removeRemoteSinks() {
        room.remoteParticipants.forEach {
            it.remoteVideoTracks?.forEach {
                it.remoteVideoTrack?.run {
                    sinks?.forEach {
                        this.removeSink(it)
                    }
                }
            }
        }
    }

    /**
     * Removes the sink from both the stored track and the given track, because they can differ. It
     * then forgets the stored track and reports remote video as off.
     */
    private fun detachRemoteVideo(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        this.remoteVideoTrack?.removeSink(binding.localVideo)
        remoteVideoTrack.removeSink(binding.localVideo)
        this.remoteVideoTrack = null
        setRemoteVideoState(remoteParticipant, false)
    }

    /**
     * The local view mirrors only for the front camera. none{} on an empty list is true, so a
     * participant with no audio tracks counts as muted. With no enabled video tracks,
     * setLocalVideoVisible receives true.
     */
    private fun updateLocalControls(room: Room) {
        room.localParticipant?.run {
            attachLocalVideo(this)
            binding.mainVideo.mirror =
                settings?.getCameraSource() == CameraCapturer2.CameraSource.FRONT_CAMERA
            binding.setAudioMuted(localAudioTracks.none { it.isTrackEnabled })
            binding.chatIcon.isActivated = localAudioTracks.none { it.isTrackEnabled }
            binding.setLocalVideoVisible(localVideoTracks.none { it.isTrackEnabled })
        }
    }

    /**
     * Cannot be cancelled. Its single end_call button routes through the click handler of
     * binding.muteIcon.
     */
    private fun showAudioSubscriptionFailedDialog() {
        binding.root.apply {
            MaterialDialog(context).show {
                this.cancelable(false)
                message(res = R.string.audio_subscription_failed)
                positiveButton(res = R.string.end_call) {
                    binding.muteIcon.performClick()
                }

            }
        }
    }

    /**
     * Can be dismissed. continue_without_video only closes the dialog, while end_call uses the
     * same muteIcon click as the audio failure dialog.
     */
    private fun showVideoSubscriptionFailedDialog() {
        MaterialDialog(binding.root.context).show {
            message(res = R.string.video_subscription_failed)
            positiveButton(res = R.string.continue_without_video) {}
            negativeButton(res = R.string.end_call) {
                binding.muteIcon.performClick()
            }
        }
    }

    /**
     * Looks only at the first remote participant. If its identity resolves to a name X, both
     * labels are filled from the format strings with X. Otherwise the labels keep their current
     * text.
     */
    private fun updateMutedLabels() {
        if (room != null) room.remoteParticipants.firstOrNull()?.run {
            resolveDisplayName(identity)?.run {
                val context = binding.participantsText.context
                binding.participantsText.text =
                    context.getString(R.string.s_is_muted, this)
                binding.settingsText.text =
                    context.getString(R.string.s_video_is_disabled, this)
            }
        }
    }

    /**
     * Only the first local video track is attached.
     */
    private fun attachLocalVideo(localParticipant: LocalParticipant) {
        localParticipant.localVideoTracks?.firstOrNull()?.run {
            localVideoTrack?.addSink(binding.mainVideo)

        }
    }


    /**
     * The transition runs only when motionRoot is not already in remoteVideoStarted, so repeated
     * calls do not restart the animation. Audio counts as enabled only if the first subscribed
     * publication has a track whose isEnabled is true.
     */
    private fun attachRemoteParticipant(remoteParticipant: RemoteParticipant) {
        binding.motionOverlay.getTransition(R.id.main).setEnabled(true)

        if (R.id.remoteVideoStarted != binding.motionRoot.currentState) {
            binding.motionRoot.transitionToState(R.id.remoteVideoStarted)
            binding.motionOverlay.transitionToState(R.id.start)
        }

        remoteParticipant.remoteVideoTracks.firstOrNull {
            it.isTrackSubscribed
        }?.let {
            it.remoteVideoTrack?.run {
                attachRemoteVideo(remoteParticipant, this)
            }
        }

        with(remoteParticipant) {
            setRemoteAudioState(
                remoteParticipant,
                remoteAudioTracks.firstOrNull {
                    it.isTrackSubscribed
                }?.run {
                    remoteAudioTrack?.isEnabled
                } == true
            )
        }

        updateMutedLabels()
    }

    /**
     * Local sinks are removed only while connected. Any open audio-output dialog is dismissed, and
     * the remote video view is shown again.
     */
    fun detachFromRoom() {

        room.takeIf { it.isConnected() }?.run {
            removeLocalSinks()
        }

        dialog?.dismiss()

        binding.setRemoteVideoVisible(true)
    }

    /**
     * Hides the remote video view. When connected, it clears every sink. On a fresh attach it
     * re-adds the local video and the first remote participant. On a reconnect nothing is
     * reattached here.
     */
    fun onRoomAttached(isReconnecting: Boolean) {
        binding.setRemoteVideoVisible(false)
        if (room.isConnected()) {
            clearAllSinks()
            if (isReconnecting.not()) {
                updateLocalControls(room)
                room.remoteParticipants.firstOrNull()?.run {
                    attachRemoteParticipant(this)
                }
            }
        }

    }

    /**
     * Maps UNKNOWN to -1 and ZERO through FIVE to 0 through 5. Callers clamp the result to 0..5
     * for the image level and the string-array index, so UNKNOWN shares index 0 with ZERO.
     */
    fun qualityToInt(quality: NetworkQualityLevel): Int {
        return when (quality) {
            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN -> -1
            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO -> 0
            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE -> 1
            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO -> 2
            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE -> 3
            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR -> 4
            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE -> 5
        }
    }

    /**
     * mainVideo is unhooked here only if the room is already disconnected. The null token cancels
     * every pending indicator post on the handler. Releasing the renderers and clearing the route
     * listener stops later updates to these views.
     */
    override fun detachAllSinks(room: Room) {
        super.detachAllSinks(room)
        Timber.d(">>>>cleanup: ")
        if (room.isConnected().not()) {
            localVideoTrack?.removeSink(binding.mainVideo)
        }
        handler.removeCallbacksAndMessages(null)
        remoteRenderer.release()
        localRenderer.release()
        focusHelper.setRouteListener(null)
    }

    override fun release() {
        try {
            // mirror comes from the source read before switchCamera: true when that source was
            // BACK_CAMERA.
            settings?.run {
                getCameraSource()?.let { source ->
                    switchCamera()
                    binding.mainVideo.mirror =
                        source == CameraCapturer2.CameraSource.BACK_CAMERA
                }
            }

        } catch (e: Exception) {
            // do nothing
        }

    }

    /**
     * The getter builds a new CallState2 from savedCallId, call and mirrorLocal whenever
     * savedCallId is set. The setter stores the value in the base class as well and copies its
     * fields here.
     */
    override var listener: CallState2?
        get() = savedCallId?.run { CallState2(this, call, mirrorLocal) } ?: super.listener
        set(listener) {
            super.listener = listener
            savedCallId = listener?.primaryViewSid
            call = listener?.call
            mirrorLocal = listener?.waitingForRemoteParticipantVideo == true
            pendingRoomInit = true
        }


    override fun setAudioEnabled(enabled: Boolean) {

    }

    /**
     * Acts only while connected. enabled=false refreshes the local controls; enabled=true removes
     * every sink from the local participant's video tracks.
     */
    override fun setVideoEnabled(enabled: Boolean) {
        if (room.isConnected())
            if (enabled.not())
                updateLocalControls(room)
            else room.localParticipant?.run {
                videoTracks?.forEach {
                    it.videoTrack?.run {
                        sinks.forEach {
                            this.removeSink(it)
                        }
                    }
                }
            }
    }

    /**
     * Same path as onConnected.
     */
    override fun bindRoom(room: Room) {
        initializeRoom(room)
    }


    /**
     * The audio callbacks below each pass the publication's isTrackEnabled to setRemoteAudioState,
     * so the screen-share view follows the latest audio event.
     */
    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        Timber.d(">>>VideoCall onAudioTrackDisabled() called with: remoteParticipant = [$remoteParticipant], remoteAudioTrackPublication = [$remoteAudioTrackPublication]")
        setRemoteAudioState(
            remoteParticipant,
            remoteAudioTrackPublication.isTrackEnabled
        )

    }

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        Timber.d(">>>VideoCall  onAudioTrackEnabled() called with: remoteParticipant = [$remoteParticipant], remoteAudioTrackPublication = [$remoteAudioTrackPublication]")
        setRemoteAudioState(
            remoteParticipant,
            remoteAudioTrackPublication.isTrackEnabled
        )

    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        setRemoteAudioState(
            remoteParticipant,
            remoteAudioTrackPublication.isTrackEnabled
        )


    }

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {

        setRemoteAudioState(
            remoteParticipant,
            remoteAudioTrackPublication.isTrackEnabled
        )

    }

    /**
     * Treats remote audio as off and logs the failure with the cached call serialized to JSON. It
     * then shows the dialog whose only choice ends the call.
     */
    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
        setRemoteAudioState(remoteParticipant, false)
        Timber.e(
            RuntimeException(
                "onAudioTrackSubscriptionFailed:${
                    JsonUtils.toJson(
                        call
                    )
                }", twilioException
            ), "onAudioTrackSubscriptionFailed"
        )
        showAudioSubscriptionFailedDialog()
    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        setRemoteAudioState(
            remoteParticipant,
            remoteAudioTrackPublication.isTrackEnabled
        )

    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        setRemoteAudioState(
            remoteParticipant,
            remoteAudioTrackPublication.isTrackEnabled
        )

    }

    override fun onConnected(room: Room) {
        Timber.d(">>>VideoCall onConnected() called with: room = [$room]")
        initializeRoom(room)
    }

    /**
     * Runs only when the fetched config enables the indicator and the participant's identity
     * resolves to a name. The endCallIcon token keeps just the latest remote update pending.
     * Example with threshold 2: level ONE gives 1, which is at or under 2, so the post waits 10 s,
     * then shows the recording view with image level 1 and string index 1. Level FOUR posts at
     * once and hides the view.
     */
    override fun onNetworkQualityLevelChanged(
        remoteParticipant: RemoteParticipant,
        networkQualityLevel: NetworkQualityLevel
    ) {
        super.onNetworkQualityLevelChanged(remoteParticipant, networkQualityLevel)

        val config = videoCallConfig

        if (config == null || !config.networkIndicatorEnabled) return

        resolveDisplayName(remoteParticipant.identity)?.let { displayName ->

            Timber.d(">>>VideoCall  >>>>onNetworkQualityLevelChanged: remote $networkQualityLevel")
            handler.removeCallbacksAndMessages(binding.endCallIcon)
            val level = qualityToInt(networkQualityLevel)
            // Keeps UNKNOWN's -1 from indexing before the start of the array.
            val builtinLevel = level.coerceAtLeast(0).coerceAtMost(5)
            handler.postAtTime(
                object : Runnable {
                    override fun run() {
                        // The post may run 10 s later, after the views left the window, so it
                        // updates nothing in that case.
                        if (binding.root.isAttachedToWindow) {
                            // UNKNOWN also takes the delayed path whenever the threshold is -1 or
                            // more, but this check keeps the recording view hidden for it.
                            binding.setRecordingVisible(networkQualityLevel != NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN && level <= config.networkIndicatorThreshold)
                            binding.endCallIcon.setImageLevel(builtinLevel)
                            binding.sideText.run {
                                text = String.format(
                                    context.resources.getStringArray(R.array.remote_network_quality)[builtinLevel],
                                    displayName
                                )
                            }
                        }

                    }
                },
                binding.endCallIcon,
                SystemClock.uptimeMillis() + if (level <= config.networkIndicatorThreshold) SHOW_INDICATOR_DELAY else NO_DELAY
            )
        }
    }


    /**
     * Fetches the call again so the new participant's identity can be resolved to a display name.
     */
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        attachRemoteParticipant(remoteParticipant)
        fetchCall()
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        detachRemoteTracks(remoteParticipant)
    }


    /**
     * The enable and disable callbacks pass the publication's own flag, so the chat view follows
     * it.
     */
    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        setRemoteVideoState(remoteParticipant, remoteVideoTrackPublication.isTrackEnabled)

    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        setRemoteVideoState(remoteParticipant, remoteVideoTrackPublication.isTrackEnabled)


    }

    /**
     * Attaches only if the publication already carries a track. Otherwise onVideoTrackSubscribed
     * attaches it later.
     */
    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        Timber.d(">>>VideoCall onVideoTrackPublished() called with: remoteParticipant = [$remoteParticipant], remoteVideoTrackPublication = [$remoteVideoTrackPublication]")
        remoteVideoTrackPublication.remoteVideoTrack?.run {
            attachRemoteVideo(remoteParticipant, this)
        }
    }

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        Timber.d(">>>VideoCall onVideoTrackSubscribed() called with: remoteParticipant = [$remoteParticipant], remoteVideoTrackPublication = [$remoteVideoTrackPublication], remoteVideoTrack = [$remoteVideoTrack]")
        attachRemoteVideo(remoteParticipant, remoteVideoTrack)
    }

    /**
     * Marks remote video as off and logs with the call as JSON. The dialog lets the user continue
     * without video or end the call.
     */
    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        setRemoteVideoState(remoteParticipant, false)

        Timber.e(
            RuntimeException(
                "onVideoTrackSubscriptionFailed:${
                    JsonUtils.toJson(
                        call
                    )
                }", twilioException
            ), "onVideoTrackSubscriptionFailed"
        )
        showVideoSubscriptionFailedDialog()
    }

    /**
     * Unpublishing only updates the state. Sink removal happens in onVideoTrackUnsubscribed.
     */
    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        Timber.d(">>>VideoCall onVideoTrackUnpublished() called with: remoteParticipant = [$remoteParticipant], remoteVideoTrackPublication = [$remoteVideoTrackPublication]")
        setRemoteVideoState(remoteParticipant, false)
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        Timber.d(">>>VideoCall onVideoTrackUnsubscribed() called with: remoteParticipant = [$remoteParticipant], remoteVideoTrackPublication = [$remoteVideoTrackPublication], remoteVideoTrack = [$remoteVideoTrack]")
        detachRemoteVideo(remoteParticipant, remoteVideoTrack)

    }

    /**
     * Same scheme as the remote handler, but with the screenShareIcon token, the participants view
     * and the local_network_quality array. No display name is needed here, so only the config
     * gates it.
     */
    override fun onNetworkQualityLevelChanged(
        localParticipant: LocalParticipant,
        networkQualityLevel: NetworkQualityLevel
    ) {
        super.onNetworkQualityLevelChanged(localParticipant, networkQualityLevel)

        val config = videoCallConfig

        if (config == null || !config.networkIndicatorEnabled) return

        Timber.d(">>>VideoCall  >>>>onNetworkQualityLevelChanged: local $networkQualityLevel")

        handler.removeCallbacksAndMessages(binding.screenShareIcon)
        val level = qualityToInt(networkQualityLevel)
        val builtinLevel = level.coerceAtLeast(0).coerceAtMost(5)

        handler.postAtTime(
            object : Runnable {
                override fun run() {
                    if (binding.root.isAttachedToWindow) {
                        binding.setParticipantsVisible(networkQualityLevel != NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN && level <= config.networkIndicatorThreshold)
                        binding.screenShareIcon.setImageLevel(builtinLevel)
                        binding.timerText.text =
                            binding.timerText.context.resources.getStringArray(R.array.local_network_quality)[builtinLevel]
                    }

                }
            },
            binding.screenShareIcon,
            SystemClock.uptimeMillis() + if (level <= config.networkIndicatorThreshold) SHOW_INDICATOR_DELAY else NO_DELAY
        )


    }

}
