/*
 * Collects a provider's mobile number during account creation, formatting it as the user types and
 * enabling Continue only when it matches the platform phone pattern. Each edit and each Continue
 * press write the text to flowData under "providerMobileNumber", so the field refills when the
 * view is rebuilt. Continue sends a number that passes isUsPhoneNumber, normalised where possible,
 * to flowViewModel.findProvider; any other number gets an error dialog instead. The reply arrives
 * through findProviderResponse and its invite type picks the next screen.
 */
package com.zalrelin.messenger.nux.patient

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment
import com.zalrelin.messenger.nux.ViewModel
import com.zalrelin.messenger.nux.YouAreJoiningFragment
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.isUsPhoneNumber
import timber.log.Timber
import app.binding.EnterProviderMobileNumberBinding

class EnterProviderMobileNumberFragment : BaseAccountCreationFlowFragment() {

    private val binding by viewBinding { DataBindingUtil.bind<EnterProviderMobileNumberBinding>(it)!! }

    private fun prefillProviderMobileNumber() {
        // A missing or non-string value becomes empty text, which the watcher treats like any
        // edit: Continue is disabled and an empty string is written back to flowData.
        binding.phoneInput.setText(flowViewModel.flowData["providerMobileNumber"] as? String)
    }

    private fun isValidPhone(phone: String): Boolean {
        // This only gates the Continue button; the US check that decides whether a lookup happens
        // runs later, in the click listener.
        return Patterns.PHONE.matcher(phone).matches()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EnterProviderMobileNumberBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneInput.addTextChangedListener(object : PhoneNumberFormattingTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // The platform watcher reformats the text first, so validation and the stored
                // value see the formatted form, e.g. "(415) 555-0100" under a US locale rather
                // than "4155550100".
                super.afterTextChanged(editable)
                binding.continueButton.isEnabled =
                    editable != null && editable.isNotBlank() && isValidPhone(editable.toString())

                flowViewModel.flowData["providerMobileNumber"] = binding.phoneInput.text.toString()
            }
        })
        binding.phoneInput.setOnEditorActionListener { view, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT && binding.continueButton.isEnabled) {
                binding.continueButton.performClick()
                true
            } else {
                false
            }
        }
        binding.continueButton.setOnClickListener {
            var providerNumber = binding.phoneInput.text.toString()
            // Stored as typed, before normalisation, so a later prefill shows what the user
            // entered rather than the E.164 form.
            flowViewModel.flowData["providerMobileNumber"] = providerNumber

            if (providerNumber.isUsPhoneNumber()) {
                // Normalise to E.164; on parse failure the number is sent as typed
                try {
                    // Parsing with US as the default region accepts numbers without a country
                    // code, e.g. "(415) 555-0100" becomes "+14155550100".
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    providerNumber = phoneNumberUtil.format(
                        phoneNumberUtil.parse(providerNumber, "US"), PhoneNumberUtil.PhoneNumberFormat.E164
                    )
                } catch (e: NumberParseException) {
                    Timber.d(e)
                }
                // Receives the E.164 form, or the typed text when parsing threw.
                flowViewModel.findProvider(providerNumber)
            } else {
                MaterialDialog(requireContext()).show {
                    message(R.string.error_invalid_us_phone_number)
                    positiveButton(R.string.okay)
                    // Tying the dialog to the view lifecycle dismisses it when the view is
                    // destroyed.
                    lifecycleOwner(viewLifecycleOwner)
                }
            }
        }
        flowViewModel.findProviderResponse.observe(viewLifecycleOwner, EventObserver {
            // Only an ORGANIZATION_CODE reply whose nested confirmationScreen is non-null opens
            // the joining screen; if that nested value is null nothing happens, and every other
            // invite type goes to the how-it-works screen.
            when (it.inviteType) {
                InviteType.ORGANIZATION_CODE -> {
                    it.confirmationScreen?.confirmationScreen?.let { confirmationScreen ->
                        findNavController().navigate(
                            R.id.action_enterProviderMobileNumberFragment_to_youAreJoiningFragment, ViewModel.createNextActionBundle(R.id.action_youAreJoiningFragment_to_setupPatientProfileFragment).apply {
                            // The bundle carries the action the joining screen takes next, the
                            // confirmation screen's fields, and a flag marking the invite as
                            // manual.
                            this.putAll(YouAreJoiningFragment.toBundle(confirmationScreen))
                            this.putBoolean("manualInvite", true)
                        }
                        )
                    }
                } else ->
                    findNavController().navigate(R.id.action_enterProviderMobileNumberFragment_to_howSpruceWorksFragment)
            }
        })

        // Runs after the watcher is registered, so the restored text sets Continue's enabled state
        // just as typing would.
        prefillProviderMobileNumber()
    }

    companion object
}
