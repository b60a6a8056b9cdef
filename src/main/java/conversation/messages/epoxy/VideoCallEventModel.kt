/*
 * Renders a video call event row. Selection and highlight callbacks store flags that bind reads
 * through the overridable shouldShow methods, so they take effect on the next bind. bind then
 * pushes the avatar, actor name, call duration or a no-answer text, description, summary and start
 * time into the generic data binding, along with both listeners. flashBackground marks the row
 * pressed for 400 ms, then clears it and calls close.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.formatDuration
import com.zalrelin.messenger.utils.markupToText as formatMarkup
import com.zalrelin.messenger.utils.AccessibilityUtils

@EpoxyModelClass(layout = R.layout.item_video_call_event)
abstract class VideoCallEventModel : EpoxyModelWithHolder<VideoCallEventModel.VideoCallHolder>(), HasMessage, FlashableItem, SelectionListener {

    override val message: Message get() = item

    @EpoxyAttribute
    lateinit var item: Message

    @EpoxyAttribute
    open lateinit var formattedMessageTime: CharSequence

    @EpoxyAttribute
    var onClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var onLongClickListener: View.OnLongClickListener? = null

    /**
     * These are plain fields, not Epoxy attributes: changing them does not alter the model's diff,
     * so the view only changes when it is bound again.
     */
    private var showAvatar: Boolean = false

    private var showActorName: Boolean = false

    open fun shouldShowAvatar() = showAvatar

    open fun shouldShowActorName() = showActorName

    /**
     * Returns at once without suspending; the posted runnable later unsets pressed and calls
     * close.
     */
    final override suspend fun flashBackground(view: View, close: () -> Unit) {
        view.isPressed = true
        view.postDelayed({
            view.isPressed = false
            close()
        }, 400)
    }

    /**
     * Inflates whatever layout the model reports, with a generic binding, so bind can set values
     * without a typed binding class.
     */
    override fun buildView(parent: ViewGroup): View = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(parent.context),
        layout,
        parent,
        false
    ).root

    override fun onSelectionChanged(selected: Boolean) {
        showActorName = selected
    }

    override fun onHighlightChanged(highlighted: Boolean) {
        showAvatar = highlighted
    }

    override fun bind(holder: VideoCallHolder) {
        super.bind(holder)
        val binding = holder.binding
        val context = binding.root.context
        // The numbers are the generated data binding variable ids of the layout
        item.videoCallEvent?.apply {
            // Avatar and name both stay null unless the matching flag is set and the message has
            // an actor.
            val avatar = if (shouldShowAvatar()) item.actor?.avatar?.avatar() else null
            binding.setVariable(2, avatar)
            val actorName = if (shouldShowActorName()) item.actor?.name else null
            binding.setVariable(3, actorName)

            // For example, an unanswered call shows the no_answer string whatever
            // durationInSeconds holds.
            val callDuration = if (answered) {
                durationInSeconds.formatDuration(context.resources)
            } else {
                context.getString(R.string.no_answer)
            }
            binding.setVariable(37, callDuration)
            binding.setVariable(105, description)
            binding.setVariable(109, item.summaryMarkup.formatMarkup())
            binding.setVariable(64, Session.isPatient())
            binding.setVariable(113, context.getString(R.string.call_started_, formattedMessageTime))
            ViewUtils.setClickListener(binding.root, binding.root, onClickListener)
            ViewUtils.bindLongClickListener(binding.root, binding.root, onLongClickListener)
            binding.executePendingBindings()
        }
        // Runs outside the block above, so it also runs for messages without a video call event.
        AccessibilityUtils.setupTextView(holder.summaryTextView)
    }

    class VideoCallHolder : BaseViewHolder() {
        lateinit var binding: ViewDataBinding

        val summaryTextView: TextView by bind(R.id.summary)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.getBinding(itemView)!!
        }
    }
}
