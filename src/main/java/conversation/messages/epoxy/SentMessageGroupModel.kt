/*
 * Builds the group container for sent messages, handing its layout and child models to
 * MessageGroupHolderBase and adding the group position and selection state that the other list
 * code reads.
 */
package conversation.messages.epoxy

import conversation.messages.epoxy.MessageGroupHolderBase as MessageGroupModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import app.binding.LongPressBinding2 as ItemMessageGroupSentBinding

@EpoxyModelClass(layout = R.layout.item_message_group_sent)
abstract class SentMessageGroupModel(
    models: List<EpoxyModel<*>>
) : MessageGroupModel(R.layout.item_message_group_sent, models), GroupPositionAware, SelectableItem2 {

    /**
     * DoNotHash keeps this value out of Epoxy's model diffing, so a change in position alone does
     * not make Epoxy rebind the group.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    override lateinit var type: GroupPositionAware.GroupPosition

    override var isSelected: Boolean = false

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ItemMessageGroupSentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_message_group_sent,
            parent,
            false
        )
        setViewHolderTag(binding.getRoot())
        // Hide the icon for patients
        binding.image.setVisibilityIfChanged(if (Session.isPatient()) View.GONE else View.VISIBLE)
        return binding.getRoot()
    }
}
