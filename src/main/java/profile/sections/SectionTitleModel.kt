/*
 * Shows a section heading. buildView inflates item_section_title, SectionTitleHolder binds it once
 * per view, and bind writes title into the label and flushes the binding each time Epoxy shows the
 * model.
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
import app.binding.LabelBinding

@EpoxyModelClass(layout = R.layout.item_section_title)
abstract class SectionTitleModel : EpoxyModelWithHolder<SectionTitleModel.SectionTitleHolder>() {
    /**
     * Required; bind reads it unconditionally, so an unset title throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_title,
            parent,
            false) as LabelBinding).root

    override fun bind(holder: SectionTitleHolder) {
        super.bind(holder)

        val labelBinding = holder.binding

        labelBinding.setLabel(title)

        // Applies the label now so the row is measured with the new title.
        labelBinding.executePendingBindings()
    }

    class SectionTitleHolder : BaseViewHolder() {
        lateinit var binding: LabelBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if item_section_title is not a data-binding layout, since bind then returns
            // null.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
