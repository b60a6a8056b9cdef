/*
 * Shows a Compose "didn't receive the code by email" screen inside a fragment, and lets the user
 * start a fresh login with the stored two-factor credentials. The fragment hosts a ComposeView
 * whose composable shows progress and calls viewModel.login when the user asks to resend. The
 * fragment observes the view model's error and launchTwoFA events, hides the progress, and then
 * either shows an error dialog or navigates to the two-factor screen. Both view models are shared
 * beyond this fragment, so the login result and the progress state pass between screens.
 */
package com.zalrelin.messenger.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.theme.SpruceTheme as spruceTheme
import com.zalrelin.messenger.accountManagement.DidntReceiveCodeOnEmail
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.observeEventAsState

@AndroidEntryPoint
class LoginResendCodeEmailFragmentCompose : BaseFragment() {
    override fun getTransitionType() = TransitionType.SHARED_AXIS_X

    /**
     * Scoped to login_graph, so this instance and its twoFAData are shared with the other
     * destinations of that graph rather than created per fragment.
     */
    private val viewModel: ViewModel by navGraphViewModels(R.id.login_graph)
    /**
     * Activity-scoped, so the progress state set here is the same one seen by other fragments in
     * the activity.
     */
    private val progressViewModel: ProgressViewModel by activityViewModels()
    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // composable does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoginResendCodeEmailFragmentScreen(viewModel, progressViewModel)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop with the fragment's view
        // and are registered again if the view is recreated.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { showError(it) })
        viewModel.launchTwoFA.observe(viewLifecycleOwner, EventObserver { onLaunchTwoFA(it) })
        progressViewModel.mode = ProgressViewModel.Mode.CUSTOM
    }


    private fun showError(exception: Exception) {
        // Hides the progress started by the resend tap before showing the dialog.
        progressViewModel.hideProgress()
        DialogUtils.showErrorDialog(exception, requireContext())
    }


    private fun onLaunchTwoFA(launchTwoFA: ViewModel.LaunchTwoFA) {
        progressViewModel.hideProgress()

        findNavController().navigate(R.id.action_loginResendCodeEmailFragment_to_twoFAFragment)
    }
}

@Composable
fun LoginResendCodeEmailFragmentScreen(viewModel:ViewModel, progressViewModel:ProgressViewModel) {
    spruceTheme {
        val customProgress = progressViewModel.customProgressState.observeEventAsState()
        var showProgress by remember { mutableStateOf(false) }
        // The dialog is composed only while the latest custom progress value is true; a false or
        // null value leaves it out.
        if (customProgress.value == true){
            ShowProgressDialog(onDismiss = { showProgress = true })
        }
        // Resending logs in again with the stored two-factor credentials.
        DidntReceiveCodeOnEmail(onResendCode = {
            progressViewModel.showProgress()
            viewModel.twoFAData.value?.let {
                // The outcome arrives through the error or launchTwoFA events observed by the
                // fragment, which hide the progress shown just above.
                viewModel.login(it.email, it.password)
            }
        })
    }
}
