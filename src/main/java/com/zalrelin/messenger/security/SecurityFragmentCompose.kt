/*
 * Hosts the security settings screen as a Compose view inside a fragment and drives enabling and
 * disabling biometrics through a BiometricAuthManager instance. The Compose switch calls
 * enableBiometric or disableBiometric. The manager's outcomes arrive on its results flow,
 * collected while the fragment is started, and most of them either resync the biometrics flag in
 * the activity-scoped view model or open a dialog. Dialog answers come back through
 * DialogCallbacks, keyed by request code, and system enrollment screens return through an
 * activity-result launcher. The confirmingAgain and autoCreateKey flags, read from the arguments,
 * decide whether a successful authentication closes the activity.
 */
package com.zalrelin.messenger.security

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.biometric.BiometricAuthManager
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.IntentFactory.resetPasswordIntent
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import app.ui.DialogCallbacks
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SecurityFragmentCompose : Hilt_SecurityFragmentCompose(), DialogCallbacks {

    /**
     * Scoped to the host activity, so any other fragment of that activity asking for the same type
     * gets this same instance and its screen state.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val bindings by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    /**
     * True when the screen was opened to confirm the credential again. It is cleared when the user
     * cancels an enrollment dialog and is saved across recreation in onSaveInstanceState.
     */
    private var confirmingAgain: Boolean = false
    /**
     * Only set in onCreate. It starts enabling on the first view creation and, together with
     * confirmingAgain, makes a successful authentication finish the activity.
     */
    private var autoCreateKey: Boolean = false
    /**
     * Keeps the automatic enable in onViewCreated to at most one run per fragment instance, even
     * if onViewCreated is called again on the same instance.
     */
    private var autoCreateStarted: Boolean = false

    override fun getTransitionType(): TransitionType =
        TransitionType.SHARED_AXIS_X

    /**
     * One manager per fragment; onSecurityResult reads its purpose and the collector in onCreate
     * reads its results flow.
     */
    private val biometricManager = BiometricAuthManager()

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created. Both enrollment settings intents return here.
     */
    private val enrollLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSecurityResult(it)
    }


    /**
     * Reached only below API P, as the fallback of showEnrollDialog for BiometricsNotSet. Request
     * code 200 sends its positive button to the system security settings in onDialogResult.
     */
    private fun showNotEnrolledPrompt() {
        MessageDialogFragment
            .MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.security.SecurityFragment")
            .setRequestCode(REQUEST_INFORM_BIOMETRIC_MANAGER)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.error_fingerprint_not_enrolled))
            .setPositiveText(getString(R.string.open_settings))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    /**
     * Reads the stored enabled flag through the static BiometricAuthManager call and pushes it
     * into the view model. Most handlers below call this to resync the screen after a prompt or
     * dialog ends.
     */
    private fun refreshBiometricsState() {
        viewModel.updateBiometricsEnabled(BiometricAuthManager.isBiometricEnabled())
    }

    /**
     * The result code is ignored. If the manager still holds a purpose, the pending action
     * continues: enabling calls enableBiometric again, disabling asks the user to verify, and
     * unlocking does nothing. Without a purpose, only the flag is refreshed.
     */
    private fun onSecurityResult(result: ActivityResult) {
        if (biometricManager.hasPurpose()) {
            when (biometricManager.purpose) {
                BiometricAuthManager.BiometricPurpose.UNLOCK_APP -> Unit
                BiometricAuthManager.BiometricPurpose.ENABLE_BIOMETRIC -> biometricManager.enableBiometric(this)
                BiometricAuthManager.BiometricPurpose.DISABLE_BIOMETRIC -> showNewEnrolledDialog()
            }
        } else {
            refreshBiometricsState()
        }
    }

    /**
     * Picks the prompt by API level. From R on, the setup button opens fingerprint enrollment. On
     * P and Q it opens the general enrollment intent. Below P no dialog is shown and onFinal runs
     * instead. For example, API 29 fails the R check and takes the P branch.
     */
    private fun showEnrollDialog(onFinal: () -> Unit) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                MaterialDialog(requireContext())
                    .message(R.string.biometrics_setup_required, null)
                    .positiveButton(R.string.setup_now, null) {
                        openFingerprintSettings(it)

                    }.negativeButton(
                        R.string.cancel,
                        null
                    ) {
                        onFingerprintCancelled(it)
                    }
                    .show()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                MaterialDialog(requireContext())
                    .message(R.string.biometrics_setup_required, null)
                    .positiveButton(R.string.setup_now, null) {
                        openBiometricSettings(it)

                    }
                    .negativeButton(R.string.cancel, null) {
                        onBiometricCancelled(it)
                    }
                    .show()
            }

            else -> {
                onFinal()
            }

        }

    }


    private fun openFingerprintSettings(dialog: MaterialDialog) {
        // The !! throws if the manager returns no intent. This method is reached only from the
        // R-and-above branch.
        val intent = BiometricAuthManager.getFingerprintEnrollIntent()!!
        enrollLauncher.launch(intent)
    }

    private fun onFingerprintCancelled(dialog: MaterialDialog) {
        // Cancelling enrollment ends the confirm-again mode, so a later successful authentication
        // no longer finishes the activity.
        confirmingAgain = false
        refreshBiometricsState()
    }


    private fun openBiometricSettings(dialog: MaterialDialog) {
        val intent = BiometricAuthManager.getEnrollIntent()
        enrollLauncher.launch(intent)
    }

    /**
     * Same handling as the fingerprint cancel path, used from the P and Q branch.
     */
    private fun onBiometricCancelled(dialog: MaterialDialog) {
        confirmingAgain = false
        refreshBiometricsState()
    }

    /**
     * Request code 201: the positive button calls enableBiometric again from onDialogResult, while
     * dismissing only refreshes the flag.
     */
    private fun showNewEnrolledDialog() {
        MessageDialogFragment
            .MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.security.SecurityFragment")
            .setRequestCode(REQUEST_CONFIRM_BIOMETRIC_FINGERPRINT)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.error_biometric_new_enrolled_security))
            .setPositiveText(getString(R.string.verify))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    /**
     * Request code 100 has only a positive button. Both answering and dismissing it refresh the
     * flag.
     */
    private fun showEnableDescriptionDialog() {
        MessageDialogFragment
            .MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.security.SecurityFragment")
            .setRequestCode(REQUEST_SHOW_ENABLE_BIOMETRIC_DESCRIPTION)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.error_biometric_enable_description))
            .setPositiveText(getString(R.string.okay))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    /**
     * BiometricsNotEnabled leaves the screen as it is.
     */
    private fun onNoOp() {

    }

    private fun onBiometricsEvent() {
        refreshBiometricsState()
    }

    private fun onSyncEvent() {
        refreshBiometricsState()
    }

    private fun onEnableRetryEvent() {
        showEnableDescriptionDialog()

    }

    /**
     * Handles CredentialsNotSet. Below P it falls back to the keyguard-not-set-up dialog.
     */
    private fun showKeyguardPrompt() {
        showEnrollDialog { showKeyguardNotSetupDialog() }

    }

    /**
     * Shares request code 200 with the not-enrolled prompt, so its positive button also opens the
     * security settings.
     */
    private fun showKeyguardNotSetupDialog() {
        MessageDialogFragment
            .MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.security.SecurityFragment")
            .setRequestCode(REQUEST_INFORM_BIOMETRIC_MANAGER)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.error_fingerprint_keyguard_not_setup))
            .setPositiveText(getString(R.string.open_settings))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }


    private fun showNotEnrolledPromptAction() {
        showEnrollDialog { showNotEnrolledPrompt() }
    }

    private fun onEnableErrorEvent() {
        showEnableDescriptionDialog()
    }


    private fun onEnableDescriptionShown() {
        showEnableDescriptionDialog()
    }

    /**
     * Handles AuthenticationSuccess. When only confirmingAgain is set, the screen stays open and
     * just shows the refreshed state.
     */
    private fun finishIfDone() {
        refreshBiometricsState()
        // Close the screen when it was opened only to re-create the key after confirming again
        if (confirmingAgain && autoCreateKey) {
            // The safe call skips finishing when the fragment has no activity.
            this.activity?.finish()
        }
    }

    /**
     * Receives answers only for dialogs accepted by isDialogTagged. Unknown request codes are
     * ignored.
     */
    override fun onDialogResult(requestCode: Int, data: Bundle?) {
        when (requestCode) {
            REQUEST_SHOW_ENABLE_BIOMETRIC_DESCRIPTION -> {
                refreshBiometricsState()
            }

            REQUEST_INFORM_BIOMETRIC_MANAGER -> {
                // Falls back to the top-level settings screen when no activity resolves the
                // security settings action.
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                refreshBiometricsState()
            }

            REQUEST_CONFIRM_BIOMETRIC_FINGERPRINT -> biometricManager.enableBiometric(this)
            else -> return
        }
    }

    /**
     * A dismissal without an answer only resyncs the flag, for each of the three dialogs.
     */
    override fun onDialogDismissed(requestCode: Int, data: Bundle?) {
        when (requestCode) {
            REQUEST_CONFIRM_BIOMETRIC_FINGERPRINT -> refreshBiometricsState()
            REQUEST_SHOW_ENABLE_BIOMETRIC_DESCRIPTION -> refreshBiometricsState()
            REQUEST_INFORM_BIOMETRIC_MANAGER -> refreshBiometricsState()
            else -> return
        }
    }

    /**
     * Each dialog built in this class sets this same tag, which is how their callbacks are matched
     * to this fragment.
     */
    override fun isDialogTagged(tag: String?): Boolean =
        "com.zalrelin.messenger.security.SecurityFragment" == tag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags come from the fragment arguments and default to false when absent;
        // requireArguments() fails if no arguments were supplied at all. After recreation the
        // confirming flag is taken from the saved state, so a cleared flag stays cleared.
        confirmingAgain = (savedInstanceState ?: requireArguments()).getBoolean("confirming_again")
        autoCreateKey = requireArguments().getBoolean("auto_create_new_key")
        // Collection runs only while the fragment is at least STARTED and restarts each time it
        // gets there again, so no dialog is opened while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Maps each manager outcome. Cancellation, failure and the negative button only
                // refresh the flag. Success may finish the screen. Missing enrollment or a missing
                // screen lock leads to the enrollment prompt. A newly enrolled biometric asks for
                // verification. Key, lockout, feature, hardware and general errors show the enable
                // description dialog.
                biometricManager.results.collect {
                    when (it) {
                        is BiometricAuthManager.BiometricAuthState.AuthenticationCancelled -> onSyncEvent()
                        BiometricAuthManager.BiometricAuthState.AuthenticationFailed -> refreshBiometricsState()
                        is BiometricAuthManager.BiometricAuthState.AuthenticationSuccess -> finishIfDone()
                        BiometricAuthManager.BiometricAuthState.AuthSuccessButFailedFinal -> onEnableDescriptionShown()
                        is BiometricAuthManager.BiometricAuthState.BiometricsNotEnabled -> onNoOp()
                        is BiometricAuthManager.BiometricAuthState.BiometricsNotSet -> showNotEnrolledPromptAction()
                        is BiometricAuthManager.BiometricAuthState.CredentialsNotSet -> showKeyguardPrompt()
                        is BiometricAuthManager.BiometricAuthState.KeyInitFailed -> onEnableRetryEvent()
                        is BiometricAuthManager.BiometricAuthState.LockedOut -> showEnableDescriptionDialog()
                        is BiometricAuthManager.BiometricAuthState.NegativeButton -> onBiometricsEvent()
                        BiometricAuthManager.BiometricAuthState.NewBiometricEnrolled -> showNewEnrolledDialog()
                        BiometricAuthManager.BiometricAuthState.FeatureUnavailable -> onEnableErrorEvent()
                        BiometricAuthManager.BiometricAuthState.HardwareUnavailable -> showEnableDescriptionDialog()
                        is BiometricAuthManager.BiometricAuthState.AuthenticationError -> showEnableDescriptionDialog()
                    }

                }

            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the lifecycle owner of the
        // view tree, so it is disposed when the fragment's view is destroyed rather than when the
        // view is detached from the window.
        val view = FragmentWithComposeBinding.inflate(inflater, container, false)
        view.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Recomposes the screen whenever screenState emits a new value.
                val state = viewModel.screenState.collectAsState()

                SecurityFragmentScreen(
                    state.value,
                    viewModel,
                    {
                        startActivity(resetPasswordIntent(requireContext()))
                    },
                    state.value.biometricsEnabled,
                    {
                        // Starts enable or disable in the manager and sets the flag at once. Later
                        // results refresh it from the stored setting, so a failed or cancelled
                        // attempt can move the switch back.
                        if (it) {
                            biometricManager.enableBiometric(this@SecurityFragmentCompose)
                        } else {
                            biometricManager.disableBiometric(this@SecurityFragmentCompose)
                        }
                        viewModel.updateBiometricsEnabled(it)
                    }
                )
            }

        }

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With auto_create_new_key set, key creation starts once, when the view first exists, without
        // waiting for the user to flip the switch; finishIfDone later relies on confirmingAgain to
        // close the screen.
        if (autoCreateKey && savedInstanceState == null && !autoCreateStarted) {
            autoCreateStarted = true
            biometricManager.enableBiometric(this@SecurityFragmentCompose)
        }
    }

    /**
     * Only confirmingAgain is saved. autoCreateKey is read again from the arguments, and
     * autoCreateStarted needs no saving because onViewCreated already skips the automatic enable
     * when saved state exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("confirming_again", confirmingAgain)
    }

    /**
     * These request codes tell onDialogResult and onDialogDismissed which dialog answered. Code
     * 200 is shared by the not-enrolled and keyguard dialogs.
     */
    companion object {
        private const val REQUEST_CONFIRM_BIOMETRIC_FINGERPRINT = 201
        private const val REQUEST_INFORM_BIOMETRIC_MANAGER = 200
        private const val REQUEST_SHOW_ENABLE_BIOMETRIC_DESCRIPTION = 100
    }
}
