/*
 * Binds a contact's name, avatar and selection state to the item_contact_model views each time
 * Epoxy binds the row. The click listener is set on bind and cleared on unbind. Holder finds the
 * row's views by id.
 */
package contacts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageBindingAdapter
import com.zalrelin.messenger.utils.ImageRequest

/**
 * A contact row (team or teammate) with avatar and name. A selectable row shows a check mark while
 * it is the selected one; taps go to [onClickListener], which reads the row's entity back through
 * [entityId].
 */
@EpoxyModelClass(layout = R.layout.item_contact_model)
abstract class ContactModel : EpoxyModelWithHolder<ContactModel.Holder>() {
    @EpoxyAttribute
    lateinit var entityId: String

    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var avatar: ImageRequest? = null

    @EpoxyAttribute
    var selectable: Boolean = false

    @EpoxyAttribute
    var selected: Boolean = false

    /**
     * Not hashed, so a new listener instance alone does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.name.text = name
        ImageBindingAdapter.clearImage(holder.avatar, avatar)
        // A row that cannot be selected drops the check entirely. A selectable but unselected row
        // keeps the check's space, so its name lines up with the selected row.
        holder.check.visibility = when {
            !selectable -> View.GONE
            selected -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // The row's selected state is set only when the row is both selectable and selected.
        holder.root.isSelected = selectable && selected
        holder.root.setOnClickListener(onClickListener)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Cleared so a recycled view does not keep firing the listener of the row it showed
        // before.
        holder.root.setOnClickListener(null)
    }

    /**
     * Each view is looked up by its id within item_contact_model.
     */
    class Holder : BaseViewHolder() {
        val root: View by bind(R.id.contact_row)
        val avatar: ImageView by bind(R.id.avatar)
        val name: TextView by bind(R.id.name)
        val check: ImageView by bind(R.id.check)
    }
}
