package sh

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.TwoTextBinding3
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Message
import com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One scheduled message in the scheduled-messages list: when it goes out (title), its text
 * (subtitle), and the note colour behind internal notes.
 */
@EpoxyModelClass(layout = R.layout.item_scheduled_message)
abstract class ScheduledMessageModel : EpoxyModelWithHolder<ScheduledMessageModel.Holder>() {

    @EpoxyAttribute
    lateinit var message: ScheduledMessage

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        val binding = holder.binding
        val item = message.threadItem.threadItem
        // scheduledForTimestamp is in seconds.
        binding.title.text = dateFormat.format(Date(message.scheduledForTimestamp * 1000L))
        binding.subtitle.text = Message.processTags(item.data.onMessage?.message?.textMarkup)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (item.internalNote) R.color.internal else android.R.color.transparent
            )
        )
        binding.root.setOnClickListener(onClick)
    }

    override fun unbind(holder: Holder) {
        holder.binding.root.setOnClickListener(null)
    }

    class Holder : EpoxyHolder() {
        lateinit var binding: TwoTextBinding3

        override fun bindView(itemView: View) {
            binding = TwoTextBinding3.bind(itemView)
        }
    }

    companion object {
        private val dateFormat = SimpleDateFormat("EEE, LLL d, yyyy 'at' h:mm a", Locale.US)
    }
}
