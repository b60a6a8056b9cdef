/*
 * Renders a list row with a label and a checked state from a data-bound layout. Epoxy builds the
 * view through buildView, and the Holder fetches that view's binding once. Each bind pushes the
 * label, the checked flag and the tap listener into the binding, and unbind clears listeners
 * before the view is reused.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CheckedTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_checked)
abstract class CheckedItemModel : EpoxyModelWithHolder<CheckedItemModel.Holder>() {

    @EpoxyAttribute
    lateinit var label: CharSequence

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        val binding: CheckedTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_checked,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: Holder) {
        holder.binding.setLabel(label)
        holder.binding.checked = checked
        // The root is passed both as the owning view and as the view that receives onTap.
        ViewUtils.setClickListener(holder.binding.root, holder.binding.root, onTap)
        // Applies the new values now instead of on the next frame, so a recycled row never shows
        // the previous item's state.
        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: CheckedTextBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
