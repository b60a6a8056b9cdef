/*
 * Renders a markdown string into a single TextView row, with optional hint, font, size, color,
 * gravity, minimum lines, transition name and click. The holder looks the TextView up by id, bind
 * applies each attribute with a default when it is unset, and unbind clears the click listener so
 * a recycled row is not left clickable.
 */
package app.ui.models

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.SummaryBaseBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.R
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.FontUtils2
import app.viewutil.ViewUtils
import androidx.core.content.ContextCompat
import io.noties.markwon.Markwon

@EpoxyModelClass(layout = R.layout.item_text_markdown)
abstract class MarkdownTextModel : TogglableItem<MarkdownTextModel.Holder>() {

    class Holder : BaseViewHolder() {
        /**
         * Looks up the TextView by id in the inflated item view.
         */
        val textView by bind<TextView>(org.rm3l.maoni.R.id.text)
    }

    /**
     * Fallbacks used when fontFamily or textSize is null.
     */
    private val defaultFontFamily = "roboto-regular"
    private val defaultTextSize: Float = 15.0F


    @EpoxyAttribute
    lateinit var contentMarkdown: String

    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var textSize: Float? = null

    @EpoxyAttribute
    var fontFamily: String? = null

    @EpoxyAttribute
    var minLines: Int = 1

    @EpoxyAttribute
    var transitionName: String? = null

    @EpoxyAttribute
    var gravity: Int = Gravity.NO_GRAVITY

    @EpoxyAttribute
    var textColor: Int? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.textView)
    }

    /**
     * Created on the first bind of each model instance from the application context, so building
     * it does not depend on the row's view.
     */
    private val markdownRenderer by lazy { Markwon.create(MessengerApplication.getInstance()) }

    override fun buildView(parent: ViewGroup): View {
        val binding: SummaryBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_text_markdown,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        ViewCompat.setTransitionName(holder.textView, transitionName)

        val context = holder.textView.context
        val view = holder.textView
        val finalFontFamily = fontFamily ?: defaultFontFamily
        FontUtils2.setFont(
            view,
            finalFontFamily
        )

        markdownRenderer.setMarkdown(view, contentMarkdown)
        view.hint = hint ?: ""
        view.gravity = gravity
        // An unset color falls back to the neutral_10 color resource.
        view.setTextColor(textColor ?: ContextCompat.getColor(context, R.color.neutral_10))
        // Size is in sp: a null textSize gives 15sp, and a value of 18f gives 18sp.
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize ?: defaultTextSize
        )
        view.minLines = minLines

        AccessibilityUtils.setupTextView(view)

        // Rows without a listener get the plain surface color; clickable rows get a selector
        // drawable for press feedback.
        holder.textView.background = ContextCompat.getDrawable(
            holder.textView.context,
            if (clickListener == null) {
                R.color.surface
            } else {
                R.drawable.white_list_selector
            }
        )

        // A null listener sets nothing here; unbind has already cleared any earlier one.
        clickListener?.let {
            ViewUtils.setClickListener(holder.textView, holder.textView, it)
        }
    }
}
