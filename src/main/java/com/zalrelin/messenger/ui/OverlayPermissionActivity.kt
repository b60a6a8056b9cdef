/*
 * Asks the user for the draw-over-other-apps permission for a service named in the launch intent,
 * then notifies that service once it is granted. onCreate binds the service and shows a dialog
 * whose positive button opens the overlay settings. The settings result comes back through
 * onActivityResult, is re-posted as a sticky bus event, and is handled while the activity is
 * registered between onStart and onStop. A denied result shows a retry dialog, and a granted one
 * calls onAction and finishes.
 */
package com.zalrelin.messenger.ui

import android.content.ComponentName
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.videoCall.VideoCallService
import app.events.ActivityResult as ActivityResultEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OverlayPermissionActivity : BackHandlingActivity() {

  companion object {}

  private var serviceBound = false
  /**
   * Null until the binder connects, and stays null if the binder is not an ActionCallback.
   */
  private var overlayService: ActionCallback? = null
  private var isVideoCall = false
  private var finishOnResume = true

  private val serviceConnection = object : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
      overlayService = (iBinder as? ActionCallback)
    }

    override fun onServiceDisconnected(arg0: ComponentName) {
      overlayService = null
    }
  }

  private fun openOverlaySettings() {
    // Clicking a button also dismisses the dialog, so clearing this first keeps onDismiss from
    // finishing the activity while settings are open.
    finishOnResume = false
    startActivityForResult(
      Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:$packageName")
      ),
      0
    )
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onActivityResult(result: ActivityResultEvent) {
    // Removed at once so that re-registering in a later onStart does not handle the same result
    // twice.
    EventBus.removeStickyEvent(result)
    if (result.requestCode == 0) {
      if (!Settings.canDrawOverlays(this)) {
        val (title, message) = if (isVideoCall)
          R.string.retry_show_pip_permission_title to R.string.retry_show_pip_permission_message
        else R.string.retry_show_pip_permission_title_for_audio to R.string.retry_show_pip_permission_message_for_audio
        MaterialDialog(this).show {
          title(res = title)
          message(res = message)
          positiveButton(R.string.try_again) { openOverlaySettings() }
          negativeButton(R.string.cancel) { finish() }
          this.onDismiss { if (finishOnResume) finish() }
          this.onCancel { if (finishOnResume) finish() }
        }
      } else {
        // If the bind failed or has not connected, nothing is notified and the activity still
        // finishes.
        overlayService?.onAction()
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val extra = intent.extras ?: Bundle.EMPTY
    val serviceClassName = extra.getString("service_class")
    if (serviceClassName != null) {
      val serviceClass: Class<*>? = try {
        Class.forName(serviceClassName)
      } catch (e: Exception) {
        null
      }
      if (serviceClass != null) {
        val intent = Intent(this, serviceClass)
        // Flags 0 binds without creating the service, so a connection only arrives if the service
        // is already running.
        bindService(intent, serviceConnection, 0)
          .also {
            if (it) {
              serviceBound = true
            }
          }
        isVideoCall = serviceClass.name == VideoCallService::class.java.name
        // The dialog is shown only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
          val (title, message) = if (isVideoCall)
            R.string.show_pip_permission_title to R.string.show_pip_permission_message
          else R.string.show_pip_permission_title_for_audio to R.string.show_pip_permission_message_for_audio
          MaterialDialog(this).show {
            title(res = title)
            message(res = message)
            positiveButton(R.string.enable) { openOverlaySettings() }
            negativeButton(R.string.cancel) { finish() }
            this.onDismiss { if (finishOnResume) finish() }
            this.onCancel { if (finishOnResume) finish() }
          }
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // unbindService is called only when bindService returned true.
    if (serviceBound) {
      unbindService(serviceConnection)
      serviceBound = false
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    finishOnResume = true
    // Sticky, so the result is still delivered if the subscriber registers after this post.
    EventBus.postSticky(ActivityResultEvent(requestCode, resultCode, data))
  }

  override fun onStart() {
    super.onStart()

    EventBus.register(this)
  }

  override fun onStop() {

    EventBus.unregister(this)
    super.onStop()
  }
}
