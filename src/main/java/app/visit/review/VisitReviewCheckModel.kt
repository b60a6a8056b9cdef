/*
 * Displays a line of text with a checked state as an Epoxy row. Text and checked are both Epoxy
 * attributes, so a change to either makes Epoxy rebind the row. bind writes both values into the
 * binding and flushes it. buildView and the annotation name the same layout.
 */
package app.visit.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CheckBoxBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_visit_review_check)
abstract class VisitReviewCheckModel : EpoxyModelWithHolder<VisitReviewCheckModel.Holder>() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    var checked = false

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<CheckBoxBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_visit_review_check,
            parent,
            false,
        ).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The text is taken into a local before apply, because inside apply a bare text would
        // resolve to the binding's property.
        val mediaText = text

        holder.binding.apply {
            text = mediaText
            // The qualified this reaches the model's flag. A bare checked here would read the
            // binding's own value and write it back unchanged.
            checked = this@VisitReviewCheckModel.checked

            executePendingBindings()
        }
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: CheckBoxBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // binding becomes readable only after this call, which precedes every bind.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
