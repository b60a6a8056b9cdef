/*
 * Epoxy row model that shows a single line of footer text and never asks for a divider. buildView
 * inflates the data-binding layout, and Holder.bindView caches that binding. bind then writes text
 * straight into titleView and applies the accessibility setup to it.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ToolbarDefaultBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DividerItemDecoration

@EpoxyModelClass(layout = R.layout.list_item_footer)
abstract class FooterItem : EpoxyModelWithHolder<FooterItem.Holder>(), DividerItemDecoration.Togglable {
    @EpoxyAttribute
    lateinit var text: CharSequence

    /**
     * The answer is fixed at false for every instance, whereas TogglableItem rows take their
     * answer from an attribute.
     */
    override fun shouldDrawDivider() = false

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_footer,
            parent,
            false
        ) as ToolbarDefaultBinding
        return binding.root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        val binding = holder.binding
        binding.titleView.text = text
        AccessibilityUtils.setupTextView(binding.titleView)
        binding.executePendingBindings()
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: ToolbarDefaultBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The !! throws if the view is not the root of a data-binding layout, because bind
            // returns null in that case.
            binding = DataBindingUtil.bind<ToolbarDefaultBinding>(itemView)!!
        }
    }
}
