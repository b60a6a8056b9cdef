/*
 * Lets the user edit a clinic's postal address in a fragment whose ViewModel is shared with the
 * host activity. When the view is created, it seeds the ViewModel's address field from the edited
 * profile's location, binds that field to the layout, and wires a state spinner that writes the
 * state code and country back into the same Address object. Save validates the street and zip,
 * hands the address to the ViewModel and pops the back stack. Cancel and back only pop.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.StateCodes
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.EditAddressBinding as FragmentEditAddressBinding
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.contacts.profiles.clinic.edit.Address as AddressData
import com.zalrelin.messenger.utils.runOnResume

class EditAddress : BaseFragment() {

    private val binding by viewBinding { DataBindingUtil.bind<FragmentEditAddressBinding>(it)!! }
    /**
     * Activity-scoped, so addressField outlives this fragment's view and keeps in-progress edits
     * across view recreation.
     */
    private val viewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentEditAddressBinding.inflate(inflater, container, false).root
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(view?.findFocus())
    }

    private fun applyWindowInsets() {
        // Captured once, before any insets arrive, so the top padding stays at the layout's own
        // value while the other sides follow the insets.
        val basePadding = binding.root.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val barInsets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.ime() or
                    WindowInsetsCompat.Type.displayCutout()
            )

            // The combined insets grow at the bottom when the keyboard (ime) is shown, which keeps
            // the buttons above it.
            binding.root.updatePadding(
                left = barInsets.left,
                top = basePadding,
                right = barInsets.right,
                bottom = barInsets.bottom
            )

            // Returned unconsumed so child views can still react to the same insets.
            windowInsets
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets()

        // Name used for the shared element transition
        ViewCompat.setTransitionName(binding.root, "content")

        // Seeds only when empty, so returning to this screen with edits already in the ViewModel
        // does not overwrite them with the stored location.
        if (viewModel.addressField.get() == null) {
            val location = viewModel.editedEntityProfileComponentRes.value?.entityProfileData?.entityProfileComponent?.location

            if (location != null) {
                // Missing optional location parts become empty strings. addressLine1, country and
                // zip are passed as they are.
                viewModel.addressField.set(AddressData(
                    street = location.addressLine1,
                    street1 = location.addressLine2 ?: "",

                    city = location.addressCity ?: "",
                    stateCode = location.addressState ?: "",
                    country = location.addressCountry,

                    zipCode = location.addressZip
                ))
            } else {
                viewModel.addressField.set(AddressData())
            }
        }

        // Safe to force because the block above always sets a value when none exists.
        val addressData = viewModel.addressField.get()!!

        binding.setAddresses(viewModel.addressField)

        // State is a picker
        val stateSpinner = binding.stateSpinner
        val stateNames = StateCodes.getStateNameList()
        val stateItems = ArrayAdapter(
            stateSpinner.context,
            R.layout.spinner_address_state,
            stateNames
        )

        stateItems.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        stateSpinner.adapter = stateItems

        val initialIndex = stateNames.indexOf(StateCodes.nameForCode(addressData.stateCode))
        // A code with no matching name gives indexOf -1, which is coerced to 0, so the spinner
        // falls back to the first entry.
        val selectedIndex = initialIndex.coerceAtLeast(0).coerceAtMost(stateNames.size - 1)
        stateSpinner.setSelection(selectedIndex)

        stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                if (parent == null) return

                val stateName = stateNames[position]
                val code = StateCodes.codeForName(stateName)
                // Writes straight into the object held by addressField, which is the same object
                // saveAddress later passes to updateAddress.
                addressData.stateCode = code ?: ""

                // Country follows the state: a Canadian province gives "CA", and any other code,
                // including an empty one, gives "US".
                val country = if (StateCodes.isCanadianProvince(addressData.stateCode)) "CA" else "US"
                addressData.country = country
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // after the keyboard is hidden on release.
        stateSpinner.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideKeyboard(view.findFocus())
            }

            false
        }

        // Registered with the view lifecycle so the callback is removed with the view. Back pops
        // without calling updateAddress.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        })

        // Pending bindings are flushed before focusing. The keyboard is shown only on first
        // creation, not when restoring saved state.
        runOnResume {
            binding.executePendingBindings()
            if (savedInstanceState == null) focusAddressField()
        }

        binding.saveButton.setOnClickListener {
            saveAddress()
        }

        binding.cancelButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun focusAddressField() {
        view?.let { KeyboardUtils.showKeyboard(binding.cityInput) }
    }

    private fun saveAddress() {
        val address = viewModel.addressField.get()
        // validateOrShowError returns true on failure, and || stops at the first failure, so at
        // most one dialog shows. A zip such as "1234" fails because exactly 5 characters are
        // required.
        if (
            address != null && (
                validateOrShowError(address.street, R.string.street_is_required, binding.cityInput) { it.isNotBlank() } ||
                    validateOrShowError(address.zipCode, R.string.zip_is_required, binding.countryInput) { it.length == 5 }
                )
        ) return

        viewModel.updateAddress(address)
        parentFragmentManager.popBackStack()
    }

    /**
     * Returns true when the value is invalid, after showing a dialog tied to the view lifecycle
     * and requesting focus on the given view.
     */
    private fun validateOrShowError(value: String, @StringRes messageResId: Int, viewToFocus: View?, validator: (String) -> Boolean): Boolean {
        val isValid = validator(value)

        if (!isValid) {
            MaterialDialog(requireContext()).show {
                message(messageResId)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
            }

            viewToFocus?.requestFocus()
        }

        return !isValid
    }
}
