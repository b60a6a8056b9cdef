/*
 * Shows a toggle group that picks whether a contact is a patient or a professional, and forwards
 * user selections to onButtonChecked. bind removes the previous listener, checks the button
 * matching category, then installs a new listener kept in the group's R.id.change tag. Because of
 * that order, the programmatic check never reaches the callback. unbind removes the listener
 * through the same tag.
 */
package app.contact.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ToggleGroupBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_contact_type)
abstract class ContactTypeModel : EpoxyModelWithHolder<ContactTypeModel.ContactTypeHolder>() {

    @EpoxyAttribute
    lateinit var onButtonChecked: (buttonId: Int, isChecked: Boolean, holder: ContactTypeHolder) -> Unit

    @EpoxyAttribute
    var category: EntityCategory = EntityCategory.PATIENT

    /** Replaces the listener kept in the group's tag [id] with [listener]. */
    private fun bindToggleListener(
        id: Int,
        group: MaterialButtonToggleGroup,
        listener: MaterialButtonToggleGroup.OnButtonCheckedListener
    ) {
        unbindToggleListener(id, group)
        group.setTag(id, listener)
        group.addOnButtonCheckedListener(listener)
    }

    private fun unbindToggleListener(id: Int, group: MaterialButtonToggleGroup) {
        // Only a tag that is a listener is removed, so an empty tag or an unrelated value is
        // skipped.
        val tag = group.getTag(id)
        if (tag is MaterialButtonToggleGroup.OnButtonCheckedListener) {
            group.removeOnButtonCheckedListener(tag)
        }
    }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ToggleGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_contact_type,
            parent,
            false
        ).root
    }

    override fun bind(holder: ContactTypeHolder) {
        super.bind(holder)
        val toggleButtonGroup = holder.binding.toggleButtonGroup

        // Removed before check so that selecting the button for category does not fire the
        // listener left by an earlier bind.
        unbindToggleListener(R.id.change, toggleButtonGroup)

        // The when is used as a value and lists every EntityCategory constant, so a new constant
        // must be mapped here before this compiles.
        toggleButtonGroup.check(when (category) {
            EntityCategory.PATIENT, EntityCategory.UNKNOWN__ -> R.id.patient
            EntityCategory.PROFESSIONAL, EntityCategory.OTHER, EntityCategory.CLINIC -> R.id.professional
        })

        bindToggleListener(R.id.change, toggleButtonGroup, object :
            MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(
                group: MaterialButtonToggleGroup?,
                checkedId: Int,
                isChecked: Boolean
            ) {
                // When a change leaves no button checked, as when the checked button is tapped to
                // uncheck it, the same button is checked again so one type stays selected. A null
                // group also counts as -1, and then check does nothing. Unchecks while another
                // button is checked are ignored, and only checks are forwarded.
                if (group?.checkedButtonId ?: -1 == -1) {
                    group?.check(checkedId)
                } else if (isChecked) {
                    this@ContactTypeModel.onButtonChecked(checkedId, isChecked, holder)
                }
            }
        })

        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: ContactTypeHolder) {
        super.unbind(holder)
        unbindToggleListener(R.id.change, holder.binding.toggleButtonGroup)
    }

    class ContactTypeHolder : BaseViewHolder() {
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<ToggleGroupBinding>(itemView)!!
        }

        lateinit var binding: ToggleGroupBinding
    }
}
