package com.zalrelin.messenger.nux

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.binding.ComposeFragmentBinding
import app.biometric.BiometricAuthManager
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SharedPrefs

class CreateAccountFragmentCompose : BaseAccountCreationFlowFragment() {

    private val bindingDelegate =
        viewBinding { bindBinding(it) }
    private val binding by bindingDelegate

    private fun bindBinding(view: View) =
        DataBindingUtil.getBinding<ComposeFragmentBinding>(view)!!

    override fun getTransitionType(): TransitionType {
        return TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                val viewModel = flowViewModel
                val viewModelUtils = creationViewModel
                CreateAccountFragmentScreen(viewModel, viewModelUtils) {
                    navigateAfterCreation(it)
                }
            }
        }
        return binding.root
    }

    private fun navigateAfterCreation(it: ViewModel.AccountCreatedEvent) {
        // Below API 33 notifications need no runtime permission, so they count as enabled; a
        // result of 0 is PackageManager.PERMISSION_GRANTED.
        val isNotificationsPermissionEnabled =
            if (Build.VERSION.SDK_INT < 33) true else ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == 0

        val shouldRequestNotificationsPermission = Build.VERSION.SDK_INT >= 33 && !isNotificationsPermissionEnabled
        val isBiometricAvailable = BiometricAuthManager.isBiometricAvailable()
        val isBiometricEnabled = BiometricAuthManager.isEnabled()
        val shouldPromptFingerprint = isBiometricAvailable && !isBiometricEnabled

        // The order is notifications first, then fingerprint, then leaving the flow; each
        // follow-up screen receives the account type so it can finish the same way.
        if (shouldRequestNotificationsPermission) {
            findNavController().navigate(
                R.id.action_createAccountFragment_to_enableNotificationsFragment,
                bundleOf("accountTypeKey" to it.accountType),
            )
        } else if (shouldPromptFingerprint) {
            findNavController().navigate(
                R.id.action_createAccountFragment_to_enableFingerprintFragment,
                bundleOf("accountTypeKey" to it.accountType),
            )
        } else {
            // The activity finishes before the next screen starts, so back does not return to
            // account creation.
            requireActivity().finish()
            startActivity(
                when (it.accountType) {
                    AccountType.PATIENT -> {
                        ScreenIntents.restartAppIntent(requireContext()).apply {
                            // These side effects run inside apply, so they happen only on the
                            // patient path, just before the restart intent is used.
                            SharedPrefs.putLong2("signup_time", System.currentTimeMillis())
                            Session.setFirstSessionFlag(true)
                        }
                    }

                    AccountType.PROVIDER -> {
                        // An invited provider joins an existing organization and restarts the app;
                        // otherwise, or when org creation is forced, the lead form comes next.
                        if (flowViewModel.isInviteDetected() &&
                            !flowViewModel.forceCreateOrg
                        ) {
                            ScreenIntents.restartAppIntent(context)
                        } else {
                            ScreenIntents.leadFormIntent(context)
                        }
                    }

                    // An unknown type starts nothing, but the activity has already finished.
                    AccountType.UNKNOWN__ -> return
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        creationViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        // Only a recreated fragment resumes navigation; a first creation waits for the screen's
        // callback.
        if (savedInstanceState != null) {
            // Resume navigation when an account was already created before recreation
            val hasCachedType = FlowDataCache.get("accountCreatedType") != null
            val hasAccount = Session.hasAccount()
            // Both the cached type and a live session are required, so a stale cache entry alone
            // never skips ahead.
            if (hasCachedType && hasAccount) {
                (FlowDataCache.get("accountCreatedType") as? String)?.let {
                    // valueOf throws on a name that is not an AccountType constant, so the cache
                    // must hold an enum name.
                    val accountType = AccountType.valueOf(it)
                    // Publishing the event keeps observers consistent with the navigation about to
                    // happen.
                    flowViewModel.accountCreated.value =
                        Event(ViewModel.AccountCreatedEvent(accountType))
                    navigateAfterCreation(ViewModel.AccountCreatedEvent(accountType))
                }
            }
        }
    }
}
