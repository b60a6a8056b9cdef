/*
 * Shows the sign-up step that offers biometric login, then finishes the sign-up activity and opens
 * the next screen for the account type. A tap on the primary button starts enrolment through
 * BiometricAuthManager. Its results flow is collected from onCreate while the fragment is at least
 * STARTED, and each state leads to a direct exit, an update of SecurityState flags, or a
 * non-cancelable dialog. Dialog answers come back through onDialogResult by request code. Every
 * exit ends in navigateNext, which finishes the host activity before starting the following one,
 * and the account type comes from the arguments with a fallback to the flow view model.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.biometric.BiometricAuthManager
import app.biometric.BiometricAuthManager.BiometricAuthState
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import app.binding.FingerprintsFragmentBinding as FragmentEnableFingerprintsBinding
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.discovery.Discover as BiometricDiscovery
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.security.SecurityState
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SharedPrefs
import android.graphics.drawable.Animatable
import app.ui.DialogCallbacks
import kotlinx.coroutines.launch

class EnableFingerprintsFragment : BaseAccountCreationFlowFragment(), DialogCallbacks {
    /**
     * Binds the view handed to the lambda with DataBindingUtil; the !! throws when that view
     * carries no generated binding.
     */
    private val binding by viewBinding {
        DataBindingUtil.bind<FragmentEnableFingerprintsBinding>(it)!!
    }
    /**
     * The enableBiometric call and the collector in onCreate must both use this same instance.
     */
    private val biometricHelper = BiometricAuthManager()

    /**
     * Request codes 201, 202 and 203 all set SecurityState.enabled and move on to the next screen;
     * any other code falls through with no action.
     */
    override fun onDialogResult(requestCode: Int, bundle: Bundle?) {
        when (requestCode) {
            DIALOG_GENERIC_ERROR, DIALOG_UNAVAIL_WITH_CONTINUE, DIALOG_GENERIC_ERROR_WITH_CONTINUE -> {
                SecurityState.enabled = true
                navigateNext(getAccountType())
            }
        }
    }

    override fun onDialogDismissed(requestCode: Int, bundle: Bundle?) {
        // No-op: No action needed when dialog dismissed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each creation of the fragment, including a new instance after recreation.
        BiometricDiscovery.markDiscoveryShown()
        // Collect biometric results while the fragment is started
        lifecycleScope.launch {
            // repeatOnLifecycle starts the collection each time the fragment reaches STARTED and
            // cancels it when the fragment stops, so results are handled only while started;
            // launching it from onCreate keeps one collector per instance.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Success states set SecurityState flags before leaving, device-side problems
                // leave directly, and error states open a dialog whose OK may return through
                // onDialogResult.
                biometricHelper.results.collect { biometricAuthState ->
                    when (biometricAuthState) {
                        BiometricAuthState.AuthSuccessButFailedFinal -> enableFingerprintAndContinue()
                        BiometricAuthState.AuthenticationFailed -> onBiometricReset()
                        BiometricAuthState.NewBiometricEnrolled -> showBiometricRetryDialog()
                        BiometricAuthState.FeatureUnavailable -> continueWithoutFingerprint()
                        BiometricAuthState.HardwareUnavailable -> showBiometricErrorDialog()
                        is BiometricAuthState.AuthenticationSuccess -> enableFingerprintAndFinish()
                        is BiometricAuthState.KeyInitFailed -> skipFingerprintAndContinue()
                        is BiometricAuthState.CredentialsNotSet -> showBiometricGenericErrorDialog()
                        is BiometricAuthState.BiometricsNotSet -> showBiometricUnavailableDialog()
                        is BiometricAuthState.AuthenticationCancelled -> onBiometricSkipped()
                        is BiometricAuthState.NegativeButton -> onFingerprintCancelled()
                        is BiometricAuthState.LockedOut -> showBiometricErrorDialog()
                        is BiometricAuthState.AuthenticationError -> showBiometricErrorDialog()
                        is BiometricAuthState.BiometricsNotEnabled -> skipFingerprintAndFinish()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root view is returned here; the binding field used in onViewCreated comes from
        // the viewBinding delegate.
        return FragmentEnableFingerprintsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once and captured by both click listeners, so a later change in the view model does
        // not reach these buttons.
        val accountType = getAccountType()

        flowViewModel.bindProgress(viewLifecycleOwner, creationViewModel, binding.contentFrame)

        // The icon is started only when its drawable is Animatable; any other drawable is shown as
        // it is.
        val icon = binding.iconView.drawable
        (icon as? Animatable)?.start()

        binding.primaryButton.setOnClickListener { onEnableClick(accountType) }
        // Skipping leaves SecurityState untouched and goes straight to the next screen.
        binding.secondaryButton.setOnClickListener {
            navigateNext(accountType)
        }
    }

    /**
     * When biometrics are already enabled the prompt is skipped and the flow moves on; otherwise
     * enableBiometric gets this fragment and the not_now text, and the outcome arrives later
     * through the collector started in onCreate.
     */
    private fun onEnableClick(accountType: AccountType) {
        if (BiometricAuthManager.isBiometricEnabled()) {
            navigateNext(accountType)
        } else {
            biometricHelper
                .enableBiometric(
                    this,
                    resources.getString(R.string.not_now),
                )
        }
    }

    /**
     * Shown for NewBiometricEnrolled with request code 201, so OK takes the same path as the other
     * continue dialogs in onDialogResult.
     */
    private fun showBiometricRetryDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag(EnableFingerprintsFragment::class.java.name)
            .setRequestCode(DIALOG_GENERIC_ERROR)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.signup_generic_biometric_error))
            .setPositiveText(getString(R.string.ok))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    private fun continueWithoutFingerprint() {
        // No biometric login on this device
        finishSignup()
    }

    /**
     * Shown for HardwareUnavailable, LockedOut and AuthenticationError with request code 200,
     * which onDialogResult has no branch for.
     */
    private fun showBiometricErrorDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag(EnableFingerprintsFragment::class.java.name)
            .setRequestCode(DIALOG_ERROR_WITH_CONTINUE)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.signup_error_biometric_login_description))
            .setPositiveText(getString(R.string.ok))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    private fun onFingerprintCancelled() {
    }

    private fun onBiometricReset() {
    }

    private fun onBiometricSkipped() {
    }

    private fun skipFingerprintAndFinish() {
        // Issue on device, ex not enrolled
        finishSignup()
    }

    /**
     * Sets enabled but not verified, whereas enableFingerprintAndContinue sets both flags.
     */
    private fun skipFingerprintAndContinue() {
        // Issue on device
        SecurityState.enabled = true
        finishSignup()
    }

    /**
     * Sets only verified; enabled keeps whatever value it already had.
     */
    private fun enableFingerprintAndFinish() {
        // Biometric enabled
        SecurityState.verified = true
        finishSignupAfterEnable()
    }

    private fun enableFingerprintAndContinue() {
        // Biometric enabled
        SecurityState.verified = true
        SecurityState.enabled = true
        finishSignup()
    }

    /**
     * Shown for CredentialsNotSet; request code 203 makes OK set SecurityState.enabled and
     * continue.
     */
    private fun showBiometricGenericErrorDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag(EnableFingerprintsFragment::class.java.name)
            .setRequestCode(DIALOG_GENERIC_ERROR_WITH_CONTINUE)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.signup_generic_biometric_error))
            .setPositiveText(getString(R.string.ok))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    /**
     * Shown for BiometricsNotSet; request code 202 is handled the same way as 203.
     */
    private fun showBiometricUnavailableDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag(EnableFingerprintsFragment::class.java.name)
            .setRequestCode(DIALOG_UNAVAIL_WITH_CONTINUE)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.signup_generic_biometric_error))
            .setPositiveText(getString(R.string.ok))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    /**
     * The host activity is finished first and the next one is started from this still-attached
     * fragment. PATIENT restarts the app after storing the sign-up time and marking the first
     * session; PROVIDER restarts the app when an invite was detected and forceCreateOrg is false,
     * and otherwise opens the lead form; UNKNOWN__ only restarts the app.
     */
    private fun navigateNext(accountType: AccountType) {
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
                val intent = ScreenIntents.restartAppIntent(context)
                startActivity(intent)
            }
        }
    }

    /**
     * Resolves the account type again and calls navigateNext, the same path as
     * finishSignupAfterEnable.
     */
    private fun finishSignup() {
        navigateNext(getAccountType())
    }

    private fun finishSignupAfterEnable() {
        navigateNext(getAccountType())
    }

    /**
     * A serializable AccountType under accountTypeKey wins, then the type from accountCreated's
     * current content read with peekContent, then UNKNOWN__. For example, with no such argument
     * and accountCreated still null the result is UNKNOWN__, so navigateNext just restarts the
     * app. requireArguments throws when no arguments bundle was set.
     */
    private fun getAccountType(): AccountType {
        return (requireArguments()
            .getSerializable("accountTypeKey") as? AccountType)
            ?: (
                flowViewModel.accountCreated.value?.peekContent()?.accountType
                    ?: AccountType.UNKNOWN__
            )
    }

    /**
     * Returns true for the class name, which is the tag every dialog builder in this fragment
     * passes to setTag.
     */
    override fun isDialogTagged(fragmentTag: String?): Boolean =
        EnableFingerprintsFragment::class.java.name == fragmentTag

    /**
     * Request codes for the error dialogs; onDialogResult continues the flow for 201 through 203.
     */
    companion object {
        private const val DIALOG_ERROR_WITH_CONTINUE = 200
        private const val DIALOG_GENERIC_ERROR = 201
        private const val DIALOG_UNAVAIL_WITH_CONTINUE = 202
        private const val DIALOG_GENERIC_ERROR_WITH_CONTINUE = 203
    }
}
