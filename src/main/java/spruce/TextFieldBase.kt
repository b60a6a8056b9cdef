package spruce

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

/**
 * A number row: a tap copies the number, a long press offers to add it to a contact.
 */
@EpoxyModelClass(layout = R.layout.item_spruce_number)
abstract class TextFieldBase : EpoxyModelWithHolder<TextFieldBase.TextFieldBinding>() {

    @EpoxyAttribute
    @JvmField var number: String? = null

    @EpoxyAttribute
    var onTapCopy: View.OnClickListener? = null

    @EpoxyAttribute
    var onTapAddToContact: View.OnClickListener? = null

    override fun bind(holder: TextFieldBinding) {
        super.bind(holder)
        holder.number.text = number
        holder.root.setOnClickListener(onTapCopy)
        val addToContact = onTapAddToContact
        holder.root.setOnLongClickListener(
            if (addToContact == null) null else View.OnLongClickListener { view ->
                addToContact.onClick(view)
                true
            }
        )
    }

    override fun unbind(holder: TextFieldBinding) {
        super.unbind(holder)
        holder.root.setOnClickListener(null)
        holder.root.setOnLongClickListener(null)
    }

    class TextFieldBinding : BaseViewHolder() {
        val root: View by bind(R.id.spruce_number_row)
        val number: TextView by bind(R.id.spruce_number)
    }
}
