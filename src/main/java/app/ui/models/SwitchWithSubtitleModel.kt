/*
 * Epoxy row with a title, a subtitle and a switch whose checked state and enabled flag come from
 * the model. Tapping anywhere on the row flips the switch. That tap reaches onCheckChange because
 * bind re-attaches the listener only after the checked state is set and the bindings are flushed.
 * unbind detaches both the check listener and the row click.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.binding.ToggleRowBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.switch_with_subtitle)
abstract class SwitchWithSubtitleModel : TogglableItem<SwitchWithSubtitleModel.SwitchWithSubtitleHolder>() {

    @EpoxyAttribute
    lateinit var onCheckChange: CompoundButton.OnCheckedChangeListener

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var subtitle: String = ""

    @EpoxyAttribute
    var enabled2: Boolean = true

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ToggleRowBinding>(
            LayoutInflater.from(parent.context), R.layout.switch_with_subtitle, parent, false
        ).root
    }

    override fun bind(holder: SwitchWithSubtitleHolder) {
        super.bind(holder)
        val binding = holder.binding
        // The slots swap: title goes to the binding's secondary text and subtitle to its primary
        // text.
        binding.setSecondary(title)
        binding.setPrimary(subtitle)
        // Cleared before isChecked is set, so restoring the model's state does not fire a listener
        // left from an earlier bind of this view.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = checked
        // enabled2 is applied to both the switch and the row, so a disabled row ignores taps on
        // either.
        binding.toggle.isEnabled = enabled2
        binding.root.isEnabled = enabled2
        binding.root.setOnClickListener { binding.toggle.toggle() }
        // Detach the listener while pending bindings execute.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.executePendingBindings()
        binding.toggle.setOnCheckedChangeListener(onCheckChange)
    }

    override fun unbind(holder: SwitchWithSubtitleHolder) {
        super.unbind(holder)
        holder.binding.toggle.setOnCheckedChangeListener(null)
        holder.binding.root.setOnClickListener(null)
    }

    class SwitchWithSubtitleHolder : BaseViewHolder() {
        lateinit var binding: ToggleRowBinding
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
