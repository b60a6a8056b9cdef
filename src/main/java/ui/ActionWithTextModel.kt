/*
 * Epoxy model showing a caption with one action button, inflated and bound through data binding.
 * The fields text, buttonText and clickListener must be set before bind, and unbind undoes the
 * click wiring made in bind.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ButtonTextBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

abstract class ActionWithTextModel : 
    EpoxyModelWithHolder<ActionWithTextModel.ViewHolder>() {
    
    lateinit var text: String
    lateinit var buttonText: String
    var clickListener: View.OnClickListener? = null
    
    override fun buildView(parent: ViewGroup): View {
        // attachToParent is false because the recycler, not the inflater, adds the row to parent.
        val binding = DataBindingUtil.inflate<ButtonTextBinding>(
            LayoutInflater.from(parent.context), 
            R.layout.item_action_with_text, 
            parent, 
            false
        )
        return binding.root
    }
    
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.let {
            it.captionView.text = text
            it.actionButton.text = buttonText
            ViewUtils.setClickListener(it.root, it.actionButton, clickListener)
            // Applies the new values right away instead of on the next frame, so a recycled row is
            // laid out with the current texts.
            it.executePendingBindings()
        }
    }
    
    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }
    
    class ViewHolder : BaseViewHolder() {
        lateinit var binding: ButtonTextBinding
        
        protected override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if itemView was not inflated from a data-binding layout, because
            // DataBindingUtil.bind then returns null.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
