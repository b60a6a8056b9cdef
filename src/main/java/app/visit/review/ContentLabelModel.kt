/*
 * Renders one text label as an Epoxy list row. buildView inflates the data-binding layout,
 * Holder.bindView attaches a binding to that root, and bind pushes the text attribute into the
 * binding. The layout id is given both in the annotation and in buildView, so the two must be
 * changed together.
 */
package app.visit.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextValueBinding5
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_content_label)
abstract class ContentLabelModel : EpoxyModelWithHolder<ContentLabelModel.Holder>() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<TextValueBinding5>(
            LayoutInflater.from(parent.context),
            R.layout.item_content_label,
            parent,
            false,
        ).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The text is copied to a local first. Inside apply the binding is the nearer receiver, so
        // a bare text would name the binding's own property instead of this model's attribute.
        val mText = text
        val holderBinding = holder.binding
        holderBinding.apply {
            text = mText

            // Flushes the pending variable now, so the view shows this item's text within bind
            // rather than on a later frame.
            executePendingBindings()
        }
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: TextValueBinding5

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The binding lateinit is set here, so the holder must be bound to its view before
            // bind reads holder.binding.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
