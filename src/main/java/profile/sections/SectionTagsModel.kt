/*
 * Shows a titled group of tag chips. bind sets the header from the tags string resource, gives the
 * container a fixed transition name, and hands the sorted tags to syncChildViews. syncChildViews
 * receives three functions: identityTag gives each tag's key, createTagChip inflates a new chip
 * and bindTagChip sets the text on an existing one.
 */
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
import kotlin.collections.sorted

@EpoxyModelClass(layout = R.layout.item_section_tags)
abstract class SectionTagsModel : EpoxyModelWithHolder<SectionTagsModel.SectionTagsHolder>() {
    /**
     * Required; bind sorts a new copy, so the caller's list order does not matter.
     */
    @EpoxyAttribute
    lateinit var tags: List<String>

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_tags,
            parent,
            false) as ChipGroupBinding).root

    override fun bind(holder: SectionTagsHolder) {
        super.bind(holder)

        holder.binding.setTags(holder.binding.root.context.getString(R.string.tags))

        // The name is a constant, so every tags row shares it.
        ViewCompat.setTransitionName(holder.binding.root, "tag_container")

        // Taken from the chip group's context so chips use that context's theme. Example for the
        // call below: tags ["kotlin", "android"] are passed as ["android", "kotlin"].
        val chipInflater: LayoutInflater = LayoutInflater.from(holder.binding.chipGroup.context)

        // One chip per tag, keyed by the tag text itself
        holder.binding.chipGroup.syncChildViews(
                items = tags.sorted(),
                id = ::identityTag,
                view = { createTagChip(chipInflater,
                        holder,
                        it) },
                bind = { viewTag, view -> bindTagChip(viewTag,
                        view) })
        holder.binding.executePendingBindings()
    }

    private fun identityTag(tag: String) = tag

    private fun createTagChip(chipInflater: LayoutInflater,
                              holder: SectionTagsHolder,
                              tag: String): View {
        // Inflated without attaching to the chip group; the returned root is what syncChildViews
        // receives.
        val chip = DataBindingUtil.inflate<ChipBinding>(
                chipInflater,
                R.layout.tag_chip,
                holder.binding.chipGroup,
                false)
        chip.setText(tag)
        chip.executePendingBindings()
        return chip.root
    }

    private fun bindTagChip(tag: String, view: View) {
        // bind returns null for a view without a chip data-binding layout, so such a view is left
        // as it is.
        DataBindingUtil.bind<ChipBinding>(view)?.apply {
            setText(tag)
        }?.executePendingBindings()
    }

    class SectionTagsHolder : BaseViewHolder() {
        lateinit var binding: ChipGroupBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
