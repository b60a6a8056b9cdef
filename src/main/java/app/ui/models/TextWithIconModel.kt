/*
 * Shows a text label with an optional icon as an Epoxy row that can be tapped. The holder keeps
 * the binding and records the label's inflated text size, which bind uses to undo any size set by
 * a previous model on the same view. bind also hides the icon when none is given and enables the
 * row only when a tap listener exists.
 */
package app.ui.models

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.ImageTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged

@EpoxyModelClass(layout = R.layout.item_text_with_icon)
abstract class TextWithIconModel : EpoxyModelWithHolder<TextWithIconModel.Holder>() {

    class Holder : BaseViewHolder() {
        lateinit var binding: ImageTextBinding
        var defaultTextSize = 0f

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
            // TextView.textSize is in pixels, so the restore in bind uses pixel units.
            defaultTextSize = binding.label.textSize
        }
    }

    @EpoxyAttribute
    lateinit var text: String

    /**
     * Keys the row: the setter gives the model its id from the description.
     */
    @EpoxyAttribute(DoNotHash)
    var contentDescription: CharSequence? = null
        set(value) {
            field = value
            // Each assignment also resets the model id, so setting the description after choosing
            // an id replaces that id.
            id(value)
        }

    @EpoxyAttribute(DoNotHash)
    var icon: Int? = null


    @EpoxyAttribute(DoNotHash)
    var textSize: Float? = null

    @EpoxyAttribute(DoNotHash)
    var transitionName: String? = null

    @EpoxyAttribute
    var onTap: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: ImageTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_text_with_icon,
            parent,
            false
        )

        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.binding.text = text
        // A null icon becomes resource 0, which clears any image left from an earlier bind.
        holder.binding.icon.setImageResource(
            icon ?: 0
        )
        holder.binding.icon.setVisibilityIfChanged(
            if (icon == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        // With no size set, the label gets back the size it was inflated with.
        textSize?.let {
            // For textSize 18f the label is 18sp; with null, a label inflated at 42px returns to
            // 42px.
            holder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        } ?: holder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
        // Only rows with a click listener are enabled
        holder.binding.root.isEnabled = onTap != null
        ViewUtils.setClickListener(holder.binding.root, holder.binding.root, onTap)
        // A null transition name clears any name left from a previous bind.
        ViewCompat.setTransitionName(holder.binding.root, transitionName)
        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }
}
