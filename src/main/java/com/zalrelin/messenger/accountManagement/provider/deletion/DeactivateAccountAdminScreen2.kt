/*
 * Shows the second step of an admin account deactivation, where the user must type a confirmation
 * phrase before deletion is requested. DeactivateAccountAdminScreen2 reads the view model's screen
 * state, guards the deleteAccount call with a saved in-progress flag, and navigates to the
 * confirmation screen once the state reports success. It hands the drawing to
 * DeactivateAccountAdminScreen2Main, which shows the warnings, the typed-phrase check and the
 * button, and calls back through onDeactivate. Both verification tokens come from the
 * ProviderAccountDeactivation route, and the ownership transfer target comes from this step's own
 * route.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.SpruceTheme as spruceTheme
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTopAppBar as spruceTopAppBar
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.DeactivateAccountAdminScreen2
import com.zalrelin.messenger.accountManagement.DeleteConfirmationScreen
import com.zalrelin.messenger.accountManagement.ProviderAccountDeactivation
import com.zalrelin.messenger.accountManagement.bulletText
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.accountManagement.redNextButton
import com.zalrelin.messenger.accountManagement.simpleTextField
import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.blockingOverlay as loadingOverlay

/**
 * Wires the view model to the stateless content below: it sends the delete request with the tokens
 * and transfer target taken from the two routes, and it reacts to the resulting state by clearing
 * the in-progress flag or moving on to the confirmation screen.
 */
@Composable
fun DeactivateAccountAdminScreen2(
    composeNavigator: ComposeNavigator,
    viewModel: ProviderAccountDeactivationViewModel,
    route: ProviderAccountDeactivation,
    screenRoute: DeactivateAccountAdminScreen2
) {
    spruceTheme(false) {
        // The lifecycle-aware collection only gathers state while the owner is at least started,
        // so the effects below see the latest value whenever the screen is visible.
        val screenState by viewModel.screenState.collectAsStateWithLifecycle()
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // rememberSaveable keeps the flag across configuration changes, so rotating the device
        // mid-request does not let a second request start.
        var isDeactivating by rememberSaveable { mutableStateOf(false) }

        fun deactivateAccount() {
            // Repeated taps while a request is outstanding are ignored, so only one deleteAccount
            // call runs at a time.
            if (isDeactivating) return
            isDeactivating = true

            viewModel.deleteAccount(
                passwordVerificationToken = route.passwordVerificationToken,
                twoFactorVerificationToken = route.twoFactorVerificationToken,
                transferOwnershipToEntityID = screenRoute.transferOwnershipToEntityID,
            )
        }

        if (isDeactivating) {
            // The effect restarts on every new screenState, and each time it checks loading again.
            LaunchedEffect(screenState, lifecycle) {
                if (!screenState.loading) {
                    // Clearing the flag after the request stops loading lets the user press the
                    // button again, for example after a failed deletion.
                    isDeactivating = false
                }
            }
        }

        // Once the deletion is scheduled, the confirmation follows. The steps are popped but not the
        // deactivation graph (navigateTo would clear it): its entry holds the view model with the date.
        if (screenState.deleteAccount?.success == true) {
            // Keying on Unit makes the navigation run once while the success branch stays in
            // composition, rather than on every recomposition.
            LaunchedEffect(Unit) { composeNavigator.navigate(DeleteConfirmationScreen) { it.popUpTo<ProviderAccountDeactivation>() } }
        }

        // The local function is passed by reference, so the content can only trigger deletion
        // through the guard above.
        DeactivateAccountAdminScreen2Main(
            composeNavigator = composeNavigator,
            screenState = screenState,
            onDeactivate = ::deactivateAccount
        )
    }
}

/**
 * Lays out the scaffold, text, input and button, and draws a loading layer over them while
 * screenState.loading is true; it never calls the view model directly.
 */
@Composable
internal fun DeactivateAccountAdminScreen2Main(
    composeNavigator: ComposeNavigator,
    screenState: ProviderAccountDeactivationViewModel.ScreenState,
    onDeactivate: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scaffoldState = rememberScaffoldState()

    scaffoldWithInsets(
        Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            spruceTopAppBar(
                title = DeactivateAccountAdminScreen2Singletons.lambda2,
                navigationIcon = { DeactivateScreenContent(composeNavigator)() }
            )
        }
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .background(SpruceColorProvider.colors.background)
        ) {
            // Scrolling lets the whole form fit on short screens, and the bottom IME inset padding
            // keeps the text field and button above the soft keyboard.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
            ) {
                Text(
                    stringResource(R.string.deactivate_your_account),
                    color = SpruceColorProvider.colors.primary,
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.deactivate_account_step_2_text),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.what_you_need_to_know),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(16.dp))
                bulletText(R.string.deactivate_account_warning1)
                Spacer(Modifier.height(16.dp))
                bulletText(R.string.deactivate_account_warning2)
                Spacer(Modifier.height(14.dp))
                bulletText(R.string.deactivate_account_warning3)
                Spacer(Modifier.height(24.dp))

                // The same value is both shown in the instructions and compared against the input,
                // so the displayed phrase and the accepted phrase cannot drift apart.
                val confirmationText by rememberSaveable { mutableStateOf("Deactivate Account") }

                // The text is built as three styled spans so the required phrase stands out in the
                // primary color between the black lead-in and the black trailing sentence.
                val instructions = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                        append("Please type ")
                    }
                    withStyle(
                        SpanStyle(
                            color = SpruceColorProvider.colors.primary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(confirmationText)
                    }
                    withStyle(SpanStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                        append(" below to confirm you\u2019ve read the above and would like to continue with account deactivation:")
                    }
                }
                Text(
                    instructions,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Left
                )
                Spacer(Modifier.height(22.dp))

                // The typed text is saved so that input survives recreation and the button's
                // enabled state is restored with it.
                var typedText by rememberSaveable { mutableStateOf("") }
                simpleTextField(
                    typedText,
                    { typedText = it },
                    hint = R.string.type_here,
                    modifier = Modifier.background(MaterialTheme.colors.background)
                )
                Spacer(Modifier.height(24.dp))

                // The button enables only when the trimmed input matches the phrase, ignoring
                // case. For example, "  deactivate account " enables it, while "Deactivate
                // Account", with two inner spaces, does not, because trim removes only leading and
                // trailing whitespace.
                redNextButton(
                    text = stringResource(R.string.deactivate_account),
                    enabled = typedText.trim().equals(confirmationText, ignoreCase = true),
                    onClick = {
                        keyboardController?.hide()
                        onDeactivate()
                    }
                )
                Spacer(Modifier.height(31.dp))
                ifNeedHelpOrHaveQuestions(textColor = Color.Black)
                Spacer(Modifier.height(24.dp))
            }

            // The indicator and overlay come after the Column inside the Box, so they are drawn on
            // top of the form for as long as loading stays true.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
                loadingOverlay {}
            }
        }
    }
}
