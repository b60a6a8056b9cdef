/*
 * Draws a call event row with an action title, a status line, optional extra lines, and an icon
 * whose glyph and colours encode the call outcome. Epoxy supplies item and onTap. buildView
 * inflates the row, and ViewHolder.bindView attaches the generated binding. bind reads
 * item.callEvent to set the text, colours, icon and listener, and a message with no call event
 * gets every one of those cleared instead.
 */
package conversation.messages.epoxy

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ShapeableImageRowBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty

@EpoxyModelClass(layout = R.layout.item_call_event)
abstract class CallEventModel : EpoxyModelWithHolder<CallEventModel.ViewHolder>(), HasMessage {
    @EpoxyAttribute
    lateinit var item: Message

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        val binding =
            DataBindingUtil.inflate<ShapeableImageRowBinding>(LayoutInflater.from(parent.context), R.layout.item_call_event, parent, false)
        return binding.getRoot()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val binding = holder.binding

        // Messages with no call event get a cleared row, so a reused row shows nothing of the
        // previous call's text, icon and listener.
        val callEvent = item.callEvent ?: run {
            binding.titleText.text = null
            binding.timeText.text = null
            binding.timeText.hideIfEmpty()
            binding.nameText.text = null
            binding.nameText.hideIfEmpty()
            binding.avatar.setImageDrawable(null)
            binding.avatar.setImageTintList(null)
            binding.avatar.background = null
            binding.contentLayout.setOnClickListener(null)
            binding.getRoot().setOnClickListener(null)
            binding.executePendingBindings()
            return
        }
        val context = binding.getRoot().context
        // Inbound calls offer call back and outbound calls offer call again, both taken from
        // string resources.
        binding.titleText.text =
            if (callEvent.inbound) context.getString(R.string.call_back) else context.getString(
                R.string.call_again
            )
        binding.timeText.text = callEvent.title
        // The colour is set in both branches because rows are recycled; setting it only on failure
        // would leave red text on a later call that did not fail.
        if (callEvent.failed) {
            binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.red_7))
        } else {
            binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        }
        binding.timeText.hideIfEmpty()
        // Null subtexts give null text, which hideIfEmpty hides; two subtexts show as two lines.
        binding.nameText.text = callEvent.subtexts?.joinToString("\n")
        binding.nameText.hideIfEmpty()
        val backgroundColorResId: Int
        val iconResId: Int
        val tintResId: Int
        // Failure wins over the other flags: a call with failed and answered both true still gets
        // the failed icon on red. Answered calls get neutral colours and an arrow chosen by
        // direction. Unanswered calls get red with the voicemail icon when voicemail is non-null,
        // else the missed icon.
        if (callEvent.failed) {
            iconResId = R.drawable.ic_failed_call
            tintResId = R.color.surface
            backgroundColorResId = R.color.red_7
        } else {
            if (callEvent.answered) {
                backgroundColorResId = R.color.neutral_3
                tintResId = R.color.neutral_10
                iconResId = if (callEvent.inbound) {
                    R.drawable.ic_call_received
                } else {
                    R.drawable.ic_call_made
                }
            } else {
                tintResId = R.color.surface
                backgroundColorResId = R.color.red_7
                iconResId = if (callEvent.voicemail != null) {
                    R.drawable.ic_voicemail
                } else {
                    R.drawable.ic_call_missed
                }
            }
        }
        binding.avatar.setImageResource(iconResId)
        binding.avatar.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, tintResId)))
        binding.avatar.setBackgroundColor(ContextCompat.getColor(context, backgroundColorResId))
        // The listener is set on every bind, so a recycled row runs this message's onTap and not
        // the previous one's.
        ViewUtils.setClickListener(binding.getRoot(), binding.contentLayout, onTap)
        binding.executePendingBindings()
    }

    override val message: Message get() {
        return item
    }

    class ViewHolder : BaseViewHolder() {
        lateinit var binding: ShapeableImageRowBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as ShapeableImageRowBinding
        }
    }
}
