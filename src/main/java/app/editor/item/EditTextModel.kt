/*
 * Binds a single text field as an Epoxy item and reports the user's edits back through
 * onTextChanged. bind switches the EditText between editable and read-only modes and installs a
 * focus listener. The edited text is committed in three places: when focus is lost, in unbind and
 * in rebindView. Every commit goes through commitText, which compares the field's contents with
 * the text attribute and calls back only when they differ, so repeated commits without new edits
 * stay silent.
 */
package app.editor.item

import android.text.Editable
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.binding.SearchInputBinding
import app.contact.form.TextWatcherHelper
import app.contact.form.ViewRebindable
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.SimpleTextWatcher
import app.viewutil.ViewUtils

/**
 * A line of editable text.
 */
@EpoxyModelClass(layout = R.layout.item_edit_text)
abstract class EditTextModel : EpoxyModelWithHolder<EditTextModel.EditTextHolder>(), ViewRebindable {
    @EpoxyAttribute
    var text: CharSequence? = null

    @EpoxyAttribute
    var editable: Boolean = true

    @EpoxyAttribute
    lateinit var hint: String

    @EpoxyAttribute
    var minLines: Int = 1

    @EpoxyAttribute
    var gravity: Int = Gravity.NO_GRAVITY

    /**
     * Called with the field's text when it differs from [text].
     */
    @EpoxyAttribute(hash = false)
    var onTextChanged: ((String) -> Unit)? = null

    @EpoxyAttribute(hash = false)
    var clickListener: View.OnClickListener? = null

    /**
     * The default asks for capitalized person-name text. It is applied only in editable mode;
     * read-only mode uses TYPE_NULL instead.
     */
    @EpoxyAttribute(hash = false)
    var inputType: Int = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
            InputType.TYPE_TEXT_FLAG_CAP_WORDS

    /**
     * Example: text is "Ann" and the field holds "Anna", so onTextChanged("Anna") is called. If
     * the field still holds "Ann", nothing is called.
     */
    private fun commitText(binding: SearchInputBinding) {
        val currentText = binding.text.text.toString()
        if (currentText != text.toString()) {
            onTextChanged?.invoke(currentText)
        }
    }
    override fun buildView(parent: ViewGroup): View {
        val binding: SearchInputBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_edit_text,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: EditTextHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.text.imeOptions = EditorInfo.IME_NULL
        // A null text skips setText, so the field keeps whatever content it already has.
        text?.let { binding.text.setText(it) }
        binding.query = hint

        ViewUtils.setClickListener(binding.root, binding.text, clickListener)

        if (editable) {
            binding.text.isFocusable = true
            binding.text.isFocusableInTouchMode = true
            binding.text.inputType = inputType
            // The watcher stored under R.id.change is removed before a new one is added under the
            // same id, so binding the same view again replaces the watcher instead of adding a
            // second one.
            TextWatcherHelper.removeTextWatcher(R.id.change, holder.binding.text)
            TextWatcherHelper.addTextWatcher(R.id.change, binding.text, object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                }
            })
            binding.text.minLines = minLines.toInt()
            binding.text.gravity = gravity
        } else {
            // Read-only mode makes the field unfocusable and sets TYPE_NULL, so it takes no
            // keyboard input. minLines and gravity are still applied, as in the editable branch.
            binding.text.isFocusable = false
            binding.text.isFocusableInTouchMode = false
            binding.text.inputType = InputType.TYPE_NULL
            TextWatcherHelper.removeTextWatcher(R.id.change, holder.binding.text)
            binding.text.minLines = minLines.toInt()
            binding.text.gravity = gravity
        }

        // commit the text once the field loses focus
        binding.text.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // This reads holder.binding when focus changes, not the binding captured at bind
                // time.
                commitText(holder.binding)
            }
        }

        binding.executePendingBindings()
    }

    override fun unbind(holder: EditTextHolder) {
        super.unbind(holder)
        // Committing before teardown passes edits made while the view was bound to onTextChanged
        // before the view goes to another model. The watcher and click listeners are then removed.
        commitText(holder.binding)
        TextWatcherHelper.removeTextWatcher(R.id.change, holder.binding.text)
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    /**
     * Commits the field's text when the view is rebound, if the field is editable.
     */
    override fun rebindView(itemView: View) {
        // Read-only fields never commit here. getBinding returns null for a view without a data
        // binding, and in that case nothing happens.
        if (editable) {
            DataBindingUtil.getBinding<SearchInputBinding>(itemView)?.let {
                commitText(it)
            }
        }
    }

    class EditTextHolder : BaseViewHolder() {
        lateinit var binding: SearchInputBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The !! throws if the item view was not inflated from a data-binding layout.
            binding = DataBindingUtil.bind<SearchInputBinding>(itemView)!!
        }
    }
}
