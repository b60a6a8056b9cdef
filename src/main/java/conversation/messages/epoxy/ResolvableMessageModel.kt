/*
 * Binds a message bubble whose text is built from escaped HTML and then gets linkified phone
 * numbers and URLs. Under the text it binds an optional resolve row for the message's first page.
 * Subclasses must supply accentColorRes, and may change inflation and add to bind. The formatted
 * text is cached per model instance, so item, tagHandler and accentColorRes have to be set before
 * the first bind reads it. Unbinding clears the click listeners set on the parent view.
 */
package conversation.messages.epoxy

import android.content.res.ColorStateList
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.CheckBoxRowBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.HtmlEscaper
import com.zalrelin.messenger.utils.RefTagHandler
import com.zalrelin.messenger.utils.PhoneUtils
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged

abstract class ResolvableMessageModel : EpoxyModelWithHolder<ResolvableMessageModel.Holder>(),
    HasMessage {
    /**
     * Subclasses return a color resource id. formatText uses it to color linked phone numbers and
     * URLs.
     */
    @get:ColorRes
    abstract val accentColorRes: Int

    /**
     * Computed on first access and then reused for every later bind of the same model. Changing
     * item afterwards does not update the text shown.
     */
    private val spannableText: Spannable by lazy {
        formatText(
            item.text.orEmpty(),
            tagHandler,
            accentColorRes
        )
    }

    @EpoxyAttribute
    lateinit var tagHandler: RefTagHandler

    @EpoxyAttribute
    lateinit var item: Message

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var onTapMessage: View.OnClickListener

    @EpoxyAttribute
    lateinit var onTapResolve: View.OnClickListener

    /**
     * Satisfies HasMessage by exposing the bound item.
     */
    override val message: Message get() = item

    override fun bind(holder: Holder) {
        super.bind(holder)

        bindContent(
            holder.parent,
            holder.textView,
            holder.page
        )
    }

    /**
     * Works on explicit views rather than a Holder. bind passes the holder's parent, text view and
     * page row.
     */
    fun bindContent(root: View, message: TextView, page: ConstraintLayout) {
        message.text = spannableText

        message.hideIfEmpty()

        AccessibilityUtils.setupTextView(message)

        // The row is hidden whenever pages is empty. Only the first page is ever shown, even when
        // there are several.
        page.setVisibilityIfChanged(if (item.pages.isEmpty()) View.GONE else View.VISIBLE)

        item.pages.firstOrNull()?.let { pageInfo ->
            DataBindingUtil.bind<CheckBoxRowBinding>(page)?.let { binding ->
                binding.title.text = with(page.context) {
                    // Three cases: resolved with an empty resolver name shows the plain resolved
                    // text; resolved with a name shows that name in the text; unresolved shows the
                    // prompt to resolve.
                    if (pageInfo.resolved) {
                        if (pageInfo.resolvedByEntityDisplayName.isEmpty())
                            getString(R.string.page_resolved)
                        else
                            getString(
                                R.string.page_resolved_by,
                                pageInfo.resolvedByEntityDisplayName
                            )
                    } else {
                        getString(R.string.resolve_page)
                    }
                }

                binding.checkBox.isChecked = pageInfo.resolved

                val timeView = binding.detail
                val resolvedAt = pageInfo.resolvedAt
                // The timestamp appears only if the page is resolved and resolvedAt is positive.
                // For example, a resolved page with resolvedAt 0 hides the detail view.
                if (pageInfo.resolved && resolvedAt > 0) {
                    timeView.text = DateFormatter.formatRelativeTime(resolvedAt)
                    timeView.visibility = View.VISIBLE
                } else {
                    timeView.visibility = View.GONE
                }

                // Local messages get a disabled row, so they cannot be resolved from here.
                page.isEnabled = !item.local

                ViewUtils.setClickListener(root, page, onTapResolve)
            }
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Clears listeners on the parent when the view is released, so a recycled view does not
        // keep this model's listeners.
        ViewUtils.clearClickListeners(holder.parent)
    }

    /**
     * Looks up views by id through the bind delegates. The color lists and drawable are created
     * lazily, once per holder.
     */
    class Holder : BaseViewHolder() {

        val textView: TextView by bind(org.rm3l.maoni.R.id.message)

        val page: ConstraintLayout by bind(R.id.page)

        val parent: ConstraintLayout by bind(R.id.parent)

        val bubbleShape: MaterialShapeDrawable by lazy { createBubbleShape() }

        val bubbleColor: ColorStateList? by lazy { bubbleColorStates() }

        val redactedBubbleColor: ColorStateList? by lazy { redactedColorStates() }

        private fun bubbleColorStates() =
            ContextCompat.getColorStateList(textView.context, R.color.message_bubble)

        private fun redactedColorStates() =
            ContextCompat.getColorStateList(textView.context, R.color.message_bubble_redacted)

        private fun createBubbleShape() =
            MaterialShapeDrawable()
    }

    companion object {
        /**
         * Wraps the message, with its newlines replaced, in an <m> tag, so the tag handler sees
         * the whole body as one custom element. No image getter is passed. Phone numbers are then
         * linkified and URL spans replaced, both tinted with accentColorRes.
         */
        fun formatText(text: String, tagHandler: Html.TagHandler, @ColorRes accentColorRes: Int): Spannable {
            val spannable = SpannableString.valueOf(
                Html.fromHtml(
                    "<m>${HtmlEscaper.replaceNewlines(text)}</m>",
                    null,
                    tagHandler
                )
            )
            PhoneUtils.linkifyPhoneNumbersWithFlags(spannable, accentColorRes, true)
            PhoneUtils.replaceUrlSpans(spannable!!, accentColorRes, true)
            return spannable
        }
    }
}
