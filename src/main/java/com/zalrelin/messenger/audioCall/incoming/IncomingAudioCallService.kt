/*
 * Rings for an incoming voice call invite and keeps a foreground notification up until the invite
 * is accepted, rejected, cancelled or fails. Start and bind intents both go through handleIntent,
 * which reads an "extras" bundle and either cancels the current invite or stores a new one as
 * currentCall, then starts the alert and shows the call notification. While one invite is ringing,
 * an invite with a different call sid is rejected. Headset and media buttons arrive through a
 * media session callback, and screen-off broadcasts only silence the alert. The companion's
 * running flag and activeCall let other code check for a live service and re-show its
 * notification.
 */
package com.zalrelin.messenger.audioCall.incoming

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.session.MediaSession
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.KeyEvent

import androidx.core.app.ServiceCompat
import androidx.lifecycle.MutableLiveData

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.BreadcrumbType
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.notification.NotificationBuilder
import com.zalrelin.messenger.ui.TrackedService
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.VibrationUtils
import com.zalrelin.messenger.utils.WakeLocks
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite

import io.reactivex.disposables.Disposable

import app.call.CallServiceBinder

import timber.log.Timber

class IncomingAudioCallService : TrackedService() {

    companion object {

        @Volatile
        private var running = false

        /**
         * Trusts the flag first and falls back to ActivityManager.getRunningServices; that call is
         * deprecated and on newer Android lists only the caller's own services. Returns false if
         * the system service cannot be obtained.
         */
        @JvmStatic
        fun isRunning(context: Context): Boolean {
            if (running) return true
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            @Suppress("DEPRECATION")
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == IncomingAudioCallService::class.java.name }
        }

        /**
         * Static copy of the ringing call. startIncomingCall sets it only after the foreground
         * notification is posted, and it is cleared on accept, end and destroy. This lets
         * showNotification run without a service instance.
         */
        private var activeCall: IncomingCall? = null

        /**
         * Returns true only when activeCall is set and the notification was rebuilt from it;
         * otherwise nothing is shown.
         */
        @Suppress("MissingPermission")
        fun showNotification(context: Context): Boolean {
            activeCall?.let { call ->
                NotificationBuilder.showIncomingAudioCall(context, call.twilioCallSid, call.callInvite, context.getString(R.string.incoming_audio_call), true)
                return true
            }
            return false
        }

        data class IncomingCall(val twilioCallSid: String, val message: String, val callInvite: CallInvite)
    }

    /**
     * Attached by the call screen through setActivity. It is finished on accept and end, and
     * whether it is null picks the last flag passed when the call notification is built.
     */
    private var activity: Activity? = null

    /**
     * The invite now ringing in this instance; null means idle, which is what stopIfIdle checks
     * before stopping.
     */
    private var currentCall: IncomingCall? = null
    private var screenOffReceiver: BroadcastReceiver? = null
    private var disposable: Disposable? = null
    private var mediaSession: MediaSession? = null

    /**
     * Created on first access; onDestroy reads binder.value, so a binder is built and detached
     * even if no client ever bound.
     */
    private val binder: Lazy<CallServiceBinder> = lazy { CallServiceBinder(this) }

    /**
     * Ids come from the "wake_lock_id" extra of start intents, with -1 skipped; each one is
     * released in onDestroy.
     */
    private val wakeLockIds = mutableListOf<Int>()

    /**
     * Turns media button presses from the session registered in onStartCommand into silence,
     * reject or accept actions on the current call.
     */
    private val mediaCallback =
        object : MediaSession.Callback() {
            override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                Log.d("IncomingAudioCallSrvc", "onMediaButtonEvent() called with: mediaButtonEvent = $mediaButtonEvent")
                // Intents that are not media button broadcasts fall back to the default session
                // handling.
                if (Intent.ACTION_MEDIA_BUTTON != mediaButtonEvent.action) {
                    return super.onMediaButtonEvent(mediaButtonEvent)
                }
                // API 33 and later use the typed getParcelableExtra, older releases the untyped
                // form. An intent without a key event goes to default handling.
                val keyEvent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
                    } else {
                        mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                    } ?: return super.onMediaButtonEvent(mediaButtonEvent)
                Timber.d(Exception("ke:incoming::$keyEvent"))
                Log.d("IncomingAudioCallSrvc", "onMediaButtonEvent() called with: keyEvent = $keyEvent")
                // Only key-up events act, so one press triggers a single action; key-down and
                // other actions go to the default handler.
                if (keyEvent.action != KeyEvent.ACTION_UP) {
                    return super.onMediaButtonEvent(mediaButtonEvent)
                }
                when (keyEvent.keyCode) {
                    // Volume keys stop the ring and vibration but leave the invite pending; the
                    // call can still be answered or rejected.
                    KeyEvent.KEYCODE_VOLUME_UP,
                    KeyEvent.KEYCODE_VOLUME_DOWN,
                    -> {
                        // don't propagate, silence the stream
                        WakeLocks.stopAlert()
                        return true
                    }
                    KeyEvent.KEYCODE_VOLUME_MUTE -> {
                        WakeLocks.stopAlert()
                        return true
                    }
                    // Hang-up and the headset hook reject the invite through the same path as any
                    // other rejection.
                    KeyEvent.KEYCODE_ENDCALL,
                    KeyEvent.KEYCODE_HEADSETHOOK,
                    -> {
                        this@IncomingAudioCallService.onCallRejected("MediaButtonEvent:$keyEvent")
                        return true
                    }
                    // Answer keys build the accept intent from the stored call and hand it to
                    // onCallAccepted. If no call is stored, control falls through to the final
                    // return false.
                    KeyEvent.KEYCODE_CALL,
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_PAUSE,
                    -> {
                        currentCall?.let { call ->
                            val invite = call.callInvite ?: return false
                            val intent = IntentFactory.incomingAudioCallIntent(this@IncomingAudioCallService, call.twilioCallSid, call.message, -1, invite)
                            onCallAccepted(intent, "NEW_CALL")
                            return true
                        }
                    }
                    // Transport keys are consumed with no action, so other media players do not
                    // react while the call rings.
                    KeyEvent.KEYCODE_MEDIA_STOP,
                    KeyEvent.KEYCODE_MEDIA_NEXT,
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                    KeyEvent.KEYCODE_MEDIA_REWIND,
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                    -> {
                        return true
                    }
                    KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD,
                    KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD,
                    KeyEvent.KEYCODE_MEDIA_STEP_FORWARD,
                    KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD,
                    -> {
                        // consumed without any action
                        return true
                    }
                    else -> {
                        // Unlisted keys are reported as not handled.
                        return false
                    }
                }
                return false
            }
        }

    private val callStateLiveData = MutableLiveData<String>()

    /**
     * Updates the foreground notification in place: a generic channel notification when nothing is
     * ringing, otherwise the full incoming call notification built from currentCall.
     */
    private fun startForegroundNotification(reason: String) {
        Bugsnag.leaveBreadcrumb(
            "Incoming Audio Call Service",
            mapOf("startForegroundForced" to "true"),
            BreadcrumbType.LOG,
        )
        val call = currentCall
        if (call == null) {
            startAsForeground(NotificationBuilder.createNotification(this, AudioCallChannelManager.audioCallChannelId, R.string.incoming_audio_call), reason)
        } else {
            startAsForeground(NotificationBuilder.getIncomingAudioCallNotification(this, call.twilioCallSid, call.callInvite, call.message, activity == null), reason)
        }
    }

    /**
     * Order matters: the invite event is posted and the alert started before the foreground
     * notification, and activeCall is published last. The reason logged comes from the "origin"
     * extra and is "unknown" when that is absent.
     */
    private fun startIncomingCall(
        call: IncomingCall,
        intent: Intent,
    ) {
        EventBus.post(CallInviteEvent(call.callInvite))
        Bugsnag.leaveBreadcrumb(
            "Incoming Audio Call Service",
            mapOf("twilioCallSid" to call.twilioCallSid),
            BreadcrumbType.LOG,
        )
        WakeLocks.startAlert(this)
        val reason = intent.getBundleExtra("extras")?.getString("origin") ?: "unknown"
        startAsForeground(NotificationBuilder.getIncomingAudioCallNotification(this, call.twilioCallSid, call.callInvite, call.message, activity == null), reason)
        activeCall = call
    }

    private fun stopRingtone() {
        WakeLocks.stopAlert()
    }

    /**
     * Removes the foreground notification, asks the system to stop the service and cancels the
     * audio call notification. It does not clear currentCall; callers that end a call clear it
     * themselves.
     */
    private fun stopThisService() {
        Timber.d(">>>> Incoming Audio Call: stopThisService")
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        val twilioCallSid = currentCall?.twilioCallSid.orEmpty()
        Bugsnag.leaveBreadcrumb(
            "Incoming Audio Call Service",
            mapOf(
                "stopping" to "true",
                "twilioCallSid" to twilioCallSid,
            ),
            BreadcrumbType.LOG,
        )
        stopSelf()
        NotificationBuilder.cancelAudioCallNotification(this)
    }

    /**
     * Records both the cancelled sid and the current sid, then goes through endCall, which also
     * finishes any attached activity and stops the service.
     */
    private fun cancelCall(cancelledCallInvite: CancelledCallInvite) {
        Timber.d(">>>> Incoming Audio Call cancelCall")
        val twilioCallSid = currentCall?.twilioCallSid.orEmpty()
        Bugsnag.leaveBreadcrumb(
            "CancellingIncomingCall",
            mapOf(
                "CallCancelled" to "true",
                "cancelledCallInvite.callSid" to cancelledCallInvite.callSid,
                "twilioCallSid" to twilioCallSid,
            ),
            BreadcrumbType.LOG,
        )
        endCall(true)
    }

    /**
     * A bind intent is parsed like a start intent, so binding with call extras can start ringing.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        handleIntent(intent)
        return binder.value
    }

    /**
     * Goes foreground at once with the generic notification, before any intent is handled. A
     * failed receiver registration is only logged, and the service runs without screen-off
     * silencing.
     */
    override fun onCreate() {
        super.onCreate()
        running = true
        Timber.d(">>>> Incoming Audio Call onCreate")
        startForegroundNotification("service_on_create")
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        screenOffReceiver = ScreenOffReceiver()
        try {
            registerReceiver(screenOffReceiver, filter)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Tears down in turn the alert, receiver, media session, subscription and references, plus the
     * stored wake locks. Clearing activeCall here makes showNotification return false afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        running = false
        stopRingtone()
        screenOffReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSession = null
        disposable?.dispose()
        activity = null
        currentCall = null
        activeCall = null
        wakeLockIds.forEach { VibrationUtils.releaseWakeLock(it) }
        binder.value.detach()
        Timber.d(">>>> Incoming Audio Call onDestroy: ")
    }

    /**
     * The media session is built once per instance and reactivated on each start. The foreground
     * notification is re-posted on every command. START_NOT_STICKY means the system does not
     * restart the service with a null intent after killing it.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        Bugsnag.leaveBreadcrumb(">>>> onStartCommand")
        if (mediaSession == null) {
            mediaSession = MediaSession(applicationContext, IncomingAudioCallService::class.java.getName()).also { session ->
                session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS or MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS)
                session.setCallback(mediaCallback)
            }
        }
        if (mediaSession != null && mediaSession?.isActive == false) {
            mediaSession?.isActive = true
        }
        startForegroundNotification("service_on_start_command")

        // A missing extra and an explicit -1 both mean no wake lock to track.
        val wakeLockId = intent?.getIntExtra("wake_lock_id", -1) ?: -1
        if (wakeLockId != -1) {
            wakeLockIds.add(wakeLockId)
        }

        Bugsnag.leaveBreadcrumb(">>>> handleIntent onStartCommand")
        handleIntent(intent)
        return START_NOT_STICKY
    }

    class CallInviteEvent(
        val callInvite: CallInvite,
    )

    fun getCallState(): MutableLiveData<String> {
        return this.callStateLiveData
    }

    /**
     * Cancels only when the cancelled sid equals the ringing invite's sid. For a mismatch or no
     * call it only stops if idle, so a stale cancel cannot silence a different call. A matching
     * cancel also stops the separate AudioCallService.
     */
    fun handleCancelledInvite(cancelledCallInvite: CancelledCallInvite) {
        val call = currentCall
        if (call == null) {
            Bugsnag.leaveBreadcrumb(">>>> no active call to cancel")
            stopIfIdle()
            return
        }
        if (call.callInvite.callSid != cancelledCallInvite.callSid) {
            Bugsnag.leaveBreadcrumb(">>>> different call, not cancelling")
            stopIfIdle()
            return
        }

        Bugsnag.leaveBreadcrumb(
            ">>>> Incoming Audio Call cancelledCallInvite: $cancelledCallInvite:${cancelledCallInvite.callSid}",
        )
        cancelCall(cancelledCallInvite)
        stopAudioCallService()
    }

    private fun stopAudioCallService() {
        AudioCallService.stop(this)
    }

    /**
     * Each malformed intent ends in stopIfIdle: null intent, missing extras, empty sid or missing
     * invite. A cancellation is checked before a new invite, so an intent carrying both is treated
     * as a cancellation.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            stopIfIdle()
            return
        }

        val extras = intent.getBundleExtra("extras")
        if (extras == null) {
            Bugsnag.leaveBreadcrumb(">>>> Incoming Audio Call extras is null")
            stopIfIdle()
            return
        }

        with(extras) {
            val twilioCallSid = getString("twilio_call_sid").orEmpty()
            if (twilioCallSid.isEmpty()) {
                Bugsnag.leaveBreadcrumb(">>>> Incoming Audio Call twilioCallSid is null")
                stopIfIdle()
                return
            }

            val cancelledCallInvite =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable<CancelledCallInvite>("cancelled_call_invite", CancelledCallInvite::class.java)
                } else {
                    getParcelable<CancelledCallInvite>("cancelled_call_invite")
                }

            if (cancelledCallInvite != null) {
                handleCancelledInvite(cancelledCallInvite)
                return
            }

            val callInvite =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable<CallInvite>("call_invite", CallInvite::class.java)
                } else {
                    getParcelable<CallInvite>("call_invite")
                } ?: run {
                    Timber.d(">>>> Incoming Audio Call callInvite is null")
                    stopIfIdle()
                    return
                }

            // Example: sid A is ringing and an intent brings sid B. B is rejected at once,
            // stopIfIdle does nothing because currentCall is still A, and A keeps ringing. A
            // repeat of A is only logged.
            val call = currentCall

            if (call != null) {
                if (call.callInvite.callSid == callInvite.callSid) {
                    Bugsnag.leaveBreadcrumb(">>> Incoming Audio Call same call")
                } else {
                    val params =
                        mapOf(
                            "callInvite.callSid" to callInvite.callSid,
                            "currentCall.callInvite.callSid" to call.callInvite.callSid,
                            "rejecting" to true,
                        )
                    Bugsnag.leaveBreadcrumb(
                        "ConcurrentIncomingCallException",
                        params,
                        BreadcrumbType.LOG,
                    )
                    Timber.e(
                        Exception("ConcurrentIncomingCallRejected"),
                    )
                    Timber.d(">>>> Incoming Audio Call rejecting callInvite: $callInvite")
                    callInvite.reject(this@IncomingAudioCallService)
                    stopIfIdle()
                }
                return
            }

            // A missing message becomes an empty string; only the sid and the invite are required.
            val twilioMessage = getString("message").orEmpty()
            currentCall =
                IncomingCall(
                    twilioCallSid = twilioCallSid,
                    message = twilioMessage,
                    callInvite = callInvite,
                )
            currentCall?.let {
                startIncomingCall(it, intent)
            }
        }
    }

    /**
     * Stops the service only when no invite is ringing, so stray or bad intents cannot tear down a
     * live call.
     */
    fun stopIfIdle() {
        if (currentCall == null) {
            stopThisService()
        }
    }

    /**
     * Re-posts the notification under the same foreground id, so it picks up the current activity
     * state.
     */
    fun expandNotification() {
        startForegroundNotification("expand_notification")
    }

    /**
     * The invite is not rejected here: the ring stops, the accept intent is launched, the activity
     * is finished and the service stopped, and only then are both call references cleared.
     */
    fun onCallAccepted(
        intent: Intent,
        acceptCallAction: String,
    ) {
        stopRingtone()
        val params =
            mapOf(
                "CallAccepted" to "true",
                "acceptCallAction" to acceptCallAction,
            )
        Bugsnag.leaveBreadcrumb("Incoming Audio Call Service", params, BreadcrumbType.LOG)
        startAcceptedActivity(intent)
        activeCall = null
        currentCall = null
    }

    fun onCallRejected(reason: String) {
        val params =
            mapOf(
                "CallRejected" to "true",
                "Reason" to reason,
            )
        Bugsnag.leaveBreadcrumb("Incoming Audio Call Service", params, BreadcrumbType.LOG)
        endCall(true)
    }

    /**
     * Rejects the invite still stored, if any, before clearing it, so a call already cleared by
     * accept is not rejected again. Every shown caller passes true.
     */
    private fun endCall(finishActivity: Boolean) {
        stopRingtone()
        currentCall?.callInvite?.reject(this)
        currentCall = null
        activeCall = null
        if (finishActivity) {
            Timber.d(">>>> finishing activity: ${activity != null}")
            activity?.finish()
        }
        stopThisService()
        disposable?.dispose()
    }

    /**
     * A failure ends the call through the same reject-and-stop path as a rejection; only the
     * breadcrumb differs.
     */
    fun onCallFailed(clientFailureReason: String) {
        Bugsnag.leaveBreadcrumb(
            "Incoming Audio Call Service",
            mapOf(
                "CallFailed" to "true",
                "clientFailureReason" to clientFailureReason,
            ),
            BreadcrumbType.LOG,
        )
        endCall(true)
    }

    /**
     * Uses notification id 20 on every call, so each post replaces the previous one, with the
     * service type taken from the manifest. Any exception from the platform call is recorded and
     * swallowed, so callers carry on.
     */
    private fun startAsForeground(
        notification: Notification,
        origin: String,
    ) {
        Timber.d(">>>>Incoming startAsForeground Origin: $origin")
        Bugsnag.leaveBreadcrumb("Incoming Audio Call Service", mapOf("startAsForeground" to "true", "origin" to origin), BreadcrumbType.LOG)
        try {
            ServiceCompat.startForeground(this, 20, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        } catch (e: Exception) {
            Bugsnag.leaveBreadcrumb("Incoming Audio Call Service", mapOf("startForegroundFailed" to "true", "origin" to origin, "exception" to e), BreadcrumbType.LOG)
            Timber.e(e)
        }
    }

    /**
     * Passing null detaches the screen; later notifications then use the null-activity flag and
     * finish calls do nothing.
     */
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    private fun startAcceptedActivity(intent: Intent) {
        startActivity(intent)
        activity?.finish()
        stopThisService()
    }

    /**
     * Turning the screen off silences the alert but leaves the invite ringing in the notification.
     */
    class ScreenOffReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                WakeLocks.stopAlert()
            }
        }
    }
}
