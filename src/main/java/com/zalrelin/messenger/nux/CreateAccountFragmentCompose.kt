package com.zalrelin.messenger.nux

import android.content.pm.PackageManager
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
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextField
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.accountManagement.PasswordOutlinedTextField as PasswordTextField
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as ProgressDialog
import com.zalrelin.messenger.utils.ContactUtils
import androidx.compose.runtime.livedata.observeAsState
import kotlinx.coroutines.launch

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
        // Below API 33 notifications need no runtime permission, so they count as enabled.
        val isNotificationsPermissionEnabled =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true else ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED

        val shouldRequestNotificationsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationsPermissionEnabled
        val isBiometricAvailable = BiometricAuthManager.isBiometricAvailable()
        val isBiometricEnabled = BiometricAuthManager.isBiometricEnabled()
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
                            SharedPrefs.putLong("signup_time", System.currentTimeMillis())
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

@Composable
fun CreateAccountFragmentScreen(
    viewModel: ViewModel,
    progressViewModel: ProgressViewModel,
    onAccountCreated: (ViewModel.AccountCreatedEvent) -> Unit
) {
    SpruceTheme {
        // Wrapped so the collect job always calls the latest callback, even if the screen
        // recomposes with a new lambda while the job runs.
        val currentOnAccountCreated = rememberUpdatedState(onAccountCreated)

        val showProgressDialog by progressViewModel.loading.observeAsState()

        var showAlert by remember { mutableStateOf(false) }

        val lifecycle = LocalLifecycleOwner.current.lifecycle

        if (showProgressDialog?.peekContent() == true) {
            // Dismissing the dialog only sets showAlert; it does not hide the dialog or cancel the
            // request.
            ProgressDialog(onDismiss = { showAlert = true })
        }

        // The state object is kept as well as the delegate so the collect job can reset the flag
        // itself. Passing only the value would give the job no way to write back.
        val isVerifyingState = remember { mutableStateOf(false) }
        var isVerifying by isVerifyingState

        // The effect exists only while verifying. When the flag returns to false, the effect
        // leaves composition and its coroutine is cancelled. Setting the flag true again starts a
        // fresh collection.
        if (isVerifying) {
            // Collects the account creation result while a submission is in progress.
            LaunchedEffect(
                viewModel.accountCreatedState,
                viewModel.accountCreationError,
                lifecycle,
                CreateAccountCollectJob(lifecycle, viewModel, isVerifyingState, currentOnAccountCreated)
            )
        }

        val isProviderFlow = viewModel.isProviderFlow()
        val isPatientFlow = viewModel.isPatientFlow()
        // Any flow that is not the provider flow gets the patients' terms.
        val termsConditionsRes: Int = when {
            isProviderFlow -> R.string.terms_conditions_providers_url
            isPatientFlow -> R.string.terms_conditions_patients_url
            else -> R.string.terms_conditions_patients_url
        }

        val emailFromFlowData = viewModel.flowData.get("emailAddressToVerify")
        // Recomputed only when the lifecycle, the address under "emailAddressToVerify", or the
        // invite's address changes. An address counts as verified only when the flow data holds
        // true under "emailAddressVerified:" plus that exact address. Any other value, or none,
        // falls back to the invite's address, which may itself be null.
        val emailState = remember(lifecycle, emailFromFlowData, viewModel.inviteData?.inviteEmail) {
            // Only a verified address is prefilled; otherwise fall back to the invite's address.
            val verifiedEmail = (viewModel.flowData.get("emailAddressToVerify") as? String)
                ?.takeIf { e -> viewModel.flowData.get("emailAddressVerified:" + e) == true }
            val inviteEmail = viewModel.inviteData?.inviteEmail
            mutableStateOf(verifiedEmail ?: inviteEmail)
        }

        // Occurs when the Send Verification Code button is clicked
        val onPositiveButtonClicked = { email: String, password: String ->
            if (!isVerifying) {
                isVerifying = true

                // Email and password are written to the flow data before the create call, so they
                // are in place when that call runs.
                viewModel.flowData.set("email", email)

                viewModel.flowData.set("password", password)

                // A flow that is neither provider nor patient makes no create call here.
                when {
                    viewModel.isProviderFlow() -> viewModel.createProviderAccount()
                    viewModel.isPatientFlow() -> viewModel.createPatientAccount()
                }
            }
        }

        CreateAccountFragmentContent(
            email = emailState.value,
            termsConditionsRes = termsConditionsRes,
            onNext = onPositiveButtonClicked
        )
    }
}

@Composable
fun CreateAccountFragmentContent(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    email: String?,
    @StringRes termsConditionsRes: Int,
    onNext: (String, String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    SpruceScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Together with the 0.65 weight at the bottom, this splits the leftover height 35:65,
            // so the content sits above the centre.
            Spacer(modifier = Modifier.weight(.35f))

            Text(
                text = stringResource(R.string.complete_your_account),
                textAlign = TextAlign.Center,
                style = SpruceTextStyleProvider.textStyle.headlineMedium.copy(
                    color = SpruceColorProvider.colors.textPrimary,
                ),
            )

            Spacer(modifier = Modifier.height(8.dp))

            val context = LocalContext.current
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
            val linkColor = SpruceColorProvider.colors.primary
            val textColor = SpruceColorProvider.colors.textPrimary

            val annotatedString by remember {
                mutableStateOf(
                    buildAnnotatedString {
                        // Base style for the whole sentence. It is closed by the last pop, so the
                        // pushes and pops must stay balanced in this order.
                        pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                        append(context.getString(R.string.create_account_terms_conditions))
                        append(" ")
                        // The annotation covers only the link text appended under it. The pop
                        // below closes it before " and " so the joining word is not clickable.
                        pushStringAnnotation(
                            tag = "termsOfService",
                            annotation = context.getString(termsConditionsRes)
                        )

                        withStyle(
                            style = bodyStyle.copy(
                                color = linkColor,
                                textDecoration = TextDecoration.Underline
                            ).toSpanStyle()
                        ) {
                            append(context.getString(R.string.terms_of_service))
                        }

                        // Closes the terms annotation. withStyle already pops its own style.
                        pop()
                        append(" and ")
                        pushStringAnnotation(
                            tag = "privacyPolicy",
                            annotation = context.getString(R.string.privacy_policy_providers_url)
                        )
                        withStyle(
                            style = bodyStyle.copy(
                                color = linkColor,
                                textDecoration = TextDecoration.Underline
                            ).toSpanStyle()
                        ) {
                            append(context.getString(R.string.privacy_policy))
                        }
                        pop()
                        append(".")
                        // Closes the base style pushed first.
                        pop()
                    }
                )
            }

            // Text with terms & conditions
            ClickableText(
                text = annotatedString,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = bodyStyle.copy(textAlign = TextAlign.Center)
            ) {
                // it is the character offset that was tapped. Using start = end = it returns only
                // annotations covering that offset. The two link ranges do not overlap, so at most
                // one URI opens per tap.
                annotatedString
                    .getStringAnnotations(tag = "termsOfService", start = it, end = it)
                    .firstOrNull()
                    ?.let {
                        uriHandler.openUri(it.item)
                    }

                annotatedString
                    .getStringAnnotations(tag = "privacyPolicy", start = it, end = it)
                    .firstOrNull()
                    ?.let {
                        uriHandler.openUri(it.item)
                    }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Seeded from email only the first time. Afterwards the typed text is restored across
            // recreation, and a later change to email does not overwrite it.
            val emailText = rememberSaveable { mutableStateOf(email ?: "") }

            val emailError = rememberSaveable { mutableStateOf(false) }

            val errorEmailRes = R.string.error_invalid_email

            // Flags the field and shows a snackbar when the address is invalid; returns true on error.
            fun validateEmail(email: String): Boolean {
                // Returns true when the address is invalid, which is the reverse of a usual
                // validity check.
                emailError.value = !ContactUtils.isValidEmail(email)
                if (emailError.value) {
                    coroutineScope.launch {
                        // A blank address gets the "enter a valid email" message; a non-blank
                        // invalid one gets the invalid-email message.
                        if (email.isBlank()) {
                            scaffoldState.snackbarHostState.showSnackbar(
                                context.getString(R.string.error_enter_valid_email)
                            )
                        } else {
                            scaffoldState.snackbarHostState.showSnackbar(context.getString(errorEmailRes))
                        }
                    }
                }
                return emailError.value
            }

            val keyboardActions = KeyboardActions(
                onNext = {
                    if (validateEmail(emailText.value)) {
                        // Focus stays in the email field while the address is invalid.
                        return@KeyboardActions
                    }
                    focusManager.moveFocus(FocusDirection.Down)
                }
            )

            SpruceTextField(
                value = emailText.value,
                onValueChange = {
                    emailError.value = false
                    emailText.value = buildString {
                        it.forEach { char ->
                            if (char == ' ')
                                return@forEach
                            append(char)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .semantics {
                        // Exposes the error to accessibility services only while the field is
                        // flagged.
                        if (emailError.value) {
                            error(context.getString(errorEmailRes))
                        }
                    },
                enabled = email == null,
                readOnly = email != null,
                label = {
                    Text(
                        text = stringResource(R.string.email)
                    )
                },
                isError = emailError.value,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = keyboardActions,
                singleLine = true
            )
            Spacer(modifier = Modifier.height(16.dp))

            val password = rememberSaveable { mutableStateOf("") }

            PasswordTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                password = password.value,
                onPasswordChanged = {
                    password.value = it
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The email is trimmed before sending, while the password is sent exactly as typed,
            // including any spaces.
            SpruceButton(
                onClick = { onNext(emailText.value.trim(), password.value) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = ContactUtils.isValidEmail(emailText.value.trim()) && !password.value.isBlank()
            ) {
                Text(text = stringResource(R.string.buttonSendVerificationCode))
            }

            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.weight(.65f))
        }
    }
}
