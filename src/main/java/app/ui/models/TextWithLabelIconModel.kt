/*
 * Renders a row of text with a title and an icon whose image, tint and selected state come from
 * resource ids and flags. buildView inflates the layout, and the Holder caches its binding once.
 * bind writes every attribute on each call and resets unset ones, so a recycled view shows nothing
 * from its last item. unbind clears the tap listener.
 */
package app.ui.models

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.binding.LabelIconTextBinding as ItemLabelBinding
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_text_with_label_icon)
abstract class TextWithLabelIconModel : EpoxyModelWithHolder<TextWithLabelIconModel.Holder>() {
    @EpoxyAttribute
    lateinit var text: String

    /**
     * A drawable resource id; null means no icon.
     */
    @EpoxyAttribute
    @DrawableRes
    var iconResId: Int? = null

    @EpoxyAttribute
    var label: String? = null

    @EpoxyAttribute
    var selected: Boolean? = null

    @EpoxyAttribute
    var transitionName: String? = null

    /**
     * A color resource id, not a color value, resolved against the icon's context at bind time.
     */
    @EpoxyAttribute
    var tintColor: Int? = null

    @EpoxyAttribute
    var onTap: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ItemLabelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_text_with_label_icon,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.binding.root.transitionName = transitionName
        holder.binding.setText(text)
        holder.binding.setTitle(label)

        val iconView = holder.binding.iconView
        // Resource id 0 leaves the view with no drawable, which clears an icon from an earlier
        // bind.
        iconView.setImageResource(iconResId ?: 0)
        // The tint is cleared when unset, so a recycled view keeps no tint from an earlier
        // bind.
        iconView.setImageTintList(tintColor?.let {
            ColorStateList.valueOf(ContextCompat.getColor(iconView.context, it))
        })
        // Null counts as not selected.
        iconView.isSelected = (selected == true)

        ViewUtils.setClickListener(holder.binding.root, holder.binding.root, onTap)
        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ItemLabelBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
