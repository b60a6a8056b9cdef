/*
 * Screen for entering a two-factor verification code. It saves the code into the flow view model's
 * shared flowData, asks that view model to check it by email or phone, and picks the next
 * onboarding screen when a check response arrives. Lazy properties read the 2FA type from the
 * arguments and the target address from flowData, then build the key under which the code is
 * stored. Once read, these values stay fixed for the fragment instance. Restoring the saved code
 * runs last in onViewCreated, after the watcher and observers are attached.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import app.binding.CheckVerificationCodeBinding as FragmentCheckVerificationCodeBinding
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SimpleTextWatcher
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class CheckVerificationCodeFragment : BaseAccountCreationFlowFragment() {
    /**
     * Looks up the binding already attached to the view. The `!!` throws unless the view was
     * inflated through the binding class, as onCreateView does.
     */
    private val binding by viewBinding {
        DataBindingUtil.getBinding<FragmentCheckVerificationCodeBinding>(it)!!
    }

    /**
     * Embeds the address, so codes typed for different addresses are stored separately. For
     * example, SMS with mobileNumber X gives "verificationCode:X", and a missing address gives
     * "verificationCode:null" through string templating.
     */
    private val verificationCodeKey by lazy(::buildVerificationCodeKey)
    val twoFaType by lazy(::readTwoFaType)
    /**
     * Read once from flowData; later changes to flowData are not seen here, whereas
     * onSubmitClicked reads flowData again on each call.
     */
    private val emailAddress by lazy(::readEmailAddress)
    private val mobileNumber by lazy(::readMobileNumber)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentCheckVerificationCodeBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.codeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // viewLifecycleOwner throws when there is no view, so the launch is skipped if the
                // watcher fires after the view is gone.
                if (this@CheckVerificationCodeFragment.view != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            ensureActive()
                            // Enabled only for non-blank text; the IME action handler relies on
                            // this state.
                            binding.resendButton.isEnabled = !s.isNullOrBlank()
                        } catch (e: CancellationException) {
                            Timber.d(e)
                        }
                    }
                }

                // Runs on every edit, even without a view, so the latest text survives and
                // restoreSavedCode can put it back when the view is recreated.
                flowViewModel.flowData[verificationCodeKey] = binding.codeInput.text.toString()
            }
        })
        // Clicking resendButton submits the entered code for checking.
        binding.resendButton.setOnClickListener(::onSubmitClicked)
        flowViewModel.codeSent.observe(viewLifecycleOwner, EventObserver {
            // Refreshes the message each time codeSent delivers through EventObserver, after a
            // code is sent.
            binding.statusText.text = flowViewModel.twoFAVerificationMessage
        })
        flowViewModel.checkVerificationCodeResponse.observe(viewLifecycleOwner, EventObserver { checkVerificationCodeResponse: CheckVerificationCodeMutation.CheckVerificationCode ->
            if (flowViewModel.forceCreateOrg) {
                if (flowViewModel.isProviderFlow()) {
                    findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_nameYourClinicFragment)
                } else if (flowViewModel.isPatientFlow()) {
                    findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_locateYourProviderFragment)
                }
                return@EventObserver
            }

            // Both the confirmation screen and the invite type must be present to route through
            // the joining screen.
            val confirmationScreen = checkVerificationCodeResponse.confirmationScreen?.confirmationScreen
            val invitedState = checkVerificationCodeResponse.inviteType?.toInvitedState()

            if (confirmationScreen != null && invitedState != null) {
                // Chooses the screen that follows the joining screen; the joining screen receives
                // it in the bundle rather than being navigated to here.
                val actionId = when (invitedState) {
                    InvitationType.INVITED_AS_PROVIDER -> R.id.action_youAreJoiningFragment_to_setupProviderProfileFragment
                    InvitationType.INVITED_AS_PATIENT -> R.id.action_youAreJoiningFragment_to_setupPatientProfileFragment
                    InvitationType.INVITED_CHOOSE_ACCOUNT_TYPE -> {
                        when {
                            flowViewModel.isProviderFlow() -> {
                                R.id.action_youAreJoiningFragment_to_nameYourClinicFragment
                            }
                            flowViewModel.isPatientFlow() -> {
                                R.id.action_youAreJoiningFragment_to_setupPatientProfileFragment
                            }
                            else -> {
                                R.id.action_youAreJoiningFragment_to_chooseAccountTypeFragment
                            }
                        }
                    }
                }

                // The next-action id and the confirmation-screen extras go into a single arguments
                // bundle.
                findNavController().navigate(
                    R.id.action_checkVerificationCodeFragment_to_youAreJoiningFragment,
                    ViewModel.createNextActionBundle(actionId).apply {
                        putAll(YouAreJoiningFragment.toBundle(confirmationScreen))
                    }
                )
            } else {
                // Without full invite data, falls back to the invite type the view model detected.
                when (flowViewModel.getDetectedInviteType()) {
                    InvitationType.INVITED_AS_PROVIDER -> {
                        findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_setupProviderProfileFragment)
                    }
                    InvitationType.INVITED_AS_PATIENT -> {
                        findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_setupPatientProfileFragment)
                    }
                    InvitationType.INVITED_CHOOSE_ACCOUNT_TYPE -> {
                        if (flowViewModel.isProviderFlow()) {
                            findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_nameYourClinicFragment)
                        } else if (flowViewModel.isPatientFlow()) {
                            findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_setupPatientProfileFragment)
                        }
                    }
                    else -> {
                        // No recognised invite: provider flows go to clinic naming and patient
                        // flows to provider lookup.
                        when {
                            flowViewModel.isProviderFlow() -> {
                                findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_nameYourClinicFragment)
                            }
                            flowViewModel.isPatientFlow() -> {
                                findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_locateYourProviderFragment)
                            }
                            else -> TODO()
                        }
                    }
                }
            }
        })

        // Sets the initial message, since the observer above only updates it on new emissions.
        binding.statusText.text = flowViewModel.twoFAVerificationMessage

        binding.codeInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Enter submits only when a non-blank code has enabled the button; returning
                    // false leaves the action to default handling.
                    if (binding.resendButton.isEnabled) {
                        binding.resendButton.performClick()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
                else -> return@setOnEditorActionListener false
            }
        }
        // Clicking submitButton opens the resend screen that matches the 2FA type.
        binding.submitButton.setOnClickListener(::onResendClicked)

        // The setText inside also fires the text watcher, which stores the same text again and
        // sets the button state.
        restoreSavedCode()
    }

    private fun readTwoFaType(): TwoFactorAuthType? {
        // as? gives null when the argument is absent or of another type, and every caller then
        // takes its no-op branch.
        return getArgumentsOrEmpty().getSerializable("twoFaType") as? TwoFactorAuthType
    }

    private fun readEmailAddress(): String? {
        return flowViewModel.flowData["emailAddressToVerify"] as? String
    }

    private fun readMobileNumber(): String? {
        return flowViewModel.flowData["mobileNumber"] as? String
    }

    private fun buildVerificationCodeKey(): String {
        // Evaluating twoFaType here also forces the lazy emailAddress or mobileNumber, so those
        // flowData values must be set before the first use of the key.
        return when (twoFaType) {
            TwoFactorAuthType.EMAIL -> "verificationCode:$emailAddress"
            TwoFactorAuthType.SMS -> "verificationCode:$mobileNumber"
            else -> "verificationCode:na"
        }
    }

    private fun onResendClicked(v: View) {
        // A null or other 2FA type does nothing.
        when (readTwoFaType()) {
            TwoFactorAuthType.EMAIL -> findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_create_account_resend_code_email_fragment)
            TwoFactorAuthType.SMS -> findNavController().navigate(R.id.action_checkVerificationCodeFragment_to_create_account_resend_code_sms_fragment)
            else -> {}
        }
    }

    private fun onSubmitClicked(view: View) {
        val verificationCode = binding.codeInput.text.toString()
        // The code is saved before the check runs, so it is kept even when the check is skipped.
        flowViewModel.flowData[verificationCodeKey] = verificationCode

        when (readTwoFaType()) {
            TwoFactorAuthType.EMAIL -> {
                // If no address is stored, no check is requested; a result arrives later through
                // checkVerificationCodeResponse.
                readEmailAddress()?.also { emailAddress ->
                    flowViewModel.checkVerificationCodeForEmail(verificationCode, emailAddress)
                }
            }
            TwoFactorAuthType.SMS -> {
                readMobileNumber()?.also { mobileNumber ->
                    flowViewModel.checkVerificationCodeForPhone(verificationCode, mobileNumber)
                }
            }
            else -> Unit
        }
    }

    private fun restoreSavedCode() {
        // Reads the value stored under the same key the watcher and onSubmitClicked write to.
        binding.codeInput.setText(flowViewModel.flowData[verificationCodeKey] as? String)
    }

    companion object State
}
