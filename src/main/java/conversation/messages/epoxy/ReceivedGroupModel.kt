/*
 * Epoxy group model for received messages. It inflates its layout through data binding, tags the
 * root for the base group holder, and carries a group position and a selection flag for the
 * interfaces it implements.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import conversation.messages.epoxy.MessageGroupHolderBase as MessageGroupModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyModel
import com.zalrelin.messenger.R
import app.binding.LongPressRowBinding as ItemMessageGroupReceivedBinding

@EpoxyModelClass
abstract class ReceivedGroupModel(
    models: List<EpoxyModel<*>>
) : MessageGroupModel(R.layout.item_message_group_received, models), GroupPositionAware, SelectableItem2 {
    /**
     * Must be assigned before it is read, or the lateinit access throws.
     */
    override lateinit var type: GroupPositionAware.GroupPosition
    /**
     * Starts unselected.
     */
    override var isSelected: Boolean = false

    override fun buildView(parent: ViewGroup): View {
        val binding: ItemMessageGroupReceivedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_message_group_received,
            parent,
            false
        )
        return binding.root.also {
            setViewHolderTag(it)
        }
    }
}
