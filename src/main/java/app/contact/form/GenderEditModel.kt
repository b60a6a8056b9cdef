/*
 * bind fills the pronouns and detail fields through SpinnerFormBinding variables and builds the
 * spinner from the gender_contacts array, dropping the UNKNOWN entry unless showUnknown is set.
 * Commits compare view contents with the bound pronouns, genderDetail and gender, and run on focus
 * loss, on spinner selection, in rebindView and in unbind. Spinner text is turned back into a
 * Gender by case-insensitive matching, with the localized other string mapped to OTHER.
 * fallbackSelection, set in bind, keeps a placeholder position shown for an unmatched gender from
 * being committed.
 */
package app.contact.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import app.binding.SpinnerFormBinding
import app.contact.form.ViewRebindable as UpdatableModelWithHolder
import java.util.Locale

/**
 * Epoxy row editing pronouns, gender detail and a gender spinner; each change is reported through
 * `onDetailChange` or `onGenderChange` only when it differs from the bound value.
 */
@EpoxyModelClass(layout = R.layout.item_gender_details)
abstract class GenderEditModel : EpoxyModelWithHolder<GenderEditModel.GenderHolder>(), UpdatableModelWithHolder {

    @EpoxyAttribute
    lateinit var pronouns: String
    @EpoxyAttribute
    lateinit var genderDetail: String
    @EpoxyAttribute
    lateinit var gender: Gender
    @EpoxyAttribute
    var showUnknown: Boolean = false
    @EpoxyAttribute
    lateinit var onDetailChange: (String, GenderField) -> Unit
    @EpoxyAttribute
    lateinit var onGenderChange: (Gender) -> Unit

    // The fallback option shown for a gender with no matching option, or -1; it is not committed.
    private var fallbackSelection: Int = -1

    private fun commitTextField(
        text: EditText,
        currentValue: String,
        field: GenderField
    ) {
        val value: String = text.text.toString()

        if (value != currentValue) {
            onDetailChange(value, field)
        }
    }

    /**
     * Converts the shown option to a Gender: the localized other string, compared ignoring case,
     * becomes OTHER; anything else is upper-cased, e.g. "female" to "FEMALE", and passed to
     * Gender.safeValueOf.
     */
    private fun commitGenderSelection(spinner: Spinner, currentValue: Gender) {
        val spinnerValue: String = spinner.selectedItem.toString()
        val value: Gender

        if (spinnerValue.equals(
                spinner.context.getString(R.string.gender_other),
                true
            )
        ) {
            value = Gender.OTHER
        } else {
            // Locale.ENGLISH keeps the mapping independent of the device locale, whose case rules,
            // such as the Turkish dotted i, could otherwise alter enum names.
            val enumValue: String = spinnerValue.uppercase(Locale.ENGLISH)
            value = Gender.safeValueOf(enumValue)
        }
        if (value != currentValue) {
            onGenderChange(value)
        }
    }

    /**
     * Commits both text fields, then the gender unless the spinner still sits on the fallback
     * position.
     */
    private fun bindFields(binding: SpinnerFormBinding) {
        commitTextField(binding.pronouns, pronouns, GenderField.PRONOUNS)
        commitTextField(binding.detail, genderDetail, GenderField.DETAIL)
        // E.g. an unmatched gender leaves fallbackSelection at 0; while position 0 is selected
        // nothing is sent, even if the user picks it again.
        if (binding.genderSpinner.selectedItemPosition != fallbackSelection) {
            commitGenderSelection(binding.genderSpinner, gender)
        }
    }

    public override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<SpinnerFormBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_gender_details, parent, false
        )

        return binding.root
    }

    /**
     * Commits pending edits before detaching the focus listeners, which capture this model's
     * callbacks and bound values.
     */
    override fun unbind(holder: GenderHolder) {
        super.unbind(holder)
        bindFields(holder.binding)
        holder.binding.detail.onFocusChangeListener = null
        holder.binding.pronouns.onFocusChangeListener = null
    }

    /**
     * Flushes the current views against this model's values; a view without a data binding is
     * skipped.
     */
    override fun rebindView(itemView: View) {
        DataBindingUtil.getBinding<SpinnerFormBinding>(itemView)?.let { binding ->
            bindFields(binding)
        }
    }

    override fun bind(holder: GenderHolder) {
        super.bind(holder)
        val binding = holder.binding

        // Binding variables set here reach the views at executePendingBindings at the end of bind.
        binding.value = pronouns
        // Each text field commits on losing focus, compared with the value bound here.
        binding.pronouns.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                commitTextField(binding.pronouns, pronouns, GenderField.PRONOUNS)
            }
        }
        binding.label = genderDetail
        binding.detail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                commitTextField(binding.detail, genderDetail, GenderField.DETAIL)
            }
        }

        val spinner: Spinner = binding.genderSpinner
        // toMutableList gives a fresh copy per bind, so the removal below leaves the resource
        // array intact.
        val genderOptions: MutableList<String> = spinner.context.resources.getStringArray(R.array.gender_contacts).toMutableList()

        if (!showUnknown) {
            // Without `showUnknown`, the option equal to UNKNOWN's raw value is removed, so its
            // index shifts the ones after it.
            genderOptions.removeAll { it.equals(Gender.UNKNOWN.rawValue, true) }
        }
        spinner.adapter = ArrayAdapter<String>(
            spinner.context,
            android.R.layout.simple_spinner_dropdown_item, genderOptions
        )

        // The localized "other" option is matched against the OTHER raw value.
        val enumIndex: Int = genderOptions.indexOfFirst {
            // E.g. a raw value "FEMALE" matches an option "Female", and with gender OTHER the
            // option equal to the gender_other string is read as OTHER's raw value and matches.
            val option: String = if (it.equals(spinner.context.getString(R.string.gender_other), true)) {
                Gender.OTHER.rawValue
            } else {
                it
            }
            option.equals(gender.rawValue, true)
        }

        // No match gives -1, clamped to 0 so the first option is shown; e.g. four options and an
        // unmatched gender select position 0 and set fallbackSelection to 0.
        val selection: Int = enumIndex.coerceAtLeast(0).coerceAtMost(genderOptions.size - 1)
        spinner.setSelection(selection)
        // With no matching option, the fallback shown by the initial selection is not committed.
        fallbackSelection = if (enumIndex < 0) selection else -1
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, j: Long) {
                // A null parent ends the callback before anything is committed or shown.
                val context: Context = (parent ?: return).context
                val spinner: Spinner = binding.genderSpinner

                // Also fires on the initial `setSelection`, where the selection equals
                // `gender` or is an unmatched fallback, and nothing is committed.
                if (i != fallbackSelection) {
                    commitGenderSelection(spinner, gender)
                }

                // The detail field is made visible only while the selected option is the localized
                // other string; any other pick hides it with GONE.
                if (genderOptions[i].equals(
                        context.getString(R.string.gender_other),
                        true
                    )
                ) {
                    binding.detail.setVisibilityIfChanged(View.VISIBLE)
                } else {
                    binding.detail.setVisibilityIfChanged(View.GONE)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Pushes value and label into the views now, so the fields hold the bound strings before
        // any commit compares them.
        binding.executePendingBindings()
    }

    /**
     * Obtains the SpinnerFormBinding from the item view; bindView throws if DataBindingUtil.bind
     * returns null.
     */
    class GenderHolder : BaseViewHolder() {
        lateinit var binding: SpinnerFormBinding
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }

    /**
     * Tells onDetailChange which text field a committed value came from.
     */
    enum class GenderField {
        DETAIL, PRONOUNS
    }
}
