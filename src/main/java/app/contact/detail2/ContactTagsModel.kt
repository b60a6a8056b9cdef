/*
 * Renders a contact's tags as one Epoxy row: a labeled container whose chip group holds one chip
 * per tag, sorted alphabetically. Epoxy creates the row through buildView, the Holder picks up the
 * data binding from the inflated view, and bind fills the label, syncs the chips, sets the click
 * listener and toggles the divider and icon. unbind clears listeners so a recycled row carries
 * none from the previous model.
 */
package app.contact.detail2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.ChipBinding
import app.binding.ChipGroupBinding4
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.Chip
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.syncChildViews
import androidx.core.content.ContextCompat
import kotlin.collections.sorted

@EpoxyModelClass(layout = R.layout.item_contact_detail_tags)
abstract class ContactTagsModel : EpoxyModelWithHolder<ContactTagsModel.Holder>() {

    class Holder : BaseViewHolder() {

        lateinit var binding: ChipGroupBinding4

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if the view was not inflated from a data-binding layout, so buildView and
            // this holder must use the same layout.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }

    /**
     * lateinit means it must be set before binding.
     */
    @EpoxyAttribute
    lateinit var tags: List<String>

    @EpoxyAttribute
    var showChips: Boolean = true

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * Left out of Epoxy's equality check, so a change to this flag alone does not make Epoxy
     * rebind an existing row.
     */
    @EpoxyAttribute(DoNotHash)
    var hideLabel: Boolean = false

    override fun buildView(parent: ViewGroup): View {
        val binding: ChipGroupBinding4 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_contact_detail_tags,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        val sc = holder.binding
        sc.setTags(sc.root.context.getString(R.string.tags))
        ViewCompat.setTransitionName(sc.root, "tag_container")

        val inflater = LayoutInflater.from(sc.chipGroup.context)

        // Chips are keyed by the tag text itself, and for tags [work, family] the sorted list
        // gives family then work. The view lambda builds a chip with its icon, while the bind
        // lambda only resets the text.
        sc.chipGroup.syncChildViews(
            items = tags.sorted(),
            id = { it },
            view = { tag ->
                val gl: ChipBinding = DataBindingUtil.inflate(
                    inflater, R.layout.tag_chip,
                    sc.chipGroup, false
                )
                (gl.root as? Chip)?.apply {
                    chipIcon = ContextCompat.getDrawable(
                        holder.binding.chipGroup.context,
                        R.drawable.ic_contact_tag_chip_icon
                    )
                }
                gl.setText(tag)
                gl.executePendingBindings()
                gl.root
            },
            bind = { tag, view ->
                val gl: ChipBinding? = DataBindingUtil.bind(view)
                gl?.setText(tag)
                gl?.executePendingBindings()
            }
        )
        ViewUtils.setClickListener(sc.root, sc.root, clickListener)
        // showChips drives the divider only; the chips are synced either way.
        sc.divider.visibility = if (showChips) View.VISIBLE else View.GONE
        sc.iconView.visibility = if (!hideLabel) View.VISIBLE else View.GONE
        sc.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }
}
