package com.zalrelin.messenger.composer

import android.widget.Toast
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.ui.widgets.ComposerTextView
import kotlinx.coroutines.launch

class ComposeFragment {

    /**
     * Handles rich content pasted into the composer; returning true tells the caller the content
     * was consumed, false lets the input fall back to default handling.
     */
    inner class ImagePasteListener : ComposerTextView.ImagePasteListener {
        override fun onImagePasted(image: InputContentInfoCompat): Boolean {
            // With no channel post options loaded the block is skipped and the paste is rejected
            // by the final return false.
            composeViewModel.channelPostOptions?.apply {
                val options = allowedAttachmentMIMETypes
                if (options.isEmpty()) {
                    return false
                }
                val supportedMimeTypes = image.description.mimeTypeCount
                if (supportedMimeTypes == 0) {
                    return false
                }

                var canAttach = false
                // Each allowed type may be a wildcard pattern; one match among the image's types
                // is enough to attach.
                options.forEach {
                    val mimeTypes = image.description.filterMimeTypes(it)
                    if (mimeTypes != null && mimeTypes.isNotEmpty()) {
                        canAttach = true
                        // This only ends the current lambda call, so remaining patterns are still
                        // checked; the result is the same because canAttach never goes back to
                        // false.
                        return@forEach
                    }
                }

                // Only the first declared type is used for the attachment and the error text, even
                // when a later type was the one that matched.
                val mimeType = image.description.getMimeType(0)
                if (canAttach) {
                    fragmentScope.launch(
                        block = ImageInsertionCoroutine(
                            this@ImagePasteListener,
                            listOf(
                                MediaBrokerActivity.Attachment(
                                    image.contentUri, mimeType, image.description.label.toString()
                                )
                            ),
                            image
                        )
                    )
                    return true
                } else {
                    // The message shows only the subtype, e.g. "image/gif" becomes "gif"; if
                    // formatting throws, a generic message is shown instead.
                    try {
                        Toast.makeText(
                            context,
                            getString(
                                R.string.can_not_insert_x_content_here,
                                mimeType.substring(mimeType.indexOf("/") + 1)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (ex: Exception) {
                        Toast.makeText(
                            context,
                            R.string.can_not_insert_this_content_here,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return false
                }
            }
            return false
        }
    }

    inner class MentionSuggestionsFactory : () -> MentionSuggestions {

        override fun invoke(): MentionSuggestions {
            val suggestions = MentionSuggestions(mentionTokenizer) {
                onMentionSuggestionsChanged()
            }

            suggestions.addTrigger('@', recipientsAdapter)
            suggestions.addTrigger(
                '.',
                sessionViewModel
            )

            return suggestions
        }
    }

}
