/*
 * Shows the two-factor code step of login. It reads the pending token and credentials from the
 * login-graph ViewModel and sends the typed code back through it. Progress goes through the
 * activity-scoped ProgressViewModel, whose custom progress events toggle this screen's own
 * progress bar. Results arrive as one-shot events: a login event opens the main activity, while
 * error events hide progress and show either a field error or a dialog. None of the listeners are
 * attached unless the ViewModel already holds twoFAData when the view is created.
 */
package com.zalrelin.messenger.login

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.AccountTwoFaBinding as FragmentAccountTwoFaBinding
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.notification.NotificationsPermissionHelper
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import darkmode.DarkModeManager

class TwoFAFragment : BaseFragment() {

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Binds the root view returned by onCreateView; the non-null assertion throws if that view
     * carries no data-binding layout.
     */
    private val binding: FragmentAccountTwoFaBinding by viewBinding { view ->
        DataBindingUtil.bind<FragmentAccountTwoFaBinding>(view)!!
    }

    // Shared with the other screens of the login navigation graph
    private val viewModel: ViewModel by navGraphViewModels(R.id.login_graph)
    /**
     * Scoped to the activity, so the progress state is shared with the hosting activity.
     */
    private val activityViewModel by activityViewModels<ProgressViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAccountTwoFaBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In CUSTOM mode this fragment draws progress itself, driven by customProgressState events
        // through handleLoading.
        activityViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        activityViewModel.customProgressState.observe(viewLifecycleOwner, EventObserver(::handleLoading))
        // Without twoFAData the method returns here, so no button or observer below is attached.
        val verifyInfo = viewModel.twoFAData.value ?: return
        viewModel.twoFAData.observe(viewLifecycleOwner, setCodeText@{ _ ->
            binding.titleView.setText(verifyInfo.errorMessage)
        })

        binding.inputField.addTextChangedListener(object : SimpleTextWatcher() {
            // Any edit clears an earlier field error, and the button stays disabled for blank
            // input such as "   ".
            override fun afterTextChanged(s: Editable) {
                binding.inputLayout.error = null
                binding.cancelButton.isEnabled = !s.isBlank()
            }
        })

        // Progress is hidden before the main activity is started.
        viewModel.loggedIn.observe(viewLifecycleOwner, EventObserver {
            activityViewModel.hideProgress()
            NotificationsPermissionHelper.clearLastRequestTime()
            DarkModeManager.applyPreference(requireContext())
            startActivity(ScreenIntents.mainActivityIntent(context))
        })
        binding.cancelButton.setOnClickListener { view: View? ->
            activityViewModel.showProgress()
            // Sends the typed code with the token, email and password kept from the earlier login
            // step. Progress stays visible until a loggedIn or error event hides it.
            viewModel.authenticateWith2FA(binding.inputField.text.toString(), verifyInfo.twoFAToken, verifyInfo.email, verifyInfo.password)
        }

        // Opens the resend-code screen that matches the two-factor channel.
        binding.submitButton.setOnClickListener { view: View? ->
            when (verifyInfo.twoFactorAuthType) {
                TwoFactorAuthType.SMS -> {
                    findNavController().navigate(R.id.action_twoFAFragment_to_login_resend_code_sms_fragment)
                }

                TwoFactorAuthType.EMAIL -> {
                    findNavController().navigate(R.id.action_twoFAFragment_to_login_resend_code_email_fragment)
                }

                // These types have no resend screen, so the click does nothing.
                TwoFactorAuthType.UNKNOWN, TwoFactorAuthType.DISABLED, TwoFactorAuthType.UNKNOWN__ -> {}
            }
        }

        viewModel.showToast.observe(viewLifecycleOwner, EventObserver { messageId: Int ->
            Snackbar.make(requireView(), messageId, Snackbar.LENGTH_SHORT).show()
        })
        viewModel.errorWithCode.observe(viewLifecycleOwner, EventObserver { (errorCode, errorMessage) ->
            activityViewModel.hideProgress()
            // The error code picks which view shows the message. If getErrorView returns null, no
            // error is set.
            errorCode.getErrorView(binding.inputLayout, null)?.error = errorMessage
        })
        // Errors without a field-level code are shown in a dialog instead.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { throwable: Exception ->
            activityViewModel.hideProgress()
            DialogUtils.showErrorDialog(throwable, requireContext())
        })
    }

    private fun handleLoading(showOrHide: Boolean) {
        if (showOrHide) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun showProgress() {
        binding.progressBar.setVisibilityIfChanged(View.VISIBLE)
    }

    private fun hideProgress() {
        // INVISIBLE, not GONE, keeps the bar's space so the layout does not shift.
        binding.progressBar.setVisibilityIfChanged(View.INVISIBLE)
    }
}
