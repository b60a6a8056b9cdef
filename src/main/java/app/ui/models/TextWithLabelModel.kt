/*
 * Epoxy row that shows a text with an optional label and an optional hint, all set through data
 * binding. bind also sets the transition name from accessibilityLabel and runs AccessibilityUtils
 * setup on the body text. It enables the row only when onTap is set, and registers the handler
 * under the root so unbind can clear it.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.TouchTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_text_with_label)
abstract class TextWithLabelModel : EpoxyModelWithHolder<TextWithLabelModel.TextWithLabelHolder>() {

    @EpoxyAttribute
    lateinit var text: CharSequence

    @EpoxyAttribute
    var label: String? = null

    @EpoxyAttribute
    var onTap: View.OnClickListener? = null

    @EpoxyAttribute
    var hint: String? = null

    /**
     * Not an Epoxy attribute, so a change to it alone does not make the model differ. bind uses it
     * as the transition name.
     */
    var accessibilityLabel: String? = null

    /**
     * Keys the row: the setter gives the model its id from the key.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var key: CharSequence? = null
        set(value) {
            field = value
            // Epoxy hashes the key into the model id. DoNotHash keeps the key out of equals and
            // hashCode.
            id(value)
        }
    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<TouchTextBinding>(
            LayoutInflater.from(parent.context), R.layout.item_text_with_label, parent, false
        ).root
    }

    override fun bind(holder: TextWithLabelHolder) {
        super.bind(holder)
        ViewCompat.setTransitionName(holder.binding.root, accessibilityLabel)
        holder.binding.setMessage(text)
        // A null label becomes an empty string, so the title slot never receives null.
        holder.binding.setTitle(label ?: "")
        holder.binding.setDescription(hint)
        AccessibilityUtils.setupTextView(holder.binding.bodyText)

        with(holder.binding) {
            // Rows without onTap are disabled as well as having no handler.
            root.isEnabled = onTap != null
            ViewUtils.setClickListener(root, root, onTap)
            executePendingBindings()
        }
    }

    override fun unbind(holder: TextWithLabelHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class TextWithLabelHolder : BaseViewHolder() {
        lateinit var binding: TouchTextBinding
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
