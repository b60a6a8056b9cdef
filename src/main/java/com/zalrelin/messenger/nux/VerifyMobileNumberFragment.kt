/*
 * Collects the verification code sent to the mobile number stored in the shared flow data, enables
 * the next button only while the input is non-blank, and submits the code through the view model.
 * The typed code is copied into flowData under a key built from the mobile number, so the field is
 * refilled when the view is recreated. The verification result comes back through
 * checkVerificationCodeResponse rather than from the submit call. navigateAfterVerification then
 * picks the next screen from the forceCreateOrg flag, the invite data in the response, or the
 * invite type detected earlier, combined with the provider and patient flow checks.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.databinding.FragmentVerifyMobileNumberBinding
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.interactor.CheckVerificationCodeUseCase
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects checkVerificationCode here; the fragment never calls it directly and only hands it
 * to the view model on each submit.
 */
@AndroidEntryPoint
class VerifyMobileNumberFragment : Hilt_VerifyMobileNumberFragment() {
    @Inject
    lateinit var checkVerificationCode: CheckVerificationCodeUseCase

    /**
     * Binds the already inflated root view on first access; the !! turns a null bind result into
     * an exception.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentVerifyMobileNumberBinding>(it)!! }

    /**
     * Read once from flowData; the cast throws if the entry is missing or is not a String.
     */
    private val mobileNumber: String by lazy {
        viewModel().flowData["mobileNumber"] as String
    }

    /**
     * Scopes the saved code to the number, so "5551234" gives the key "verificationCode:5551234"
     * and a code typed for another number is not restored.
     */
    private val verificationCode: String by lazy {
        "verificationCode:$mobileNumber"
    }

    /**
     * For "5551234" this yields "34"; a number shorter than two characters gives null, which is
     * passed as-is to the instruction string.
     */
    private val lastTwoDigits: String?
        get() {
            return if (mobileNumber.length >= 2) {
                (mobileNumber).substring(mobileNumber.length - 2)
            } else {
                null
            }
        }

    /**
     * Only the root is returned; the binding delegate binds that same view again when first used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentVerifyMobileNumberBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.codeInput.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    // viewLifecycleOwner throws when the fragment has no view, so the launch is
                    // skipped in that case.
                    if (this@VerifyMobileNumberFragment.view != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            try {
                                ensureActive()
                                // Whitespace-only input counts as blank, so "  " keeps the button
                                // disabled.
                                binding.nextButton.isEnabled = editable != null && editable.isNotBlank()
                            } catch (e: CancellationException) {
                                Timber.d(e)
                            }
                        }
                    }
                    // Saving on every change keeps flowData current, so populateCode can restore
                    // the latest text.
                    viewModel().flowData[verificationCode] = binding.codeInput.text.toString()
                }
            },
        )

        binding.nextButton.setOnClickListener(this::submitCode)

        // Tied to the view lifecycle, so a response arriving while the view is destroyed is not
        // handled by this observer.
        viewModel().checkVerificationCodeResponse.observe(
            viewLifecycleOwner,
            EventObserver { response ->
                navigateAfterVerification(response)
            },
        )

        val lastTwoDigitsString = lastTwoDigits
        binding.instructions.text = getString(R.string.enter_your_verification_code_, lastTwoDigitsString)

        // Lets the keyboard's next action submit the code through the same path as the button.
        binding.codeInput.setOnEditorActionListener { t, id, e ->
            this.onEditorAction(t, id, e)
        }

        binding.resendCode.setOnClickListener(this::onResendClicked)

        // Runs after the watcher is attached, so restoring the text also fires afterTextChanged,
        // which enables the button for a saved non-blank code.
        populateCode()
    }

    // Restores the code entered earlier in this flow.
    private fun populateCode() {
        // as? yields null when nothing was saved or the value is not a String, leaving the field
        // empty.
        binding.codeInput.setText(viewModel().flowData[verificationCode] as? String)
    }

    /**
     * Saves the code before the request, so it survives leaving and returning to this screen; the
     * result is delivered to the observer set up in onViewCreated.
     */
    private fun submitCode(v: View) {
        val code = binding.codeInput.text.toString()
        viewModel().flowData[verificationCode] = code
        viewModel().checkVerificationCode(checkVerificationCode, code, mobileNumber)
    }

    /**
     * Acts only on IME_ACTION_NEXT while the button is enabled; returning false leaves every other
     * action to the default handling.
     */
    private fun onEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean =
        if (actionId == EditorInfo.IME_ACTION_NEXT && binding.nextButton.isEnabled) {
            binding.nextButton.performClick()
            true
        } else {
            false
        }

    private fun onResendClicked(v: View) {
        findNavController()
            .navigate(R.id.action_verifyMobileNumberFragment_to_create_account_resend_code_fragment)
    }

    /**
     * Navigates using the invite data from the verification response when it is present;
     * otherwise falls back to the invite type and flow detected on previous screens.
     */
    private fun navigateAfterVerification(result: CheckVerificationCodeMutation.CheckVerificationCode) {
        // forceCreateOrg takes priority over any invite data; if neither the provider nor the
        // patient flow applies, no navigation happens.
        when {
            viewModel().forceCreateOrg -> {
                when {
                    viewModel().isProviderFlow() -> {
                        findNavController().navigate(R.id.action_verifyMobileNumberFragment_to_nameYourClinicFragment)
                    }

                    viewModel().isPatientFlow() -> {
                        findNavController().navigate(R.id.action_verifyMobileNumberFragment_to_locateYourProviderFragment)
                    }
                }
            }
            else -> {
                // The response's invite data is used only when both the confirmation screen and
                // the invite type are present; otherwise the earlier detected type decides.
                val introScreen = result.confirmationScreen?.confirmationScreen
                val inviteType = result.inviteType?.toDetectedInviteType()
                if (introScreen != null && inviteType != null) {
                    val args =
                        YouAreJoiningFragment.createArgs(introScreen)
                    // This destination is not opened here; it travels in the bundle for
                    // YouAreJoiningFragment to use after its intro screen.
                    val destination = when (inviteType) {
                        DetectedInviteType.INVITED_AS_PROVIDER -> R.id.action_youAreJoiningFragment_to_setupProviderProfileFragment
                        DetectedInviteType.INVITED_AS_PATIENT -> R.id.action_youAreJoiningFragment_to_setupPatientProfileFragment
                        DetectedInviteType.INVITED_CHOOSE_ACCOUNT_TYPE -> {
                            when {
                                viewModel().isProviderFlow() -> R.id.action_youAreJoiningFragment_to_nameYourClinicFragment
                                viewModel().isPatientFlow() -> R.id.action_youAreJoiningFragment_to_setupPatientProfileFragment
                                else -> R.id.action_youAreJoiningFragment_to_chooseAccountTypeFragment
                            }
                        }
                    }
                    // destinationBundle is filled first and putAll(args) runs afterwards, so a key
                    // present in both keeps the value from args.
                    val withDestination = ViewModel.destinationBundle(destination).apply { putAll(args) }
                    findNavController().navigate(
                        R.id.action_verifyMobileNumberFragment_to_youAreJoiningFragment,
                        withDestination,
                    )
                } else {
                    // Same choices as above, but navigating straight from this screen without the
                    // intro screen.
                    when (viewModel().detectedInviteType) {
                        DetectedInviteType.INVITED_AS_PROVIDER -> {
                            findNavController().navigate(
                                R.id.action_verifyMobileNumberFragment_to_setupProviderProfileFragment,
                            )
                        }

                        DetectedInviteType.INVITED_AS_PATIENT -> {
                            findNavController().navigate(
                                R.id.action_verifyMobileNumberFragment_to_setupPatientProfileFragment,
                            )
                        }

                        // When neither the provider nor the patient flow applies, this branch
                        // navigates nowhere.
                        DetectedInviteType.INVITED_CHOOSE_ACCOUNT_TYPE -> {
                            when {
                                viewModel().isProviderFlow() -> {
                                    findNavController().navigate(
                                        R.id.action_verifyMobileNumberFragment_to_nameYourClinicFragment,
                                    )
                                }

                                viewModel().isPatientFlow() -> {
                                    findNavController().navigate(
                                        R.id.action_verifyMobileNumberFragment_to_setupPatientProfileFragment,
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any other detected value falls back on the flow type alone.
                            when {
                                viewModel().isProviderFlow() -> {
                                    findNavController().navigate(
                                        R.id.action_verifyMobileNumberFragment_to_nameYourClinicFragment,
                                    )
                                }

                                viewModel().isPatientFlow() -> {
                                    findNavController().navigate(
                                        R.id.action_verifyMobileNumberFragment_to_locateYourProviderFragment,
                                    )
                                }

                                else -> TODO()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object
}
