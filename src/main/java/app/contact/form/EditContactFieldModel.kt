/*
 * Epoxy row for one contact field: an editable value plus a type spinner whose last option turns
 * on a typed custom label. bind pushes the model's text, label and options into a
 * SearchFieldBinding and installs listeners. Later the views are compared against those model
 * values, and commitAction, commitCustomLabel and changeLabel are called only for differences.
 * Commits happen on focus loss, on spinner changes, when the value flips between empty and
 * non-empty, in rebindView and in unbind. Text watchers are tracked through TextWatcherHelper
 * under the R.id.data and R.id.change tags, so rebinding a recycled view replaces earlier watchers
 * rather than adding to them.
 */
package app.contact.form

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.TextUtils2
import com.zalrelin.messenger.utils.FontUtils
import com.zalrelin.messenger.utils.SimpleTextWatcher
import app.viewutil.ViewUtils
import app.binding.SearchFieldBinding
import app.ui.CharacterFilter
import app.contact.form.ViewRebindable as UpdatableModelWithHolder

@EpoxyModelClass(layout = R.layout.item_edit_entity_contact_field)
abstract class EditContactFieldModel : EpoxyModelWithHolder<EditContactFieldModel.EditContactFieldHolder>(),
    UpdatableModelWithHolder {

    @EpoxyAttribute lateinit var hint: String
    @EpoxyAttribute var hideClear: Boolean = false
    @EpoxyAttribute var icon: Int = 0
    @EpoxyAttribute var hideIcon: Boolean = true
    @EpoxyAttribute var textClickListener: View.OnClickListener? = null
    @EpoxyAttribute var inputType: Int = InputType.TYPE_CLASS_PHONE
    @EpoxyAttribute lateinit var text: String
    @EpoxyAttribute lateinit var label: String
    @EpoxyAttribute lateinit var changeLabel: (String) -> Unit
    @EpoxyAttribute var options: Array<String> = arrayOf()
    @EpoxyAttribute var commitAction: (String) -> Unit = {}
    @EpoxyAttribute lateinit var commitCustomLabel: (String) -> Unit
    @EpoxyAttribute lateinit var clear: View.OnClickListener

    /**
     * Applied to searchInput in bind and built on isAlphanumeric, which accepts any Unicode letter
     * or digit as Char.isLetterOrDigit does.
     */
    private val inputFilter: CharacterFilter = CharacterFilter(::isAlphanumeric)

    // The last option stands for a custom label typed by the user.
    private val lastOptionIndex: Int
        get() = options.size - 1

    private fun isAlphanumeric(c: Char): Boolean = c.isLetterOrDigit()

    /**
     * Reports the edited value only when it differs from the bound text, so a commit with nothing
     * changed, e.g. "555" still equal to "555", calls nothing.
     */
    private fun commitText(binding: SearchFieldBinding) {
        val value: String = binding.text.text.toString()
        if (value != text) {
            commitAction(value)
        }
    }

    /**
     * Only the last spinner position has a typed label; at any other position the searchInput
     * content is ignored even if it is non-empty.
     */
    private fun commitCustomLabelIfOther(binding: SearchFieldBinding) {
        if (binding.typeSpinner.selectedItemPosition == lastOptionIndex) {
            val newLabel: String = binding.searchInput.text.toString()
            if (newLabel != label) {
                commitCustomLabel(newLabel)
            }
        }
    }

    /**
     * Value first, then custom label; onItemSelected, the change watcher, rebindView and unbind
     * all commit through here.
     */
    private fun commitFields(binding: SearchFieldBinding) {
        commitText(binding)
        commitCustomLabelIfOther(binding)
    }

    /**
     * Inflates through DataBindingUtil so the root carries a SearchFieldBinding, which
     * EditContactFieldHolder.bindView and rebindView retrieve from the view.
     */
    public override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<SearchFieldBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_edit_entity_contact_field,
            parent,
            false
        )

        return binding.root
    }

    /**
     * Flushes edits from an already shown view against this model's values without rebinding; a
     * view with no data binding is skipped.
     */
    override fun rebindView(itemView: View) {
        DataBindingUtil.getBinding<SearchFieldBinding>(itemView)?.let { binding ->
            commitFields(binding)
        }
    }

    /**
     * Commits before detaching listeners so edits since the last commit are still compared with
     * this model's values; the listeners are removed because they capture this model and holder,
     * and the view may next be bound to another model.
     */
    override fun unbind(holder: EditContactFieldHolder) {
        super.unbind(holder)

        commitFields(holder.binding)
        TextWatcherHelper.removeTextWatcher(R.id.data, holder.binding.text)
        TextWatcherHelper.removeTextWatcher(R.id.change, holder.binding.text)
        holder.binding.searchInput.onFocusChangeListener = null
        holder.binding.text.onFocusChangeListener = null
        holder.binding.typeSpinner.onItemSelectedListener = null
        ViewUtils.clearClickListeners(holder.binding.root)
    }

    override fun bind(holder: EditContactFieldHolder) {
        super.bind(holder)

        val binding = holder.binding
        // Reaches the views only at executePendingBindings below, after the change watcher has
        // been detached.
        binding.query = text

        binding.clearButton.setImageResource(icon)
        binding.clearButton.visibility = if (hideIcon) View.INVISIBLE else View.VISIBLE
        binding.clear.visibility = if (hideClear) View.INVISIBLE else View.VISIBLE
        ViewUtils.setClickListener(binding.root, binding.clear, clear)
        val spinner: Spinner = binding.typeSpinner
        val typeAdapter = TypeSpinnerAdapter(spinner.context, options)

        typeAdapter.setDropDownViewResource(R.layout.item_spinner_contact_type_drop_down)
        spinner.adapter = typeAdapter
        // A label not among the options selects the custom last option; e.g. options [Mobile,
        // Home, Custom] with label "Work" gives index 2, shows searchInput and sets the hint to
        // "Work", while label "Home" gives index 1 and hides it.
        var index: Int = options.indexOf(label)
        if (index == -1) {
            index = lastOptionIndex
        }
        spinner.setSelection(index)
        if (index == lastOptionIndex) {
            binding.hint = label
            binding.searchInput.visibility = View.VISIBLE
        } else {
            binding.hint = ""
            binding.searchInput.visibility = View.INVISIBLE
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, j: Long) {
                // Edits made under the previous selection are committed before the label is
                // switched.
                commitFields(holder.binding)
                if (i == lastOptionIndex) {
                    // For the custom option the new label is whatever is typed in searchInput,
                    // which may be empty.
                    changeLabel(binding.searchInput.text.toString())
                } else {
                    changeLabel(options[i])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.searchInput.filters = arrayOf(inputFilter)
        // The custom label is committed when searchInput loses focus, and then only if the spinner
        // is on the last option.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                commitCustomLabelIfOther(holder.binding)
            }
        }
        // Assigned only when different, so a reused view whose input type already matches is left
        // untouched.
        if (binding.text.inputType != inputType) {
            binding.text.inputType = inputType
        }
        // Phone fields get a fresh PhoneNumberFormattingTextWatcher under the R.id.data tag; other
        // types drop any such watcher left on a reused view.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            TextWatcherHelper.removeTextWatcher(R.id.data, holder.binding.text)
            TextWatcherHelper.addTextWatcher(R.id.data, binding.text, PhoneNumberFormattingTextWatcher())
        } else {
            TextWatcherHelper.removeTextWatcher(R.id.data, binding.text)
        }
        // With TYPE_NULL the field cannot take focus, so it is not edited in place and reacts to
        // taps through textClickListener set below.
        if (inputType == InputType.TYPE_NULL) {
            binding.text.isFocusable = false
            binding.text.isFocusableInTouchMode = false
        } else {
            binding.text.isFocusable = true
            binding.text.isFocusableInTouchMode = true
        }

        ViewUtils.setClickListener(binding.root, binding.text, textClickListener)

        binding.text.hint = hint
        binding.text.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                commitText(holder.binding)
            }
        }

        // Detached before executePendingBindings writes the bound text into the field, so that
        // write is not treated as a user change; it is reattached right after.
        TextWatcherHelper.removeTextWatcher(R.id.change, holder.binding.text)
        binding.executePendingBindings()
        TextWatcherHelper.addTextWatcher(R.id.change, binding.text, object : SimpleTextWatcher() {
            // Lets a callback whose content equals the previous one return without any commit
            // check.
            private var lastText: String = ""

            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val newText: String = editable.toString()

                if (lastText == newText) {
                    return
                }
                lastText = newText

                // Commit as soon as the field switches between empty and non-empty.
                if ((text.isEmpty() && newText.isNotEmpty()) || text.isNotEmpty() && newText.isEmpty()) {
                    // Compared with the bound text, not lastText: bound "" typed to "5" commits,
                    // and bound "555" cleared to "" commits, while "555" edited to "5556" waits
                    // for focus loss.
                    commitFields(holder.binding)
                }
            }
        })
    }

    /**
     * Holds the SearchFieldBinding attached to the item view; bindView throws if
     * DataBindingUtil.bind returns null.
     */
    class EditContactFieldHolder : BaseViewHolder() {
        lateinit var binding: SearchFieldBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }

    /**
     * Every getItem call wraps the option in a TextUtils2 typeface span using FontUtils'
     * roboto-regular typeface, so the rows ArrayAdapter builds from getItem render with that font.
     */
    private class TypeSpinnerAdapter(context: Context, strings: Array<String>) :
        ArrayAdapter<CharSequence>(context, R.layout.item_spinner_contact_type, strings) {
        override fun getItem(position: Int): CharSequence {
            return TextUtils2.withTypefaceSpan(
                super.getItem(position),
                FontUtils.getInstance().getTypeface("roboto-regular")
            )
        }
    }
}
