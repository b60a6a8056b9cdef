/*
 * Renders the footer row of the message list: buildView inflates a data-binding layout, the holder
 * recovers that binding from the view, bind writes the text and the click listener into it, and
 * unbind clears the listener again so a recycled view keeps no stale callback.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import app.binding.SimpleTextBindingImpl as ItemMessagesFooterBinding

@EpoxyModelClass(layout = R.layout.item_messages_footer)
abstract class MessagesFooterModel : EpoxyModelWithHolder<MessagesFooterModel.FooterHolder>() {
    /**
     * Defaults to an empty string, so a model built without text binds an empty label.
     */
    @EpoxyAttribute
    var text = ""

    @EpoxyAttribute
    var onClickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View = DataBindingUtil.inflate<ItemMessagesFooterBinding>(
        LayoutInflater.from(parent.context),
        R.layout.item_messages_footer,
        parent,
        false
    ).root

    override fun bind(holder: FooterHolder) {
        super.bind(holder)
        val footerBinding = holder.binding
        footerBinding.labelView.text = text
        ViewUtils.setClickListener(footerBinding.root, footerBinding.root, onClickListener)
        // Runs the pending binding work at once instead of waiting for the next frame.
        footerBinding.executePendingBindings()
    }

    override fun unbind(holder: FooterHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class FooterHolder : BaseViewHolder() {
        lateinit var binding: ItemMessagesFooterBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.getBinding(itemView)!!
        }
    }
}
