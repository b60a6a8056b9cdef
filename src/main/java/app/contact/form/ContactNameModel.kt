/*
 * Shows first, middle and last name inputs for a contact form and reports edits through
 * commitText, tagged with the NameField they came from. Each field commits when it loses focus,
 * and unbind and rebindView commit all three at once. A field is committed only when its text
 * differs from the value this model holds, so unchanged fields never call back.
 */
package app.contact.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.binding.TextEntryBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

@EpoxyModelClass(layout = R.layout.item_contact_name)
abstract class ContactNameModel :
    EpoxyModelWithHolder<ContactNameModel.NameHolder>(), ViewRebindable {
    @EpoxyAttribute
    lateinit var firstName: String

    @EpoxyAttribute
    lateinit var middleName: String

    @EpoxyAttribute
    lateinit var lastName: String

    @EpoxyAttribute
    var showMiddleName = true

    /** Whether the three name fields take input. */
    @EpoxyAttribute
    var editable = true

    /**
     * Receives the field and its new text. It is reached only through commitIfChanged, so the text
     * always differs from this model's value for that field.
     */
    @EpoxyAttribute
    lateinit var commitText: (NameField, String) -> Unit

    enum class NameField { FIRST_NAME, MIDDLE_NAME, LAST_NAME }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<TextEntryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_contact_name,
            parent,
            false
        ).root
    }

    override fun bind(holder: NameHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.firstName.isEnabled = editable
        binding.middleName.isEnabled = editable
        binding.lastName.isEnabled = editable

        // The first name goes into the binding's label variable and the last name into value; both
        // reach the views when pending bindings run at the end of bind.
        binding.label = firstName

        binding.firstName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) commitIfChanged(binding.firstName, firstName, NameField.FIRST_NAME)
        }

        // GONE removes the middle field from layout, yet its text is still compared and may be
        // committed on unbind or rebindView.
        if (showMiddleName) binding.middleName.visibility = View.VISIBLE
        else binding.middleName.visibility = View.GONE

        binding.setMiddleName(middleName)
        binding.middleName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                commitIfChanged(
                    binding.middleName,
                    middleName,
                    NameField.MIDDLE_NAME
                )
        }

        binding.value = lastName
        binding.lastName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                commitIfChanged(
                    binding.lastName,
                    lastName,
                    NameField.LAST_NAME
                )
        }
        // Applies the variables set above now rather than on the next frame, so the fields show
        // this model's values at once.
        binding.executePendingBindings()
    }

    override fun rebindView(itemView: View) {
        DataBindingUtil.getBinding<TextEntryBinding>(itemView)?.let(::bindNameFields)
    }

    /** Commits every name field whose text differs from the model's value */
    private fun bindNameFields(binding: TextEntryBinding) {
        commitIfChanged(binding.firstName, firstName, NameField.FIRST_NAME)

        commitIfChanged(binding.middleName, middleName, NameField.MIDDLE_NAME)

        commitIfChanged(binding.lastName, lastName, NameField.LAST_NAME)
    }

    /**
     * Example: with lastName "Lee" and the field showing "Li", commitText(LAST_NAME, "Li") is
     * called; if the field still shows "Lee", nothing is called.
     */
    private fun commitIfChanged(text: EditText, current: String, field: NameField) {
        val newText = text.text.toString()
        if (newText != current) commitText(field, newText)
    }

    override fun unbind(holder: NameHolder) {
        super.unbind(holder)

        // Commits before the listeners are cleared, so text still in a focused field is reported
        // before the view is recycled.
        bindNameFields(holder.binding)

        // The listeners compare against this model's values, so clearing them stops a recycled
        // view from committing for a model it no longer shows.
        holder.binding.firstName.onFocusChangeListener = null
        holder.binding.middleName.onFocusChangeListener = null
        holder.binding.lastName.onFocusChangeListener = null
    }

    class NameHolder : BaseViewHolder() {
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<TextEntryBinding>(itemView)!!
        }

        lateinit var binding: TextEntryBinding
    }
}
