/*
 * Holds an activity result until the fragment's view lifecycle next resumes, then acts on it. On
 * that resume the observer detaches itself and handles the result, either at once or after delayMs
 * in a coroutine tied to the view lifecycle. Handling shows any crop error and warns about skipped
 * files for pick requests 100 and 202. It then routes the result to the EditProfile, either to
 * crop or to upload.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.showError
import com.yalantis.ucrop.UCrop
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import timber.log.Timber

class ActivityResultObserver(private val fragment: Fragment, private val delayMs: Long, private val guaranteedRun: Boolean, private val resultCode: Int, private val data: Intent?, private val profile: EditProfile, private val requestCode: Int) : BaseLifecycleObserver() {

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)

    // Removing itself first means a later resume cannot handle the same result a second time.
    fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

    if (delayMs == 0L) {
      handleResult(profile, requestCode, resultCode, data)
    } else {
      // This scope is cancelled when the view is destroyed, so a pending delayed result is then
      // dropped and the cancellation is only logged.
      fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
        try {
          delay(delayMs)

          // After the delay, only handle the result if still resumed, unless the run is guaranteed
          if ((guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED).not()) return@launch

          handleResult(profile, requestCode, resultCode, data)
        } catch (cancellationException: CancellationException) {
          Timber.d(cancellationException)
        }
      }
    }
  }

  private fun handleResult(profile: EditProfile, requestCode: Int, resultCode: Int, data: Intent?) {
    // A crop error is shown, but the checks below still run for the same result.
    if (resultCode == UCrop.RESULT_ERROR) {
      val error = data?.let { UCrop.getError(it) }
      error?.let { it.showError(profile.requireContext()) }
    }

    // Request codes 100 and 202 are the two media-pick paths; either may return files that were
    // skipped during the pick.
    if (requestCode == 100 || requestCode == 202) {
      val skippedFiles = MediaBrokerActivity.getSkippedFiles(data)
      if (!skippedFiles.isNullOrEmpty()) {
        MaterialDialog(profile.requireContext()).show {
          title(R.string.some_files_not_attached)
          message(text = profile.buildFileNotAttachedMessage(skippedFiles))
          positiveButton(R.string.okay)

          // Binding the dialog to the view lifecycle lets it be dismissed along with the view.
          lifecycleOwner(profile.viewLifecycleOwner)
        }
      }
    }

    // 100 sends the picked media to be cropped, a finished crop uploads its output Uri, and 202
    // crops only when the pick was an image.
    when (requestCode) {
      100 -> profile.cropImageMedia(MediaBrokerActivity.getPickedMedia(data))
      UCrop.REQUEST_CROP -> data?.let { UCrop.getOutput(it) }?.let { profile.viewModel.startUpload(it) }
      202 -> {
        val media = MediaBrokerActivity.getPickedMedia(data)

        // Only the first picked item's MIME type is checked; a pick whose first item is not an
        // image does nothing.
        if (!media.isNullOrEmpty() && media[0].mimeType!!.startsWith("image"))
          profile.startImageCrop(media)
      }
    }
  }

}
