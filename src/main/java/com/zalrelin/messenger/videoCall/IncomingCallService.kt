/*
 * Runs a foreground service that rings, vibrates and shows an incoming-call notification while
 * polling the call's state from the server, then accepts, declines or fails the call.
 * onStartCommand reads the call id and message and starts polling. Each polled Call goes into
 * callLiveData, whose observer (set in onCreate) stores it in the shared currentCall and passes it
 * to handleCallState. A bound screen calls acceptCall, rejectCall or failCall through the binder;
 * those and handleCallState end in finishCall or launchCallScreen, which stop playback, may queue
 * a state update with WorkManager, and stop the service. The isCallEnded flag stops polling and
 * makes later updates ignored.
 */
package com.zalrelin.messenger.videoCall

import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.jobs.UpdateCallStateJob
import com.zalrelin.messenger.communication.network.responses.Call
import com.zalrelin.messenger.communication.network.responses.CallState
import com.zalrelin.messenger.communication.network.responses.NetworkType
import com.zalrelin.messenger.notification.CallNotifier
import com.zalrelin.messenger.notification.NotificationBuilder
import com.zalrelin.messenger.notification.NotificationHelper
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.VibrationUtils
import com.zalrelin.messenger.utils.applyBackoffPolicy
import com.zalrelin.messenger.utils.applyConnectedConstraints
import com.zalrelin.messenger.utils.observeOnce

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class IncomingCallService : LifecycleService() {
    /**
     * Empty until onStartCommand reads it; while empty, showForegroundNotification uses the
     * generic notification instead of the call-specific one.
     */
    private var callId: String = ""
    private var message: String = ""
    /**
     * Set from outside the service; whether it is null is passed to the notification builder, and
     * it is finished when the call ends or is accepted.
     */
    var callActivity: CallScreenActivity? = null
    private var ringtonePlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    private var disposable: Disposable? = null
    /**
     * Collects one id per start intent that carried one, so repeated starts each get their wake
     * lock released in onDestroy.
     */
    private val wakeLockIds: MutableList<Int> = mutableListOf()
    /**
     * Records whether the last startForeground attempt succeeded; stopCallService retries it when
     * this is false before calling stopForeground.
     */
    private var isForegroundStarted = false
    /**
     * Holds the server's message on a NOT_AUTHENTICATED error, and is reset to "" on any other
     * failed poll.
     */
    private val errorMessage = MutableLiveData<String>()
    val callData: LiveData<Call>
        get() = callLiveData
    private val binder by lazy { IncomingCallBinder(this@IncomingCallService) }
    private val callLiveData = MutableLiveData<Call>()
    /**
     * Once true, every path that reacts to new call data returns early, and the polling chain
     * completes through takeUntil.
     */
    private var isCallEnded = false

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService needs super.onBind so its lifecycle sees the bind; the binder itself is
        // created lazily on first bind.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        timber.log.Timber.d(">>>> Incoming Call onCreate")
        // Runs before onStartCommand has set callId, so the generic notification is shown first
        // and later replaced by startCallForeground.
        showForegroundNotification()
        // The observer is tied to the service lifecycle, so it stops receiving values after
        // onDestroy.
        callLiveData.observe(this) {
            if (isCallEnded) return@observe
            currentCall = it
            handleCallState(it)
        }
        startRingtone()
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        // Playback is released before isCallEnded is set and polling is disposed; wake locks are
        // released last, one per id collected in onStartCommand.
        releasePlayback()
        isCallEnded = true
        disposable?.dispose()
        callActivity = null
        wakeLockIds.forEach { VibrationUtils.releaseWakeLock(it) }
        timber.log.Timber.d(">>>> Incoming Call onDestroy: ")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        timber.log.Timber.d(">>>> Incoming Call onStartCommand")
        // A missing intent or bundle becomes Bundle.EMPTY, so the missing "call" key below handles
        // both cases.
        val extras = intent?.getBundleExtra("extras") ?: Bundle.EMPTY

        // Without a call id the service stops at once and returns START_NOT_STICKY so the system
        // does not restart it.
        callId = extras.getString("call") ?: return stopCallService().let { START_NOT_STICKY }
        message = extras.getString("message").orEmpty()
        // -1 marks "no wake lock", both when the extra is absent and when the intent is null.
        val wakeLockId = intent?.getIntExtra("wake_lock_id", -1) ?: -1
        if (wakeLockId != -1) wakeLockIds.add(wakeLockId)
        startCallForeground()

        return START_NOT_STICKY
    }

    fun refreshForegroundNotification() {
        showForegroundNotification()
    }

    private fun showForegroundNotification() {
        Bugsnag.leaveBreadcrumb(
            "Incoming Call Service",
            mapOf("startForegroundForced" to "true"),
            BreadcrumbType.LOG
        )
        if (callId.isEmpty()) {
            startForegroundSafely(
                NotificationBuilder.createNotification(
                    this,
                    "video_call_v2",
                    R.string.incoming_video_call
                )
            )
        } else {
            startForegroundSafely(
                NotificationBuilder.getIncomingCallNotification(
                    this,
                    callId,
                    message,
                    callActivity == null
                )
            )
        }
    }

    /**
     * The block runs with a Call from callLiveData through observeCall, so the acceptance decision
     * uses server data rather than only callId.
     */
    fun acceptCall() {
        releasePlayback()
        observeCall {
            // Ending the call first makes the onCreate observer and the poll subscriber ignore
            // further updates, and disposing stops polling.
            isCallEnded = true

            disposable?.dispose()

            val networkType = MessengerApplication.getDeviceTypeCode()

            // A call that requires LAN connectivity is only accepted on network status 2
            if (networkType == 2 || !it.lanConnectivityRequired) {
                Bugsnag.leaveBreadcrumb(
                    "Incoming Call Service",
                    mapOf("CallAccepted" to "true"),
                    BreadcrumbType.LOG
                )
                val stateUpdate = OneTimeWorkRequest.Builder(UpdateCallStateJob::class.java)
                    .apply {
                        applyConnectedConstraints()
                        applyBackoffPolicy()
                    }
                    .setInputData(
                        Data.Builder()
                            .putString("callId", callId)
                            .putString("callState", "ACCEPTED")
                            .putString("networkType", NetworkType.from(MessengerApplication.getDeviceTypeCode()).name)
                            .putString("failureReason", null)
                            .putString("clientFailureReason", null)
                            .build()
                    ).build()
                WorkManager.getInstance(MessengerApplication.getAppContext()).enqueue(stateUpdate)
                launchCallScreen(it)
            } else {
                // shouldFinishCallScreenActivity is false so the call screen stays open and can
                // show the failure through onCallFailed.
                finishCall(
                    it.id,
                    CallState.FAILED,
                    NetworkType.from(networkType),
                    false,
                    "networkStatus:$networkType, lanConnectivityRequired:${it.lanConnectivityRequired}"
                )
                callActivity?.onCallFailed(it)
            }
        }
    }

    /**
     * NEW_TASK is required to start an activity from a service, and NO_HISTORY keeps that screen
     * out of the back stack; the incoming screen is then finished and the service stopped.
     */
    private fun launchCallScreen(call: Call) {
        val changeCallScreenActivityIntent = IntentFactory.videoCallIntent(this, call)
        changeCallScreenActivityIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
        )
        startActivity(changeCallScreenActivityIntent)

        callActivity?.finish()
        stopCallService()
    }

    /**
     * Reports DECLINED for the current callId; if callId were empty, finishCall would only tear
     * down locally.
     */
    fun rejectCall() {
        Bugsnag.leaveBreadcrumb(
            "Incoming Call Service",
            mapOf("CallRejected" to "true"),
            BreadcrumbType.LOG
        )
        finishCall(
            callId,
            CallState.DECLINED,
            NetworkType.from(MessengerApplication.getDeviceTypeCode())
        )
    }

    fun failCall(clientFailureReason: String) {
        Bugsnag.leaveBreadcrumb(
            "Incoming Call Service",
            mapOf("CallFailed" to "true"),
            BreadcrumbType.LOG
        )
        finishCall(
            callId,
            CallState.FAILED,
            NetworkType.from(MessengerApplication.getDeviceTypeCode()),
            clientFailureReason = clientFailureReason
        )
    }

    /**
     * An empty callId or a null callState means no server update is queued, only local teardown;
     * handleCallState uses this when the caller side already ended the call. The update job
     * retries with backoff and waits for connectivity.
     */
    fun finishCall(
        callId: String,
        callState: CallState?,
        networkType: NetworkType,
        shouldFinishCallScreenActivity: Boolean = true,
        clientFailureReason: String = "",
    ) {
        releasePlayback()
        isCallEnded = true
        if (callId.isNotEmpty() && callState !== null) {
            val stateUpdate = OneTimeWorkRequest.Builder(UpdateCallStateJob::class.java)
                .apply {
                    applyConnectedConstraints()
                    applyBackoffPolicy()
                }
                .setInputData(
                    Data.Builder()
                        .putString("callId", callId)
                        .putString("callState", callState.name)
                        .putString("networkType", networkType.name)
                        .putString("failureReason", null)
                        .putString("clientFailureReason", clientFailureReason)
                        .build()
                ).build()
            WorkManager.getInstance(MessengerApplication.getAppContext()).enqueue(stateUpdate)
        }
        if (shouldFinishCallScreenActivity) {
            callActivity?.finish()
        }
        // The service is stopped before polling is disposed; isCallEnded, already set above, keeps
        // any result still in flight from acting.
        stopCallService()
        disposable?.dispose()
    }

    /**
     * Wraps observeOnce so the callback is meant for a single Call value rather than every poll.
     */
    private fun observeCall(function: (call: Call) -> Unit) {
        callLiveData.observeOnce(this) { function(it) }
    }

    /**
     * Only the first recipient's state is checked. For example, caller COMPLETED with recipient
     * PENDING gives a missed-call notification and local teardown only. Caller DECLINED with
     * recipient ACCEPTED reports FAILED with both states in the reason. Caller ACCEPTED with
     * recipient PENDING keeps ringing. Caller CONNECTED with recipient ACCEPTED tears down without
     * an update. Any other caller state, including null, changes nothing.
     */
    private fun handleCallState(call: Call) {
        if (isCallEnded) {
            return
        }

        val callerState = call.caller?.state
        val recipientState = call.recipients.firstOrNull()?.state

        when (callerState) {
            CallState.COMPLETED, CallState.FAILED, CallState.DECLINED -> {
                // Shown for every terminal caller state, before the recipient state decides
                // whether a FAILED update is sent.
                NotificationHelper.showMissedCallNotification(this, call)
                when (recipientState) {
                    // A recipient still ACCEPTED or CONNECTED while the caller has ended means the
                    // two sides disagree, so that case is reported as FAILED.
                    CallState.ACCEPTED, CallState.PENDING, CallState.CONNECTED -> {
                        when {
                            recipientState == CallState.PENDING &&
                                callerState == CallState.COMPLETED -> {
                                finishCall(
                                    "",
                                    null,
                                    NetworkType.from(MessengerApplication.getDeviceTypeCode())
                                )
                            }
                            else -> {
                                finishCall(
                                    callId,
                                    CallState.FAILED,
                                    NetworkType.from(MessengerApplication.getDeviceTypeCode()),
                                    clientFailureReason = "On incoming call screen: recipientState:$recipientState, callerState:$callerState"
                                )
                            }
                        }
                    }
                    else -> {
                        finishCall(
                            "",
                            null,
                            NetworkType.from(MessengerApplication.getDeviceTypeCode())
                        )
                    }
                }
            }
            CallState.CONNECTED, CallState.ACCEPTED -> {
                if (recipientState == CallState.PENDING) return
                finishCall("", null, NetworkType.from(MessengerApplication.getDeviceTypeCode()))
            }
            else -> return
        }
    }

    private fun startCallForeground() {
        startForegroundSafely(
            NotificationBuilder.getIncomingCallNotification(
                this,
                callId,
                message,
                callActivity == null
            )
        )
        Bugsnag.leaveBreadcrumb(
            "Incoming Call Service",
            mapOf("startForeground" to "true"),
            BreadcrumbType.LOG
        )
        // Polling starts only after callId is known, because the request is made for that id.
        subscribeToCallUpdates()
    }

    private fun subscribeToCallUpdates() {
        // Polls the call endpoint for callId: each completion re-subscribes after a 2 second
        // delay, errors are retried at once with no limit, and polling stops once isCallEnded is
        // set. Results are delivered on the main thread (AndroidSchedulers.mainThread()).
        disposable?.dispose()
        disposable = Api.getService()
            .callObservable(callId)
            .repeatWhen(RepeatDelayFunction)
            .takeUntil { isCallEnded }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry()
            .subscribe(
                {
                    when {
                        it.isSuccess -> {
                            // Results already on their way to the main thread can arrive after the
                            // call ended, so each branch checks the flag again.
                            if (isCallEnded) return@subscribe
                            it.data?.call?.let { call ->
                                callLiveData.value = call
                            }
                        }
                        else -> {
                            if (isCallEnded) return@subscribe
                            when {
                                // A NOT_AUTHENTICATED error ends polling for good by setting
                                // isCallEnded; other errors only clear the message and polling
                                // goes on.
                                it.errors.any { error -> error.type == "NOT_AUTHENTICATED" } -> {
                                    errorMessage.value = it.errorMessage
                                    isCallEnded = true
                                }
                                else -> errorMessage.value = ""
                            }
                        }
                    }
                },
                ErrorLogFunction
            )
    }

    /**
     * Id 5 is used for every call, so each call replaces the same notification. A failed start is
     * logged and recorded instead of thrown.
     */
    private fun startForegroundSafely(notification: Notification) {
        timber.log.Timber.d(">>>>Incoming startAsForeground:")
        try {
            startForeground(5, notification)
            isForegroundStarted = true
        } catch (exception: Exception) {
            timber.log.Timber.d(exception)
            isForegroundStarted = false
        }
    }

    private fun startRingtone() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        // In silent mode neither the ringtone nor the vibration starts.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) return

        // An empty listener: focus changes are ignored, and the object is kept only so
        // releasePlayback can abandon focus with it.
        val callback = AudioManager.OnAudioFocusChangeListener { }
        audioFocusListener = callback

        audioManager.requestAudioFocus(
            callback,
            AudioManager.STREAM_RING,
            AudioManager.AUDIOFOCUS_GAIN
        )
        // The player loops on the ring stream, and playback starts only when the asynchronous
        // prepare finishes.
        ringtonePlayer = MediaPlayer().apply {
            setOnPreparedListener {
                start()
            }
            isLooping = true
            setAudioStreamType(AudioManager.STREAM_RING)
        }

        try {
            ringtonePlayer?.run {
                setDataSource(this@IncomingCallService, ContactUtils.getResourceUri(this@IncomingCallService, R.raw.receiving))
                prepareAsync()
            }
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            ringtonePlayer?.release()
            ringtonePlayer = null
        }

        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL &&
            audioManager.ringerMode != AudioManager.RINGER_MODE_VIBRATE
        ) return

        vibrator = getSystemService(VIBRATOR_SERVICE) as? Vibrator ?: return

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // Waveform 0, 500, 500 with repeat index 0 means no delay, 500 ms on, 500 ms off,
                // looping until releasePlayback cancels it.
                vibrator!!.vibrate(
                    VibrationEffect.createWaveform(longArrayOf(0, 500, 500), 0)
                )
            }
            else -> {
                vibrator?.vibrate(longArrayOf(0, 500, 500), 0)
            }
        }
    }

    /**
     * Each resource is nulled after release, so calling this more than once is harmless; clearing
     * currentCall makes notifyIncomingCall return false afterward.
     */
    private fun releasePlayback() {
        ringtonePlayer?.stop()
        ringtonePlayer?.release()
        ringtonePlayer = null
        vibrator?.cancel()
        vibrator = null
        audioFocusListener?.let {
            (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocus(it)
        }
        audioFocusListener = null
        currentCall = null
    }

    private fun stopCallService() {
        timber.log.Timber.d(">>>> Incoming Call: stopThisService")

        // If the last startForeground attempt failed, it is tried again before the service leaves
        // the foreground and stops.
        if (!isForegroundStarted) showForegroundNotification()

        stopForeground(true)
        stopSelf()
        CallNotifier.cancelCallNotification(this)
    }

    companion object {
        /**
         * Shared across the class: set by the onCreate observer from each polled Call and cleared
         * by releasePlayback.
         */
        private var currentCall: Call? = null

        @Volatile
        private var running = false

        /**
         * The in-process flag answers quickly; otherwise the deprecated running-services list is
         * searched for this class name.
         */
        @JvmStatic
        fun isRunning(context: Context): Boolean {
            if (running) return true
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            @Suppress("DEPRECATION")
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == IncomingCallService::class.java.name }
        }

        /**
         * Sends the call pending intent for the call held in currentCall. It returns false when no
         * call is held, and PendingIntent.send can throw CanceledException.
         */
        @kotlin.jvm.Throws(PendingIntent.CanceledException::class)
        fun notifyIncomingCall(context: Context): Boolean {
            val call = currentCall ?: return false
            NotificationBuilder.getCallPendingIntent(
                context,
                call.id,
                context.getString(R.string.incoming_video_call_from_provider)
            ).send()

            return true
        }
    }

    /**
     * Returns the mutable instance itself, so callers can both observe and set it.
     */
    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    /**
     * Delays each completion signal by 2 seconds before repeatWhen subscribes to the request
     * again.
     */
    private object RepeatDelayFunction : (Observable<Any>) -> ObservableSource<*> {
        override fun invoke(it: Observable<Any>) = it.delay(2, TimeUnit.SECONDS)
    }

    private object ErrorLogFunction : (Throwable) -> Unit {
        /**
         * Logs any error that reaches the subscriber; it does not end the call or change state.
         */
        override fun invoke(error: Throwable) = timber.log.Timber.d(error)
    }
}
