/*
 * Fetches an encryption key through the view model as soon as the fragment is created, then sends
 * the user on to the next screen, to the login screen, or to a retry dialog. onCreate starts the
 * fetch and collects the view model's launchApp flow and auth state, while onViewCreated observes
 * the error, loginAgain and retry events that pick the route. Biometric and keyguard problems are
 * shown as MessageDialogFragment dialogs with request codes 200 to 203, and onDialogResult maps
 * those codes back onto SecurityState flags before opening the login screen. The dismissed and
 * autoLoginStarted flags are shared between these paths so that a back press or a repeated signal
 * cannot start a second screen.
 */
package com.zalrelin.messenger.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.security.SecurityState
import com.zalrelin.messenger.ui.BackHandlingActivity
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.applyAccessibility
import com.zalrelin.messenger.utils.applyCancelable
import com.zalrelin.messenger.utils.toStyledText
import app.biometric.BiometricAuthManager
import app.ui.DialogCallbacks
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

class FetchAuthorizedEncryptionKeyFragment : NetworkFragment(), BackHandlingActivity.BackInterceptor, DialogCallbacks {

    internal val passwordLoginHelper = BiometricAuthManager()

    internal val viewModel: FetchAuthorizedEncryptionKeyModel by viewModels()

    /**
     * Set only by consumesBackPress; handleError checks it so that an error arriving after the
     * user backed out shows no dialog and opens no screen.
     */
    private var dismissed = false

    /**
     * A plain field that is not written to savedInstanceState, so it guards against a second
     * launch only within this fragment instance.
     */
    private var autoLoginStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate rather than onViewCreated, so a view being recreated does not trigger
        // another fetch; results come back through launchApp and the LiveData events observed in
        // onViewCreated.
        viewModel.fetchEncryptionKey()

        // launch the next screen once the view model signals it (only once)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection when the fragment drops below STARTED and
            // restarts it on return, which is why the autoLoginStarted guard below is needed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.launchApp.collectLatest {
                    if (autoLoginStarted) return@collectLatest
                    autoLoginStarted = true
                    launchNextIntent()
                }
            }
        }

        // observe auth state updates
        lifecycleScope.launch {
            // The block here is an AuthStateCollectJob built with this fragment, rerun each time
            // the fragment reaches STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED, AuthStateCollectJob(this@FetchAuthorizedEncryptionKeyFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null parent means no layout params from container are applied to the
        // root view.
        return View.inflate(activity, R.layout.modal_dialog_me, null)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause: no enter animation for the next screen and a fade-out for this
        // activity.
        requireActivity().overridePendingTransition(0, R.anim.fade_out)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed even though the fragment itself lives on.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { exception ->
            handleError(exception)
        })

        viewModel.loginAgain.observe(viewLifecycleOwner, EventObserver {
            handleLoginAgain(it)
        })

        viewModel.retry.observe(viewLifecycleOwner, EventObserver { titleResId ->
            handleRetry(titleResId)
        })

        // setup password login helper
        passwordLoginHelper.unlockApp(this, getString(R.string.use_password))

        // getPromptStrings may return null, so each value is read with a safe call and is logged
        // as null in that case.
        val strings = BiometricAuthManager.getPromptStrings()

        val buttonLabel = strings?.buttonLabel
        val promptMessage = strings?.promptMessage
        val settingName = strings?.settingName

        Log.d("TAG>>>", "strings -> $buttonLabel, $promptMessage, $settingName")
    }

    private fun authorizeUser() {
        viewModel.userAuthorized()
    }

    internal fun openNextIntent() {
        startMainWithNextIntent()
    }

    private fun completeAuthorization() {
        viewModel.userAuthorized()
    }

    internal fun continueAfterKeyEnabled() {
        openNextIntent()
    }

    internal fun enableKeyAndAuthorize() {
        SecurityState.verified = true
        completeAuthorization()
    }

    internal fun enableAndAuthorizeCredentials() {
        SecurityState.verified = true
        SecurityState.enabled = true
        authorizeUser()
    }

    internal fun authorizeAfterPrompt() {
        authorizeUser()
    }

    internal fun disableKeyAndAuthorize() {
        SecurityState.enabled = true
        authorizeUser()
    }

    private fun continueAfterDialog() {
        openNextIntent()
    }

    /**
     * An IOException gives the connectivity dialog, and an HttpException with code 404 gives the
     * server error dialog. Everything else goes to the login screen: an HttpException with code
     * 500, for example, reaches startMainWithNextIntent.
     */
    private fun handleError(it: Exception) {
        if (dismissed) return

        when {
            it is IOException -> {
                showErrorDialog(R.string.internet_connectivity_error)
            }
            it is HttpException && it.code() == 404 -> {
                showErrorDialog(R.string.error_server)
            }
            else -> {
                startMainWithNextIntent()
            }
        }
    }

    private fun handleLoginAgain(it: Unit) {
        startMainWithNextIntent()
    }

    private fun handleRetry(titleResId: Int) {
        showErrorDialog(titleResId)
    }

    private fun showErrorDialog(titleResId: Int) {
        val context = requireContext()

        val dialog = MaterialDialog(context).apply {
            // Not cancelable, so only the buttons close it: retry starts the fetch again and
            // cancel finishes the activity.
            applyCancelable(false)
            message(
                text = getString(titleResId).toStyledText()
            ) {
                messageTextView.applyAccessibility()
            }
            positiveButton(R.string.retry) {
                fetchEncryptionKey()
            }
            negativeButton(R.string.cancel) {
                requireActivity().finish()
            }
        }

        // Binding to the view's lifecycle lets the dialog library dismiss the dialog when the
        // fragment's view is destroyed.
        dialog.lifecycleOwner(viewLifecycleOwner)

        dialog.show()
    }

    private fun fetchEncryptionKey() {
        viewModel.fetchEncryptionKey()
    }

    /**
     * Returns true only for the exact string passed to setTag in the message dialog builders
     * below.
     */
    override fun isDialogTagged(tag: String?): Boolean =
        "com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment" == tag

    internal fun showBiometricLoginError() {
        showBiometricLoginErrorDialog()
    }

    /**
     * Request code 200 is shared with showPasswordLoginErrorDialog, and 201, 202 and 203 belong to
     * the enrollment and keyguard dialogs; onDialogResult switches on these values.
     */
    internal fun showBiometricLoginErrorDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment")
            .setRequestCode(200)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.error_biometric_login_description))
            .setPositiveText(getString(R.string.use_password))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    internal fun showKeyguardNotSecureDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment")
            .setRequestCode(203)
            .setHeading(getString(R.string.biometrics))
            .setTitle(getString(R.string.error_keyguard_not_secure_login))
            .setPositiveText(getString(R.string.use_password))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    internal fun showNewBiometricEnrolledDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment")
            .setRequestCode(201)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.error_biometric_new_enrolled_login))
            .setPositiveText(getString(R.string.use_password))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    internal fun showBiometricsNotEnrolledDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment")
            .setRequestCode(202)
            .setHeading(getString(R.string.biometrics))
            .setTitle(getString(R.string.error_biometrics_not_enrolled_login))
            .setPositiveText(getString(R.string.use_password))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    internal fun showPasswordLoginErrorDialog() {
        MessageDialogFragment.MessageDialogBuilder()
            .setTag("com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment")
            .setRequestCode(200)
            .setHeading(getString(R.string.biometric))
            .setTitle(getString(R.string.error_wrong_biometric_login))
            .setPositiveText(getString(R.string.use_password))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(false)
            .show3(childFragmentManager, "ErrorDialog")
    }

    /**
     * Sets dismissed before finishing, so an error delivered while the activity closes is ignored;
     * returning true marks the back press as handled here.
     */
    override fun consumesBackPress(): Boolean {
        dismissed = true
        requireActivity().finish()
        return true
    }

    /**
     * For example, code 202 sets SecurityState.enabled to true and then opens the login screen,
     * code 200 opens it directly, and any other code does nothing.
     */
    override fun onDialogResult(requestCode: Int, bundle: Bundle?) {
        // 200: biometric login error dialogs; 201-203: enrollment / keyguard dialogs
        when (requestCode) {
            200 -> continueAfterDialog()
            201, 202, 203 -> {
                SecurityState.enabled = true
                continueAfterDialog()
            }
            else -> { }
        }
    }

    /**
     * Any dismissal finishes the activity, whatever its request code.
     */
    override fun onDialogDismissed(requestCode: Int, bundle: Bundle?) {
        requireActivity().finish()
    }

    private fun launchNextIntent() {
        val args = requireArguments()
        // NEXT_INTENT may be absent from the arguments, in which case the activity just finishes
        // without starting anything.
        val nextIntent = args.getParcelable<Intent>("NEXT_INTENT")
        if (nextIntent != null) {
            requireActivity().finish()
            startActivity(nextIntent)
        }
        else {
            requireActivity().finish()
        }
    }

    private fun startMainWithNextIntent() {
        val args = requireArguments()
        val nextIntent = args.getParcelable<Intent>("NEXT_INTENT")
        // The login intent carries the original NEXT_INTENT as an extra, which is null when the
        // argument was absent.
        val newArgs = ScreenIntents.loginIntent(activity, false)
        newArgs.putExtra("NEXT_INTENT", nextIntent)
        startActivity(newArgs)
        requireActivity().finish()
    }

    companion object
}
