/*
 * Describes one contact-detail row for an Epoxy list: a subtitle, an optional label, an icon on
 * the right and an optional action icon on the left. Epoxy creates the view through buildView,
 * Holder.bindView attaches a data binding to it, and bind pushes the model's attributes into that
 * binding each time the row is shown. bind installs click listeners through ViewUtils on the row
 * root, and unbind clears them again when the view is recycled.
 */
package app.contact.detail

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import app.binding.IconTextBinding4 as ItemContactDetailSimpleBinding

@EpoxyModelClass(layout = R.layout.item_contact_detail_simple)
abstract class ContactDetailSimpleModel : EpoxyModelWithHolder<ContactDetailSimpleModel.Holder>() {

    @EpoxyAttribute
    lateinit var text: CharSequence

    @EpoxyAttribute
    var label: String? = null

    @EpoxyAttribute
    var icon: Int = 0

    @EpoxyAttribute
    var hideIcon: Boolean = false

    @EpoxyAttribute
    var iconTint: ColorStateList? = null

    /**
     * Both listeners are kept out of the hash Epoxy uses to diff models, so a new listener
     * instance alone does not mark the row as changed.
     */
    @EpoxyAttribute(DoNotHash)
    var onAction: View.OnClickListener? = null

    @EpoxyAttribute(DoNotHash)
    var onTap: View.OnClickListener? = null

    /**
     * Defaults to true, so the left action icon stays hidden unless a model asks for it.
     */
    @EpoxyAttribute
    var hideAction: Boolean = true

    @EpoxyAttribute
    var actionIcon: Int = 0

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ItemContactDetailSimpleBinding>(LayoutInflater.from(parent.context), R.layout.item_contact_detail_simple, parent, false).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        holder.binding.apply {
            setSubtitle(text)
            setLabel(this@ContactDetailSimpleModel.label.orEmpty())
            rightIcon.setImageResource(icon)
            rightIcon.imageTintList = iconTint
            leftIcon.setImageResource(actionIcon)
            // INVISIBLE keeps each icon's space, so hiding one does not shift the rest of the row.
            rightIcon.visibility = if (hideIcon) View.INVISIBLE else View.VISIBLE
            leftIcon.visibility = if (hideAction) View.INVISIBLE else View.VISIBLE
            // The row is enabled when either listener is set; only if both are null is the whole
            // row disabled.
            holder.binding.root.isEnabled = onTap != null || onAction != null
            // The action listener is attached to the action icon and the tap listener to the row
            // root; both share the root as foreground host.
            ViewUtils.setClickListener(holder.binding.root, leftIcon, onAction)
            ViewUtils.setClickListener(holder.binding.root, holder.binding.root, onTap)

            // Applies the pending binding updates now, so firstText already shows the new value
            // when hideIfEmpty checks it.
            executePendingBindings()
            holder.binding.firstText.hideIfEmpty()

        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Drops the listeners set in bind so a recycled view does not fire the previous model's
        // callbacks.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ItemContactDetailSimpleBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Binds to the view that buildView inflated; the !! throws if that view carries no
            // data binding.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
