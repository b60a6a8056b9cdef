/*
 * Epoxy row model for a header with a caption, an optional leading drawable on the text view, a
 * trailing icon with its own tap action, and a row tap action. Holder.bindView caches the binding
 * along with a snapshot of the text view's compound drawables as inflated. bind then either clears
 * those drawables or puts the snapshot back, so a recycled view can switch freely between the two
 * states. unbind clears the listeners that bind registered against the root.
 */
package app.ui.models

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.ImageTextBinding4
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged

@EpoxyModelClass(layout = R.layout.item_generic_header)
abstract class HeaderItem : EpoxyModelWithHolder<HeaderItem.Holder>() {
    @EpoxyAttribute
    @JvmField var label: String = ""

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var onTap: View.OnClickListener? = null

    @EpoxyAttribute
    var hasLeadingIcon: Boolean = false

    @EpoxyAttribute
    var onIconTap: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField var transitionName: String? = null

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_generic_header,
            parent,
            false
        ) as ImageTextBinding4
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        val binding = holder.binding
        binding.caption = label
        // The compound drawables are removed here, or restored from the ones the row was inflated with.
        if (!hasLeadingIcon) {
            binding.text.setCompoundDrawables(null, null, null, null)
        } else {
            val d = holder.leadingDrawables
            binding.text.setCompoundDrawables(d[0], d[1], d[2], d[3])
        }
        // A null iconRes becomes 0, which leaves the ImageView without an image.
        binding.icon.setImageResource(iconRes ?: 0)
        // Visibility follows onIconTap, not iconRes, so an icon that has no tap action stays
        // hidden even when iconRes is set.
        binding.icon.setVisibilityIfChanged(if (onIconTap == null) View.GONE else View.VISIBLE)

        ViewUtils.setClickListener(binding.root, binding.root, onTap)
        ViewUtils.setClickListener(binding.root, binding.icon, onIconTap)
        ViewCompat.setTransitionName(binding.root, transitionName)
        binding.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ImageTextBinding4
        lateinit var leadingDrawables: Array<Drawable?>

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<ImageTextBinding4>(itemView)!!
            // The snapshot is taken right after the view is bound and before any bind can clear
            // the drawables. compoundDrawables returns them in left, top, right, bottom order,
            // which is the order bind passes back to setCompoundDrawables.
            leadingDrawables = binding.text.compoundDrawables
        }
    }
}
