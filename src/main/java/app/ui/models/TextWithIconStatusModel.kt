/*
 * Epoxy list row that pairs a text with an optional icon and an optional colored status line. bind
 * sets the text through data binding and shows the icon only when iconRes is given. It applies the
 * given text size or restores the one the holder recorded, and shows the status only when
 * showStatus is true. The row is enabled only when it has a tap handler, and unbind clears the
 * handlers registered under the root.
 */
package app.ui.models

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.ImageTwoTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged

/**
 * Displays a list row with text, a status and an icon.
 */
@EpoxyModelClass(layout = R.layout.item_text_with_icon_status)
abstract class TextWithIconStatusModel : EpoxyModelWithHolder<TextWithIconStatusModel.TextWithIconStatusHolder>() {

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int? = null

    @EpoxyAttribute
    @ColorInt
    var statusColor: Int? = null
    @EpoxyAttribute
    lateinit var status: String
    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    var showStatus = false
    @EpoxyAttribute
    var textSize: Float? = null
    @EpoxyAttribute
    var onTap: View.OnClickListener? = null
    /**
     * Not an Epoxy attribute, so it is outside equals and hashCode. bind uses it as the root's
     * transition name.
     */
    var accessibilityLabel: String? = null

    /**
     * Keys the row: the setter gives the model its id from the description.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var contentDescription: CharSequence? = null
        set(value) {
            field = value
            id(value)
        }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ImageTwoTextBinding>(
            LayoutInflater.from(parent.context), R.layout.item_text_with_icon_status, parent, false
        ).root
    }

    override fun bind(holder: TextWithIconStatusHolder) {
        super.bind(holder)

        with(holder.binding) {
            setText(this@TextWithIconStatusModel.text)

            with(icon) {
                // Resource 0 clears the image when iconRes is null, before the icon is hidden.
                setImageResource(iconRes ?: 0)
                setVisibilityIfChanged(if (iconRes == null) View.GONE else View.VISIBLE)
            }
            textSize?.let {
                // Applied when set; otherwise the size the view was inflated with is restored.
                secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            } ?: secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)

            setTitle(this@TextWithIconStatusModel.status)
            // Applied only when non-null. With null, the status keeps whatever color the view
            // already has.
            statusColor?.let { primaryText.setTextColor(it) }
            primaryText.setVisibilityIfChanged(if (showStatus) View.VISIBLE else View.GONE)

            // A row with no onTap is disabled, not merely left without a listener.
            root.isEnabled = onTap != null
            ViewUtils.setClickListener(root, root, onTap)

            ViewCompat.setTransitionName(root, accessibilityLabel)

            executePendingBindings()
        }
    }

    override fun unbind(holder: TextWithIconStatusHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class TextWithIconStatusHolder : BaseViewHolder() {
        lateinit var binding: ImageTwoTextBinding
        /**
         * Holds the layout's size in pixels, read once per holder. It is the value bind restores
         * with COMPLEX_UNIT_PX.
         */
        var defaultTextSize = 0f
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
            defaultTextSize = binding.secondaryText.textSize
        }
    }
}
