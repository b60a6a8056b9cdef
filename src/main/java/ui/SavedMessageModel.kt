/*
 * Epoxy row for one saved message: its title becomes the subtitle, the message markup becomes the
 * text, and a clip icon appears to the subtitle's right when there are attachments. Tapping the
 * row calls onTap, and tapping the icon calls onTapMore.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextFieldBinding2
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import androidx.core.content.ContextCompat

abstract class SavedMessageModel : 
    EpoxyModelWithHolder<SavedMessageModel.ViewHolder>() {
    
    /**
     * All three lateinit fields must be set before bind, or it throws.
     */
    lateinit var savedMessage: SavedMessagesQuery.Message
    lateinit var onTap: View.OnClickListener
    lateinit var onTapMore: View.OnClickListener
    
    override fun buildView(parent: ViewGroup): View {
        val b = DataBindingUtil.inflate<TextFieldBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_saved_message,
            parent,
            false
        )
        return b.root
    }
    
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.let {
            it.setSubtitle(savedMessage.title)
            // Null when the thread item's data is not a message; setText is then skipped and
            // hasAttach is false.
            val msg = savedMessage.threadItem.threadItem.data.onMessage?.message
            if (msg != null) {
                it.setText(msg.textMarkup)
            }
            ViewUtils.setClickListener(it.root, it.root, onTap)
            // Both listeners are registered against the row root, which unbind then passes to
            // ViewUtils.clearClickListeners.
            ViewUtils.setClickListener(it.root, it.icon, onTapMore)
            // Example: attachments that are null or an empty list give false, while a single
            // attachment gives true.
            val hasAttach = msg != null && !msg.attachments.isNullOrEmpty()
            if (hasAttach) {
                it.subtitleView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(it.root.context, R.drawable.ic_clip),
                    null
                )
            } else {
                // Clears the right-hand drawable so a recycled row that showed a clip does not
                // keep it.
                it.subtitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            it.executePendingBindings()
        }
    }
    
    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }
    
    class ViewHolder : BaseViewHolder() {
        lateinit var binding: TextFieldBinding2
        
        protected override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
