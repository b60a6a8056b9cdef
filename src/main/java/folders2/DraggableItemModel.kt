/*
 * Defines an Epoxy row for a folder chip built with data binding. The holder takes the binding
 * from the inflated view once, bind copies the model's attributes onto it (label, badge, colours,
 * icons and listeners), and unbind clears the click listeners before the view is reused.
 */
package folders2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import androidx.core.content.ContextCompat
import app.binding.ChipBinding6 as ChipBinding

@EpoxyModelClass(layout = R.layout.item_folder)
abstract class DraggableItemModel : EpoxyModelWithHolder<DraggableItemModel.DraggableItemHolder>() {
    class DraggableItemHolder : BaseViewHolder() {
        lateinit var binding: ChipBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The binding is cast to the chip type, and the !! fails if the view carries no data
            // binding.
            val viewDataBinding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
            binding = viewDataBinding as ChipBinding
        }
    }

    override fun unbind(holder: DraggableItemHolder) {
        super.unbind(holder)

        val binding = holder.binding

        ViewUtils.clearClickListeners(binding.root)
    }

    /**
     * Inflates through DataBindingUtil so bindView can later recover the binding from the root
     * view.
     */
    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ChipBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_folder,
            parent,
            false
        ).root
    }

    @EpoxyAttribute lateinit var text: String
    /** The list's unread count, shown on the chip. */
    @EpoxyAttribute var badge = 0

    /** A list with notifications on shows its count in blue, a muted one in grey. */
    @EpoxyAttribute var notificationEnabled = true

    var enabled = true

    /**
     * A drawable resource id, and zero hides the trailing icon.
     */
    @EpoxyAttribute var icon = 0
    @EpoxyAttribute var tint: ColorStateList? = null
    /**
     * DoNotHash keeps the listener instance out of model equality, so a new lambda alone does not
     * force a rebind.
     */
    @EpoxyAttribute(DoNotHash) var onTap: View.OnClickListener? = null

    /** An editable list offers its more button. */
    @EpoxyAttribute var editable = false
    @EpoxyAttribute(DoNotHash) var onTapMore: View.OnClickListener? = null

    /** Whether the row shows its drag handle. */
    @EpoxyAttribute var draggable = true

    override fun bind(holder: DraggableItemHolder) {
        super.bind(holder)

        val binding = holder.binding

        binding.setText(text)
        binding.setLabel(badge.toString())

        // The count chip is hidden at zero; a badge of 3 shows it labelled 3.
        binding.chip!!.setVisibilityIfChanged(if (badge == 0) View.GONE else View.VISIBLE)

        binding.chip!!.apply {
            chipBackgroundColor = if (notificationEnabled) {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_7))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutral_5))
            }
        }

        if (icon == 0) {
            binding.trailingIcon!!.setVisibilityIfChanged(View.GONE)
        } else {
            binding.trailingIcon!!.setVisibilityIfChanged(View.VISIBLE)
            binding.trailingIcon!!.setImageResource(icon)
            binding.trailingIcon!!.imageTintList = tint
        }

        // INVISIBLE keeps the more button's space when not editable, while a row that is not
        // draggable drops the handle's space with GONE.
        binding.badgeIcon!!.setVisibilityIfChanged(if (editable) View.VISIBLE else View.INVISIBLE)
        binding.leadingIcon!!.setVisibilityIfChanged(if (draggable) View.VISIBLE else View.GONE)

        // With no tint the count text keeps its previous colour, which on a recycled view may come
        // from an earlier bind.
        tint?.let {
            binding.countView.setTextColor(it)
        }

        // onTap covers the whole row and onTapMore only the more button.
        ViewUtils.setClickListener(binding.root, binding.root, onTap)
        ViewUtils.setClickListener(binding.root, binding.badgeIcon, onTapMore)

        // Applies pending binding changes now rather than on the next frame, so the row is
        // measured with its new content.
        binding.executePendingBindings()
    }
}
