/*
 * Shows one date label in the message list. buildView inflates the data-binding layout, the holder
 * attaches a binding to that view, and bind writes dateText into it.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.binding.SimpleTextBinding2 as ItemMessageDateBinding

@EpoxyModelClass(layout = R.layout.item_message_date)
abstract class DateModel : EpoxyModelWithHolder<DateModel.DateViewHolder>() {

    /**
     * Must be set before bind runs, because reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var dateText: String

    override fun buildView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemMessageDateBinding = DataBindingUtil.inflate(inflater, R.layout.item_message_date, parent, false)
        return binding.root
    }

    override fun bind(holder: DateViewHolder) {
        super.bind(holder)
        holder.binding.setText(dateText)
        // Applies the new text at once instead of on the next frame, so a recycled row does not
        // briefly show the previous date.
        holder.binding.executePendingBindings()
    }

    class DateViewHolder : BaseViewHolder() {
        lateinit var binding: ItemMessageDateBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The `!!` throws if the view was not inflated from a data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
