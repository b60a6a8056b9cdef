package chips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.ChipGroupBinding3
import app.viewutil.ViewUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.Chip
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.syncChildViews

/**
 * Epoxy row showing a list of tags as chips; tapping the row opens the tag editor, which gets the
 * row (binding root, transition name "tag_container") as its shared element. The chip icon tells
 * conversation tags from contact tags; without a tag type (offerings, say) chips have no icon.
 */
@EpoxyModelClass(layout = R.layout.item_tags)
abstract class ChipListModel : EpoxyModelWithHolder<ChipListModel.TagListBinding>() {

    @EpoxyAttribute
    lateinit var tags: List<String>

    @EpoxyAttribute
    var tagType: ConversationDetail.TagType? = null

    /** The layout of one chip (a Chip at its root). */
    @LayoutRes
    @EpoxyAttribute
    var layoutRes: Int = R.layout.tag_chip

    @EpoxyAttribute(DoNotHash)
    var onTap: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View =
        DataBindingUtil.inflate<ChipGroupBinding3>(LayoutInflater.from(parent.context), R.layout.item_tags, parent, false).root

    override fun bind(holder: TagListBinding) {
        super.bind(holder)
        val chipGroup = holder.binding.chipGroup
        ViewCompat.setTransitionName(holder.binding.root, "tag_container")
        val inflater = LayoutInflater.from(chipGroup.context)
        // Chips are keyed by their text and layout, so a changed chip layout inflates new chips.
        chipGroup.syncChildViews(
            items = tags.sorted(),
            id = { "$layoutRes:$it" },
            view = { tag -> inflater.inflate(layoutRes, chipGroup, false).also { bindChip(tag, it) } },
            bind = ::bindChip,
        )
        ViewUtils.setClickListener(holder.binding.root, holder.binding.root, onTap)
        holder.binding.executePendingBindings()
    }

    private fun bindChip(tag: String, view: View) {
        val chip = view as? Chip ?: return
        chip.text = tag
        chip.chipIcon = when (tagType) {
            ConversationDetail.TagType.CONVERSATION_TAG -> ContextCompat.getDrawable(chip.context, R.drawable.ic_conversation_tag_chip_icon)
            ConversationDetail.TagType.CONTACT_TAG -> ContextCompat.getDrawable(chip.context, R.drawable.ic_contact_tag_chip_icon)
            null -> null
        }
    }

    override fun unbind(holder: TagListBinding) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class TagListBinding : BaseViewHolder() {
        lateinit var binding: ChipGroupBinding3

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
