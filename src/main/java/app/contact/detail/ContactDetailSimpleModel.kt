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

@EpoxyModelClass
abstract class ContactDetailSimpleModel : EpoxyModelWithHolder<ContactDetailSimpleModel.Holder>() {

    @EpoxyAttribute
    lateinit var text: CharSequence

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    var leadingIconRes: Int = 0

    @EpoxyAttribute
    var leadingIconHidden: Boolean = false

    @EpoxyAttribute
    var iconTint: ColorStateList? = null

    /**
     * DoNotHash keeps a new listener instance from counting as a model change, so rebuilding
     * lambdas does not rebind every row.
     */
    @EpoxyAttribute(DoNotHash)
    var leadingClickListener: View.OnClickListener? = null

    @EpoxyAttribute(DoNotHash)
    var trailingClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var trailingIconHidden: Boolean = true

    @EpoxyAttribute
    var trailingIconRes: Int = 0

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ItemContactDetailSimpleBinding>(LayoutInflater.from(parent.context), R.layout.item_contact_detail_simple, parent, false).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        holder.binding.apply {
            subtitle = text
            detail = description.orEmpty()
            rightIcon.setImageResource(leadingIconRes)
            rightIcon.imageTintList = iconTint
            action.setImageResource(trailingIconRes)
            // INVISIBLE rather than GONE keeps the icon's space, so text stays aligned whether or
            // not an icon shows.
            rightIcon.visibility = if (leadingIconHidden) View.INVISIBLE else View.VISIBLE
            action.visibility = if (trailingIconHidden) View.INVISIBLE else View.VISIBLE
            // The row is enabled only when both listeners are set; if either is null the whole row
            // is disabled.
            holder.binding.root.isEnabled = trailingClickListener != null && leadingClickListener != null
            // The leading listener is attached to the action icon and the trailing listener to the
            // row root, the reverse of what the names suggest; both share the root as foreground
            // host.
            ViewUtils.setClickListener(holder.binding.root, action, leadingClickListener)
            ViewUtils.setClickListener(holder.binding.root, holder.binding.root, trailingClickListener)

            // Flushes the subtitle and detail bindings now so the label's text is current before
            // hideIfEmpty checks it.
            executePendingBindings()
            holder.binding.label.hideIfEmpty()

        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Removes the foreground listeners set in bind so a recycled holder does not keep this
        // model's callbacks.
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ItemContactDetailSimpleBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Fails fast if the inflated view has no data binding, which buildView always
            // provides.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
