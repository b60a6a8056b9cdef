/*
 * Shows one folder row in an Epoxy list with its name, a trailing icon and a count chip. bind
 * copies text, iconRes and count into the data binding that the holder fetches from the view
 * inflated in buildView. It also picks the count font from bold and wires onTap onto the root, and
 * unbind clears that listener.
 */
package folders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.FontUtils2.setFont as applyFont
import app.binding.ChipBinding6 as ItemFolderBinding

@EpoxyModelClass(layout = R.layout.item_folder)
abstract class FolderItemModel : EpoxyModelWithHolder<FolderItemModel.FolderItemHolder>() {

    /**
     * Not an EpoxyAttribute, so it is left out of the model's hash and equality. It must be set
     * directly before bind, or the lateinit access throws.
     */
    lateinit var onTap: View.OnClickListener

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = 0

    @EpoxyAttribute
    var bold: Boolean = false

    @EpoxyAttribute
    var count: Int = 0

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ItemFolderBinding>(
            LayoutInflater.from(parent.context), R.layout.item_folder, parent, false
        ).root
    }

    override fun bind(holder: FolderItemHolder) {
        super.bind(holder)

        with(holder.binding) {
            setText(this@FolderItemModel.text)

            if (bold) {
                // bold only changes the font of countView.
                applyFont(countView, "roboto-bold")
            } else {
                applyFont(countView, "roboto-regular")
            }

            setLabel(count.toString())
            // The chip is hidden only for exactly zero, and any other count, negative ones
            // included, is shown.
            chip!!.visibility = if (count == 0) View.GONE else View.VISIBLE

            trailingIcon!!.setImageResource(iconRes)

            ViewUtils.setClickListener(root, root, onTap)
            executePendingBindings()
        }
    }

    override fun unbind(holder: FolderItemHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class FolderItemHolder : BaseViewHolder() {
        lateinit var binding: ItemFolderBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            binding = DataBindingUtil.getBinding(itemView)!!
        }
    }
}
