/*
 * An incoming video call screen on top of CallActivity that turns off dialing, join notices and
 * the waiting view. It enters picture-in-picture when resumed in the foreground, and clears
 * incoming video call notifications on start and on destroy. Ending a call disconnects the view
 * model first, then posts a disconnect request carrying the saved call token, the auth token and
 * the device id.
 */
package com.zalrelin.messenger.videoCall

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import com.zalrelin.messenger.BuildConfig
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import java.util.Timer

@AndroidEntryPoint
@Keep
class IncomingVideoCallActivityV1 : CallActivity() {

    private var locationManager: LocationManager? = null
    private var permissionRequestTimer: Timer? = null
    /**
     * Ten seconds, in milliseconds.
     */
    private val permissionRequestTimeoutDelay = 10 * 1000L

    override val THEME_COLOR: Int
        get() = ResourcesCompat.getColor(resources, R.color.surface_blue, theme)

    override val shouldDialNumber: Boolean
        get() = false

    override val shouldNotifyUserJoined: Boolean
        get() = false

    override val shouldShowWaitingView: Boolean
        get() = false

    private fun finishCallViaV1WebApi() {
        callViewModel.disconnect()

        val method = "disconnect_ended_phone_call"
        var params: MutableMap<String, Any?> = mutableMapOf()

        // The local disconnect above runs even without a token; only the server request needs one,
        // so with no token the method ends here.
        val callToken = lastSparkCallToken ?: return

        params["call_token"] = callToken
        params["auth_token"] = authToken
        params["device_unique_id"] = uniqueId

        coroutineScope.launch {
            // The method name is appended to the socket base URL as the path. Each response clears
            // both tokens, so a later call returns early instead of sending again.
            baseViewModel.sendSparkRequest(
                    params, isGet = false, url = BuildConfig.SOCKET_URL + method,
                    versionPrefix = false
            ).collect {
                dbg(it)
                phoneCallToken = null
                lastSparkCallToken = null
            }
        }
    }


    private var phoneCallToken: String? = null
    private var uniqueId: String? = null

    /**
     * Read from the view model on first use and then kept, so a token that changes later is not
     * seen here.
     */
    private val authToken: String? by lazy { baseViewModel.authToken }

    override fun onResume() {
        logd("onResume called")
        super.onResume()
        // Both must hold: the intent asks for picture-in-picture and checkPipPermissions passes. A
        // full-window resume in the foreground also enters picture-in-picture, while a
        // multi-window resume does so only when resumedFromPip is true.
        val resumedFromPip = intent.getBooleanExtra(Constant.ENTER_PICTURE_IN_PICTURE_MODE, false) && checkPipPermissions()
        if ((isNotInMultiWindow || resumedFromPip) && NotificationsUtils.isAppInForeground(application)) {
            enterPictureInPictureMode()
        }
    }

    override fun onStart() {
        logd("onStart called")
        super.onStart()
        NotificationsUtils.clearNotificationsOfIncomeVideoCalls(this)
    }


    /**
     * EasyPermissions calls this again once the permissions requested under RC_CALL are granted.
     * It returns null while the camera or the microphone is still denied.
     */
    @AfterPermissionGranted(RC_CALL)
    private fun requestPermissions(): Boolean? {

        // Check if permissions are already granted
        if (!permissionsAreGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            // The in-app prompt runs only once, because the flag is set right after it; after
            // that, a missing permission is only marked as pending in AppPreferences.
            if (!SharedPrefs.getBoolean(Constant.Status.PERMISSIONS_PROMPTED_IN_APP, false)) {

                requestedPermissionsRightMoment()

                SharedPrefs.putBoolean(Constant.Status.PERMISSIONS_PROMPTED_IN_APP, true)
                analytics().track("permissions prompted in app", PermissionsRequestedProperties())
            } else {
                AppPreferences.pendingPermissionsRequired = true
            }
            return null
        }

        var isShowLocationPermissionView = false

        return isShowLocationPermissionView
    }


    @SuppressLint("MissingPermission")
    private fun startCallFlow() {

    }

    private fun stopFetchingLocation() {
        locationManager?.removeUpdates {
            logd("Stopped fetching location")
        }
    }

    override fun onDestroy() {
        logd("onDestroy called and stopped allowing fetching location")
        super.onDestroy()
        stopFetchingLocation()
        NotificationsUtils.clearNotificationsOfIncomeVideoCalls(this)
        permissionRequestTimer?.cancel()
    }

    var sparkPhone: String? = null
    var lastSparkCallToken: String? = null
    /**
     * Read once at construction: true until the preference is set.
     */
    override var isLocalRemoveReminderActionRequired = !SharedPrefs.getBoolean(Constant.LOCAL_REMOVE_REMINDER_ACTION_REQUIRED, false)

    companion object {
        const val RC_CALL = 111
        const val CALL_TIMEOUT = 60
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, IncomingVideoCallActivityV1::class.java)
            return intent
        }
    }

    /**
     * An analytics property map that holds a single fixed entry.
     */
    @Keep
    class PermissionsGrantedProperties : HashMap<String?, Any>() {
        init {
            put("permissions granted", "true")
        }
    }

    @Keep
    class PermissionsRequestedProperties : HashMap<String?, Any>() {
        init {
            put("permissions requested", "true")
        }
    }
}
