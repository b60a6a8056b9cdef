/*
 * Shows the View-based "resend code by SMS" screen and wires its buttons to the shared login view
 * model. The resend button logs in again with callWithCode set, and the cancel button logs in
 * again without it. Both use the email and password kept in twoFAData. A launchTwoFA event
 * navigates on to the two-factor screen, and an error event shows a dialog. Both paths first hide
 * the progress that the button press started. The activity-wide progress state drives the
 * visibility of binding.progress, and the support button opens either an in-app support thread or
 * an email chooser.
 */
package com.zalrelin.messenger.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ResendCodeBinding as FragmentResendCodeSmsBinding
import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumberForAccountCreationUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginResendCodeSMSFragment : BaseFragment() {
    override fun getTransitionType() = TransitionType.SHARED_AXIS_X

    /**
     * Binds lazily to the view returned by onCreateView, so it must only be read from
     * onViewCreated onward.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentResendCodeSmsBinding>(it)!! }
    private val viewModel: ViewModel by navGraphViewModels(R.id.login_graph)
    private val progressViewModel: ProgressViewModel by activityViewModels()

    @Inject
    lateinit var verifyPhoneNumberUseCase: VerifyPhoneNumberForAccountCreationUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root is returned; the binding field binds this same view again through
        // DataBindingUtil the first time it is accessed.
        return FragmentResendCodeSmsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener and observer is set up only when twoFAData already holds a value; if it
        // is null, the buttons get no click handlers and no events are observed.
        viewModel.twoFAData.value?.let { data ->
            binding.resendButton.setOnClickListener { onResendClick(data, it) }
            binding.cancelButton.setOnClickListener { onCancelClick(data, it) }

            viewModel.launchTwoFA.observe(viewLifecycleOwner, EventObserver { onLaunchTwoFA(it) })
            viewModel.error.observe(viewLifecycleOwner, EventObserver { showError(it) })

            binding.submitButton.setOnClickListener { onSupportClick(it) }

            progressViewModel.mode = ProgressViewModel.Mode.CUSTOM
            // Ties binding.progress to the activity-wide progress state, so the showProgress and
            // hideProgress calls in this class toggle that view.
            progressViewModel.customProgressState.observe(viewLifecycleOwner, EventObserver { onProgressVisibilityChanged(it) })
        }
    }

    private fun onResendClick(data: ViewModel.LaunchTwoFA, view: View) {
        // progress indicator will be handled in onLaunchTwoFA
        progressViewModel.showProgress()
        // Resends with the stored email and password from the earlier 2FA launch; success arrives
        // through launchTwoFA.
        viewModel.login(data.email, data.password, callWithCode = true)
    }

    private fun onCancelClick(data: ViewModel.LaunchTwoFA, view: View) {
        // progress indicator will be handled in onLaunchTwoFA
        progressViewModel.showProgress()
        // Relabels the cancel button before starting the login; nothing in this class restores the
        // original label.
        binding.cancelButton.setText(R.string.resending)
        // Unlike onResendClick, this does not pass callWithCode, so login runs with its default
        // for that parameter.
        viewModel.login(data.email, data.password)
    }

    private fun hideProgressLayout() {
        // INVISIBLE keeps the view's space in the layout, so hiding the progress does not shift
        // the surrounding views.
        binding.progress.setVisibilityIfChanged(View.INVISIBLE)
    }

    private fun showProgressLayout() {
        binding.progress.setVisibilityIfChanged(View.VISIBLE)
    }

    private fun onProgressVisibilityChanged(visible: Boolean) {
        // For example, a true event shows binding.progress and a false event hides it again.
        if (visible) {
            showProgressLayout()
        } else {
            hideProgressLayout()
        }
    }

    private fun onLaunchTwoFA(launchTwoFA: ViewModel.LaunchTwoFA) {
        // now finish the indeterminate progress indicators from our button presses
        progressViewModel.hideProgress()

        // The event's payload is not needed here; navigation alone moves the flow on to the
        // two-factor screen.
        findNavController().navigate(R.id.action_loginResendCodeSMSFragment_to_twoFAFragment)
    }

    private fun showError(exception: Exception) {
        // now finish the indeterminate progress indicators from our button presses
        progressViewModel.hideProgress()

        DialogUtils.showErrorDialog(exception, requireContext())
    }

    private fun onSupportClick(view: View) {
        // With an existing support thread, the user opens it in-app through a deep link. Otherwise
        // an email chooser opens with the support address and the two-factor help subject, and
        // null is passed as its third argument.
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
                    getString(R.string.title_email_chooser),
                ),
            )
        }
    }
}
