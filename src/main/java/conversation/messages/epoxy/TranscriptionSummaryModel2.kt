/*
 * Renders the transcription and AI-summary row for an audio attachment. After `buildView` inflates
 * the layout and the holder stores its binding, `bind` checks the attachment's transcription
 * against four states in a fixed order: deleted, transcription error, pending, then preview
 * available. The first state that matches sets the visibility and text of the container, subtitle,
 * action layout and footer. After that, in every case, a click listener is attached to the footer
 * text. `unbind` removes it again. If the transcription is null, no state matches, and the row
 * keeps whatever visibilities the recycled view had before.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TranscriptionBinding as ItemTranscriptionSummaryBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.domain.apollo.type.SummarizationError
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.markupToText

@EpoxyModelClass(layout = R.layout.item_transcription_summary)
abstract class TranscriptionSummaryModel2 : EpoxyModelWithHolder<TranscriptionSummaryModel2.TranscriptionSummaryHolder>() {
    companion object Constants {
        const val HIDDEN_VISIBILITY = View.GONE
    }

    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    lateinit var attachment: MessageAudioAttachment

    /**
     * Only the preview-available state uses this label. When it is non-null, it replaces the
     * footer text chosen from `previewTrimmed`.
     */
    @EpoxyAttribute
    var viewTranscriptLabel: String? = null

    // Used when no clickListener is set
    @EpoxyAttribute
    lateinit var onTapViewTranscript: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ItemTranscriptionSummaryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_transcription_summary,
            parent,
            false
        ).root
    }

    override fun bind(holder: TranscriptionSummaryHolder) {
        super.bind(holder)
        val binding = holder.binding

        // Order matters: a deleted transcription that also has an error shows the deleted layout.
        // A pending transcription that also has an error shows the error.
        when {
            // Deleted transcript
            attachment.transcription?.deleted == true -> {
                binding.container.visibility = HIDDEN_VISIBILITY
                binding.subtitleView.visibility = HIDDEN_VISIBILITY
                binding.actionLayout.visibility = HIDDEN_VISIBILITY

                binding.footerText.visibility = HIDDEN_VISIBILITY
                binding.footerLayout.visibility = View.VISIBLE

                // A null or blank preview falls back to the `transcript_deleted` string, so the
                // message view is never left empty.
                binding.messageView.text = attachment.transcription?.previewMarkup.markupToText().let {
                    if (it.isBlank()) {
                        binding.root.context.getString(R.string.transcript_deleted)
                    } else {
                        it
                    }
                }
            }

            // Transcript error
            attachment.transcription?.error != null -> {
                binding.container.visibility = HIDDEN_VISIBILITY
                binding.footerLayout.visibility = HIDDEN_VISIBILITY
                binding.actionLayout.visibility = HIDDEN_VISIBILITY

                // For example, a blank preview with `NO_SPOKEN_AUDIO` gives
                // `transcription_unavailable` with `no_spoken_audio` as its argument. A blank
                // preview with any other error gives `empty_string`.
                binding.subtitleView.text = attachment.transcription?.previewMarkup.markupToText().let {
                    if (it.isBlank()) {
                        when (attachment.transcription?.getErrorEnum()) {
                            TranscriptionError.NO_SPOKEN_AUDIO -> binding.root.context.getString(R.string.transcription_unavailable, binding.root.context.getString(R.string.no_spoken_audio))
                            TranscriptionError.TIMED_OUT -> binding.root.context.getString(R.string.transcription_unavailable, binding.root.context.getString(R.string.timeout_failure))
                            else -> binding.root.context.getString(R.string.empty_string)
                        }
                    } else {
                        it
                    }
                }
                binding.subtitleView.visibility = View.VISIBLE
            }

            // Transcription or summary is in progress
            attachment.transcription?.pendingCompletion == true || attachment.transcription?.summarization?.pendingCompletion == true -> {
                binding.container.visibility = HIDDEN_VISIBILITY
                binding.footerLayout.visibility = HIDDEN_VISIBILITY
                binding.subtitleView.visibility = HIDDEN_VISIBILITY

                binding.actionLayout.visibility = View.VISIBLE
                // When both flags are set, the transcription's pending preview is shown before the
                // summary's. A null preview makes the title null.
                binding.titleView.text = when {
                    attachment.transcription?.pendingCompletion == true -> attachment.transcription?.previewMarkup?.markupToText()
                    attachment.transcription?.summarization?.pendingCompletion == true -> attachment.transcription?.summarization?.previewMarkup?.markupToText()
                    else -> binding.root.context.getString(R.string.transcribing)
                }
            }

            // Transcription available, possibly with a summary
            attachment.transcription?.previewMarkup != null -> {
                // Despite its name, this value holds the summary's text, not the transcript's.
                val transcription = attachment.transcription?.summarization?.previewMarkup?.markupToText()
                val error = attachment.transcription?.summarization?.error

                // Summarization error
                if (error != null) {
                    // On a summarization error, only the subtitle carries the error text, and the
                    // summary container stays hidden.
                    binding.container.visibility = HIDDEN_VISIBILITY

                    binding.subtitleView.text = attachment.transcription?.summarization?.previewMarkup.markupToText().let {
                        if (it.isBlank()) {
                            when (attachment.transcription?.summarization?.getErrorEnum()) {
                                // The error enum maps to a message in the same way as the
                                // transcription-error branch: `PROCESSING_FAILED` and `TIMED_OUT`
                                // each supply a reason string, and any other value gives
                                // `empty_string`.
                                SummarizationError.PROCESSING_FAILED -> binding.root.context.getString(R.string.ai_summary_unavailable, binding.root.context.getString(R.string.processing_failed))
                                SummarizationError.TIMED_OUT -> binding.root.context.getString(R.string.ai_summary_unavailable, binding.root.context.getString(R.string.timeout_failure))
                                else -> binding.root.context.getString(R.string.empty_string)
                            }
                        } else {
                            it
                        }
                    }

                    binding.subtitleView.visibility = View.VISIBLE
                } else {
                    binding.subtitleView.visibility = HIDDEN_VISIBILITY
                }

                // The summary container appears only when summary text exists and there is no
                // error. The footer label then follows the summary's `previewTrimmed`.
                if (transcription != null && error == null) {
                    binding.container.visibility = View.VISIBLE

                    binding.messageView.text = transcription

                    if (attachment.transcription?.summarization?.previewTrimmed == true) {
                        binding.footerText.text = binding.root.context.getString(R.string.view_full_transcript)
                    } else {
                        binding.footerText.text = binding.root.context.getString(R.string.view_transcript)
                    }
                } else {
                    // Without a usable summary, the container stays hidden, but the message view
                    // still gets the transcript text. The footer label then follows the
                    // transcript's own `previewTrimmed`.
                    binding.container.visibility = HIDDEN_VISIBILITY

                    binding.messageView.text = attachment.transcription?.previewMarkup.markupToText()

                    if (attachment.transcription?.previewTrimmed == true) {
                        binding.footerText.text = binding.root.context.getString(R.string.view_full_transcript)
                    } else {
                        binding.footerText.text = binding.root.context.getString(R.string.view_transcript)
                    }
                }

                binding.actionLayout.visibility = HIDDEN_VISIBILITY
                binding.footerLayout.visibility = View.VISIBLE

                viewTranscriptLabel?.let {
                    binding.footerText.text = it
                }

                binding.footerText.visibility = View.VISIBLE

                AccessibilityUtils.setupTextView(binding.messageView)
            }
        }

        // This runs after every state, including the case where no state matched.
        // `onTapViewTranscript` is used when `clickListener` is null, so both must be set before
        // binding.
        ViewUtils.setClickListener(binding.root, binding.footerText, clickListener ?: onTapViewTranscript)

        // Applies the binding changes now, so a recycled row does not briefly show the previous
        // attachment's state.
        binding.executePendingBindings()
    }

    override fun unbind(holder: TranscriptionSummaryHolder) {
        super.unbind(holder)
        // Clearing the listeners stops a recycled view from invoking callbacks that belong to the
        // old attachment.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class TranscriptionSummaryHolder : BaseViewHolder() {
        lateinit var binding: ItemTranscriptionSummaryBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // `bind` returns null for a view with no data-binding layout, and the `!!` turns that
            // into an immediate crash.
            binding = DataBindingUtil.bind<ItemTranscriptionSummaryBinding>(itemView)!!
        }
    }
}
