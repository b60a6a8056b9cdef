/*
 * An Epoxy list row shows a text, an optional icon, an optional call-to-action label and an
 * optional subtitle size. Epoxy inflates the row through buildView. Holder.bindView then attaches
 * the data binding once and records the subtitle's inflated size. bind copies every attribute onto
 * the views each time the model is bound, and unbind clears click listeners through ViewUtils.
 * defaultTextSize must be captured in bindView before any bind changes the subtitle size.
 */
package app.ui.models

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import app.binding.TextImageBinding as ItemTextWithIconCtaBinding

@EpoxyModelClass(layout = R.layout.item_text_with_icon_cta)
abstract class TextWithIconCtaModel : EpoxyModelWithHolder<TextWithIconCtaModel.Holder>() {
    @EpoxyAttribute lateinit var text: String

    @EpoxyAttribute @DrawableRes var icon: Int? = null
    @EpoxyAttribute var ctaText: String? = null
    @EpoxyAttribute var textSize: Float? = null
    @EpoxyAttribute var transitionName: String? = null

    /**
     * DoNotHash keeps listener changes out of Epoxy's model diffing, so a new lambda alone does
     * not rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onTap: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onTapCta: View.OnClickListener? = null

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ItemTextWithIconCtaBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_text_with_icon_cta,
            parent,
            false
        ).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        val b = holder.binding

        b.setText(text)

        // Resource id 0 clears any drawable left over from a previous binding.
        b.icon.setImageResource(icon ?: 0)
        b.icon.setVisibilityIfChanged(if (icon == null) View.GONE else View.VISIBLE)

        // A null textSize restores the size the view had when it was first inflated.
        textSize?.let { b.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            ?: b.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)

        // A local copy of the mutable property lets the compiler smart-cast it to non-null for
        // isNotEmpty.
        val ctaText = ctaText
        b.titleView.isVisible = ctaText != null && ctaText.isNotEmpty()
        b.titleView.text = ctaText

        // The CTA and the whole row each get their own click handling.
        ViewUtils.setClickListener(b.root, b.titleView, onTapCta)
        // Without a row listener the root is disabled.
        b.root.isEnabled = onTap != null
        ViewUtils.setClickListener(b.root, b.root, onTap)
        ViewCompat.setTransitionName(b.root, transitionName)
        b.executePendingBindings()
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ItemTextWithIconCtaBinding
        var defaultTextSize = 0f

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The !! throws if the layout has no data-binding wrapper.
            binding = DataBindingUtil.bind<ItemTextWithIconCtaBinding>(itemView)!!
            // TextView.textSize reports pixels, which is why the fallback in bind uses
            // COMPLEX_UNIT_PX.
            defaultTextSize = binding.subtitleView.textSize
        }
    }
}
