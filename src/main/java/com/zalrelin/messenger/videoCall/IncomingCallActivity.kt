/*
 * Runs the full-screen incoming video call screen, which can show over the lock screen and turns
 * the screen on. It starts IncomingCallService as a foreground service with the launch extras,
 * then binds to it in onStart and publishes the bound service through serviceLiveData. Caller
 * info, the rejection message and every deferred action (accept, end, failure report) wait on that
 * LiveData through runWithService. Accepting checks camera and microphone permissions first; the
 * request result either starts the call, sends the user to settings or ends the call. The
 * callEnded flag lets only the first accept or end tap take effect, and it also decides whether
 * onStop notifies the service.
 */
package com.zalrelin.messenger.videoCall

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.afollestad.materialdialogs.MaterialDialog
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.ExceptionLogger
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Call
import com.zalrelin.messenger.notification.CallNotificationHelper
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.AnalyticsUtils.AnalyticsTracker
import com.zalrelin.messenger.utils.IntentUtils
import com.zalrelin.messenger.utils.LiveDataUtils
import com.zalrelin.messenger.utils.PermissionResultParser
import com.zalrelin.messenger.utils.PhoneNumberUtils
import com.zalrelin.messenger.utils.DimensionUtils
import com.zalrelin.messenger.utils.WakeLockUtils
import databinding.IncomingVideoCallBinding
import dialogs.MessageDialogListener

class IncomingCallActivity : BaseCallActivity(), MessageDialogListener, CallScreenActivity {
    /**
     * Falls back to an empty string when the extra is missing, so analytics keys then end in a
     * bare underscore, e.g. "end_button_clicked_".
     */
    private val callId: String by lazy { intent.getStringExtra("call") ?: "" }
    private val message: String by lazy { intent.getStringExtra("message") ?: "" }
    /**
     * Holds the bound service, or null while unbound or after a disconnect; serviceConnection sets
     * it, and callers read it through runWithService.
     */
    private val serviceLiveData = MutableLiveData<IncomingCallService?>()
    /**
     * Both derived LiveData are built from serviceLiveData, so they only emit once the service has
     * been bound and published.
     */
    private val callLiveData: LiveData<Call> =
        Transformations.d(serviceLiveData, CallLiveDataGetter)
    private val rejectionMessageLiveData: LiveData<String?> =
        Transformations.d(serviceLiveData, CallStatusLiveDataGetter)

    private lateinit var binding: IncomingVideoCallBinding

    /**
     * Set on the first accept or end button tap so that later taps and hardware keys routed
     * through the buttons are ignored; the KEYCODE_ENDCALL path calls endCall directly and does
     * not set it.
     */
    private var callEnded = false
    /**
     * Guards registerReceiver and unregisterReceiver, since onCreate and onStart both try to
     * register and onStop must unregister only what was registered.
     */
    private var receiverRegistered: Boolean = false
    /**
     * Set only when bindService returned true, so onStop never unbinds a connection that was not
     * made.
     */
    private var serviceBound = false

    /**
     * Receives ACTION_MEDIA_BUTTON broadcasts while registered and feeds their key codes into the
     * same handleCallKey used for onKeyDown, so headset buttons can accept the call.
     */
    private val mediaButtonReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?,
            ) {
                // A broadcast without an Intent, or with a different action or no key event extra,
                // is ignored.
                if (intent == null) return

                if (Intent.ACTION_MEDIA_BUTTON == intent.action &&
                    intent.hasExtra(Intent.EXTRA_KEY_EVENT)
                ) {
                    val ke = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                    ExceptionLogger.log(Exception("ke:$ke"))
                    // The Boolean from handleCallKey is discarded here, because a broadcast has no
                    // key handling chain to continue.
                    ke?.keyCode?.let { handleCallKey(it) }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // The flag is true when extras are null or when the "action" int is non-zero;
        // Bundle.getInt returns 0 for a missing key, so extras without "action" give false. For
        // example, action == R.id.accept gives true, a transparent window background and a
        // transparent status bar.
        val launchedWithoutAction =
            extras?.getInt("action")?.let { it != 0 }
                ?: true
        if (launchedWithoutAction) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // From API 27 the activity methods replace the lock screen window flags; before API 26 the
        // keyguard is also dismissed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        } else {

            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            this,
            if (launchedWithoutAction) android.R.color.transparent else R.color.barsColors,
        )
        // The window flags and colors above are set before super.onCreate and before the layout is
        // inflated.
        super.onCreate(savedInstanceState)

        // Without extras the layout, observers, receiver and service start are never set up, and
        // the activity finishes.
        if (extras == null) {
            AnalyticsTracker.log("extras_null_$callId")
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_incoming_video_call,
        )
        binding.lifecycleOwner = this

        // Rebinds the caller entity and avatar each time the service's call emits.
        callLiveData.observe(this) { call ->
            bindCallerInfo(call)
        }
        // showRejectedDialog returns early on an empty message, so only a non-empty rejection text
        // shows the dialog.
        rejectionMessageLiveData.observe(this) { showRejectedDialog(it) }

        binding.endButton.setOnClickListener { onEndButtonClick(it) }
        binding.acceptButton.setOnClickListener { onAcceptButtonClick(it) }
        // Routes key events to this activity's onKeyDown, which maps call and media keys through
        // handleCallKey.
        takeKeyEvents(true)
        // onStart repeats this registration; the flag keeps the receiver from being registered
        // twice.
        if (receiverRegistered.not()) {
            val filter = IntentFilter(Intent.ACTION_MEDIA_BUTTON)
            // Priority 999 places this receiver high in the order of ordered media button
            // broadcasts.
            filter.setPriority(999)
            registerReceiver(mediaButtonReceiver, filter)
            receiverRegistered = true
        }

        // forward the launch extras to the service
        val serviceIntent = Intent(this, IncomingCallService::class.java).apply {
            putExtra("extras", extras)
        }
        // The service gets the launch extras under "extras", while the binding for direct calls
        // happens separately in onStart.
        ContextCompat.startForegroundService(this, serviceIntent)
        handleIntentAction(extras)
        AnalyticsTracker.log("incoming_call_activity_launched_$callId")
    }

    /**
     * Runs from onCreate and onNewIntent, so a notification action delivered to a running screen
     * is handled the same way as one delivered at launch.
     */
    private fun handleIntentAction(extras: Bundle?) {
        val action = extras?.getInt("action")
        // Null (no extras) or a non-zero action hides the overlay and replays the action as a
        // button click; only action 0, which is also what a missing "action" key gives, shows the
        // incoming call notification.
        if (action == null || action != 0) {
            DimensionUtils.setVisibilityIfChanged(binding.overlay, VIEW_GONE)
            runWithService { incomingCallService ->
                if (action == R.id.accept) {
                    // If the service already holds a non-empty rejection message, accept is
                    // skipped, and the rejection dialog from the observer is left to handle the
                    // screen.
                    val rejectionMessage = incomingCallService.rejectionMessage().value
                    if (rejectionMessage != null && rejectionMessage.isNotEmpty()) {
                        return@runWithService
                    }
                    // Goes through the button so the callEnded guard and the permission check run
                    // just as they do for a tap.
                    binding.acceptButton.performClick()
                } else if (action == R.id.reject) {
                    binding.endButton.performClick()
                }
            }
        } else {
            runWithService {
                CallNotificationHelper.showIncomingCallNotification(this, callId, message, false)
            }
        }
    }

    /**
     * A call without a caller binds a null entity and a null avatar.
     */
    private fun bindCallerInfo(call: Call) {
        val entity = call.caller?.entity
        binding.setEntity(entity)
        binding.setAvatar(entity?.avatarObject?.avatar())
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // When handleCallKey returns false the event falls through to the default key handling.
        return handleCallKey(keyCode) || super.onKeyDown(keyCode, event)
    }

    /**
     * The requestCode is not checked, so any permission result received here is treated as the
     * result of the camera and microphone request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val requestResult = PermissionResultParser.parse(this, permissions, grantResults)
        // Both granted starts the call at once; otherwise the camera is checked before the
        // microphone, so at most one settings dialog is shown.
        if (requestResult.allGranted()) {
            Bugsnag.leaveBreadcrumb(
                "Incoming Call Activity",
                PermissionsGrantedMap(),
                BreadcrumbType.LOG,
            )
            startCall()
            return
        }

        val cameraResult = requestResult.forPermission(Manifest.permission.CAMERA)
        // A permanent camera denial shows a non-cancelable dialog whose only button ends the call
        // with a reason and opens the app's settings page.
        if (cameraResult != null && cameraResult.isDenied() && cameraResult.isPermanentlyDenied()) {
            // the user ticked never ask again when denying the permissions
            PhoneNumberUtils.applyCancelable(
                MaterialDialog(this).z(),
                false,
            )
                .title(R.string.camera_permission_title)
                .message(R.string.permission_rationale_video_call_manual)
                .positiveButton(R.string.end_call_open_settings) {
                    // The call is ended before leaving for settings, so the caller is not left
                    // waiting while the user is away.
                    endCallWithReason("camera permission rejected with never ask again")
                    startActivity(IntentUtils.appSettingsIntent(this))
                }
                .show()
            return
        }

        val micResult = requestResult.forPermission(Manifest.permission.RECORD_AUDIO)
        // The same handling as for the camera, applied to the microphone when the camera was not
        // permanently denied.
        if (micResult != null && micResult.isDenied() && micResult.isPermanentlyDenied()) {
            // the user ticked never ask again when denying the permissions
            PhoneNumberUtils.applyCancelable(
                MaterialDialog(this).z(),
                false,
            )
                .title(R.string.record_audio_permission_title)
                .message(R.string.permission_rationale_video_call_manual)
                .positiveButton(R.string.end_call_open_settings) {
                    endCallWithReason("mic permission rejected with never ask again")
                    startActivity(IntentUtils.appSettingsIntent(this))
                }
                .show()
            return
        }

        // For example, camera granted and microphone denied without "never ask again" reaches this
        // point, and the call is ended with a failure reason; if neither lookup returns a result,
        // nothing happens.
        if (micResult != null || cameraResult != null) {
            // one of the two permissions was denied but not with never ask again
            endCallWithReason("camera and mic permissions rejected")
        }
    }

    /**
     * A new launch intent can carry its own wake lock id and action, so both are handled for it
     * and not for the original intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        releaseWakeLock(intent)
        handleIntentAction(intent.extras)
    }

    /**
     * Releases the wake lock named in the launch intent once the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        releaseWakeLock(intent)
    }

    /**
     * Registration and binding are paired with onStop, so media buttons and the service link only
     * exist while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        if (receiverRegistered.not()) {
            val filter = IntentFilter(Intent.ACTION_MEDIA_BUTTON)
            filter.setPriority(999)
            registerReceiver(mediaButtonReceiver, filter)
            receiverRegistered = true
        }
        // BIND_AUTO_CREATE creates the service if needed; the service reaches serviceLiveData only
        // in onServiceConnected.
        if (bindService(
                Intent(this, IncomingCallService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE,
            )
        ) {
            serviceBound = true
        }
    }

    override fun onStop() {
        super.onStop()
        // The receiver is registered again in onStart, so media buttons only reach this screen
        // while it is started.
        if (receiverRegistered) {
            unregisterReceiver(mediaButtonReceiver)
            receiverRegistered = false
        }
        releaseWakeLock(intent)
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
        // Detaches this activity from the service before it stops, so the service no longer holds
        // this screen while it is hidden.
        serviceLiveData.value?.setCallActivity(null)
        // Only a call that was neither accepted nor ended here reports the stop to the service.
        if (callEnded.not()) {
            serviceLiveData.value?.onActivityStopped()
        }
    }

    /**
     * Returns true when the key was consumed.
     */
    private fun handleCallKey(keyCode: Int): Boolean =
        when (keyCode) {
            // onBackPressed does nothing here, and false passes the key on to the default
            // handling.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                false
            }

            // All of these keys accept the call through the accept button, so headset play and
            // pause buttons answer the call.
            KeyEvent.KEYCODE_CALL,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE,
            -> {
                binding.acceptButton.performClick()

                true
            }

            // Ends the call directly without going through the end button.
            KeyEvent.KEYCODE_ENDCALL -> {
                AnalyticsTracker.log("end_call_keycode_$callId")
                endCall()
                true
            }

            else -> false
        }

    /**
     * The analytics event is logged before the guard, so repeated taps are counted even when they
     * do nothing.
     */
    private fun onEndButtonClick(view: View) {
        AnalyticsTracker.log("end_button_clicked_$callId")
        if (callEnded) return
        callEnded = true
        endCall()
    }

    /**
     * callEnded is set before permissions are checked, so a denied or cancelled permission request
     * still blocks a second accept tap.
     */
    private fun onAcceptButtonClick(view: View) {
        AnalyticsTracker.log("accept_button_clicked_$callId")
        if (callEnded) return
        callEnded = true
        acceptCallWithPermissions()
    }

    /**
     * Chooses one of three paths: start now, request permissions, or explain why they are needed
     * and then request them.
     */
    private fun acceptCallWithPermissions() {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        if (cameraPermission == android.content.pm.PackageManager.PERMISSION_GRANTED &&
            audioPermission == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            // already have the permissions, just start the call
            startCall()
        } else if (
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.RECORD_AUDIO,
            )
        ) {
            // show the system permissions dialog, the result is handled
            // in onRequestPermissionsResult
            requestCameraPermissions()
        } else {
            // the user denied the permissions, he needs to be educated
            // and the permissions requested again
            PhoneNumberUtils.applyCancelable(MaterialDialog(this), false)
                .title(R.string.camera_and_mic_permission_title)
                .message(R.string.permission_rationale_video_call)
                .positiveButton(R.string.okay) { requestCameraPermissions() }
                .negativeButton(R.string.end_call) {
                    AnalyticsTracker.log("permissions_rejected_$callId")
                    endCall()
                }
                .show()
        }
    }

    /**
     * Accepting waits until the service is bound, so a tap made before the binding completes is
     * carried out later.
     */
    private fun startCall() {
        runWithService { incomingCallService ->
            incomingCallService.acceptCall()
        }
    }

    /**
     * Ending the call waits for the bound service in the same way as accepting it.
     */
    private fun endCall() {
        runWithService {
            it.endCall()
        }
    }

    /**
     * An id of -1 means the intent carried no wake lock, so nothing is released.
     */
    private fun releaseWakeLock(intent: Intent) {
        var wakeLockId = -1
        intent.extras?.let { b ->
            wakeLockId = b.getInt("wake_lock_id", -1)
        }

        if (wakeLockId != -1) {
            WakeLockUtils.release(wakeLockId)
        }
    }

    /**
     * Cancels the incoming call notification and shows a non-cancelable dialog with a sign in
     * button.
     */
    private fun showRejectedDialog(message: String?) {
        if (message!!.isEmpty()) return
        CallNotificationHelper.cancelCallNotification(this)
        val dialog = PhoneNumberUtils.applyCancelable(
            MaterialDialog(this),
            false,
        )
            .icon(R.drawable.ic_spruce)
            .title(R.string.call_rejected)
            .message(R.string.call_rejected_explanation)
            .positiveButton(R.string.sign_in)
        u3.a_2.a(dialog, this)
        q3.a_2.c(dialog, LoginDialogHandler(this))
        dialog.show()
    }

    /**
     * Requests both permissions together with code 101; the system dialog's result arrives in
     * onRequestPermissionsResult.
     */
    private fun requestCameraPermissions() {
        AnalyticsTracker.log("permissions_requested_$callId")
        Bugsnag.leaveBreadcrumb(
            "Incoming Call Activity",
            PermissionsRequestedMap(),
            BreadcrumbType.LOG,
        )
        // show system permissions dialog
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            101,
        )
    }

    /**
     * Passes a ClientFailureReporter built from the reason as the action to run against the bound
     * service.
     */
    private fun endCallWithReason(reason: String) {
        runWithService(ClientFailureReporter(reason))
    }

    /**
     * Defers work until serviceLiveData has a value, using LiveDataUtils.observeOnce with this
     * activity as lifecycle owner.
     */
    private fun runWithService(function: (incomingCallService: IncomingCallService) -> Unit) {
        LiveDataUtils.observeOnce(serviceLiveData, this) {
            // A null service, as published after a disconnect, drops the requested action.
            if (it == null) return@observeOnce
            function.invoke(it)
        }
    }

    /**
     * Publishing the service here also releases any actions that runWithService has left pending,
     * and it feeds the call and rejection observers.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName,
            binder: IBinder,
        ) {
            // The binder is assumed to be an IncomingCallServiceBinder; any other binder type
            // makes this cast throw.
            val incomingCallService = (binder as IncomingCallServiceBinder).getService()
            incomingCallService.setCallActivity(this@IncomingCallActivity)
            serviceLiveData.value = incomingCallService
        }

        // Clearing the value turns later runWithService calls into no-ops until the service
        // reconnects.
        override fun onServiceDisconnected(arg0: ComponentName) {
            serviceLiveData.value = null
        }
    }

    /**
     * One of the MessageDialogListener callbacks: it opens the system Wi-Fi settings and then
     * closes the call screen.
     */
    override fun onOpenSettingsClicked(
        dialog: DialogInterface,
        which: Int,
        args: Bundle,
    ) {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        finish()
    }

    /**
     * Dismissing the message dialog closes the call screen.
     */
    override fun onDismissClicked(
        dialog: DialogInterface,
        which: Int,
        args: Bundle,
    ) {
        finish()
    }

    /**
     * Shown when a call fails; it asks the user to move to an unmetered connection, and its
     * buttons lead to the two callbacks above.
     */
    override fun onCallFailed(call: Call) {
        AnalyticsTracker.log("call_rejected_metered_$callId")
        MessageDialogFragment.showDialog(
            supportFragmentManager,
            IncomingCallActivity::class.java.name,
            0,
            getString(R.string.connect_to_unmetered_connection_title),
            getString(R.string.connect_to_unmetered_connection),
            getString(R.string.open_settings),
            getString(R.string.cancel),
        )
    }

    companion object {
        // value of View.GONE
        const val VIEW_GONE = 8
    }

    /**
     * Overridden with an empty body so that back presses, including those routed through
     * handleCallKey, never close the incoming call screen.
     */
    override fun onBackPressed() {
        // back button is ignored
    }
}
