/*
 * Login screen for resending a verification code, with options to resend, force a login or get
 * help. It reads the pending two-factor data from the login graph's ViewModel and calls that
 * ViewModel's login method from the buttons. It also reacts to the ViewModel's launchTwoFA and
 * error events. An activity-wide ProgressViewModel, switched to custom mode, controls the
 * visibility of this screen's own progress view.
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
import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumber
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SupportChat
import com.zalrelin.messenger.utils.ViewVisibilityUtils
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentResendCodeBinding
import javax.inject.Inject

@AndroidEntryPoint
class LoginResendCodeFragment : Hilt_LoginResendCodeFragment() {
    @Inject
    lateinit var interactor: VerifyPhoneNumber

    /**
     * Scoped to the login navigation graph, so every fragment in that graph shares the same
     * instance and its twoFAData.
     */
    private val viewModel: ViewModel by navGraphViewModels(R.id.login_graph)
    /**
     * Binds to the view already inflated in onCreateView rather than inflating a second time. The
     * non-null assertion requires that view to have a data binding.
     */
    private val binding: FragmentResendCodeBinding by viewBinding { DataBindingUtil.bind<FragmentResendCodeBinding>(it)!! }
    private val activityViewModel: ProgressViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentResendCodeBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without two-factor data the screen stays unwired: no subtitle, click listeners or
        // observers are set.
        val data = viewModel.twoFAData.value ?: return
        binding.subtitle.text = resources.getString(R.string.resend_code_subtitle_1, data.phoneNumber)

        binding.forceLogin.setOnClickListener { onLoginClicked(data, it) }
        binding.resend.setOnClickListener { onResendClicked(data, it) }

        viewModel.launchTwoFA.observe(
            viewLifecycleOwner,
            EventObserver {
                // Loading is dismissed before leaving for the two-factor screen, so it does not
                // carry over to that screen.
                activityViewModel.dismissLoading()
                findNavController().navigate(R.id.action_loginResendCodeFragment_to_twoFAFragment)
            }
        )

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            activityViewModel.dismissLoading()
            it.showError(requireContext())
        })

        binding.help.setOnClickListener(::onHelpClicked)

        activityViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        // true shows binding.progress and false hides it. INVISIBLE keeps the view's layout space,
        // so the surrounding views do not shift.
        activityViewModel.loading.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })
    }

    private fun onLoginClicked(data: ViewModel.TwoFAData, view: View) {
        activityViewModel.hideLoading()
        // Sends the same request as a resend but with force set, passing the stored loginId and
        // token as phoneNumber and countryCode.
        viewModel.login(
            phoneNumber = data.loginId, countryCode = data.token, force = true
        )
    }

    private fun onResendClicked(data: ViewModel.TwoFAData, view: View) {
        activityViewModel.hideLoading()
        // The button label switches to the resending text as soon as the request starts.
        binding.resend.setText(R.string.resending)
        viewModel.login(
            phoneNumber = data.loginId, countryCode = data.token
        )
    }

    private fun hideProgress() {
        ViewVisibilityUtils.setVisibility(binding.progress, View.INVISIBLE)
    }

    private fun showProgress() {
        ViewVisibilityUtils.setVisibility(binding.progress, View.VISIBLE)
    }

    private fun onHelpClicked(view: View) {
        // Opens the in-app support chat when a support thread exists. Otherwise it opens an email
        // chooser addressed to the support address with the two-factor help subject.
        if (BaymaxUtils.hasSupportThread()) {
            SupportChat.from(SupportChat.defaultConfig()).open(context)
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
