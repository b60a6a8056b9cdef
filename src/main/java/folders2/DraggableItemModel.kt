package folders2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.chipLabel
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import androidx.core.content.ContextCompat as ContextColors
import databinding.ChipBinding

/**
 * Epoxy row for a draggable folder; the fields below are set on the model and re-applied to the
 * holder on every bind.
 */
abstract class DraggableItemModel : EpoxyModelWithHolder<DraggableItemModel.DraggableItemHolder>() {
    class DraggableItemHolder : BaseViewHolder() {
        lateinit var binding: ChipBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The `!!` fails fast if the inflated view has no data-binding layout; the cast needs
            // item_folder to generate ChipBinding.
            val viewDataBinding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
            binding = viewDataBinding as ChipBinding
        }
    }

    override fun unbind(holder: DraggableItemHolder) {
        super.unbind(holder)

        val binding = holder.binding

        ViewUtils.clearClickListeners(binding.root)
    }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ChipBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_folder,
            parent,
            false
        ).root
    }

    lateinit var text: String
    var chipCount = 0

    var selected = true

    var enabled = true

    var iconResId = 0
    var tintList: ColorStateList? = null
    var rootClickListener: View.OnClickListener? = null

    var moreVisible = false
    var moreClickListener: View.OnClickListener? = null

    override fun bind(holder: DraggableItemHolder) {
        super.bind(holder)

        val binding = holder.binding

        binding.setText(text)
        binding.setLabel(chipLabel(chipCount))

        // A zero count hides the chip entirely instead of showing an empty label.
        binding.chip.setVisibilityIfChanged(if (chipCount == 0) View.GONE else View.VISIBLE)

        binding.chip.apply {
            chipBackgroundColor = if (selected) {
                ColorStateList.valueOf(ContextColors.getColor(context, R.color.blue_7))
            } else {
                ColorStateList.valueOf(ContextColors.getColor(context, R.color.neutral_5))
            }
        }

        // Resource id 0 is never valid on Android, so it means no icon here.
        if (iconResId == 0) {
            binding.icon.setVisibilityIfChanged(View.GONE)
        } else {
            binding.icon.setVisibilityIfChanged(View.VISIBLE)
            binding.icon.setImageResource(iconResId)
            binding.icon.imageTintList = tintList
        }

        // INVISIBLE, not GONE, keeps the space for the more button, so the row layout is the same
        // whether or not it shows.
        binding.more.setVisibilityIfChanged(if (moreVisible) View.VISIBLE else View.INVISIBLE)

        // With no tint, the count keeps whatever text color the view already had.
        tintList?.let {
            binding.countView.setTextColor(it)
        }

        ViewUtils.setClickListener(binding.root, binding.root, rootClickListener)
        ViewUtils.setClickListener(binding.root, binding.more, moreClickListener)

        // Applies setText and setLabel now, not on the next frame, so a bound row never shows the
        // previous row's text.
        binding.executePendingBindings()
    }
}
