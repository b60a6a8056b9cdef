/*
 * Renders one tappable button for a message in an Epoxy list. buildView inflates the layout
 * through data binding, and the holder gets that binding back from the inflated root. bind then
 * pushes the item's text, maps its state to the enabled and activated flags, and attaches onTap,
 * which unbind removes again. buildView must create the view this way, because the holder's lookup
 * only finds bindings made by DataBindingUtil and the non-null assertion throws otherwise.
 */
package conversation.messages.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextItemBinding3
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_button_item_message)
abstract class ButtonItemModel : EpoxyModelWithHolder<ButtonItemModel.ButtonItemHolder>() {
    @EpoxyAttribute
    lateinit var buttonItem: ButtonItem

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<TextItemBinding3>(
            LayoutInflater.from(parent.context), R.layout.item_button_item_message, parent, false
        )
        return binding.root
    }

    override fun bind(holder: ButtonItemHolder) {
        super.bind(holder)
        val binding = holder.binding

        binding.setText(buttonItem.text)
        // Strings other than these three change neither flag, so a recycled view keeps whatever
        // the previous item set.
        when (buttonItem.state) {
            "NORMAL" -> {
                binding.root.isEnabled = true
                binding.root.isActivated = false
            }
            "DISABLED" -> {
                binding.root.isEnabled = false
                binding.root.isActivated = false
            }
            "SELECTED" -> {
                binding.root.isEnabled = true
                binding.root.isActivated = true
            }
        }

        ViewUtils.setClickListener(binding.root, binding.root, onTap)

        // Flushes the binding now, so the new text is on screen before the row is drawn rather
        // than a frame later.
        binding.executePendingBindings()
    }

    override fun unbind(holder: ButtonItemHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class ButtonItemHolder : BaseViewHolder() {
        lateinit var binding: TextItemBinding3
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.getBinding(itemView)!!
        }
    }
}
