/*
 * Epoxy row model that renders a single styled TextView. Font, color, size, hint, gravity, minimum
 * lines and enabled state come from attributes, and each falls back to a fixed default when it is
 * null. Because the class extends TogglableItem, whether a divider is drawn comes from the
 * drawDivider attribute. Its Holder finds the TextView through a bind delegate instead of keeping
 * a data binding, and bind chooses between a plain and a selectable background depending on
 * whether onTap is set.
 */
package app.ui.models

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.NameTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.FontUtils2
import app.viewutil.ViewUtils
import androidx.core.content.ContextCompat

@EpoxyModelClass(layout = R.layout.item_text)
abstract class TextItem : TogglableItem<TextItem.Holder>() {
    @EpoxyAttribute
    var textColor: Int? = null

    @EpoxyAttribute
    var textSizeOverride: Float? = null

    @EpoxyAttribute
    var fontFamily: String? = null

    @EpoxyAttribute
    @JvmField var text: CharSequence = ""

    @EpoxyAttribute
    @JvmField var hint: String? = null

    @EpoxyAttribute
    @JvmField var gravity: Int = 0

    @EpoxyAttribute
    var minLines: Int = 1

    @EpoxyAttribute
    var enabled: Boolean = true

    @EpoxyAttribute
    var onTap: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField var transitionName: String? = null

    /**
     * Applied in scale-independent pixels whenever textSizeOverride is null.
     */
    private val defaultTextSize = 15f
    /**
     * Passed to FontUtils2.setFont whenever fontFamily is null.
     */
    private val defaultFontFamily = "roboto-regular"

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Listeners are cleared on textView, the same view that bind registers them on.
        ViewUtils.clearClickListeners(holder.textView)
    }

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_text,
            parent,
            false
        ) as NameTextBinding
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        ViewCompat.setTransitionName(holder.textView, transitionName)
        holder.textView.apply {
            val context = this.context
            FontUtils2.setFont(this, fontFamily ?: defaultFontFamily)
            this.text = this@TextItem.text
            // A null hint is written as an empty string, so a recycled view does not keep the
            // previous row's hint.
            this.hint = this@TextItem.hint ?: ""
            this.gravity = this@TextItem.gravity
            setTextColor(textColor ?: ContextCompat.getColor(context, R.color.textColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeOverride ?: defaultTextSize)
            minLines = this@TextItem.minLines
            isEnabled = this@TextItem.enabled
            AccessibilityUtils.setupTextView(this)
        }
        // With no onTap the row gets the plain surface color, and with one it gets the selector
        // drawable. The background is reassigned on every bind, so a recycled view never keeps the
        // other state.
        holder.textView.background = ContextCompat.getDrawable(
            holder.textView.context,
            if (onTap == null) R.color.surfaceColor else R.drawable.white_list_selector
        )
        // When onTap is null no listener is registered at all.
        onTap?.let { ViewUtils.setClickListener(holder.textView, holder.textView, it) }
    }

    class Holder: BaseViewHolder() {
        /**
         * The id comes from the org.rm3l.maoni R class, not from the app's own R.
         */
        val textView: TextView by bind(org.rm3l.maoni.R.id.text)
    }
}
