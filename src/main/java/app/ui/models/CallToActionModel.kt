/*
 * Epoxy row model that shows one line of tappable text with a chosen color, size, gravity and
 * transition name. buildView inflates the item layout through data binding. The holder's bindView
 * then picks up that binding and records the layout's own text size. bind pushes every attribute
 * onto the views on each bind, and falls back to the recorded size when textSize is null. unbind
 * clears the click handlers that bind registered under the root.
 */
package app.ui.models

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.TextValueBinding
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

/**
 * Displays a text value in colored text. Can be tapped.
 */
@EpoxyModelClass(layout = R.layout.item_call_to_action)
abstract class CallToActionModel : EpoxyModelWithHolder<CallToActionModel.CallToActionHolder>() {

    @EpoxyAttribute
    lateinit var text: String
    @ColorRes
    @EpoxyAttribute
    var textColor: Int = R.color.blue_7
    @EpoxyAttribute
    var textSize: Float? = null
    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener
    @EpoxyAttribute
    var gravity: Int = 0
    @EpoxyAttribute
    var transitionName: String? = null

    /**
     * Keys the row: the setter gives the model its id from the description.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var contentDescription: CharSequence? = null
        set(value) {
            field = value
            // Epoxy hashes the description into the model id. DoNotHash keeps the description out
            // of equals and hashCode, so it matters only through this id.
            id(value)
        }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<TextValueBinding>(
            LayoutInflater.from(parent.context), R.layout.item_call_to_action, parent, false
        ).root
    }

    override fun bind(holder: CallToActionHolder) {
        super.bind(holder)

        with(holder.binding) {
            setText(this@CallToActionModel.text)
            ViewUtils.setClickListener(root, root, onTap)
            // Gravity is set on every bind so a recycled view does not keep a previous row's
            // gravity. The default 0 carries no gravity bits.
            textView.gravity = gravity
            textView.setTextColor(ContextCompat.getColor(textView.context, textColor))
            // Only set when given; otherwise the size from the layout is restored.
            textSize?.let {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            } ?: textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)

            ViewCompat.setTransitionName(root, transitionName)
            executePendingBindings()
        }
    }

    override fun unbind(holder: CallToActionHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class CallToActionHolder : BaseViewHolder() {
        lateinit var binding: TextValueBinding
        var defaultTextSize = 0f
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
            defaultTextSize = binding.textView.textSize
        }
    }
}
