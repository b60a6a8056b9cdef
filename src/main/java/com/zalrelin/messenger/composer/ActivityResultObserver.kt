/*
 * One-shot lifecycle observer that routes a returned activity result into the Composer. On the
 * first resume of the fragment's view lifecycle it unregisters itself. It then handles the result
 * intent at once or, for a non-zero delayMs, hands the same work to a ResultDispatchCoroutine.
 * Handling reports skipped files in a dialog, then picks a branch by requestCode that reads intent
 * extras and calls the matching Composer method.
 */
package com.zalrelin.messenger.composer

import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.PaymentRequest
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.entityProfileWithSelectIntent
import kotlinx.coroutines.launch

/**
 * Observer that handles activity results
 * @param guaranteedRun when false, delayed results are only processed while the view lifecycle is resumed
 */
internal class ActivityResultObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val intent: Intent,
    private val composer: Composer,
    private val requestCode: Int,
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Unregistering before any work means later resumes of the same view never handle this
        // intent a second time.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        // without a delay the result is handled right away
        if (delayMs == 0L) {
            // Skipped files are reported for every request code, in a dialog bound to the
            // composer's view lifecycle.
            val skippedFiles = MediaBrokerActivity.getSkippedFiles(intent)
            if (!skippedFiles.isNullOrEmpty()) {
                MaterialDialog(composer.requireContext()).title(R.string.some_files_not_attached).message(
                    text = composer.skippedFileNames(skippedFiles),
                ).positiveButton(R.string.okay).lifecycleOwner(composer.viewLifecycleOwner).show()
            }
            when (requestCode) {
                // These four codes hand whatever getPickedMedia returns straight to
                // handlePickedMedia, without the check the 202 branch makes.
                100, 200, 600, 800 -> {
                    composer.handlePickedMedia(MediaBrokerActivity.getPickedMedia(intent))
                }
                202 -> {
                    val pickedMedia = MediaBrokerActivity.getPickedMedia(intent)
                    if (pickedMedia != null && pickedMedia.isNotEmpty()) {
                        // Only the first item's mime type is checked, so it decides for the whole
                        // list: a first item of video/mp4 sends every item to addVideoFiles, while
                        // image/png sends them all to addFiles.
                        val mimeType = pickedMedia.get(0).mimeType!!
                        if (mimeType.startsWith("video")) {
                            composer.addVideoFiles(pickedMedia)
                        } else {
                            composer.addFiles(pickedMedia)
                        }
                    }
                }
                300 -> {
                    @Suppress("DEPRECATION")
                    val paymentRequest = intent.getParcelableExtra<PaymentRequest>("payment_request")
                    if (paymentRequest != null) {
                        composer.addToDraft(PaymentRequestAdder(paymentRequest))
                    }
                }
                400 -> {
                    // The draft is reset before the extra is read, so a missing sourceMessageID,
                    // turned into an empty string by orEmpty, still clears the draft but clones
                    // nothing.
                    composer.draftRepository().reset()
                    val sourceMessageId = intent.getStringExtra("sourceMessageID").orEmpty()
                    if (sourceMessageId.isNotEmpty()) {
                        // A new thread or a forward passes an empty thread id; otherwise the clone
                        // targets the composer's current thread.
                        val threadId = if (composer.isNewThread || composer.isForwarding) "" else composer.threadId
                        composer.composerViewModel().cloneMessage(
                            composer.cloneMessage,
                            threadId,
                            Session.getOrganizationId(),
                            sourceMessageId,
                        )
                    }
                }
                500 -> {
                    @Suppress("DEPRECATION")
                    val entity = intent.getParcelableExtra<SimpleEntity>("entity")
                    if (entity != null) {
                        // This branch only opens the entity's profile in select mode under request
                        // code 700, the code the profile-attachment branch handles.
                        composer.startActivityForResult(
                            entityProfileWithSelectIntent(composer.context, entity.id, true),
                            700,
                        )
                    }
                }
                700 -> {
                    @Suppress("DEPRECATION")
                    val entity = intent.getParcelableExtra<SimpleEntity>("entity")
                    val code = intent.getStringExtra("code")
                    if (entity != null && code != null) {
                        composer.addToDraft(ProfileAttachmentAdder(entity.name, code))
                    }
                }
                900 -> {
                    val resultFiles =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra("result_files", MediaBrokerActivity.PickedMedia::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableArrayListExtra<MediaBrokerActivity.PickedMedia>("result_files")
                        }
                    if (resultFiles != null) {
                        composer.handleResultFiles(resultFiles.toTypedArray())
                    }
                }
            }
        } else {
            // A non-zero delay defers the same handling to ResultDispatchCoroutine, launched in
            // the view lifecycle's scope so the job is cancelled if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                ResultDispatchCoroutine(delayMs, guaranteedRun, fragment, intent, composer, requestCode).run()
            }
        }
    }
}
