/*
 * Shows the mobile number from flowData and lets the user request a new verification code, either
 * forced or normal, through the view model with the injected interactor. When codeSent fires, it
 * navigates to mobile-number verification. z4 opens in-app support chat or an email chooser.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.databinding.FragmentResendCodeBinding
import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumber
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SupportChat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateAccountResendCodeFragment : BaseFragment<ViewModel>() {

    @Inject
    lateinit var verifyPhoneNumberForAccountCreation: VerifyPhoneNumber

    private val binding: FragmentResendCodeBinding by viewBinding(ResendCodeBindingFactory)

    /**
     * The cast throws if flowData has no String under "mobileNumber"; the first read happens when
     * F4's text is set.
     */
    private val mobileNumber: String by lazy {
        viewModel.flowData["mobileNumber"] as String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentResendCodeBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.F4.text = resources.getString(R.string.resend_code_subtitle_1, mobileNumber)

        viewModel.bindProgress(viewLifecycleOwner, progressState(), binding.B4)

        binding.y4.setOnClickListener {
            // Same request as E4 but with forceSendCode = true; both read the number from flowData
            // at click time.
            viewModel.verifyPhoneNumber(verifyPhoneNumberForAccountCreation, viewModel.flowData["mobileNumber"] as String, forAccountCreation = true, forceSendCode = true)
        }

        binding.E4.setOnClickListener {
            // The label is set before the request and is not reset in this fragment.
            binding.E4.setText(R.string.resending)
            viewModel.verifyPhoneNumber(verifyPhoneNumberForAccountCreation, viewModel.flowData["mobileNumber"] as String, forAccountCreation = true)
        }

        viewModel.codeSent.observe(viewLifecycleOwner, EventObserver {
            // Either button ends here once a code is sent.
            findNavController().navigate(R.id.action_createAccountResendCodeFragment_to_verifyMobileNumberFragment)
        })

        binding.z4.setOnClickListener {
            // With an existing support thread the chat opens; otherwise an email chooser opens
            // addressed to support with the help subject and no body.
            if (BaymaxUtils.hasSupportThread()) {
                SupportChat.forSession(SupportChat.session())
                    .show(context)
            } else {
                startActivity(
                    IntentFactory.emailChooserIntent(
                        to = getString(R.string.support_email),
                        messageSubject = getString(R.string.twofa_help_email_subject),
                        chooserTitle = getString(R.string.title_email_chooser),
                        messageBody = null
                    )
                )
            }
        }
    }
}
