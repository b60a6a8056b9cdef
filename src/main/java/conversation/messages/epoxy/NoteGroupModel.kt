/*
 * Draws a group of message models inside a note-styled card that shows a time label and switches
 * colours when the item is redacted. buildView inflates with the notes theme and stores a
 * NoteGroupViewHolder on the root view. Both bind overloads look that holder up through its tag
 * and apply the time and colours. Because bind casts the tag, the holder must be attached when the
 * view is created, before any bind.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import conversation.messages.epoxy.MessageGroupHolderBase as MessageGroupModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelGroupHolder
import com.google.android.material.card.MaterialCardView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.binding.CardItemBinding2 as ItemMessageGroupNoteBinding
import androidx.core.content.ContextCompat

@EpoxyModelClass
abstract class MessageGroupHolderNote(models: List<EpoxyModel<*>>) : MessageGroupModel(R.layout.item_message_group_note, models) {

    @EpoxyAttribute
    open lateinit var formattedMessageTime: CharSequence

    override fun buildView(parent: ViewGroup): View {
        val binding: ItemMessageGroupNoteBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ContextThemeWrapper(parent.context, R.style.AppThemeLightning_Notes)),
            R.layout.item_message_group_note,
            parent,
            false
        )
        val view = binding.root
        setViewHolderTag(view)
        // The tag is created once per inflated view and reused each time Epoxy recycles and
        // rebinds it.
        attachViewHolder(view)
        return view
    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        bindGroupViewHolder(holder)
    }

    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        // The diff-based bind path also reapplies the time and colours, so a change to redaction
        // or time still shows up.
        super.bind(holder, previouslyBoundModel)
        bindGroupViewHolder(holder)
    }

    private fun attachViewHolder(view: View) {
        view.setTag(R.id.note_view_holder, NoteGroupViewHolder(view))
    }

    private fun bindGroupViewHolder(holder: ModelGroupHolder) {
        // The cast fails if the root view did not come from buildView, because only
        // attachViewHolder sets this tag.
        val viewHolder = holder.rootView.getTag(R.id.note_view_holder) as NoteGroupViewHolder
        viewHolder.noteTime.text = formattedMessageTime
        // Redacted items get the redacted pair of colours for the card and both borders, and all
        // other items get the normal pair.
        viewHolder.cardView.setCardBackgroundColor(if (item.redacted) viewHolder.noteBackgroundColorRedacted else viewHolder.noteBackgroundColor)
        viewHolder.topBorder.setBackgroundColor(if (item.redacted) viewHolder.noteBorderColorRedacted else viewHolder.noteBorderColor)
        viewHolder.bottomBorder.setBackgroundColor(if (item.redacted) viewHolder.noteBorderColorRedacted else viewHolder.noteBorderColor)
    }

    /**
     * Holds the pressed state for 400 ms. After that it clears the state and runs the callback
     * from the view's message queue.
     */
    override fun startFlash(view: View, callback: () -> Unit) {
        view.isPressed = true
        view.postDelayed(
            {
                view.isPressed = false
                callback.invoke()
            },
            400
        )
    }

    class NoteGroupViewHolder(view: View) : BaseViewHolder() {
        val cardView: MaterialCardView by bind(R.id.root)
        val topBorder: View by bind(R.id.topBorder)
        val bottomBorder: View by bind(R.id.bottomBorder)
        val noteTime: TextView by bind(R.id.noteTime)
        /**
         * Each colour is read once per holder, from the card's themed context, the first time it
         * is used.
         */
        val noteBackgroundColor: Int by lazy { ContextCompat.getColor(cardView.context, R.color.noteBackgroundColor) }
        val noteBorderColor: Int by lazy { ContextCompat.getColor(cardView.context, R.color.noteBorderColor) }
        val noteBackgroundColorRedacted: Int by lazy { ContextCompat.getColor(cardView.context, R.color.noteBackgroundColorRedacted) }
        val noteBorderColorRedacted: Int by lazy { ContextCompat.getColor(cardView.context, R.color.noteBorderColorRedacted) }

        init {
            // Passing the view to bindView in the constructor readies the holder as soon as
            // attachViewHolder creates it.
            bindView(view)
        }
    }
}
