/*
 * Renders a Markdown string into a text row. bind passes contentMarkdown to a Markwon renderer
 * that the model creates lazily on first use, applies AccessibilityUtils to the text view, and
 * either registers onTap through ViewUtils or removes click handling. The renderer belongs to each
 * model instance and is built from the application object, not from the row's context.
 */
package profile.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import app.binding.TitleTextBinding3
import io.noties.markwon.Markwon

@EpoxyModelClass(layout = R.layout.item_section_content_markdown)
abstract class SectionMarkdownModel : EpoxyModelWithHolder<SectionMarkdownModel.SectionMarkdownHolder>() {
    /**
     * Required; bind reads it unconditionally, so an unset value throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var contentMarkdown: String

    /**
     * DoNotHash keeps the listener out of Epoxy's change detection, so a new listener instance
     * alone does not count as a change to the model.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onTap: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_content_markdown,
            parent,
            false) as TitleTextBinding3).root

    override fun bind(holder: SectionMarkdownHolder) {
        super.bind(holder)
        holder.binding.let { binding ->
            markdownRenderer.setMarkdown(binding.titleView, contentMarkdown)

            AccessibilityUtils.setupTextView(binding.titleView)

            // When onTap is null any listener left from an earlier bind of a recycled view is
            // cleared.
            onTap?.let { tap ->
                ViewUtils.setClickListener(binding.titleView,
                        binding.titleView,
                        tap)
            } ?: run {
                binding.titleView.setOnClickListener(null)
                // setOnClickListener(null) still marks the view clickable, so clickability is
                // reset separately.
                binding.titleView.isClickable = false
            }

            binding.executePendingBindings()
        }
    }

    private fun createMarkdownRenderer() = Markwon.create(MessengerApplication.getInstance())

    /**
     * by lazy defers Markwon.create until the first bind of this model, and the result is reused
     * for later binds of the same instance.
     */
    private val markdownRenderer: Markwon by lazy { createMarkdownRenderer() }

    class SectionMarkdownHolder : BaseViewHolder() {
        lateinit var binding: TitleTextBinding3

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
