/*
 * Shows a subsection heading row: buildView inflates item_subsection_title, the holder binds that
 * view, and each bind sets the label, then a click handler that depends on whether onClick was
 * assigned.
 */
package profile.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.binding.SingleTextLabelBinding

/**
 * Heading one level below SectionTitleModel. onClick is stored as an attribute and, when set,
 * bind attaches it to the row.
 */
@EpoxyModelClass(layout = R.layout.item_subsection_title)
abstract class SubsectionTitleModel : EpoxyModelWithHolder<SubsectionTitleModel.SubsectionTitleHolder>() {
    /**
     * Required; an unset title throws when bind reads it.
     */
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_subsection_title,
            parent,
            false) as SingleTextLabelBinding).root

    override fun bind(holder: SubsectionTitleHolder) {
        super.bind(holder)

        val labelBinding = holder.binding

        labelBinding.setLabel(title)
        // A lateinit function cannot be null, so isInitialized is how an absent handler is
        // detected; null then clears a listener from a reused view.
        labelBinding.root.setOnClickListener(
                if (this::onClick.isInitialized) View.OnClickListener { onClick() } else null)

        labelBinding.executePendingBindings()
    }

    class SubsectionTitleHolder : BaseViewHolder() {
        lateinit var binding: SingleTextLabelBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if item_subsection_title is not a data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
