/*
 * Lets message bubble models cache a bubble's child views, theme colours and stroke width on the
 * view itself. Later binds can then read them from the tag instead of looking them up again. Each
 * theme value is resolved lazily from the message text view's context the first time it is read,
 * and is then kept.
 */
package conversation.messages.epoxy

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.getThemeColor
import com.zalrelin.messenger.utils.getThemeDimension
import org.rm3l.maoni.R.id

abstract class MessageBubbleModel : ResolvableMessageModel() {
    // Caches the bubble's views and theme values on the view's tag
    fun attachBubbleHolder(view: View) {
        view.setTag(R.id.bubble_view_holder, BubbleHolder(view))
    }

    class BubbleHolder(view: View) : BaseViewHolder() {
        val messageTextView: TextView by bind(id.message)

        val timeTextView: TextView by bind(id.time)

        val messageBubble: LinearLayout by bind(R.id.messageBubble)

        val strokeColor: ColorStateList by lazy {
            ColorStateList.valueOf(
                messageTextView.context.getThemeColor(R.attr.spruceMessageStrokeColor, -1)
            )
        }

        val redactedStrokeColor: ColorStateList by lazy {
            ColorStateList.valueOf(
                messageTextView.context.getThemeColor(R.attr.spruceMessageStrokeColorRedacted, -1)
            )
        }

        val strokeWidth: Float by lazy {
            messageTextView.context.getThemeDimension(R.attr.spruceMessageStrokeWidth, R.dimen.spruceMessageStrokeWidthDefault)
        }

        val textColor: Int by lazy {
            messageTextView.context.getThemeColor(R.attr.spruceMessageTextColor)
        }

        val redactedTextColor: Int by lazy {
            messageTextView.context.getThemeColor(R.attr.spruceMessageTextColorRedacted)
        }

        /**
         * Binding in the constructor means the holder stored on the tag is ready to use without a
         * separate bindView call.
         */
        init {
            bindView(view)
        }
    }
}
