/*
 * Renders a section heading as an Epoxy row. buildView inflates the layout through data binding,
 * the holder binds to its root, and bind writes the text attribute into the binding's value
 * variable. The layout id appears both in the annotation and in buildView, so a rename must touch
 * both places.
 */
package app.visit.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextSetterBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_visit_section_title)
abstract class VisitSectionTitleModel : EpoxyModelWithHolder<VisitSectionTitleModel.Holder>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<TextSetterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_visit_section_title,
            parent,
            false,
        ).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.binding.apply {
            value = text

            // Flushes the new value at once, so a reused row never shows the previous heading.
            executePendingBindings()
        }
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: TextSetterBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Until this runs, binding is uninitialised and bind would fail reading it.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
