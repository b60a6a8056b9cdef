/*
 * Handles one stored activity result when the fragment's view lifecycle resumes. It first
 * unregisters itself, then handles the result either at once when delayMs is zero or after a
 * coroutine delay on the view lifecycle scope. Handling reports a crop error, shows a dialog for
 * skipped files on request codes 100 and 202, and then routes the result: crop output goes to
 * upload, code 100 goes to onMediaPicked, and a code 202 image goes to cropping. The same steps
 * appear in both branches, so they need to change together.
 */
package com.zalrelin.messenger.contacts.profiles.teammates.edit

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.showError
import com.yalantis.ucrop.UCrop
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds one result, made of its codes and Intent, along with the profile that consumes it;
 * guaranteedRun lets a delayed run go ahead even if the view is no longer resumed.
 */
class OnResumeResultObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val resultCode: Int,
    private val data: Intent,
    private val profile: EditProfile,
    private val requestCode: Int
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Unregistering before handling means a later resume of this lifecycle does not repeat the
        // result.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        // Zero handles the result inside onResume; any other value defers it to a coroutine.
        if (delayMs == 0L) {
            // A crop error is reported but does not stop the routing below.
            if (resultCode == UCrop.RESULT_ERROR){
                val cropError = UCrop.getError(data)
                if (cropError != null)
                    cropError.showError(profile.requireContext())
            }
            // Either media-picking code can carry files that were not attached; a non-empty list
            // gets a dialog bound to the profile's view lifecycle.
            if (requestCode == 100 || requestCode == 202) {
                val skippedFiles = MediaBrokerActivity.getSkippedFiles(data)
                if (!skippedFiles.isNullOrEmpty()) {
                    MaterialDialog(profile.requireContext()).show {
                        title(R.string.some_files_not_attached)
                        message(text = profile.buildSkippedFilesMessage(skippedFiles))
                        positiveButton(R.string.okay)
                        lifecycleOwner(profile.viewLifecycleOwner)
                    }
                }
            }
            // Each routing branch returns, so only the first matching code is handled; a null
            // output Uri means nothing is uploaded.
            if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data)
                resultUri?.let { profile.viewModel.startUpload(it) }
                return
            }
            if (requestCode == 100) {
                val attachments = MediaBrokerActivity.getPickedMedia(data)
                profile.onMediaPicked(attachments)
                return
            }
            if (requestCode == 202) {
                val attachments = MediaBrokerActivity.getPickedMedia(data)
                // Only the first attachment's MIME type decides: for example, image/png starts
                // cropping, while video/mp4 is ignored.
                if (!attachments.isNullOrEmpty()) {
                    val contentType = attachments[0].mimeType
                    if (contentType.startsWith("image")) {
                        profile.cropImage(attachments)
                    }
                }
                return
            }
            return
        } else {
            // The coroutine belongs to the view lifecycle, so it is cancelled if the view is
            // destroyed during the delay.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    // Without guaranteedRun, a view that left RESUMED during the delay drops the
                    // result.
                    if (!guaranteedRun && fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED)
                        return@launch // if fragment is not resumed, we want to ignore the action
                    if (resultCode == UCrop.RESULT_ERROR){
                        val cropError = UCrop.getError(data)
                        if (cropError != null)
                            cropError.showError(profile.requireContext())
                    }
                    if (requestCode == 100 || requestCode == 202) {
                        val skippedFiles = MediaBrokerActivity.getSkippedFiles(data)
                        if (!skippedFiles.isNullOrEmpty()) {
                            MaterialDialog(profile.requireContext()).show {
                                title(R.string.some_files_not_attached)
                                message(text = profile.buildSkippedFilesMessage(skippedFiles))
                                positiveButton(R.string.okay)
                                lifecycleOwner(profile.viewLifecycleOwner)
                            }
                        }
                    }
                    if (requestCode == UCrop.REQUEST_CROP) {
                        val resultUri = UCrop.getOutput(data)
                        resultUri?.let { profile.viewModel.startUpload(it) }
                        return@launch
                    }
                    if (requestCode == 100) {
                        val attachments = MediaBrokerActivity.getPickedMedia(data)
                        profile.onMediaPicked(attachments)
                        return@launch
                    }
                    if (requestCode == 202) {
                        val attachments = MediaBrokerActivity.getPickedMedia(data)
                        if (!attachments.isNullOrEmpty()) {
                            val contentType = attachments[0].mimeType
                            if (contentType.startsWith("image"))
                                profile.cropImage(attachments)
                        }
                        return@launch
                    }
                } catch (e: CancellationException) {
                    Timber.d(e)
                }
            }
        }
    }
}
