/*
 * Renders one event message as a timeline row and can briefly flash it. Epoxy calls `buildView` to
 * inflate the layout through data binding, and the holder's `bindView` stores that binding. `bind`
 * then fills the row's text views from `item` and attaches `clickListener`, and `unbind` clears
 * the listeners again. `flashBackground` works on its own, given any row view that contains the
 * `event` text view.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.LongPressItemBinding as ItemMessageEventBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.RefTagHandler
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.markupToText
import com.zalrelin.messenger.utils.setVisibilityIfChanged

/**
 * Row showing an event message on the conversation timeline.
 */
@EpoxyModelClass(layout = R.layout.item_message_event)
abstract class MessageEventModel2 : EpoxyModelWithHolder<MessageEventModel2.MessageEventHolder>(), HasMessage, FlashableItem {
    /**
     * These are created once and shared by every instance; `DEFAULT_COLOR` is passed to every
     * `formatText` call in `bind`.
     */
    companion object Constants {
        const val HIDDEN_VISIBILITY = View.GONE
        val DEFAULT_COLOR = RefTagHandler(R.color.neutral_10)
    }

    var clickListener: View.OnClickListener? = null

    override val message: Message
        get() = item

    @EpoxyAttribute
    lateinit var item: Message

    @JvmField
    @EpoxyAttribute
    var summaryText: CharSequence? = null

    /**
     * The flash is done with the pressed state, which is cleared 400 ms later. `onDone` runs in
     * the same posted callback, right after the reset, so callers learn when the flash has ended.
     */
    final override suspend fun flashBackground(view: View, onDone: () -> Unit) {
        val eventView = view.findViewById<TextView>(R.id.event)
        eventView.isPressed = true
        eventView.postDelayed({
            eventView.isPressed = false
            onDone()
        }, 400)
    }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ItemMessageEventBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_message_event,
            parent,
            false
        ).root
    }

    override fun bind(holder: MessageEventHolder) {
        super.bind(holder)
        val binding = holder.binding

        val text = item.text
        // Null or whitespace-only text, such as "  ", hides the touch text, so no empty line is
        // left in the row.
        if (text != null && !text.isBlank()) {
            binding.touchText.setVisibilityIfChanged(View.VISIBLE)
            binding.touchText.text = ResolvableMessageModel.formatText(text, DEFAULT_COLOR, R.color.blue_7)
            AccessibilityUtils.setupTextView(binding.touchText)
        } else {
            binding.touchText.setVisibilityIfChanged(HIDDEN_VISIBILITY)
        }

        // Markup that converts to an empty string leaves `textOne` hidden by the next call.
        binding.textOne.text = item.summaryMarkup.markupToText()
        binding.textOne.hideIfEmpty()

        // `textOne` and `textTwo` are both hidden when they hold no text. `bind` never sets
        // `textTwo`, so its visibility depends on whatever text the view already has.
        binding.textTwo.hideIfEmpty()

        ViewUtils.setClickListener(binding.root, binding.root, clickListener)

        // Applies the pending binding changes now, so a recycled row does not show the previous
        // item's values for a frame.
        binding.executePendingBindings()
    }

    override fun unbind(holder: MessageEventHolder) {
        super.unbind(holder)
        // Removes the listeners so a recycled view does not keep calling the old model's listener.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class MessageEventHolder : BaseViewHolder() {
        lateinit var binding: ItemMessageEventBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // `bind` returns null for a view that has no data-binding layout, and the `!!` turns
            // that into an immediate crash.
            binding = DataBindingUtil.bind<ItemMessageEventBinding>(itemView)!!
        }
    }
}
