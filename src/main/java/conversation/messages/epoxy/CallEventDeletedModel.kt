/*
 * Renders a deleted call event as one line of text, converted from HTML, in an Epoxy list. Epoxy
 * sets item and onTap. buildView inflates the row through data binding, and ViewHolder.bindView
 * attaches that binding to the view. bind then fills the text from item and wires the tap
 * listener.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.SingleTextBinding8
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DialogUtils
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.toSpannableFromHtml

@EpoxyModelClass(layout = R.layout.item_call_event_deleted)
abstract class CallEventDeletedModel : EpoxyModelWithHolder<CallEventDeletedModel.ViewHolder>(), HasMessage {
    @EpoxyAttribute
    lateinit var item: Message

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        // Inflates with attachToParent false because the RecyclerView adds the row itself; the
        // generated binding stays tied to the returned root for ViewHolder.bindView to pick up.
        val root = DataBindingUtil.inflate<SingleTextBinding8>(LayoutInflater.from(parent.context), R.layout.item_call_event_deleted, parent, false)
        return root.getRoot()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val binding = holder.binding

        // The text goes through toSpannableFromHtml as markup; hideIfEmpty then hides the view
        // if the result is empty.
        binding.textView.text = toSpannableFromHtml(item.text)
        binding.textView.hideIfEmpty()
        ViewUtils.setClickListener(binding.getRoot(), binding.textView, onTap)
        // Applies the binding changes now rather than on the next frame, so the row is measured
        // with its final text.
        binding.executePendingBindings()
    }

    override val message: Message get() {
        return item
    }

    class ViewHolder : BaseViewHolder() {
        lateinit var binding: SingleTextBinding8

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The !! throws if the view has no data-binding layout, and the cast throws if its
            // binding is not a SingleTextBinding8.
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as SingleTextBinding8
        }
    }
}
