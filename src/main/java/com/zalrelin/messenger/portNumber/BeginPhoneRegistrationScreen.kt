/*
 * Shows the step of a number-transfer flow in which a business phone registration is begun or
 * viewed before moving on to the transfer form. BeginPhoneRegistrationScreen owns the
 * activity-scoped view model, a web-view result launcher and a registrationInProgress flag, and
 * passes them down to BeginPhoneRegistrationScreenMain, which picks what to render from the screen
 * state. Until the first load of that state finishes, a loading dialog is shown. Once loading
 * finishes while the screen is resumed, the flag is set, and from then on each return to the
 * resumed state refreshes the data and shows a thin progress bar instead. Begin and Registered are
 * the two content bodies, chosen by the registration flags and the disallow reason.
 */
package com.zalrelin.messenger.portNumber

import com.zalrelin.messenger.portNumber.StepCount as StepHeader
import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.withResumed

import app.theme.SpruceButton as PrimaryButton
import app.theme.SpruceOutlinedButton as SecondaryButton
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar

import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.portNumber.BeginFormSubmissionScreen as TransferFormDestination
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as LoadingDialog
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.activityViewModel

/**
 * Wires the view model state, the lifecycle observer and the web-view launcher together. The
 * registrationInProgress flag lives here so that the resume observer and the child composable read
 * the same value.
 */
@Composable
fun BeginPhoneRegistrationScreen(composeNavigator: ComposeNavigator, numberType: NumberType) {
    val viewModel = activityViewModel<ViewModel>()
    val uiState by viewModel.screenState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts false and becomes true only through onRegistrationStarted, which the child calls once
    // the initial load completes; nothing in this file sets it back to false.
    val registrationInProgress = remember { mutableStateOf(false) }
    // Keyed on the lifecycle owner, so a new owner first removes the old observer, and the screen
    // never holds two. The observer reads the state object when the event fires, so it sees the
    // flag's current value without being registered again.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (registrationInProgress.value && event == Lifecycle.Event.ON_RESUME) {
                    // Coming back from the web view resumes this screen, so refreshing here picks
                    // up registration changes made there. Resumes that happen before the initial
                    // load has finished are ignored.
                    viewModel.refreshData()
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Comparing with true turns a missing result intent into false: with null data the
                // safe call yields null, and null == true is false. Any result code other than
                // RESULT_OK is ignored entirely.
                val result = it.data?.getBooleanExtra("finish_js_hook_invoked", false) == true
                if (result) {
                    viewModel.onPhoneRegistrationJsHookInvoked()
                }
            }
        }
    SpruceTheme {
        BeginPhoneRegistrationScreenMain(
            state = uiState,
            composeNavigator = composeNavigator,
            numberType = numberType,
            phoneRegistrationUrl = viewModel.phoneRegistrationUrl,
            registrationInProgress = registrationInProgress.value,
            onRegistrationStarted = { registrationInProgress.value = true },
            launcher = launcher,
        )
    }
}

/**
 * Takes all of its data as parameters; onRegistrationStarted is its only way of changing state
 * held by the caller.
 */
@Composable
private fun BeginPhoneRegistrationScreenMain(
    state: ViewModel.ScreenState,
    composeNavigator: ComposeNavigator,
    numberType: NumberType,
    phoneRegistrationUrl: Uri,
    registrationInProgress: Boolean,
    onRegistrationStarted: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val hostState = rememberScaffoldState()
    val context = LocalContext.current
    SpruceScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = hostState,
        topBar = {
            val registrationLabel =
                when (numberType) {
                    // The when is exhaustive over NumberType, so adding a value forces a title to
                    // be chosen here.
                    NumberType.PHONE -> R.string.number_transfer_request
                    NumberType.FAX -> R.string.fax_transfer_request
                }
            SpruceTopAppBar(
                title = { Text(text = stringResource(registrationLabel)) },
                modifier = Modifier,
                navigationIcon = {
                    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        // The back arrow goes through the back dispatcher rather than the
                        // navigator, so registered back callbacks run. With no dispatcher owner, a
                        // tap does nothing.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding),
        ) {
            // This block exists only before the initial load is done. After onRegistrationStarted
            // sets the flag, the block leaves composition and its effect is cancelled.
            if (!registrationInProgress) {
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // A plain local that is not remembered: it is false again on every recomposition
                // and only stops a second call within one run of the effect.
                var loadCompleted = false
                // Restarts whenever state changes, and withResumed suspends until the lifecycle is
                // at least resumed, so the flag is set only while the screen is visible. Example:
                // state arrives with loading false while the app is in the background; the block
                // runs on the next resume and calls onRegistrationStarted once.
                LaunchedEffect(state, lifecycle) {
                    lifecycle.withResumed {
                        if (!state.loading && !loadCompleted) {
                            loadCompleted = true
                            onRegistrationStarted()
                        }
                    }
                }
            }
            // Example: with state.loading true and the flag false, only the dialog below is shown.
            // With state.loading true and the flag true, as during a refresh after a resume, this
            // bar is shown instead.
            val showLoadingIndicator = state.loading && registrationInProgress
            if (showLoadingIndicator) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }

            // Once LoadingDialog invokes its lambda, this flag stays true, and the dialog is not
            // composed again even if loading is still true.
            val phoneRegistrationAlreadyStarted = remember { mutableStateOf(false) }
            if (state.loading && !phoneRegistrationAlreadyStarted.value && !registrationInProgress) {
                LoadingDialog { phoneRegistrationAlreadyStarted.value = true }
            }

            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(
                            WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(18.dp))
                // Takes the modifier, the registered-or-submitted flag, the step number 2, the
                // step label and the heading text, in that order.
                StepHeader(
                    Modifier.padding(horizontal = 16.dp),
                    // A submitted registration is pending or in review until it is approved.
                    state.brandRegistered || state.brandRegistrationSubmitted,
                    2,
                    stringResource(R.string.step_2_of_3),
                    stringResource(R.string.complete_your_business_phone_registration),
                )
                Spacer(modifier = Modifier.height(20.dp))
                Divider(modifier = Modifier.padding(horizontal = 16.dp))
                Spacer(modifier = Modifier.height(20.dp))
                // Remembered once, so it keeps the first url, context and launcher
                val openRegistration by remember {
                    mutableStateOf<() -> Unit>({
                        // The web view's result comes back through launcher, whose callback in
                        // BeginPhoneRegistrationScreen reports the JS hook to the view model.
                        // Returning also resumes the screen, which triggers refreshData once the
                        // flag is set.
                        launcher.launch(NavigationIntents.createWebViewIntent(context, phoneRegistrationUrl, true, true, 1))
                    })
                }
                when {
                    // A registered or submitted (pending, in review) registration counts as
                    // registered and takes priority over the disallow reason; this must match the
                    // completed flag passed to StepHeader above.
                    state.brandRegistered || state.brandRegistrationSubmitted -> {
                        // Viewing the registration reuses the same remembered launch as Begin;
                        // only the second button moves forward, to the transfer form.
                        Registered(
                            onViewRegistration = openRegistration,
                            onBeginTransferForm = { composeNavigator.navigate(TransferFormDestination) },
                        )
                    }
                    else -> {
                        // Only PHONE_REGISTRATION_REQUIRED offers the registration button. The
                        // listed reasons show the enum constant's name as raw text, and any other
                        // value shows nothing below the divider.
                        when (state.disallowReason) {
                            DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_REQUIRED -> Begin(
                                onBeginRegistration = openRegistration,
                            )
                            DisallowPortInPhoneNumberReason.NOT_ADMIN,
                            DisallowPortInPhoneNumberReason.PLAN_SUBSCRIPTION_REQUIRED,
                            DisallowPortInPhoneNumberReason.PLAN_LIMIT_REACHED,
                            DisallowPortInPhoneNumberReason.SOLE_PROPRIETOR_LIMIT_REACHED,
                            DisallowPortInPhoneNumberReason.UNKNOWN,
                            -> Text(text = state.disallowReason.name)
                            else -> {} // do nothing
                        }
                    }
                }
            }
        }
    }
}

/**
 * Body for the case that is not yet registered: a description in the secondary text colour and one
 * full-width, 48 dp primary button that calls onBeginRegistration.
 */
@Composable
fun Begin(
    onBeginRegistration: () -> Unit,
) {
    Text(
        text = stringResource(R.string.begin_phone_registration_description),
        modifier = Modifier.padding(horizontal = 16.dp),
        style =
            SpruceTextStyleProvider.textStyle
                .bodyMedium
                .copy(color = SpruceColorProvider.colors.textSecondary),
    )
    Spacer(modifier = Modifier.height(24.dp))
    PrimaryButton(
        onClick = onBeginRegistration,
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
        enabled = true,
    ) {
        Text(text = stringResource(R.string.begin_registration))
    }
}

/**
 * Body for the registered or submitted case: a description, an outlined button that reopens the
 * registration web view, a divider, then the primary button that moves on to the transfer form.
 */
@Composable
fun Registered(
    onViewRegistration: () -> Unit,
    onBeginTransferForm: () -> Unit,
) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.registered_description),
        color = SpruceColorProvider.colors.textSecondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
    Spacer(modifier = Modifier.height(20.dp))
    SecondaryButton(
        onClick = onViewRegistration,
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
    ) {
        Text(text = stringResource(R.string.view_registration))
    }
    Spacer(modifier = Modifier.height(20.dp))
    Divider(modifier = Modifier.padding(horizontal = 16.dp))
    Spacer(modifier = Modifier.height(20.dp))
    // The filled primary button marks the forward action; the outlined one above only reopens the
    // existing registration.
    PrimaryButton(
        onClick = onBeginTransferForm,
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
        enabled = true,
    ) {
        Text(text = stringResource(R.string.begin_transfer_form))
    }
}
