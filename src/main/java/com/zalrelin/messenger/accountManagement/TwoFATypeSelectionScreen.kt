/*
 * Shows a screen for choosing a two-factor authentication type, backed by the screen state of
 * AccountUpdateViewModel. TwoFATypeSelectionScreen starts fetching the options if the view model
 * holds none yet, collects its screen state in a lifecycle-aware way and passes it to
 * TwoFATypeSelectionMain inside SpruceTheme. The main composable shows a loading text or the
 * option list. Tapping an enabled option reports its type through the callback, and tapping a
 * disabled one opens an explanation dialog. The Next button compares the selected type with the
 * original one, then either navigates back or moves on to password confirmation for the new type.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.AccountUpdateViewModel.Option
import com.zalrelin.messenger.accountManagement.AccountUpdateViewModel.ScreenState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew as RadioOptionRow
import com.zalrelin.messenger.messageDetail.SectionDivider
import com.zalrelin.messenger.ui.compose.NavBackIcon as BackButton
import com.zalrelin.messenger.accountManagement.PrimaryButton as NextButton
import app.theme.SpruceTextButton
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar

@Composable
fun TwoFATypeSelectionMain(
    composeNavigator: ComposeNavigator,
    screenState: ScreenState,
    onOptionSelected: (TwoFactorAuthType) -> Unit,
) {
    // The Next click handler reads this rather than the screenState parameter, so whenever it runs
    // it sees the state from the latest composition, not the state from when the lambda was built.
    val latestScreenState by rememberUpdatedState(screenState)

    SpruceScaffold(
        modifier = Modifier,
        topBar = {
            SpruceTopAppBar(
                title = { Text(stringResource(R.string.two_factor_authentication)) },
                navigationIcon = { BackButton(composeNavigator) }
            )
        }
    ) { paddingValues ->
        Box(Modifier.padding(paddingValues)) {
            // Option whose explanation is currently shown in a dialog
            val dialogOptionState = remember { mutableStateOf<Option?>(null) }

            // The value is copied into a local val so the null check below can smart-cast it,
            // which a MutableState property read does not allow.
            val dialogOption = dialogOptionState.value
            if (dialogOption != null) {
                // A dialog is drawn only when the option carries message text, and the title slot
                // is passed only when a title exists, so the dialog may show the body alone.
                if (dialogOption.disabledMessageText != null) {
                    // Both dismissing and pressing OK set the state back to null, and the next
                    // recomposition then removes the dialog.
                    SpruceAlertDialog(
                        onDismissRequest = { dialogOptionState.value = null },
                        confirmButton = {
                            SpruceTextButton(onClick = { dialogOptionState.value = null }) { Text(stringResource(R.string.ok)) }
                        },
                        title = if (dialogOption.disabledMessageTitle != null) { { TwoFATypeTitleContent(dialogOption)() } } else null,
                        text = { TwoFATypeSubtitleContent(dialogOption)() }
                    )
                }
            }
            // While loading, only the centered loading text is shown, so neither the options nor
            // the Next button can be used.
            if (screenState.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.two_factor_authentication_description),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )
                    Spacer(Modifier.height(16.dp))
                    SectionDivider()
                    // If either twoFactorAuthOption or its options is null, no rows appear. Next
                    // is still shown, but pressing it does nothing because no selected option can
                    // be found.
                    screenState.twoFactorAuthOption?.options?.forEach { option ->
                        RadioOptionRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            selected = option.selected,
                            enabled = !option.disabled,
                            onClick = {
                                // A disabled option explains itself in a dialog instead of being selected
                                if (option.disabled) {
                                    dialogOptionState.value = option
                                } else {
                                    // The row's selected flag is read from screenState, so the
                                    // radio selection changes only after the callback leads to new
                                    // state being published.
                                    onOptionSelected(option.twoFactorAuthType)
                                }
                            },
                            content = { TwoFATypeOptionContent(option)(this) }
                        )
                        Divider()
                    }
                    Spacer(Modifier.height(16.dp))
                    // The button is always enabled and simply ignores clicks when no option is
                    // selected. For example, if the original type is A and A is still selected, it
                    // navigates back. If B is selected, it opens PasswordForAccountUpdate carrying
                    // B.
                    NextButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        enabled = true,
                        text = stringResource(R.string.next),
                        onClick = {
                            val selectedOption = latestScreenState.twoFactorAuthOption?.options
                                ?.firstOrNull { it.selected }
                            if (selectedOption != null) {
                                // Keeping the current type needs no further setup
                                if (selectedOption.twoFactorAuthType == latestScreenState.originalTwoFactorAuthType) {
                                    composeNavigator.sendNavigateBack()
                                } else {
                                    composeNavigator.navigateTo(PasswordForAccountUpdate(updatingToTwoFactorAuthType = selectedOption.twoFactorAuthType))
                                }
                            }
                        }
                    )
                    Spacer(Modifier.height(48.dp))
                }
            }
            // Because this is drawn after the content inside the Box, the progress bar sits on
            // top, pinned to the top edge while loading.
            if (screenState.loading) {
                LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

@Composable
fun TwoFATypeSelectionScreen(
    composeNavigator: ComposeNavigator,
    viewModel: AccountUpdateViewModel,
) {
    // Keyed on the view model instance, this runs when the screen enters composition or the view
    // model changes. It skips the fetch when options are already present, so a view model that
    // already holds data is not asked again.
    LaunchedEffect(viewModel) {
        if (viewModel.screenState.value.twoFactorAuthOption == null) {
            viewModel.fetchTwoFactorAuthTypeData()
        }
    }
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    SpruceTheme {
        // Tapping an enabled option is forwarded to updateTwoFactorAuthTypeSelection, which is
        // expected to update the selected flags that the list reads.
        TwoFATypeSelectionMain(composeNavigator, screenState) { viewModel.updateTwoFactorAuthTypeSelection(it) }
    }
}
