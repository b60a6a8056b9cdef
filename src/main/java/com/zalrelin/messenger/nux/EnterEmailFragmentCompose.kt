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
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.ui.ProgressViewModel
import app.binding.ComposeFragmentBinding

/**
 * Email step of account creation; the screen itself is Compose, hosted in a single ComposeView
 * inflated from the fragment binding.
 */
class EnterEmailFragmentCompose : BaseAccountCreationFlowFragment() {
    private val binding by viewBinding(Companion::findBinding)

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, so it
            // survives detach and reattach during shared-axis transitions and is not leaked after
            // the view goes away.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                EnterEmailFragmentScreen(
                    viewModel = flowViewModel,
                    progressViewModel = creationViewModel,
                    onNext = {
                        findNavController().navigate(
                            R.id.action_enterEmailFragment_to_checkVerificationCodeFragment,
                            bundleOf(
                                "twoFaType" to TwoFactorAuthType.EMAIL,
                            ),
                        )
                    },
                    onBack = {
                        findNavController().navigate(
                            R.id.action_enterEmailAddressFragment_to_enterMobileNumberFragment,
                        )
                    },
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the mode here, after super, lets this screen drive the progress display itself
        // instead of the flow's default handling.
        creationViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
    }

    companion object {
        private fun findBinding(view: View) = DataBindingUtil.bind<ComposeFragmentBinding>(view)!!
    }
}
