/*
 * Shows an incoming video call over the lock screen and lets the user accept or reject it with
 * buttons, hardware keys or media-button broadcasts. onCreate starts IncomingCallService in the
 * foreground with the launch extras, and onStart binds to it; the bound service is published in
 * serviceLiveData, from which the caller data and error message are switched, and every action on
 * the call goes through withService so it waits for that service. Accepting first checks camera
 * and microphone permissions and asks for them through rationale or settings dialogs as needed.
 * onStop unbinds, detaches the activity from the service and, unless the call was handled or kept
 * alive, has the service refresh its foreground notification.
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
import android.content.pm.PackageManager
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
import androidx.lifecycle.switchMap
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Call
import com.zalrelin.messenger.communication.network.responses.CallState
import com.zalrelin.messenger.communication.network.responses.NetworkType
import com.zalrelin.messenger.MessengerApplication.getDeviceTypeCode
import com.zalrelin.messenger.notification.CallNotifier
import com.zalrelin.messenger.MessengerApplication.reportThrowable
import com.zalrelin.messenger.ui.NetworkActivity
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.DimensionUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.PermissionUtils
import com.zalrelin.messenger.utils.VibrationUtils
import com.zalrelin.messenger.utils.observeOnce
import app.binding.EntityRowsBinding
import app.ui.DialogResultCallback

class IncomingVideoCallActivity : NetworkActivity(), DialogResultCallback, CallScreenActivity {

    companion object {}

    private lateinit var binding: EntityRowsBinding

    // Whether the call was accepted or rejected
    private var callHandled: Boolean = false
    /**
     * Both onCreate and onStart call registerMediaButtonReceiver, so this flag stops a second
     * registration and lets onStop unregister only when a receiver is really registered.
     */
    private var receiverRegistered: Boolean = false
    /**
     * Set only by dismiss(); together with callHandled it keeps onStop from refreshing the
     * foreground notification.
     */
    private var keepCallAlive: Boolean = false
    /**
     * True only when bindService reported success, so onStop unbinds just a binding that exists.
     */
    private var serviceBound: Boolean = false

    /**
     * Read once from the "call" extra, empty when absent; it tags analytics events and the
     * reposted notification.
     */
    private val callSid: String by lazy {
        this.intent.getStringExtra("call") ?: ""
    }

    private val message: String by lazy {
        this.intent.getStringExtra("message") ?: ""
    }

    private val serviceLiveData = MutableLiveData<IncomingCallService>()
    /**
     * Follows whichever service is bound; when the value becomes null the lambda returns null,
     * switchMap then keeps no source, and observers get nothing more until a new bind.
     */
    private val callLiveData: LiveData<Call> = serviceLiveData.switchMap { it?.callData }
    private val messageLiveData: LiveData<String> = serviceLiveData.switchMap { it?.getErrorMessage() }

    /**
     * Ignores broadcasts that are not ACTION_MEDIA_BUTTON or carry no key event; the key code then
     * takes the same path as onKeyDown through handleMediaKey.
     */
    private val mediaButtonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action != Intent.ACTION_MEDIA_BUTTON) {
                return
            }

            if (!intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                return
            }

            val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            // Each received key event is sent to the error reporter wrapped in an exception, so it
            // shows up in reports.
            reportThrowable(Exception("ke:${keyEvent}"))
            keyEvent?.keyCode?.let { handleMediaKey(it) }
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The activity is attached to the service before the service is published, so any
            // withService block waiting on the binding runs with callActivity already set.
            val binder = iBinder as IncomingCallBinder
            binder.service.callActivity = this@IncomingVideoCallActivity
            serviceLiveData.value = binder.service
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Publishing null makes withService skip its block instead of calling a gone service.
            serviceLiveData.value = null
        }
    }

    /**
     * Goes to the service only when both permissions are granted. Otherwise the window gets an
     * opaque surface background and endLayout is shown, then a rationale dialog appears if the
     * system asks for one for either permission; for example, camera granted but mic denied once
     * before shows the dialog, while a first request goes straight to requestPermissions.
     */
    private fun acceptCall() {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val micPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && micPermission == PackageManager.PERMISSION_GRANTED) {
            acceptCallOnService()
        } else {
            this.window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.surface)))
            DimensionUtils.setVisibilityIfChanged(
                this.binding.endLayout,
                View.VISIBLE
            )
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.RECORD_AUDIO
                )
            ) {
                // The dialog cannot be cancelled, so the user must either request permissions or
                // end the call.
                MaterialDialog(this).cancelable(false)
                    .title(res = R.string.camera_and_mic_permission_title)
                    .message(res = R.string.permission_rationale_video_call)
                    .positiveButton(res = R.string.okay) {
                        this.requestPermissions()
                    }
                    .negativeButton(res = R.string.end_call) {
                        AnalyticsTracker.track("permissions_rejected") { put("callSid", callSid) }
                        this.endCall()
                    }
                    .show()
                return
            }

            this.requestPermissions()
        }
    }

    private fun acceptCallOnService() {
        this.withService {
            it.acceptCall()
        }
    }

    /**
     * getInt returns 0 for a missing key, so extras without "action" count as action 0, which
     * reposts the incoming call notification and leaves the layout alone. Null extras give a null
     * action: endLayout is hidden and nothing else happens. The accept and reject ids click the
     * start or center button, so the same click handlers run, with analytics and callHandled.
     */
    private fun handleIntentAction(extras: Bundle?) {
        val action = extras?.getInt("action")
        if (action == 0) {
            this.withService {
                CallNotifier.showIncomingCall(this, callSid, message, false)
            }
            return
        }
        DimensionUtils.setVisibilityIfChanged(
            this.binding.endLayout,
            View.GONE
        )

        this.withService {
            when (action) {
                R.id.accept_spruce_call -> {
                    // Accepting is skipped while the service reports a non-empty error message;
                    // the message observer in onCreate handles that case.
                    if (it.getErrorMessage().value?.length ?: 0 > 0) {
                        return@withService
                    }
                    this.binding.startLayout.performClick()
                }
                R.id.reject_spruce_call -> this.binding.centerLayout.performClick()
            }
        }
    }

    private fun logPermissionDenial(message: String) {
        this.withService {
            it.failCall(message)
        }
    }

    /**
     * Returns true when the key was used, which stops onKeyDown from passing it on. Back calls the
     * empty onBackPressed and returns false, so the default handling still sees it; call, enter
     * and play/pause keys accept, ENDCALL rejects, and any other key returns false.
     */
    private fun handleMediaKey(keyCode: Int): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                this.onBackPressed()
                return false
            }
            KeyEvent.KEYCODE_CALL,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                this.callHandled = true
                this.acceptCall()
                return true
            }
            KeyEvent.KEYCODE_ENDCALL -> {
                AnalyticsTracker.track("end_call_keycode") { put("callSid", callSid) }
                this.callHandled = true
                this.endCall()
                return true
            }
        }
        return false
    }

    private fun endCall() {
        this.withService { it.rejectCall() }
    }

    private fun registerMediaButtonReceiver() {
        if (!this.receiverRegistered) {
            val filter = IntentFilter(Intent.ACTION_MEDIA_BUTTON)
            // The high priority puts this receiver ahead of lower-priority receivers of the same
            // broadcast.
            filter.priority = 999
            // From API 33 the platform overload takes the export flag directly; on older versions
            // ContextCompat applies the same not-exported setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(this.mediaButtonReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                ContextCompat.registerReceiver(
                    this,
                    this.mediaButtonReceiver,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
            this.receiverRegistered = true
        }
    }

    /**
     * Releases the wake lock whose id came in the "wake_lock_id" extra; -1, the default, means no
     * lock was passed. It runs from onNewIntent, onResume and onStop.
     */
    private fun releaseWakeLock(intent: Intent) {
        if (intent.extras != null) {
            val id = intent.extras!!.getInt("wake_lock_id", -1)
            if (id != -1) {
                VibrationUtils.releaseWakeLock(id)
            }
        }
    }

    private fun requestPermissions() {
        AnalyticsTracker.track("permissions_requested") { put("callSid", callSid) }
        Bugsnag.leaveBreadcrumb(
            "Incoming Call Activity",
            object : HashMap<String, Any>() {},
            BreadcrumbType.LOG
        )
        // Both permissions are asked for together with request code 101; the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            101
        )
    }

    /**
     * Passes the block to observeOnce on serviceLiveData, and the block runs only if the delivered
     * service is not null, so calls made before binding wait for it.
     */
    private fun withService(block: (IncomingCallService) -> Unit) {
        this.serviceLiveData.observeOnce(this) {
            if (it != null) {
                block(it)
            }
        }
    }

    /**
     * Opens Wi-Fi settings and closes the call screen; the negative choice only closes it.
     */
    override fun onDialogPositive(dialog: DialogInterface, which: Int, args: Bundle) {
        this.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        this.finish()
    }

    override fun onDialogNegative(dialog: DialogInterface, which: Int, args: Bundle) {
        this.finish()
    }

    /**
     * Marks the call to stay up after the activity stops, so onStop skips the notification
     * refresh.
     */
    fun dismiss() {
        this.keepCallAlive = true
    }

    /**
     * Back is swallowed so the call can be left only by accepting or rejecting.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Ignore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = this.intent.extras
        // The theme background stays only when extras exist and action is 0 (a missing key also
        // reads as 0); every other launch gets a transparent window. The window setup runs before
        // super.onCreate.
        val action: Int = extras?.getInt("action") ?: -1
        if (
            !(extras != null && action == 0)
        ) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // API 27 and later use the activity methods; older versions need the matching window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.setShowWhenLocked(true)
            this.setTurnScreenOn(true)
        } else {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        super.onCreate(savedInstanceState)

        // Without extras there is no call to show, so every wake lock is released and the activity
        // closes; here callSid is also empty in the analytics event.
        if (extras == null) {
            AnalyticsTracker.track("extras_null") { put("callSid", callSid) }
            VibrationUtils.releaseAllWakeLocks()
            this.finish()
            return
        }

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_video_call)
        this.binding.lifecycleOwner = this

        // A null caller leaves both the entity and the avatar bindings null.
        this.callLiveData.observe(this) {
            val entity = it.caller?.entity
            this.binding.setEntity(entity)
            this.binding.setUser(entity?.avatarObject?.avatar())
        }

        // A non-empty message means the call is auto-rejected: the notification is cancelled, and
        // after the dialog closes the call is finished as DECLINED with the current network type
        // and the reason, and the app is restarted.
        this.messageLiveData.observe(this) {
            if (it.isEmpty()) {
                return@observe
            }
            // The user is not authenticated anymore
            CallNotifier.cancelCallNotification(this)
            MaterialDialog(this).cancelable(false)
                .icon(res = R.drawable.ic_spruce)
                .title(R.string.call_rejected)
                .message(R.string.call_rejected_explanation)
                .positiveButton(R.string.sign_in)
                .lifecycleOwner(this)
                .onDismiss {
                    this.withService {
                        it.finishCall(
                            callSid, CallState.DECLINED,
                            NetworkType.from(getDeviceTypeCode()),
                            clientFailureReason = "On incoming call screen: Auto rejecting, user is not authenticated"
                        )

                        AnalyticsTracker.track("video_call_auto_rejected") {
                            put("callSid", callSid)
                        }
                        Bugsnag.leaveBreadcrumb(
                            "Incoming Call Activity", mapOf(
                                "CallAutoRejected" to "true",
                                "UserUnauthenticated" to "true"
                            ),
                            BreadcrumbType.LOG
                        )
                    }
                    this.startActivity(IntentFactory.restartAppIntent(this))
                }
                .show()
        }

        // callHandled is set before acting so onStop does not refresh the notification for a call
        // already answered.
        this.binding.centerLayout.setOnClickListener {
            AnalyticsTracker.track("end_button_clicked") { put("callSid", callSid) }
            this.callHandled = true
            this.endCall()
        }

        this.binding.startLayout.setOnClickListener {
            AnalyticsTracker.track("accept_button_clicked") { put("callSid", callSid) }
            this.callHandled = true
            this.acceptCall()
        }

        // Lets hardware key presses reach onKeyDown while this activity has focus.
        this.takeKeyEvents(true)

        this.registerMediaButtonReceiver()

        // The launch extras go to the service under "extras"; the service is started before
        // handleIntentAction so its withService blocks can run once onStart binds.
        val intent = Intent(this, IncomingCallService::class.java)
        intent.putExtra("extras", extras)
        ContextCompat.startForegroundService(this, intent)
        this.handleIntentAction(extras)
        AnalyticsTracker.track("incoming_call_activity_launched") { put("callSid", callSid) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return this.handleMediaKey(keyCode) || super.onKeyDown(keyCode, event)
    }

    /**
     * The activity's own intent is not replaced here, so onResume and onStop keep releasing the
     * wake lock id from the launch intent, while this call releases the new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.releaseWakeLock(intent)
        this.handleIntentAction(intent.extras)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val parsed = PermissionUtils.buildPermissionResult(
            this,
            permissions,
            grantResults
        )

        // With the permissions now given, the call is accepted on the service.
        if (parsed.isEnabled) {
            Bugsnag.leaveBreadcrumb(
                "Incoming Call Activity",
                object : HashMap<String, Any>() {},
                BreadcrumbType.LOG
            )
            this.acceptCallOnService()
            return
        }

        // A camera flag that is both visible and read-only leads to a settings dialog;
        // noAutoDismiss keeps it open after the button, which fails the call and opens the app
        // settings.
        val cameraDetail = parsed.getFlag(Manifest.permission.CAMERA)
        if (cameraDetail?.isVisible == true && cameraDetail.isReadOnly) {
            MaterialDialog(this).noAutoDismiss().cancelable(false)
                .title(res = R.string.camera_permission_title)
                .message(
                    res = R.string.permission_rationale_video_call_manual
                )
                .positiveButton(res = R.string.end_call_open_settings) {
                    this.logPermissionDenial("camera permission rejected with never ask again")
                    this.startActivity(IntentFactory.appDetailsSettingsIntent(this))
                }
                .show()
            return
        }

        // The same settings dialog is shown for the microphone, but only when the camera case did
        // not already return.
        val micDetail = parsed.getFlag(Manifest.permission.RECORD_AUDIO)
        if (micDetail?.isVisible == true && micDetail.isReadOnly) {
            MaterialDialog(this).noAutoDismiss().cancelable(false)
                .title(res = R.string.record_audio_permission_title)
                .message(
                    res = R.string.permission_rationale_video_call_manual
                )
                .positiveButton(res = R.string.end_call_open_settings) {
                    this.logPermissionDenial("mic permission rejected with never ask again")
                    this.startActivity(IntentFactory.appDetailsSettingsIntent(this))
                }
                .show()
            return
        }

        // When neither permission has a flag nothing more is done; otherwise the call is failed
        // with a combined reason.
        if (micDetail == null && cameraDetail == null) {
            return
        }

        this.logPermissionDenial("camera and mic permissions rejected")
    }

    override fun onResume() {
        super.onResume()
        this.releaseWakeLock(this.intent)
    }

    /**
     * The service is bound on every start; BIND_AUTO_CREATE creates it when it is not running.
     */
    override fun onStart() {
        super.onStart()
        this.registerMediaButtonReceiver()

        if (this.bindService(
                Intent(this, IncomingCallService::class.java),
                this.serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        ) {
            this.serviceBound = true
        }
    }

    /**
     * Unbinding does not call onServiceDisconnected, so serviceLiveData still holds the service
     * and the lines after it can still reach the service.
     */
    override fun onStop() {
        super.onStop()
        if (this.receiverRegistered) {
            this.unregisterReceiver(this.mediaButtonReceiver)
            this.receiverRegistered = false
        }

        this.releaseWakeLock(this.intent)
        if (this.serviceBound) {
            this.unbindService(
                this.serviceConnection
            )
            this.serviceBound = false
        }

        this.serviceLiveData.value?.callActivity = null
        if (!this.callHandled && !this.keepCallAlive) {
            // Only an unanswered call that was not kept alive gets its foreground notification
            // refreshed when the screen goes away.
            this.serviceLiveData.value?.refreshForegroundNotification()
        }
    }

    /**
     * Shows a dialog asking the user to connect to an unmetered network, with open-settings and
     * cancel choices; onDialogPositive opens Wi-Fi settings and onDialogNegative only closes the
     * screen.
     */
    override fun onCallFailed(call: Call) {
        AnalyticsTracker.track("call_rejected_metered") { put("callSid", callSid) }
        MessageDialogFragment.showDialog(
            this.supportFragmentManager,
            IncomingVideoCallActivity::class.java.name,
            0,
            this.getString(R.string.connect_to_unmetered_connection_title),
            this.getString(R.string.connect_to_unmetered_connection),
            this.getString(R.string.open_settings),
            this.getString(R.string.cancel)
        )
    }
}
