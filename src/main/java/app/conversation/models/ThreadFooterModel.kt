/*
 * Footer row holding one line of text and a tap listener. buildView inflates
 * list_item_thread_footer through data binding, the holder picks up that binding, bind sets the
 * text and attaches onTap to the root, and unbind clears it.
 */
package app.conversation.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextValueBinding2
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

abstract class ThreadFooterModel : EpoxyModelWithHolder<ThreadFooterModel.ThreadFooterHolder>() {

    /**
     * Both fields must be set before bind, because unset lateinit fields throw on access.
     */
    lateinit var text: String
    lateinit var onTap: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<TextValueBinding2>(LayoutInflater.from(parent.context), R.layout.list_item_thread_footer, parent, false)
            .root
    }

    override fun bind(holder: ThreadFooterHolder) {
        super.bind(holder)
        holder.binding.text = text
        val target = holder.binding.root
        // The root is both the owner and the click target, so the whole footer is tappable.
        ViewUtils.setClickListener(holder.binding.root, target, onTap)
        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: ThreadFooterHolder) {
        super.unbind(holder)
        // Clears listeners on the root so a recycled view does not keep this model's onTap.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class ThreadFooterHolder : BaseViewHolder() {
        lateinit var binding: TextValueBinding2

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if the view was not inflated from a data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
