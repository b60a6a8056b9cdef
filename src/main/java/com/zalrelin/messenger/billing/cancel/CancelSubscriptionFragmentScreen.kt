/*
 * Draws the subscription cancellation screen, where the user chooses what happens to their phone
 * and fax numbers before cancelling. CancelSubscriptionFragmentScreen applies the app theme and
 * turns ViewModel calls into plain callbacks. CancelSubscriptionMain reads ScreenState to show an
 * error dialog, a loading placeholder or the form, and a progress bar while loading.
 * CancelSubscription draws the form and reports radio clicks upward; the selection it shows comes
 * back only through the next ScreenState, and cancelling stays disabled until one exists.
 */
package com.zalrelin.messenger.billing.cancel

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.PhoneFaxNumbersDecisionDuringCancellation
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew as RadioButtonRow
import com.zalrelin.messenger.notificationSettings.BasicCard as OptionsCard
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle

import app.error.display.ErrorMapper

import app.theme.SpruceButton as AppButton
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceUriHandlerProvider

@Composable
fun CancelSubscriptionFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    cancelSubscription: () -> Unit
) {
    AppTheme {
        // Passing lambdas instead of the ViewModel means CancelSubscriptionMain depends only on
        // state and callbacks.
        CancelSubscriptionMain(
            screenState,
            { viewModel.updateSelectedTransferOption(it) },
            { viewModel.errorShown() },
            cancelSubscription
        )
    }
}

/**
 * Picks what to draw from three ScreenState fields: error, initialized and loading.
 */
@Composable
fun CancelSubscriptionMain(
    screenState: ViewModel.ScreenState,
    onSelectTransferOption: (TransferOption) -> Unit,
    onErrorShown: () -> Unit,
    cancelSubscription: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // The dialog is part of composition, so it stays up for as long as the state still holds an
    // error; dismissing or tapping the button only calls onErrorShown and does not hide it by
    // itself.
    screenState.error?.let { error ->
        val onDismiss = { onErrorShown() }
        // Links inside the mapped error message are opened through the app's shared URI handler.
        val messageSink = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss, content = CancelSubscriptionSingletons.dismissLabel)
            },
            text = {
                LinkableText(
                    ErrorMapper.getErrorMessage(context, error),
                    textStyle = getNormalTextStyle(),
                    onLinkClick = { messageSink.openUri(it) }
                )
            }
        )
    }
    AppScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = CancelSubscriptionSingletons.topBar
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The full-screen loading text is shown only until the first load; later loads show the progress bar over the content.
            if (!screenState.initialized && screenState.loading) {
                Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                // This branch also covers the cases initialized=false with loading=false and
                // initialized=true with any loading value, so a reload keeps the form visible
                // under the bar.
                CancelSubscription(screenState.selectedTransferOption, onSelectTransferOption, cancelSubscription)
            }
            // The bar is declared after the content inside the same Box, so it is drawn on top,
            // pinned to the top edge.
            if (screenState.loading) {
                LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

@Composable
fun CancelSubscription(
    transferOption: TransferOption?,
    onSelectTransferOption: (TransferOption) -> Unit,
    cancelSubscription: () -> Unit
) {
    // The column scrolls so the cancel button stays reachable on short screens; only bottom
    // navigation-bar insets are added here, because the scaffold padding handles the rest.
    Column(
        Modifier.fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(R.string.transfer_numbers_before_cancellation),
            Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(Modifier.height(24.dp))
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            color = SpruceColorProvider.colors.surface,
            border = ButtonDefaults.outlinedBorder.copy(1.dp, SolidColor(SpruceColorProvider.colors.border)),
            content = CancelSubscriptionSingletons.transferInfo
        )
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(R.string.select_an_option_to_continue),
            Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(Modifier.height(12.dp))
        // selectableGroup marks the radio rows as one group of choices for accessibility services.
        Box(Modifier.selectableGroup()) {
            OptionsCard(border = ButtonDefaults.outlinedBorder.copy(1.dp, SolidColor(SpruceColorProvider.colors.border))) {
                Column(Modifier.fillMaxWidth()) {
                    // The two options are built once and kept across recompositions, in this fixed
                    // order: option 1 is DONT_TRANSFER and option 2 is TRANSFER_COMPLETE.
                    val transferOptionList by remember {
                        mutableStateOf(
                            listOf(
                                TransferOption(
                                    R.string.transfer_number_option_1,
                                    PhoneFaxNumbersDecisionDuringCancellation.DONT_TRANSFER
                                ),
                                TransferOption(
                                    R.string.transfer_number_option_2,
                                    PhoneFaxNumbersDecisionDuringCancellation.TRANSFER_COMPLETE
                                )
                            )
                        )
                    }
                    // A row counts as selected when its decision equals the current option's
                    // decision, not when it is the same object. For example, a state holding a new
                    // TransferOption with TRANSFER_COMPLETE still marks the second row, and a null
                    // option marks neither row. A divider follows every row, the last one
                    // included.
                    transferOptionList.forEach { option ->
                        RadioButtonRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            selected = transferOption != null && option.decision == transferOption.decision,
                            onClick = { onSelectTransferOption(option) },
                            content = { TransferOptionRadioContent(option)(this) }
                        )
                        Divider()
                    }
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        // The button is enabled only when transferOption is non-null. When disabled, it keeps the
        // primary colours but fades them: 0.3 alpha for the background and 0.6 for the label.
        AppButton(
            onClick = cancelSubscription,
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
            enabled = transferOption != null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = SpruceColorProvider.colors.primary,
                contentColor = SpruceColorProvider.colors.onPrimary,
                disabledBackgroundColor = SpruceColorProvider.colors.primary.copy(alpha = 0.3f),
                disabledContentColor = SpruceColorProvider.colors.onPrimary.copy(alpha = 0.6f)
            ),
            content = CancelSubscriptionSingletons.cancelButtonLabel
        )
        // Leaves 50dp of space under the button at the end of the scroll.
        Spacer(Modifier.height(50.dp))
    }
}
