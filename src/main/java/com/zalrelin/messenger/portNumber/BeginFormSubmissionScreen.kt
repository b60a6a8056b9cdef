/*
 * Shows the step where a user opens and fills in the web-based information form for a phone or fax
 * transfer request, and then shows that the form was sent. BeginFormSubmissionScreen gets the
 * ViewModel, collects its ScreenState and registers an activity-result launcher, then passes all
 * of them to BeginFormSubmissionScreenMain, which draws only from its parameters. The main
 * composable picks the title, step number and subtitle from the number type and the state. It
 * shows loading as a dialog before the screen is ready and as a top progress bar after. It then
 * shows either a button that launches the embedded form or a card saying it was sent. When the
 * launched activity comes back with RESULT_OK and a true "finish_js_hook_invoked" extra, the
 * ViewModel is told through onAnvilJsHookInvoked.
 */
package com.zalrelin.messenger.portNumber

import app.theme.SpruceColorProvider
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ServerUrls
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.activityViewModel
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceTopAppBar as AppTopAppBar
import app.theme.SpruceButton as ButtonSubmit

/**
 * Entry composable for this step. It owns the ViewModel lookup, the remembered readiness flag and
 * the result launcher, so the composables below it only take values and callbacks.
 */
@Composable
internal fun BeginFormSubmissionScreen(
    composeNavigator: ComposeNavigator,
    numberType: NumberType
) {
    val viewModel = activityViewModel<ViewModel>()
    // Each new ScreenState from the ViewModel's flow recomposes the screen, and every flag below
    // is read from it.
    val screenState by viewModel.screenState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts false and is only set to true, through onReady. It decides whether loading shows as a
    // blocking dialog (false) or as a progress bar (true), and it stops the readiness effect once
    // set.
    val isReady = remember { mutableStateOf(false) }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    
    // The result is handled in order: a result code other than RESULT_OK is ignored, missing data
    // is ignored, and a missing extra counts as false. Only a true flag reaches the ViewModel.
    val anvilFlowResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // A cancelled or failed web flow leaves the state as it was, so the begin-form
                // button stays visible.
                return@rememberLauncherForActivityResult
            }

            val resultIntent = result.data ?: return@rememberLauncherForActivityResult
            val wasHookInvoked = resultIntent.getBooleanExtra(
                "finish_js_hook_invoked",
                false
            )
            if (wasHookInvoked) {
                // The ViewModel is the only path by which a completed web flow reaches the UI,
                // through the anvilHookInvoked flag in ScreenState.
                viewModel.onAnvilJsHookInvoked()
            }
        }
    )

    // The theme wraps the whole screen, so the theme colours used by the child composables come
    // from it.
    AppTheme {
        BeginFormSubmissionScreenMain(
            numberType = numberType,
            screenState = screenState,
            composeNavigator = composeNavigator,
            anvilFlowResultLauncher = anvilFlowResultLauncher,
            isReady = isReady.value,
            onReady = {
                isReady.value = true
            }
        )
    }
}

/**
 * Draws the scaffold, top bar and body from the given state. isReady and onReady let it report the
 * first settled state to its caller, which keeps the flag.
 */
@Composable
private fun BeginFormSubmissionScreenMain(
    numberType: NumberType,
    screenState: ViewModel.ScreenState,
    composeNavigator: ComposeNavigator,
    anvilFlowResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isReady: Boolean,
    onReady: () -> Unit,
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    AppScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            val titleRes = when (numberType) {
                NumberType.PHONE -> R.string.number_transfer_request
                NumberType.FAX -> R.string.fax_transfer_request
            }
            AppTopAppBar(
                title = {
                    Text(text = stringResource(id = titleRes))
                },
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = { composeNavigator.sendNavigateBack() }) {
                        // The icon has no content description, so screen readers get no label for
                        // it.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // The effect is keyed on screenState and lifecycle, so it restarts for each new state.
            // repeatOnLifecycle runs the block each time the screen reaches RESUMED. Example: the
            // first state has loading=true, so nothing happens; the next state has loading=false,
            // so the effect restarts and the block calls onReady once the screen is resumed.
            // isReady then becomes true and this branch leaves composition, which cancels the
            // effect.
            if (!isReady) {
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Guards against a second onReady call when the lifecycle leaves and re-enters
                // RESUMED within one run of the effect.
                var readyReported = false
                LaunchedEffect(screenState, lifecycle) {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (!screenState.loading && !readyReported) {
                            readyReported = true
                            onReady()
                        }
                    }
                }
            }

            // After the first settled state, later loading only shows this bar pinned to the top
            // of the Box and does not block input.
            if (screenState.loading && isReady) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }

            // Set once the user dismisses the progress dialog so it is not shown again
            val isShowProgress = remember { mutableStateOf(false) }

            // Before the screen is ready, loading shows a dialog. Once the dialog is dismissed it
            // stays hidden, even if loading goes on.
            if (screenState.loading && !isShowProgress.value && !isReady) {
                ShowProgressDialog(onDismiss = {
                    isShowProgress.value = true
                })
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
            ) {
                Spacer(modifier = Modifier.height(18.dp))

                // The destructured Triple is (step number, step label, subtitle). PHONE with allow
                // true gives 2 with "step 2 of 2", PHONE with allow false gives 3 with "step 3 of
                // 3", and FAX always gives 2 with "step 2 of 2".
                val (stepNo, step, subtitle) = when (numberType) {
                    NumberType.PHONE -> {
                        if (screenState.allow) {
                            Triple(
                                2,
                                stringResource(R.string.step_2_of_2),
                                stringResource(R.string.complete_number_transfer_information_form)
                            )
                        } else {
                            Triple(
                                3,
                                stringResource(R.string.step_3_of_3),
                                stringResource(R.string.complete_number_transfer_information_form)
                            )
                        }
                    }
                    NumberType.FAX -> {
                        Triple(
                            2,
                            stringResource(R.string.step_2_of_2),
                            stringResource(R.string.complete_fax_transfer_information_form)
                        )
                    }
                }

                // The step is marked checked as soon as either flag is set, so a finished web flow
                // shows as done before formSubmitted is true. This is the same condition the body
                // uses below.
                StepCount(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    checked = screenState.formSubmitted || screenState.anvilHookInvoked,
                    step = stepNo,
                    stepText = step,
                    stepDescription = subtitle
                )

                Spacer(modifier = Modifier.height(20.dp))

                Divider(modifier = Modifier.padding(start = 16.dp, end = 16.dp))

                Spacer(modifier = Modifier.height(20.dp))

                // This condition is the opposite of the checked value above, so the button and the
                // submitted card never show at the same time.
                if (!screenState.formSubmitted && !screenState.anvilHookInvoked) {
                    // The URL is the web base URL with the paths "anvil-embed" and "fullscreen"
                    // added and the state's portUrl as the encoded "url" query parameter. It is
                    // built only when the button is clicked, so it uses the portUrl from the state
                    // at that moment.
                    FormNotSubmitted {
                        // Opens the embedded form for the port request in full screen
                        val uri = Uri.parse(ServerUrls.getWebBaseUrl())
                            .buildUpon()
                            .appendPath("anvil-embed")
                            .appendPath("fullscreen")
                            .appendQueryParameter("url", screenState.portUrl.toString())
                            .build()
                        // The launched activity's result comes back to the onResult handler
                        // registered in BeginFormSubmissionScreen.
                        anvilFlowResultLauncher.launch(
                            NavigationIntents.createWebViewIntent(context, uri, true, true, 1)
                        )
                    }
                } else {
                    when (numberType) {
                        NumberType.PHONE -> {
                            FormSubmittedPhone()
                        }

                        NumberType.FAX -> {
                            FormSubmittedFax()
                        }
                    }
                }
            }
        }
    }
}


/**
 * Explains the form and shows one always-enabled button. The caller gives the click action, so
 * this composable does not know how the form is opened.
 */
@Composable
private fun FormNotSubmitted(
    onClick: (() -> Unit)
) {
    Text(
        text = stringResource(R.string.information_form_description),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        color = SpruceColorProvider.colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )
    Spacer(modifier = Modifier.height(24.dp))

    ButtonSubmit(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        enabled = true
    ) {
        Text(text = stringResource(R.string.begin_form))
    }
}

/**
 * A bordered, rounded card with the phone form-sent text. It matches FormSubmittedFax except for
 * the string resource.
 */
@Composable
internal fun FormSubmittedPhone() {
    // The fill colour and the border colour both come from the theme's colour provider, so the
    // card follows the active theme.
    val color = SpruceColorProvider.colors.surface

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp),
        shape = RoundedCornerShape(16.dp),
        color = color,
        border = ButtonDefaults.outlinedBorder.copy(
            width = 1.dp,
            brush = SolidColor(SpruceColorProvider.colors.border)
        )
    ) {
        Text(
            text = stringResource(R.string.number_transfer_information_form_submitted),
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * The fax form-sent card. It uses the same layout, shape and border as the phone card, with the
 * fax string.
 */
@Composable
internal fun FormSubmittedFax() {
    val color = SpruceColorProvider.colors.surface

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp),
        shape = RoundedCornerShape(16.dp),
        color = color,
        border = ButtonDefaults.outlinedBorder.copy(
            width = 1.dp,
            brush = SolidColor(SpruceColorProvider.colors.border)
        )
    ) {
        // Only the string resource differs from the phone card, so a layout change must be made in
        // both composables to keep them matching.
        Text(
            text = stringResource(R.string.fax_transfer_information_form_submitted),
            modifier = Modifier.padding(16.dp)
        )
    }
}
