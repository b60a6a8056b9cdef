/*
 * Shows a Compose screen for the email verification-code step of account creation, hosted inside a
 * data-binding layout. onCreateView inflates that layout and hands the shared flowViewModel and
 * creationViewModel to the screen. The screen's trailing callback moves on to code verification
 * for the email factor. After the view exists, onViewCreated puts creationViewModel into CUSTOM
 * progress mode.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding as bind
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.ui.ProgressViewModel

class CreateAccountResendCodeEmailFragmentCompose :
    BaseAccountCreationFlowFragment() {
    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X
    private val binding by bind { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = FragmentWithComposeBinding.inflate(inflater, container, false)
        binder.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Content is set only once, when the view is created; the screen reads state from the
            // two view models it is given rather than from this fragment.
            setContent {
                CreateAccountCodeEmailFragmentScreen(
                    flowViewModel, creationViewModel
                ) {
                    // The twoFaType argument is EMAIL so that the shared check-code destination
                    // knows which factor it is verifying.
                    findNavController().navigate(
                        R.id.action_createAccountResendCodeEmailFragment_to_checkVerificationCodeFragment,
                        bundleOf("twoFaType" to TwoFactorAuthType.EMAIL)
                    )
                }
            }
        }
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated and on the same creationViewModel instance that the
        // Compose screen holds, so the screen sees the CUSTOM mode.
        creationViewModel.mode = ProgressViewModel.Mode.CUSTOM
    }

}
