/*
 * Collects a mobile number during account creation, enabling Next only for text that matches the
 * platform phone pattern, and mirrors the text into flowData under mobileNumber. onViewCreated
 * wires the formatting text watcher, the Next button, the keyboard action and the email link, then
 * prefills the field from flowData, which runs the watcher once. Submitting stores the number,
 * starts phone verification on the flow view model and navigates to code checking with the SMS
 * type.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import app.binding.EnterMobileNumberBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class EnterMobileNumberFragment : BaseAccountCreationFlowFragment() {
    private val binding by viewBinding(Companion::findBinding)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return EnterMobileNumberBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneInput.addTextChangedListener(
            object : PhoneNumberFormattingTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)

                    // viewLifecycleOwner throws when the fragment has no view, so text callbacks
                    // arriving after the view is gone return early.
                    if (this@EnterMobileNumberFragment.view == null) return

                    // The update runs in the view lifecycle scope and is cancelled along with the
                    // view. The catch only logs that cancellation, including one raised by
                    // ensureActive.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            ensureActive()
                            binding.nextButton.apply {
                                // Null or blank text disables Next without checking the pattern.
                                // Otherwise the whole string, formatting included, must match
                                // Patterns.PHONE.
                                isEnabled =
                                    (
                                        editable != null && !editable.isBlank() &&
                                            isValidPhoneNumber(editable.toString())
                                    )
                            }
                            // Stores the field's current formatted text, which prefillMobileNumber
                            // puts back when the view is recreated.
                            flowViewModel.flowData["mobileNumber"] = binding.phoneInput.text.toString()
                        } catch (e: CancellationException) {
                            timber.log.Timber.d(e)
                        }
                    }
                }
            },
        )
        binding.nextButton.setOnClickListener {
            submitMobileNumber(this, it)
        }
        binding.phoneInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this, v, actionId, event)
        }
        binding.secureWithEmail.setOnClickListener {
            navigateToEmailAddress(this, it)
        }
        // Hide the email option when the invite requires phone verification
        //   or a new organization is being created
        binding.secureWithEmail.setVisibilityIfChanged(
            if (flowViewModel.inviteData?.verifyPhoneNumber == true ||
                flowViewModel.flowData["providerOrganizationTypeChoice"] ==
                R.id.createNewOrganization
            ) {
                View.GONE
            } else {
                View.VISIBLE
            },
        )
        // Called after the watcher is attached, so setText runs the watcher and Next starts
        // enabled for a valid stored number.
        prefillMobileNumber()
    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        return Patterns.PHONE.matcher(phone).matches()
    }

    private fun prefillMobileNumber() {
        // A missing or non-String value falls back to an empty field.
        val phoneNumber = flowViewModel.flowData["mobileNumber"] as? String ?: ""
        binding.phoneInput.setText(phoneNumber)
    }

    companion object {
        private fun findBinding(view: View) = DataBindingUtil.bind<EnterMobileNumberBinding>(view)!!

        private fun onEditorAction(
            fragment: EnterMobileNumberFragment,
            view: TextView,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            // Only the IME Next action with an enabled button submits. Returning true consumes the
            // action, and false leaves every other action to the default handling.
            if (actionId == EditorInfo.IME_ACTION_NEXT && fragment.binding.nextButton.isEnabled) {
                fragment.binding.nextButton.performClick()
                return true
            }
            return false
        }

        private fun submitMobileNumber(
            fragment: EnterMobileNumberFragment,
            view: View,
        ) {
            val phoneNumber = fragment.binding.phoneInput.text.toString()
            fragment.flowViewModel.flowData["mobileNumber"] = phoneNumber
            // Starts verification before navigating. The next screen receives only the SMS type as
            // an argument, not the number.
            fragment.flowViewModel.verifyPhoneNumber(phoneNumber)
            fragment.findNavController().navigate(
                R.id.action_enterMobileNumberFragment_to_checkVerificationCodeFragment,
                bundleOf(
                    "twoFaType" to TwoFactorAuthType.SMS,
                ),
            )
        }

        private fun navigateToEmailAddress(
            fragment: EnterMobileNumberFragment,
            view: View,
        ) {
            fragment.findNavController().navigate(R.id.action_enterMobileNumberFragment_to_enterEmailAddressFragment)
        }
    }
}
