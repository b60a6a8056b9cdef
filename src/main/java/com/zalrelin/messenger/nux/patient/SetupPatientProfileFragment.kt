/*
 * Collects the patient's first and last name, date of birth and gender on one sign-up step. Each
 * value is written into the shared flow data as it changes, under the keys firstName, lastName,
 * dob (epoch millis) and gender (a Gender name). Every change rechecks the continue button, which
 * is enabled only once all four are present. The stored values are put back into the fields when
 * the view is created again.
 */
package com.zalrelin.messenger.nux.patient

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.binding.FragmentSetupPatientProfileBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.requests.Gender
import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment
import com.zalrelin.messenger.utils.SimpleTextWatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Set up your profile (patient): name, date of birth and gender, kept in the flow data for createPatientAccount.
class SetupPatientProfileFragment : BaseAccountCreationFlowFragment() {
    private val binding by viewBinding { DataBindingUtil.bind<FragmentSetupPatientProfileBinding>(it)!! }

    /**
     * Only the root of the inflated binding is returned; the fields are reached later through the
     * binding property, which binds through DataBindingUtil.bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSetupPatientProfileBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstNameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                flowViewModel.flowData["firstName"] = s.toString()
                updateContinueEnabled()
            }
        })
        binding.lastNameInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                flowViewModel.flowData["lastName"] = s.toString()
                updateContinueEnabled()
            }
        })
        // The list shows the labels of R.array.gender (those the typed letters match); the flow data keeps the Gender constant at the label's position.
        val genders = listOf(Gender.FEMALE, Gender.MALE, Gender.OTHER)
        binding.genderInput.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, resources.getStringArray(R.array.gender)))
        // The click position counts within the filtered dropdown, so the chosen label is looked up
        // in the full array: if typing leaves only the second label, position is 0, indexOf
        // returns 1, and genders[1] is stored.
        binding.genderInput.setOnItemClickListener { parent, _, position, _ ->
            flowViewModel.flowData["gender"] = genders[resources.getStringArray(R.array.gender).indexOf(parent.getItemAtPosition(position))].name
            updateContinueEnabled()
        }
        binding.dobInput.setOnClickListener { pickDateOfBirth() }
        binding.continueButton.setOnClickListener {
            findNavController().navigate(R.id.action_setupPatientProfileFragment_to_createAccountFragment)
        }
        // This runs after the listeners are attached, so filling the name fields here fires their
        // watchers, which write the same text back and recheck the button.
        populateFields()
    }

    /** Opens on the stored date, or 30 years back; a date under 13 years ago is refused and the field keeps its value. */
    private fun pickDateOfBirth() {
        val calendar = Calendar.getInstance()
        (flowViewModel.flowData["dob"] as? Long)?.let { calendar.timeInMillis = it } ?: calendar.add(Calendar.YEAR, -30)
        // DatePickerDialog and Calendar both count months from 0, so the calendar's fields go in
        // and come back out with no shift.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val chosen = Calendar.getInstance().apply { set(year, month, day) }
            val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -13) }
            // set changes only year, month and day, so chosen keeps the current time of day just
            // as the limit does; a date 12 years back falls after the limit and is refused.
            if (chosen.after(limit)) {
                binding.dobLayout.error = getString(R.string.msg_age_limit)
                return@DatePickerDialog
            }
            binding.dobLayout.error = null
            flowViewModel.flowData["dob"] = chosen.timeInMillis
            showDateOfBirth()
            updateContinueEnabled()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showDateOfBirth() {
        // When no dob is stored, nothing is written and the field keeps its text; otherwise it
        // shows the full month name, day and four-digit year in the device locale.
        val dob = flowViewModel.flowData["dob"] as? Long ?: return
        binding.dobInput.setText(SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(Date(dob)))
    }

    private fun populateFields() {
        binding.firstNameInput.setText(flowViewModel.flowData["firstName"] as? String)
        binding.lastNameInput?.setText(flowViewModel.flowData["lastName"] as? String)
        showDateOfBirth()
        (flowViewModel.flowData["gender"] as? String)?.let { stored ->
            val labels = resources.getStringArray(R.array.gender)
            // The stored name is matched against the same fixed Gender order used on click, and
            // its label is taken from R.array.gender at that position; passing false keeps the
            // dropdown from filtering and opening.
            val index = listOf(Gender.FEMALE, Gender.MALE, Gender.OTHER).indexOfFirst { it.name == stored }
            if (index >= 0) binding.genderInput.setText(labels[index], false)
        }
        updateContinueEnabled()
    }

    private fun updateContinueEnabled() {
        // The names are checked in the fields, while date and gender are checked by type in the
        // flow data, so gender text typed without picking from the list does not count.
        binding.continueButton.isEnabled = !binding.firstNameInput.text.isNullOrBlank() &&
            !binding.lastNameInput?.text.isNullOrBlank() &&
            flowViewModel.flowData["dob"] is Long &&
            flowViewModel.flowData["gender"] is String
    }
}
