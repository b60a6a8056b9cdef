/*
 * Edits a custom contact field made of a label and a value, reporting changes through commitLabel
 * and commitText. Each input has a text watcher and a focus listener. The watcher commits only
 * when the input switches between empty and non-empty compared with the model's value, and the
 * focus listener commits on focus loss. unbind and rebindView commit both inputs through
 * commitAll. Focus on the value input shows the expand button and adds end padding.
 */
package app.contact.form

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.EditTextPairBinding
import views.setEndPadding
import app.contact.form.TextWatcherHelper.addTextWatcher
import app.contact.form.TextWatcherHelper.removeTextWatcher
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.SimpleTextWatcher
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.toPx as dpToPx

/**
 * A model with an editable [text] and [label] shown through [EditTextPairBinding]
 */
@EpoxyModelClass(layout = R.layout.item_custom_field)
abstract class CustomFieldModel :
    EpoxyModelWithHolder<CustomFieldModel.CustomFieldHolder>(),
    ViewRebindable {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var label: String

    @EpoxyAttribute
    var iconHidden = true

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = R.drawable.ic_menu_edit

    @EpoxyAttribute
    var clearHidden = false

    @EpoxyAttribute
    var tooltip: String? = null

    @EpoxyAttribute
    lateinit var clear: View.OnClickListener

    @EpoxyAttribute
    lateinit var commitText: (text: String) -> Unit

    @EpoxyAttribute
    lateinit var commitLabel: (label: String) -> Unit

    @EpoxyAttribute
    lateinit var expand: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<EditTextPairBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_custom_field,
            parent,
            false
        ).root
    }

    override fun bind(holder: CustomFieldHolder) {
        super.bind(holder)
        val binding = holder.binding
        ViewCompat.setTooltipText(binding.root, tooltip)
        binding.firstValue = label
        binding.setText(text)
        binding.clearIcon.setImageResource(iconRes)
        // INVISIBLE rather than GONE keeps the space of the hidden icon, and the same holds for
        // the clear button below.
        binding.clearIcon.visibility = if (iconHidden) View.INVISIBLE else View.VISIBLE
        binding.clear.visibility = if (clearHidden) View.INVISIBLE else View.VISIBLE
        ViewUtils.setClickListener(binding.root, binding.clear, clear)
        ViewUtils.setClickListener(binding.root, binding.expand, expand)

        // Removed under the same id that unbind uses, so rebinding a recycled view replaces the
        // watcher instead of adding a second one.
        removeTextWatcher(R.id.change, binding.text)
        addTextWatcher(R.id.change, binding.text, object : SimpleTextWatcher() {
            // Starts empty, so a first callback with empty text returns early at the duplicate
            // check below.
            private var previousText = ""

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val newText = s.toString()
                // Runs before the duplicate check, so the expand button and padding are refreshed
                // on every change.
                updateFocusedState(binding)

                if (previousText == newText) return
                previousText = newText

                // commit only when the field switches between empty and non-empty
                if (text.isEmpty() && newText.isNotEmpty() ||
                    text.isNotEmpty() && newText.isEmpty()
                ) {
                    // Example: with text "Blue", editing to "Bl" commits nothing and clearing the
                    // field commits "". With text "", each non-empty change is committed while
                    // this model stays bound.
                    saveText(holder.binding)
                }
            }
        })

        removeTextWatcher(R.id.change, binding.label)
        addTextWatcher(R.id.change, binding.label, object : SimpleTextWatcher() {
            private var previousText = ""

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val newText = s.toString()

                if (previousText == newText) return
                previousText = newText

                // Same rule as the value input, compared against label and committed through
                // saveLabel.
                if (label.isEmpty() && newText.isNotEmpty() ||
                    label.isNotEmpty() && newText.isEmpty()
                ) {
                    saveLabel(holder.binding)
                }
            }
        })

        updateFocusedState(binding)
        // Losing focus commits the value whenever it differs from text, whether or not it crossed
        // between empty and non-empty.
        binding.text.setOnFocusChangeListener { _, hasFocus ->
            updateFocusedState(binding)
            if (!hasFocus) saveText(holder.binding)
        }

        binding.label.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) saveLabel(holder.binding)
        }

        binding.executePendingBindings()
    }

    override fun unbind(holder: CustomFieldHolder) {
        super.unbind(holder)
        // Commits before the watchers and listeners are removed, so edits still in the inputs are
        // reported before the view is recycled.
        commitAll(holder.binding)

        removeTextWatcher(R.id.change, holder.binding.text)
        removeTextWatcher(R.id.change, holder.binding.label)

        holder.binding.text.onFocusChangeListener = null
        holder.binding.label.onFocusChangeListener = null

        ViewUtils.clearClickListeners(holder.binding.root)
    }

    override fun rebindView(itemView: View) {
        DataBindingUtil.getBinding<EditTextPairBinding>(itemView)?.let(::commitAll)
    }

    private fun updateFocusedState(binding: EditTextPairBinding) {
        if (binding.text.hasFocus()) {
            binding.expand.visibility = View.VISIBLE
            // 40dp is converted to pixels and truncated to Int; the padding goes back to 0 once
            // the input loses focus.
            binding.text.setEndPadding(40.dpToPx().toInt())
        } else {
            binding.expand.visibility = View.GONE
            binding.text.setEndPadding(0)
        }
    }

    private fun commitAll(binding: EditTextPairBinding) {
        saveText(binding)
        saveLabel(binding)
    }

    private fun saveLabel(binding: EditTextPairBinding) {
        val newLabel = binding.label.text.toString()
        // Compared against label, so typing the original label back commits nothing.
        if (newLabel != label) commitLabel(newLabel)
    }

    private fun saveText(binding: EditTextPairBinding) {
        val newText = binding.text.text.toString()
        if (newText != text) commitText(newText)
    }

    class CustomFieldHolder : BaseViewHolder() {
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if the view has no data binding, so item_custom_field must be a data-binding
            // layout producing EditTextPairBinding.
            binding = DataBindingUtil.bind<EditTextPairBinding>(itemView)!!
        }

        lateinit var binding: EditTextPairBinding
    }
}
