/*
 * Drives the login screen. It wires the email and password fields, the buttons and the remember-me
 * checkbox, checks the input, and passes either the typed credentials or a deep-link code and
 * token to a ViewModel shared across the login navigation graph. A second, activity-scoped
 * ViewModel carries the progress state, which this fragment shows with its own progress bar.
 * Results come back as observed events: success opens the home screen, a two-factor request
 * navigates onward, and errors show inline or in a dialog. After the view is built, the fragment
 * checks the launch intent, and the clipboard if allowed, for a login link.
 */
package com.zalrelin.messenger.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.ServerUrls as LoginScreenSetup
import com.zalrelin.messenger.R
import app.biometric.BiometricAuthManager
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.AuthenticateErrorCode
import app.binding.LoginFragmentBinding as FragmentAccountLoginBinding
import com.zalrelin.messenger.notification.NotificationsPermissionHelper
import com.zalrelin.messenger.security.SecurityState
import com.zalrelin.messenger.ui.DebugLoginList
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.SharedPrefs as PreferenceStore
import com.zalrelin.messenger.utils.SharedPrefs
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.TextUtils2
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.showError
import android.graphics.drawable.Animatable
import app.ui.CharacterFilter
import timber.log.Timber
import com.zalrelin.messenger.Session as LoginSettings
import darkmode.DarkModeManager

class LoginFragment: BaseFragment(), DebugLoginList.DebugLoginListener {

    private val bindingDelegate = viewBinding { binding -> bindBinding(binding) }
    private val binding: FragmentAccountLoginBinding by bindingDelegate

    /**
     * Resolved lazily because the nav controller is only reachable once the fragment is attached.
     * All three parent producers share this one lookup.
     */
    private val parentEntry: Lazy<NavBackStackEntry> = lazy(NavBackStackEntryProducer(this))

    /**
     * Scoped to the login_graph back stack entry, so other fragments in that graph that use the
     * same scope get this same instance, with its email and password.
     */
    private val viewModel: ViewModel by createViewModelLazy(ViewModel::class, ParentViewModelStoreProducer(parentEntry), ParentCreationExtrasProducer(null, parentEntry), ParentFactoryProducer(parentEntry))
    /**
     * Activity-scoped, so the progress state is shared with anything else in the activity that
     * uses the same ViewModel.
     */
    private val sessionViewModel: ProgressViewModel by createViewModelLazy(ProgressViewModel::class, ViewModelStoreProducer(this), CreationExtrasProducer(null, this), ViewModelFactoryProducer(this))

    /**
     * Public so WindowFocusObserver can add and later remove this exact instance. Removing a
     * listener only works with the same object that was added.
     */
    val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus: Boolean ->
        if (hasFocus) {
            handleIntentLogin()
        }
    }

    /**
     * Starts at most one auto-login per call. The launch intent's uri is tried first, and the
     * clipboard is read only when that path did not fire.
     */
    private fun handleIntentLogin() {
        val extras = requireActivity().intent.extras ?: Bundle.EMPTY

        val uri = extras.getParcelable<Uri>("uri") ?: Uri.EMPTY
        val isAutoLogin = isAutoLoginUri(uri)
        val hasUsedIntent = extras.getBoolean("INTENT_USED", false)

        // Auto-login if the app was opened with the auto-login intent
        if (isAutoLogin && !hasUsedIntent) {
            // The flag is written back onto the activity intent, so later focus gains, which call
            // this method again, do not repeat the login.
            requireActivity().intent.putExtra("INTENT_USED", true)
            autoLogin(uri)
            return
        }

        // check clipboard if the user has granted us permission
        if (SharedPrefs.getBoolean("canAccessClip", false)) {
            val clipboard = ClipboardHelper(requireContext())
            val uri2 = Uri.parse(clipboard.getUrl() ?: "")
            val deepLinkTarget = DeepLinkRouter.of(uri2)

            if (deepLinkTarget.isLogin()) {
                // The clipboard is cleared before logging in so the same link does not fire again
                // on the next focus gain.
                clipboard.clearClipboard()
                autoLogin(uri2)
                return
            }
        }
    }

    /**
     * Example: a uri with path /login/abc matches on its first segment even when DeepLinkRouter
     * does not report a login; /user/login does not match, since login is at index 1.
     */
    private fun isAutoLoginUri(uri: Uri): Boolean {
        val deepLinkTarget = DeepLinkRouter.of(uri)

        return when {
            deepLinkTarget.isLogin() -> true
            else -> uri.pathSegments.indexOf("login") == 0
        }
    }

    private fun autoLogin(uri: Uri) {
        // Both the c and t query parameters must be present; otherwise nothing happens and no
        // progress is shown.
        val code = uri.getQueryParameter("c")
        val token = uri.getQueryParameter("t")
        if (code != null && token != null) {
            Timber.d("autoLogin")
            // Switches the shared progress mode before showing progress; onViewCreated sets CUSTOM
            // for the manual form.
            sessionViewModel.setMode(ProgressViewModel.Mode.STANDARD)
            sessionViewModel.showProgress()
            viewModel.authenticateWith2FA(code, token)
        }
    }

    private fun showProgress() {
        binding.progressBar.setVisibilityIfChanged(View.VISIBLE)
    }

    private fun hideProgress() {
        // Uses INVISIBLE rather than GONE, so the bar keeps its space and the layout does not
        // shift.
        binding.progressBar.setVisibilityIfChanged(View.INVISIBLE)
    }

    /**
     * Clears the stale email error, recomputes whether the submit button is enabled, and copies
     * the text into the ViewModel so it outlives the view.
     */
    private class EmailTextWatcher(private val binding: FragmentAccountLoginBinding, private val fragment: LoginFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            binding.emailLayout.error = null
            binding.forgotPasswordButton.isEnabled = fragment.isFormValid()

            // Update ViewModel
            fragment.viewModel.emailAddress = binding.emailInput.text.toString()
        }
    }

    /**
     * Same pattern as EmailTextWatcher, for the password field. The submit button needs both a
     * valid email and a non-empty password.
     */
    private class PasswordTextWatcher(private val binding: FragmentAccountLoginBinding, private val fragment: LoginFragment) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            binding.passwordLayout.error = null
            binding.forgotPasswordButton.isEnabled = fragment.isFormValid()

            // Update ViewModel
            fragment.viewModel.password = binding.passwordInput.text.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAccountLoginBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setPassword(viewModel.emailAddress)
        binding.setError(viewModel.password)

        binding.setErrorMessage(LoginScreenSetup.getApiBaseUrl())

        // The filter is given a predicate that is false for characters Character.isSpaceChar
        // reports as spaces.
        val filter = CharacterFilter { it.isNotSpace() }

        binding.emailInput.filters = arrayOf<InputFilter>(filter)
        binding.emailInput.addTextChangedListener(EmailTextWatcher(binding, this))
        // Re-validates on every focus change, whether the field gains or loses focus. Non-empty
        // invalid text gets an error; empty text gets none.
        binding.emailInput.setOnFocusChangeListener { _, _ ->
            binding.emailLayout.error = null
            val email = binding.emailInput.text
            if (email?.isNotEmpty() == true && !isValidEmail(email.toString())) {
                binding.emailLayout.error = getString(R.string.error_invalid_email)
            }
        }
        binding.passwordInput.addTextChangedListener(PasswordTextWatcher(binding, this))

        binding.emailInput.setOnEditorActionListener { _, id, _ ->
            var handled: Boolean
            when (id) {
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.passwordInput.requestFocus()
                    handled = true
                }

                else -> handled = false
            }
            handled
        }

        // IME_ACTION_NEXT submits only while the submit button is enabled. Returning false leaves
        // the action to the default handling.
        binding.passwordInput.setOnEditorActionListener { _, id, _ ->
            var handled: Boolean
            when (id) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (binding.forgotPasswordButton.isEnabled) {
                        binding.forgotPasswordButton.performClick()
                        handled = true
                    } else {
                        handled = false
                    }
                }

                else -> handled = false
            }
            handled
        }

        // The button named forgotPasswordButton runs the login submit, while loginButton opens
        // password reset. The submit button's enabled state follows isFormValid.
        binding.forgotPasswordButton.setOnClickListener { submitLogin() }

        binding.loginButton.setOnClickListener {
            val intent = IntentFactory.resetPasswordIntent(requireContext())

            startActivity(intent)
        }

        binding.signUpButton.setOnClickListener {
            startActivity(NavigationIntents.createAccountCreationIntent(requireContext()))
        }

        // Biometric availability decides whether the checkbox is shown at all. The stored
        // remember-login setting only sets its initial check.
        val remoteRememberMe = BiometricAuthManager.isBiometricAvailable()

        val rememberMe = LoginSettings.isRememberLogin()
        binding.rememberMe.isChecked = rememberMe
        binding.rememberMe.visibility = if (remoteRememberMe) View.VISIBLE else View.GONE
        // SecurityState.enabled becomes true only when the box is checked now and remember-login
        // was off when the view was created; any other combination sets it false.
        binding.rememberMe.setOnCheckedChangeListener { _, isChecked ->
            SecurityState.enabled =
                    isChecked
                            && !rememberMe

            updateRememberMeVisibility(remoteRememberMe, rememberMe, isChecked)
        }

        updateRememberMeVisibility(remoteRememberMe, rememberMe, binding.rememberMe.isChecked)
        binding.logo.setOnClickListener { launchNextIntent() }

        (binding.logo.drawable as? Animatable)?.start()

        with(LoginScreenSetup) { customizeBinding(binding) }

        sessionViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        sessionViewModel.loading.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.loggedIn.observe(viewLifecycleOwner, EventObserver {
            // Without remember-me, the stored session_v2 preference is removed after a successful
            // login.
            if (!binding.rememberMe.isChecked) {
                PreferenceStore.remove("session_v2")
            }
            sessionViewModel.hideProgress()
            NotificationsPermissionHelper.clearLastRequestTime()
            DarkModeManager.applyPreference(requireContext())

            val intent = IntentFactory.homeIntent(context)
            // Data and action from an optional NEXT_INTENT extra are copied onto the home intent
            // before it starts.
            val next = activity?.intent?.extras?.getParcelable<Intent>("NEXT_INTENT")
            if (next != null) {
                intent.data = next.data
                intent.action = next.action
            }

            startActivity(intent)
        })

        viewModel.launchTwoFA.observe(viewLifecycleOwner, EventObserver {
            sessionViewModel.hideProgress()

            findNavController().navigate(R.id.action_loginFragment_to_twoFAFragment)
        })
        viewModel.errorWithCode.observe(viewLifecycleOwner, EventObserver { errorWithCode ->
            sessionViewModel.hideProgress()
            val errorCode = errorWithCode.errorCode

            // Only a password mismatch is shown inline, on whichever layout getErrorView picks,
            // and a null pick shows nothing. Every other code opens a dialog.
            if (errorCode == AuthenticateErrorCode.PASSWORD_MISMATCH) {
                val errorView = errorCode.getErrorView(binding.emailLayout, binding.passwordLayout)
                errorView?.error = errorWithCode.errorMessage
            } else {
                MaterialDialog(requireContext()).show {
                    message(text = errorWithCode.errorMessage)
                    positiveButton(R.string.ok)
                }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            sessionViewModel.hideProgress()
            it.showError(requireContext())
        })

        onReady()

        // Before Android 10 the check runs at once. From Android 10 on, the clipboard can be read
        // only while the app has input focus, so the check waits for window focus.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            handleIntentLogin()
        } else {
            viewLifecycleOwner.lifecycle.addObserver(WindowFocusObserver(view, this))
        }
    }

    private fun updateRememberMeVisibility(remoteRememberMe: Boolean, rememberMe: Boolean, isChecked: Boolean) {
        // All five must hold: the box is checked, the user is not signed out, security is not
        // unlocked, biometrics are available, and remember-login is stored. The result sets the
        // logo's visibility, and a click on the logo runs launchNextIntent.
        val visible = isChecked && !SessionUtils.isSignedOut() && !SecurityState.isUnlocked() && remoteRememberMe && rememberMe
        binding.logo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onReady() {}

    private fun bindBinding(binding: View): FragmentAccountLoginBinding {
        // Throws if the root view was not inflated from a data binding layout.
        return DataBindingUtil.bind<FragmentAccountLoginBinding>(binding)!!
    }

    private fun launchNextIntent() {
        val intent = IntentFactory.homeIntent(context)
        val next = activity?.intent?.extras?.getParcelable<Intent>("NEXT_INTENT")
        if (next != null) {
            intent.data = next.data
            intent.action = next.action
        }

        // Unlike the loggedIn path, this passes the home intent through IntentFactory.wrapIntent
        // before starting it.
        startActivity(IntentFactory.wrapIntent(requireContext(), intent))
    }

    private fun isFormValid(): Boolean {
        // Sets the submit button's enabled state from both watchers, and is checked again
        // indirectly in onLoginSelected.
        return isValidEmail(binding.emailInput.text?.toString()) && !binding.passwordInput.text.isNullOrEmpty()
    }

    private fun isPasswordFilled(s: String) = s.isNotEmpty()
    private fun Char.isNotSpace(): Boolean {
        return !Character.isSpaceChar(this)
    }

    private fun isValidEmail(email: String?): Boolean {
        return TextUtils2.isValidEmail(email)
    }

    private fun submitLogin() {
        // Reset errors.
        binding.emailLayout.error = null
        binding.passwordLayout.error = null

        // Store values at the time of the login attempt.
        val email = binding.emailInput.text.toString()
        val password = binding.passwordInput.text.toString()

        var cancel = false
        // The email check runs after the password check, so when both fail the focus lands on the
        // email field. cancel becomes true only together with a focusView, which keeps the later
        // !! from failing.
        var focusView: View? = null

        // Check that a password was entered.
        if (!isPasswordFilled(password)) {
            binding.passwordLayout.error = getString(R.string.error_invalid_password)
            focusView = binding.passwordInput
            cancel = true
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            binding.emailLayout.error = getString(R.string.error_field_required)
            focusView = binding.emailInput
            cancel = true
        } else if (!isValidEmail(email)) {
            binding.emailLayout.error = getString(R.string.error_invalid_email)
            focusView = binding.emailInput
            cancel = true
        }

        if (cancel) {
            focusView!!.requestFocus()
        } else {
            // Progress shows only when the ViewModel reports the login as accepted; a false return
            // leaves the screen unchanged.
            val loginSubmitted = viewModel.login(email, password)
            if (loginSubmitted) {
                sessionViewModel.showProgress()
            }
        }
    }

    /**
     * Setting the text fires both watchers, which update the ViewModel and the button's enabled
     * state before the check below. An invalid pair is filled in but not submitted.
     */
    override fun onLoginSelected(username: String?, password: String?) {
        binding.emailInput.setText(username)
        binding.passwordInput.setText(password)

        if (binding.forgotPasswordButton.isEnabled) {
            binding.forgotPasswordButton.performClick()
        }
    }

    companion object
}
