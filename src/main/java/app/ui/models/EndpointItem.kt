/*
 * Epoxy row model that shows an endpoint string with an optional label and a highlight flag, plus
 * two tap actions: one for the whole row and one for the more button. buildView inflates the
 * data-binding layout, and EndpointHolder.bindView caches that binding. bind then pushes the
 * attributes into the binding and registers both listeners through ViewUtils, and unbind clears
 * them again.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.StatusTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils

@EpoxyModelClass(layout = R.layout.item_endpoint_holder)
abstract class EndpointItem : EpoxyModelWithHolder<EndpointItem.EndpointHolder>() {
    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    @EpoxyAttribute
    lateinit var endpoint: CharSequence

    @EpoxyAttribute
    var label: CharSequence? = null

    @EpoxyAttribute
    lateinit var onTapMore: View.OnClickListener

    @EpoxyAttribute
    var highlighted: Boolean? = false

    @EpoxyAttribute
    var transitionName: String? = null

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_endpoint_holder,
            parent,
            false
        ) as StatusTextBinding
        return binding.root
    }

    override fun bind(holder: EndpointHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.label = label
        binding.primaryText = endpoint
        // highlighted is nullable, so null and false both give flag false.
        binding.flag = highlighted == true

        // Both calls pass binding.root as the first argument, which is the same view unbind hands
        // to clearClickListeners.
        ViewUtils.setClickListener(binding.root, binding.root, onTap)
        ViewUtils.setClickListener(binding.root, binding.more, onTapMore)
        ViewCompat.setTransitionName(binding.root, transitionName)
        // Flushes the binding changes now instead of on the next frame, so the row shows the new
        // values as soon as it is bound.
        binding.executePendingBindings()
    }

    override fun unbind(holder: EndpointHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    class EndpointHolder : BaseViewHolder() {
        lateinit var binding: StatusTextBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<StatusTextBinding>(itemView)!!
        }
    }
}
