/*
 * Binds a received message bubble. buildView inflates the row and attaches a bubble holder to its
 * root, and bind fetches that holder back from the row's tag to paint the bubble. The bubble shape
 * comes from shapeAppearanceModel, and the fill and text colours switch to redacted variants when
 * the item is redacted. The formatted time is written into the time view.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.shape.ShapeAppearanceModel
import conversation.messages.epoxy.MessageBubbleModel as MessageBubbleHolderBase
import com.zalrelin.messenger.R
import app.binding.TouchThroughRowBinding

@EpoxyModelClass(layout = R.layout.item_message_received)
abstract class ReceivedMessageBubble :
    MessageBubbleHolderBase(),
    GroupPositionAware,
    ShapeAppearanceModelSetter {

    @EpoxyAttribute
    lateinit var formattedMessageTime: CharSequence
    /**
     * shapeAppearanceModel must be assigned before bind reads it, because an unassigned lateinit
     * throws on access.
     */
    override lateinit var shapeAppearanceModel: ShapeAppearanceModel
    override lateinit var type: GroupPositionAware.GroupPosition

    override val accentColorRes: Int
        get() = R.color.blue_7

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<TouchThroughRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_message_received,
            parent,
            false,
        )
        val parentView = binding.root
        attachBubbleHolder(parentView)

        return parentView
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        // The cast is unchecked, so a row whose tag was never set under bubble_view_holder fails
        // here with an exception.
        val bubbleHolder = holder.parent.getTag(R.id.bubble_view_holder) as MessageBubbleHolderBase.BubbleHolder
        val bubbleView = bubbleHolder.messageBubble

        val shape = holder.bubbleShape
        shape.shapeAppearanceModel = shapeAppearanceModel

        shape.setFillColor(
            if (item.redacted) {
                holder.redactedBubbleColor
            } else {
                holder.bubbleColor
            },
        )

        bubbleView.background = shape

        val color = when {
            item.redacted -> bubbleHolder.redactedTextColor
            else -> bubbleHolder.textColor
        }

        with(bubbleHolder.timeTextView) {
            text = formattedMessageTime
            setTextColor(color)
        }

        with(bubbleHolder.messageTextView) {
            setTextColor(color)
        }
    }
}
