/*
 * Binds a sent message bubble whose layout may be any of several sent-message variants. buildView
 * inflates the model's chosen layout and attaches the bubble holder to the inner view with id
 * parent. Bind reads the holder back from a tag and applies the shape, fill, stroke and text
 * colours, using the redacted variants for redacted items.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.shape.ShapeAppearanceModel
import conversation.messages.epoxy.MessageBubbleModel as MessageBubbleHolderBase
import com.zalrelin.messenger.R

@EpoxyModelClass(layout = com.zalrelin.messenger.R.layout.item_message_sent)
abstract class SentMessageBubble :
    MessageBubbleHolderBase(),
    GroupPositionAware,
    ShapeAppearanceModelSetter {

    override lateinit var type: GroupPositionAware.GroupPosition
    override lateinit var shapeAppearanceModel: ShapeAppearanceModel
    @EpoxyAttribute
    lateinit var formattedMessageTime: CharSequence

    /**
     * The accent colour follows the chosen layout. For example, item_message_sent_secure gives
     * sentSecureTextColor, and any layout outside the three listed gives textColor.
     */
    override val accentColorRes: Int
        get() = when (layout) {
            com.zalrelin.messenger.R.layout.item_message_sent -> com.zalrelin.messenger.R.color.sentNonSecureTextColor
            com.zalrelin.messenger.R.layout.item_message_sent_secure -> com.zalrelin.messenger.R.color.sentSecureTextColor
            com.zalrelin.messenger.R.layout.item_message_sent_other -> com.zalrelin.messenger.R.color.blue_7
            else -> com.zalrelin.messenger.R.color.textColor
        }

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false,
        )
        val parentView = binding.root

        // The holder is attached to the child with id parent rather than to the root. Because of
        // findViewById plus !!, a layout without that child throws in buildView.
        val fakeView: View = parentView.findViewById<View>(R.id.parent)!!
        attachBubbleHolder(fakeView)

        return parentView
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        val bubbleHolder = holder.parent.getTag(com.zalrelin.messenger.R.id.bubble_view_holder) as MessageBubbleHolderBase.BubbleHolder

        with(bubbleHolder) {
            val bubbleView = messageBubble

            val shape = holder.bubbleShape
            shape.shapeAppearanceModel = shapeAppearanceModel

            shape.setFillColor(
                if (item.redacted) {
                    holder.redactedBubbleColor
                } else {
                    holder.bubbleColor
                },
            )

            // Unlike the received bubble, this one draws a stroke. Its colour follows the same
            // redacted switch as the fill.
            shape.setStrokeColor(if (item.redacted) redactedStrokeColor else strokeColor)
            shape.setStrokeWidth(strokeWidth)
            bubbleView.background = shape

            val color = when {
                item.redacted -> bubbleHolder.redactedTextColor
                else -> bubbleHolder.textColor
            }

            with(timeTextView) {
                text = formattedMessageTime
                setTextColor(color)
            }

            with(messageTextView) {
                setTextColor(color)
            }
        }
    }
}
