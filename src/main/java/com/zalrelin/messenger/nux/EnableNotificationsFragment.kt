/*
 * Shows the sign-up step that asks for the notification permission, then either moves to the
 * biometric step or finishes the sign-up activity and opens the next screen. Enabling launches the
 * POST_NOTIFICATIONS request through a launcher registered at construction. A grant continues at
 * once, a denial shows a dialog whose dismissal continues, and skipping continues directly, with
 * denial and skip recorded as Bugsnag breadcrumbs and reported throwables. navigateNext passes the
 * account type on under accountTypeKey, the key the fingerprint step reads first.
 */
package com.zalrelin.messenger.nux

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.biometric.BiometricAuthManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import app.binding.EnableNotificationsBinding as FragmentEnableNotificationsBinding
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.notification.NotificationsPermissionHelper
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SharedPrefs

class EnableNotificationsFragment : BaseAccountCreationFlowFragment() {
    private val binding by viewBinding {
        DataBindingUtil.bind<FragmentEnableNotificationsBinding>(it)!!
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. The callback resolves the account type again instead of
     * using the one captured in onViewCreated.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            { isGranted: Boolean ->
                if (isGranted) {
                    navigateNext(getAccountType())
                } else {
                    showPermissionDeniedDialog(getAccountType())
                }
            },
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentEnableNotificationsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the time on every view creation, even when the user then skips and the
        // permission request never launches.
        NotificationsPermissionHelper.recordRequestTime()

        // The account type picks the rationale text: one string each for PATIENT and PROVIDER, and
        // a general one for UNKNOWN__.
        val accountType = getAccountType()

        // Message based on account type
        val message = when (accountType) {
            AccountType.PATIENT -> resources.getString(R.string.patient_notification_rational)
            AccountType.PROVIDER -> resources.getString(R.string.provider_notification_rational)
            AccountType.UNKNOWN__ -> resources.getString(R.string.general_notification_rational)
        }
        binding.setMessage(message)

        flowViewModel.bindProgress(viewLifecycleOwner, creationViewModel, binding.container)

        // Set click listeners
        binding.enableButton.setOnClickListener { onRequestPermissionClick() }
        binding.skipButton.setOnClickListener { onSkipPermissionClick(accountType) }
    }

    private fun onRequestPermissionClick() {
        Bugsnag.leaveBreadcrumb(
            "EnableNotificationsFragment",
            mapOf("notifications permissions requested" to true),
            BreadcrumbType.LOG,
        )
        // The grant or denial arrives in the permissionLauncher callback.
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun showPermissionDeniedDialog(accountType: AccountType) {
        Bugsnag.leaveBreadcrumb(
            "EnableNotificationsFragment",
            mapOf("notifications permissions denied" to true),
            BreadcrumbType.LOG,
        )
        // The RuntimeException is only created and passed for reporting; it is not thrown, so the
        // flow goes on to the dialog.
        MessengerApplication.reportThrowable(RuntimeException("Notifications Disabled :: EnableNotificationsFragment"))
        MaterialDialog(requireContext()).show {
            title(R.string.notificatios_disabled)
            message(R.string.enable_notifications_to_improve_your_experience)
            positiveButton(R.string.ok)
            // Closing the dialog in any way, the OK button included, continues to the next step.
            onDismiss {
                navigateNext(accountType)
            }
        }
    }

    private fun onSkipPermissionClick(accountType: AccountType) {
        Bugsnag.leaveBreadcrumb(
            "EnableNotificationsFragment",
            mapOf("notifications permissions requested" to false),
            BreadcrumbType.LOG,
        )
        // As with a denial, the exception is only reported and is not thrown before moving on.
        MessengerApplication.reportThrowable(RuntimeException("Notifications Permission Not Requested :: EnableNotificationsFragment"))
        navigateNext(accountType)
    }

    /**
     * Goes to the fingerprint step only when biometrics are available but not yet enabled, passing
     * the account type under accountTypeKey. Otherwise it finishes the activity and picks the next
     * screen as the fingerprint step does, except that for UNKNOWN__ no new screen is started
     * here.
     */
    private fun navigateNext(accountType: AccountType) {
        val biometricAvailable = BiometricAuthManager.isBiometricAvailable()
        val biometricEnabled = BiometricAuthManager.isBiometricEnabled()
        if (biometricAvailable && !biometricEnabled) {
            findNavController().navigate(
                R.id.action_enableNotificationsFragment_to_enableFingerprintFragment,
                bundleOf("accountTypeKey" to accountType),
            )
        } else {
            requireActivity().finish()
            when (accountType) {
                AccountType.PATIENT -> {
                    val intent = ScreenIntents.restartAppIntent(requireContext())
                    SharedPrefs.putLong("signup_time", System.currentTimeMillis())
                    Session.setFirstSessionFlag(true)
                    startActivity(intent)
                }
                AccountType.PROVIDER -> {
                    if (flowViewModel.isInviteDetected() && !flowViewModel.forceCreateOrg) {
                        startActivity(ScreenIntents.restartAppIntent(context))
                    } else {
                        val intent = ScreenIntents.leadFormIntent(context)
                        startActivity(intent)
                    }
                }
                AccountType.UNKNOWN__ -> {
                }
            }
        }
    }

    /**
     * Same lookup order as in the fingerprint step: the accountTypeKey argument, then
     * accountCreated, then UNKNOWN__; requireArguments throws when no arguments bundle was set.
     */
    private fun getAccountType(): AccountType {
        return (requireArguments()
            .getSerializable("accountTypeKey") as? AccountType)
            ?: (
                flowViewModel.accountCreated.value?.peekContent()?.accountType
                    ?: AccountType.UNKNOWN__
            )
    }
}
