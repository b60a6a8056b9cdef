/*
 * Performs the delayed form of result handling that ActivityResultObserver starts when delayMs is
 * non-zero. run suspends for delayMs, then checks guaranteedRun or the view lifecycle state. Only
 * after that does it show the skipped-files dialog and dispatch on requestCode, with the same
 * branches and Composer calls as the immediate path. It must be called from a coroutine;
 * cancellation while waiting is caught and logged instead of propagated.
 */
package com.zalrelin.messenger.composer

import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.PaymentRequest
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.entityProfileWithSelectIntent
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * handles the results after a delay
 */
class ResultDispatchCoroutine(
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val fragment: Fragment,
    private val intent: Intent,
    private val composer: Composer,
    private val requestCode: Int,
) {
    suspend fun run() {
        try {
            // delay is cancellable: if the launching scope is cancelled during the wait, it throws
            // CancellationException, the catch below runs and no result is handled.
            delay(delayMs)
            // unless guaranteedRun is set, results are only handled while the view lifecycle is resumed
            if (guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Reached only after the check above passed; with guaranteedRun false and the view
                // merely STARTED when the delay ends, nothing below runs and the result is not
                // retried.
                val skippedFiles = MediaBrokerActivity.getSkippedFiles(intent)
                if (!skippedFiles.isNullOrEmpty()) {
                    MaterialDialog(composer.requireContext()).title(R.string.some_files_not_attached)
                        .message(
                            text = composer.skippedFileNames(skippedFiles),
                        ).positiveButton(R.string.okay).lifecycleOwner(composer.viewLifecycleOwner).show()
                }
                when (requestCode) {
                    // Same four codes as the immediate path; the picked media goes to
                    // handlePickedMedia without filtering.
                    100, 200, 600, 800 -> {
                        composer.handlePickedMedia(MediaBrokerActivity.getPickedMedia(intent))
                    }
                    202 -> {
                        val pickedMedia = MediaBrokerActivity.getPickedMedia(intent)
                        if (pickedMedia != null && pickedMedia.isNotEmpty()) {
                            // The first picked item's mime type chooses the route for all items,
                            // e.g. video/quicktime first means addVideoFiles for the whole list.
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
                        // Reset runs whether or not a source message id is present, so an absent
                        // extra leaves an emptied draft and no clone.
                        composer.draftRepository().reset()
                        val sourceMessageId = intent.getStringExtra("sourceMessageID").orEmpty()
                        if (sourceMessageId.isNotEmpty()) {
                            // Empty thread id when composing a new thread or forwarding; otherwise
                            // the existing composer.threadId is used.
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
                            // Opens the entity profile in select mode with request code 700, which
                            // is the code the profile-attachment branch below reads.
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
                            // The entity's name becomes the attachment title and the code extra
                            // its attachmentId; both extras must be present.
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
            }
        } catch (e: CancellationException) {
            // Cancellation is logged at debug level and run returns normally, so the launching
            // coroutine finishes without rethrowing.
            Timber.d(e)
        }
    }
}
