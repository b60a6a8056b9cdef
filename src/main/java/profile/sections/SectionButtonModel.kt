/*
 * Shows a text button row. bind sets the text and registers onTap on the root through
 * ViewUtils.setClickListener, and unbind calls ViewUtils.clearClickListeners on that same root, so
 * the two calls must stay paired when either changes.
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
import app.viewutil.ViewUtils
import app.binding.TextItemBinding2

@EpoxyModelClass(layout = R.layout.item_section_button)
abstract class SectionButtonModel : EpoxyModelWithHolder<SectionButtonModel.SectionButtonHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    /**
     * Required and non-null: bind passes it straight to ViewUtils, so leaving it unset throws at
     * bind time.
     */
    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_button,
            parent,
            false) as TextItemBinding2).root

    override fun bind(holder: SectionButtonHolder) {
        super.bind(holder)

        holder.binding.let {
            it.setText(text)

            ViewUtils.setClickListener(it.root,
                    it.root,
                    onTap)

            it.executePendingBindings()
        }
    }

    /**
     * Runs when Epoxy releases the holder, before the view can be reused for another model.
     */
    override fun unbind(holder: SectionButtonHolder) {
        super.unbind(holder)

        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class SectionButtonHolder : BaseViewHolder() {
        lateinit var binding: TextItemBinding2

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if item_section_button is not a data-binding layout, since bind then returns
            // null.
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
