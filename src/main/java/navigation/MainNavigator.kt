package navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The entry activity's navigator: in-app updates through the app store's update service (a
 * flexible update downloads in the background; once downloaded the listener offers to install it)
 * and the refresh of the signed-in user when the app comes back to the foreground.
 *
 * Where the store's service can't be reached (no store app, no network), the update check fails
 * and nothing is shown.
 */
class MainNavigator(
    private val activity: ComponentActivity,
    private val listener: MainNavigatorListener,
    private val appUpdateManager: AppUpdateManager,
) {

    /** What the entry activity shows for each step of the update, and its session refresh. */
    interface MainNavigatorListener {
        /** An update has been downloaded and can be installed. */
        fun showUpdateAvailable()

        /** The app came back to the foreground; the signed-in user may be stale. */
        fun onSessionRefresh()

        /** The update's download failed. */
        fun showDownloadFailed()

        /** The user declined the update or its flow failed. */
        fun showUpdateFailed()
    }

    /** The first resume follows the activity's creation; only later ones return from the background. */
    private var resumedBefore = false

    private val installStateListener = InstallStateUpdatedListener { state: InstallState ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> listener.showUpdateAvailable()
            InstallStatus.FAILED -> listener.showDownloadFailed()
            else -> Unit
        }
    }

    init {
        appUpdateManager.registerListener(installStateListener)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                appUpdateManager.unregisterListener(installStateListener)
            }
        })
    }

    /** Asks the store for an update and, when a flexible one is available, starts its download flow. */
    fun checkForUpdates() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    startUpdateFlow(info)
                } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    listener.showUpdateAvailable()
                }
            }
            .addOnFailureListener { e -> Timber.d(e) }
    }

    /** Installs the downloaded update; the app restarts into the new version. */
    fun installUpdate() {
        appUpdateManager.completeUpdate()
            .addOnFailureListener { e ->
                Timber.d(e)
                listener.showUpdateFailed()
            }
    }

    /** Fetches the signed-in user again, quietly; without a session there is nothing to refresh. */
    fun refreshSession() {
        if (!Session.hasSession()) return
        activity.lifecycleScope.launch { SessionUtils.updateMeSilent() }
    }

    /**
     * On a return to the foreground: offers an update that finished downloading meanwhile, and
     * lets the listener refresh the session.
     */
    fun resume() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    listener.showUpdateAvailable()
                }
            }
            .addOnFailureListener { e -> Timber.d(e) }
        if (resumedBefore) {
            listener.onSessionRefresh()
        }
        resumedBefore = true
    }

    /** The update flow's answer: anything but OK means the user declined it or it failed. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            listener.showUpdateFailed()
        }
    }

    private fun startUpdateFlow(info: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                info,
                activity,
                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                UPDATE_REQUEST_CODE,
            )
        } catch (e: Exception) {
            Timber.d(e)
            listener.showUpdateFailed()
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 4711
    }
}
