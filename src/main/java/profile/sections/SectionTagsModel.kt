package profile.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.syncChildViews
import app.binding.ChipBinding
import app.binding.ChipGroupBinding
import kotlin.collections.l_2

/**
 * Renders the tag list as a chip group with a localized header; chips are reconciled in place
 * rather than rebuilt on every bind.
 */
@EpoxyModelClass
abstract class SectionTagsModel : EpoxyModelWithHolder<SectionTagsModel.SectionTagsHolder>() {
    @EpoxyAttribute
    lateinit var tags: List<String>

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_tags,
            parent,
            false) as ChipGroupBinding).root

    override fun bind(holder: SectionTagsHolder) {
        super.bind(holder)

        // The header text comes from resources here, so it follows the device locale rather than
        // any model attribute.
        holder.binding.tags = holder.binding.root.context.getString(R.string.tags)

        // The fixed name lets a shared-element transition find this container; every bound
        // instance gets the same name.
        ViewCompat.I0(holder.binding.root, "tag_container")

        val chipInflater: LayoutInflater = LayoutInflater.from(holder.binding.chipGroup.context)

        // One chip per tag, keyed by the tag text itself
        holder.binding.chipGroup.syncChildViews(
                items = l_2.P0(tags),
                keySelector = ::identityTag,
                viewCreator = { createTagChip(chipInflater,
                        holder,
                        it) },
                viewBinder = { viewTag, view -> bindTagChip(viewTag,
                        view) })
        // Flushes pending binding changes now so the header and chips are laid out within this
        // bind pass.
        holder.binding.k()
    }

    /**
     * The tag text is its own key, so duplicate tags share one key and an edited tag counts as a
     * new chip.
     */
    private fun identityTag(tag: String) = tag

    /**
     * Inflates without attaching, since syncChildViews decides where the new chip goes in the
     * group.
     */
    private fun createTagChip(chipInflater: LayoutInflater,
                              holder: SectionTagsHolder,
                              tag: String): View {
        val chip = DataBindingUtil.inflate<ChipBinding>(
                chipInflater,
                R.layout.tag_chip,
                holder.binding.chipGroup,
                false)
        chip.text = tag
        chip.k()
        return chip.root
    }

    /**
     * Reuses an existing chip view; if the view has no chip binding, the call is a no-op.
     */
    private fun bindTagChip(tag: String, view: View) {
        DataBindingUtil.a<ChipBinding>(view)?.apply {
            text = tag
        }?.k()
    }

    class SectionTagsHolder : BaseViewHolder() {
        lateinit var binding: ChipGroupBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.a(itemView)!!
        }
    }
}
