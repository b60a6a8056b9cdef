/*
 * Draws a divider row with no model attributes; buildView inflates item_section_divider, the
 * holder binds it, and bind only flushes pending bindings.
 */
package profile.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.binding.TextValueBinding3

/**
 * With no attributes, every instance carries the same state, so each bind yields the same view
 * content.
 */
@EpoxyModelClass(layout = R.layout.item_section_divider)
abstract class SectionDividerModel : EpoxyModelWithHolder<SectionDividerModel.SectionDividerHolder>() {
    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_divider,
            parent,
            false) as TextValueBinding3).root

    override fun bind(holder: SectionDividerHolder) {
        super.bind(holder)

        // Kept even though nothing is set, so the layout's own binding expressions run before the
        // row is measured.
        holder.binding.executePendingBindings()
    }

    class SectionDividerHolder : BaseViewHolder() {
        lateinit var binding: TextValueBinding3

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
