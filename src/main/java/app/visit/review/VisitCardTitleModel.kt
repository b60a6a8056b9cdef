/*
 * Shows a card title as an Epoxy list row. buildView inflates the title layout through data
 * binding, the holder binds to that root, and bind copies the text attribute into the binding's
 * title variable. The annotation and buildView both name the layout and must stay in step.
 */
package app.visit.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BaseTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_visit_card_title)
abstract class VisitCardTitleModel : EpoxyModelWithHolder<VisitCardTitleModel.Holder>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<BaseTitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_visit_card_title,
            parent,
            false,
        ).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.binding.apply {
            title = text

            // Applies the title immediately, so a recycled row does not briefly show the previous
            // item's title.
            executePendingBindings()
        }
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: BaseTitleBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // This assignment makes binding usable; bind depends on it having run first.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
