/*
 * Shows a note-style message on top of the shared resolvable-message binding, adding its own
 * theme, accent color and redaction-dependent text color.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.MessageChipBinding as ItemMessageNoteBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.R

@EpoxyModelClass(layout = R.layout.item_message_note)
abstract class NoteMessageModel :
    ResolvableMessageModel() {

    /**
     * Passed by the base class into formatText, where it tints linked phone numbers and URL spans.
     */
    override val accentColorRes: Int
        @ColorRes get() = R.color.blue_7

    /**
     * Inflates from a ContextThemeWrapper using the Notes style, so the inflated views resolve
     * their theme attributes from that style rather than from the parent's theme.
     */
    override fun buildView(parent: ViewGroup): View =
        DataBindingUtil.inflate<ItemMessageNoteBinding>(
            LayoutInflater.from(
                ContextThemeWrapper(
                    parent.context,
                    R.style.AppThemeLightning_Notes
                )
            ),
            R.layout.item_message_note,
            parent,
            false
        )
            .root

    /**
     * The text color is set after the parent bind, so it overrides any color the shared binding
     * leaves on the text view.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)

        holder.textView.setTextColor(
            if (item.redacted) ContextCompat.getColor(holder.textView.context, R.color.noteTextColorRedacted)
            else ContextCompat.getColor(holder.textView.context, R.color.noteTextColor)
        )
    }
}
