/*
 * Drives the screen shown after an SMS code was sent, with three buttons: one asks for the code by
 * phone call, one sends the SMS again, and one opens support. Both code requests read
 * "mobileNumber" from the shared flowData. An earlier step must have stored it as a String, or the
 * cast throws. flowViewModel ties its progress display to the layout container. When it emits
 * codeSent, the fragment moves to code verification for the SMS factor.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding as bind
import app.binding.ResendCodeBinding as FragmentResendCodeSmsBinding
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory

class CreateAccountResendCodeSMSFragment : BaseAccountCreationFlowFragment() {
    private val binding by bind { DataBindingUtil.bind<FragmentResendCodeSmsBinding>(it)!! }
    private val mobileNumber by lazy {
        readMobileNumber()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = FragmentResendCodeSmsBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress follows viewLifecycleOwner, so its binding ends with this view rather than with
        // the fragment.
        flowViewModel.bindProgress(viewLifecycleOwner, creationViewModel, binding.container)
        binding.resendButton.setOnClickListener {
            requestCodeCall()
        }
        binding.cancelButton.setOnClickListener {
            resendCode()
        }

        // Either code request ends up here, because both go through verifyPhoneNumber and this
        // observer handles whichever of them succeeds.
        flowViewModel.codeSent.observe(
            viewLifecycleOwner,
            EventObserver {
                navigateToCheckCode()
            }
        )

        binding.submitButton.setOnClickListener {
            onHelpClicked()
        }
    }
    private fun readMobileNumber(): String {
        return flowViewModel.flowData["mobileNumber"] as String
    }

    private fun requestCodeCall() {
        // Passing true is the only thing that makes this a call request; resendCode makes the same
        // call without it.
        flowViewModel.verifyPhoneNumber(flowViewModel.flowData["mobileNumber"] as String, true)
    }

    private fun resendCode() {
        // The label is changed before the request starts and is not restored here; navigating away
        // on codeSent replaces the screen.
        binding.cancelButton.setText(R.string.resending)
        flowViewModel.verifyPhoneNumber(flowViewModel.flowData["mobileNumber"] as String)
    }

    private fun navigateToCheckCode() {
        findNavController().navigate(
            R.id.action_createAccountResendCodeSMSFragment_to_checkVerificationCodeFragment,
            bundleOf("twoFaType" to TwoFactorAuthType.SMS)
        )
    }

    private fun onHelpClicked() {
        // If a support thread exists, the support deep link opens inside the app. Otherwise an
        // email chooser is built with the support address and the help subject.
        if (ContactUtils.hasSupportThread()) {
            DeepLinkRouter
                .of(DeepLinkRouter.supportUri())
                .open(context)
        } else {
            startActivity(
                IntentFactory.emailChooserIntent(
                    getString(R.string.support_email),
                    getString(R.string.twofa_help_email_subject),
                    null,
                    getString(R.string.title_email_chooser)
                )
            )
        }
    }
}
