/*
 * Epoxy model for one tag chip. buildView inflates the tag_chip layout through data binding,
 * TagChipHolder.bindView picks up that binding, and bind sets the chip text and chooses its icon
 * from tagType.
 */
package app.conversation.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ChipBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.utils.BaseViewHolder
import androidx.core.content.ContextCompat

@EpoxyModelClass(layout = R.layout.tag_chip)
abstract class TagChipModel : EpoxyModelWithHolder<TagChipModel.TagChipHolder>() {

    @EpoxyAttribute lateinit var text: String
    /**
     * Defaults to a conversation tag when the caller sets no type.
     */
    @EpoxyAttribute var tagType: ConversationDetail.TagType = ConversationDetail.TagType.CONVERSATION_TAG

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ChipBinding>(LayoutInflater.from(parent.context), R.layout.tag_chip, parent, false)
            .root
    }

    override fun bind(holder: TagChipHolder) {
        super.bind(holder)
        holder.binding.setText(text)
        holder.binding.chip.chipIcon = ContextCompat.getDrawable(
            holder.binding.chip.context,
            when (tagType) {
                ConversationDetail.TagType.CONVERSATION_TAG -> R.drawable.ic_conversation_tag_chip_icon
                ConversationDetail.TagType.CONTACT_TAG -> R.drawable.ic_contact_tag_chip_icon
            }
        )
        // Applies the text now rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    class TagChipHolder : BaseViewHolder() {
        lateinit var binding: ChipBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if the view was not inflated from a data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
