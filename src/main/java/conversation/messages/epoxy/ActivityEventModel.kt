/*
 * Renders a message's activity event as one row: Epoxy inflates the view through data binding in
 * buildView, the holder fetches that binding back from the view, and bind copies the event text,
 * an icon chosen from the event's icon value, the summary, the time and both listeners into it.
 * unbind drops the listeners that bind installed. flashBackground fades the row's background from
 * a highlight colour to transparent and reports the end through its callback.
 */
package conversation.messages.epoxy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.domain.apollo.type.ActivityLinkEventIcon
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.markupToText as formatMarkup
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.setCompoundDrawables
import androidx.core.content.ContextCompat
import app.binding.TimeTextBinding as ItemActivityEventBinding

@EpoxyModelClass(layout = R.layout.item_activity_event)
abstract class ActivityEventModel : EpoxyModelWithHolder<ActivityEventModel.ActivityEventHolder>(), HasMessage,
    FlashableItem {
    /**
     * Exposes the bound item through HasMessage; reading it before Epoxy assigns item throws,
     * since item is lateinit.
     */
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
     * Returns right after starting the 2000 ms colour fade, without suspending; close runs later,
     * when the animation ends.
     */
    final override suspend fun flashBackground(view: View, close: () -> Unit) {
        val highlightColor = ContextCompat.getColor(view.context, R.color.blue_3)
        val animator = ObjectAnimator.ofObject(view, "backgroundColor", ArgbEvaluator(), highlightColor, Color.TRANSPARENT)
            .setDuration(2000)
        // Calls close once, on end. A cancelled animator also reports end, so a cancel closes too.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                close()
            }
        })
        animator.start()
    }

    override fun buildView(parent: ViewGroup): View = DataBindingUtil.inflate<ItemActivityEventBinding>(
        LayoutInflater.from(parent.context),
        R.layout.item_activity_event,
        parent,
        false
    ).root

    override fun bind(holder: ActivityEventHolder) {
        super.bind(holder)
        val itemBinding = holder.binding
        // When the message has no activity event the whole block is skipped, so none of the views
        // or listeners are written.
        item.activityEvent?.apply {
            itemBinding.text.text = ResolvableMessageModel.formatText(text, MessageEventModel2.DEFAULT_COLOR, R.color.blue_7)
            itemBinding.text.setCompoundDrawables(
                when (ActivityLinkEventIcon.safeValueOf(icon)) {
                    ActivityLinkEventIcon.SECURE -> R.drawable.ic_lock_filled_small
                    ActivityLinkEventIcon.SMS -> R.drawable.ic_sms_filled_small
                    ActivityLinkEventIcon.VIDEO -> R.drawable.ic_video_filled_small
                    ActivityLinkEventIcon.CALL -> R.drawable.ic_call_filled_small
                    ActivityLinkEventIcon.UNKNOWN__ -> 0
                }
            )
            itemBinding.summary.text = item.summaryMarkup.formatMarkup()
            itemBinding.summary.hideIfEmpty()
            itemBinding.time.text = formattedMessageTime
            itemBinding.time.hideIfEmpty()
            ViewUtils.setClickListener(itemBinding.root, itemBinding.root, onClickListener)
            ViewUtils.bindLongClickListener(itemBinding.root, itemBinding.root, onLongClickListener)
            // Applies pending binding changes now rather than on the next frame, so the row is
            // laid out with its new values.
            itemBinding.executePendingBindings()
        }
    }

    override fun unbind(holder: ActivityEventHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class ActivityEventHolder : BaseViewHolder() {
        lateinit var binding: ItemActivityEventBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // getBinding only finds a binding for views inflated through DataBindingUtil, as
            // buildView does; any other view makes the !! throw.
            binding = DataBindingUtil.getBinding(itemView)!!
        }
    }
}
