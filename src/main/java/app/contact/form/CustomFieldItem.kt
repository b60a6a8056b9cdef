/*
 * Epoxy model for one editable custom field: it shows a label, the current text, an action icon
 * and clear and expand buttons, and sends the user's edits back through commitText. Edits are
 * compared with the model's own text, so commitText fires only when the field differs from what
 * the model was built with. A commit happens as soon as the field flips between empty and
 * non-empty, and otherwise when the field loses focus, when the holder is prepared for reuse, or
 * when rebindView runs. While the field has focus, the expand button shows and the input gets end
 * padding for it.
 */
package app.contact.form

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.ComposeInputBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DimensionUtils
import com.zalrelin.messenger.utils.SimpleTextWatcher
import app.viewutil.ViewUtils
import views.setEndPadding

@EpoxyModelClass(layout = R.layout.item_managed_custom_field)
abstract class CustomFieldItem : EpoxyModelWithHolder<CustomFieldItem.Holder>(), ViewRebindable {

    @EpoxyAttribute
    lateinit var label: String
    @EpoxyAttribute
    lateinit var text: String
    @EpoxyAttribute
    var iconRes = R.drawable.ic_menu_edit
    @EpoxyAttribute
    var iconHidden = true
    @EpoxyAttribute
    var clearHidden = false

    @EpoxyAttribute
    var contentDescription: String? = null

    /**
     * Called with the edited text. Every commit path goes through commitIfChanged, so this only
     * runs when the text differs from text.
     */
    @EpoxyAttribute
    lateinit var commitText: (String) -> Unit

    @EpoxyAttribute
    lateinit var clear: View.OnClickListener

    @EpoxyAttribute
    lateinit var expand: View.OnClickListener

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ComposeInputBinding>(LayoutInflater.from(parent.context), R.layout.item_managed_custom_field, parent, false)
        return binding.root
    }

    /**
     * Flushes any pending edit before it detaches the watcher, focus listener and click listeners,
     * so typed text is not lost when the view is reused.
     */
    fun prepareHolder(holder: Holder) {
        super.unbind(holder)
        commitCurrent(holder.binding)
        TextWatcherHelper.removeTextWatcher(R.id.change, holder.binding.text)
        holder.binding.text.onFocusChangeListener = null
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        val binding = holder.binding

        val description = contentDescription
        if (description != null) {
            ViewCompat.setTransitionName(binding.root, description)
        }
        binding.placeholder = label
        binding.setText(text)
        binding.iconAction.setImageResource(iconRes)
        binding.iconAction.visibility = if (iconHidden) View.INVISIBLE else View.VISIBLE
        binding.clear.visibility = if (clearHidden) View.INVISIBLE else View.VISIBLE

        ViewUtils.setClickListener(binding.root, binding.clear, clear)
        ViewUtils.setClickListener(binding.root, binding.expand, expand)

        // Watchers are keyed by R.id.change, and the old one is removed first so a reused EditText
        // does not keep firing the previous model's watcher.
        TextWatcherHelper.removeTextWatcher(R.id.change, binding.text)

        TextWatcherHelper.addTextWatcher(R.id.change, binding.text, object : SimpleTextWatcher() {

            // Per-watcher memory that drops repeated callbacks carrying unchanged text.
            private var lastText = ""

            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val currentText = editable.toString()
                updateFocusState(binding)
                if (lastText == currentText) {
                    return
                }
                lastText = currentText
                // Commit right away only when the field switches between empty and non-empty
                if ((text.isEmpty() && currentText.isNotEmpty()) ||
                    (text.isNotEmpty() && currentText.isEmpty())) {
                    commitIfChanged(holder.binding)
                }
            }
        })

        // Sets the expand button and padding for the current focus before any focus change
        // arrives.
        updateFocusState(binding)
        binding.text.setOnFocusChangeListener { _, hasFocus ->
            updateFocusState(binding)
            if (!hasFocus) {
                commitIfChanged(holder.binding)
            }
        }

        binding.executePendingBindings()
    }

    /**
     * Focused shows expand and reserves 40dp of end padding so the text does not run under the
     * button; unfocused hides expand entirely (GONE) and drops the padding.
     */
    private fun updateFocusState(binding: ComposeInputBinding) {
        if (binding.text.hasFocus()) {
            binding.expand.visibility = View.VISIBLE
            binding.text.setEndPadding(DimensionUtils.dpToPx(40).toInt())
        } else {
            binding.expand.visibility = View.GONE
            binding.text.setEndPadding(0)
        }
    }

    override fun rebindView(itemView: View) {
        // Quietly does nothing if the view was not inflated with a data binding.
        val binding = DataBindingUtil.getBinding<ComposeInputBinding>(itemView) ?: return
        commitCurrent(binding)
    }

    private fun commitCurrent(binding: ComposeInputBinding) {
        commitIfChanged(binding)
    }

    private fun commitIfChanged(binding: ComposeInputBinding) {
        val editedText = binding.text.text.toString()
        // Compared against the model's bound text, which stays the same until a new model is
        // bound, so repeated calls with the same edit all commit.
        if (editedText != text) {
            commitText(editedText)
        }
    }

    class Holder : BaseViewHolder() {

        lateinit var binding: ComposeInputBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Throws if the item layout is not a data-binding layout.
            binding = DataBindingUtil.bind<ComposeInputBinding>(itemView)!!
        }
    }
}
