/*
 * Renders a subsection heading as an Epoxy row. buildView inflates the heading layout through data
 * binding, Holder.bindView attaches the binding to the inflated root, and bind hands the text
 * attribute to the binding and flushes it. The annotation and buildView each name the layout, and
 * they must agree for Epoxy to reuse views correctly.
 */
package app.visit.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ValueBaseBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_visit_subsection_title)
abstract class VisitSubsectionTitleModel : EpoxyModelWithHolder<VisitSubsectionTitleModel.Holder>() {

    /**
     * Must be set before the model is bound. Reading an unset lateinit in bind throws.
     */
    @EpoxyAttribute
    lateinit var text: String

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ValueBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_visit_subsection_title,
            parent,
            false,
        ).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.binding.apply {
            // The binding exposes the title as value; executePendingBindings() follows so the view reflects it within
            // this bind.
            setValue(text)

            executePendingBindings()
        }
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ValueBaseBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Assigns binding before the first bind, which reads it unconditionally.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
