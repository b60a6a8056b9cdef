/*
 * Renders a picker that lets the user tick endpoints, driven by a view-model screen state and an
 * endpoint list. ChannelPickerFragmentScreen applies the app theme and hands
 * ChannelPickerFragmentContent its callbacks: retry comes from ErrorShownReference built on the
 * view model, ticks go to setSelected, and the top bar's back action runs save. The content shows
 * an error dialog whenever the state carries an error. While the first load is running it shows a
 * loading text; otherwise it shows a lazy list with sections for APP, SMS and EMAIL, in that
 * order. Loading adds a progress dialog and a top progress bar, and ChannelPickerItem draws each
 * checkable row.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composeables.CheckableItemHolder
import com.zalrelin.messenger.composeables.SelectionCheckbox
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.LinkableText as ClickableLinkText
import com.zalrelin.messenger.utils.getNormalTextStyle as linkTextStyle
import app.error.display.ErrorMapper
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceTopAppBar as AppTopAppBar
import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

/**
 * Stateless body of the picker: everything it shows comes from state and endpoints, and every user
 * action is reported back through the lambdas.
 */
@Composable
internal fun ChannelPickerFragmentContent(
    state: ChannelPickerViewModel.ScreenState,
    endpoints: List<Endpoint>,
    onRetry: () -> Unit,
    onCheckedChange: (Endpoint, Boolean) -> Unit,
    onSave: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Copying the property into a local lets the null check smart-cast it for ErrorMapper below.
    val error = state.error
    if (error != null) {
        // Both outside dismissal and the OK button call onRetry, and the dialog stays composed for
        // as long as state.error is non-null, so it closes only when the state clears the error.
        val onDismiss = { onRetry() }
        // Read here in composable scope so the link-click lambda can capture it and open links
        // from the error message.
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss, content = ChannelPickerComposables.okButtonLambda)
            },
            text = {
                ClickableLinkText(
                    ErrorMapper.getErrorMessage(context, error),
                    textStyle = linkTextStyle(),
                    onLinkClick = { uriHandler.openUri(it) }
                )
            }
        )
    }

    scaffoldWithInsets(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            AppTopAppBar(
                ChannelPickerComposables.titleLambda,
                Modifier,
                ChannelPickerComposables.closeIconLambda,
                TopAppBarBackAction(onSave)
            )
        }
    ) { paddingValues ->
        Box(Modifier.padding(paddingValues)) {
            // Once the selection is initialized, a later load keeps the list on screen under the
            // progress indicators instead of swapping it for the loading text.
            if (!state.initialized && state.loading) {
                // Shown only before the selection is initialized, so the first load gets a
                // full-screen text instead of an empty list.
                Box(
                    Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                // Regrouped only when the endpoints argument changes. groupBy keeps the input
                // order within each channel, and endpoints of any channel type other than these
                // three are not listed.
                val groupedEndpoints by remember(endpoints) {
                    mutableStateOf(endpoints.groupBy { it.channelEnum })
                }

                LazyColumnWithInsets(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                    // A section is emitted only when its channel has a group. For example, [SMS a,
                    // EMAIL b] gives the SMS header, a, the email separator, the email header, b,
                    // and the footer, with no APP section and no SMS separator.
                    groupedEndpoints[ChannelType.APP]?.let { endpointsAPP ->
                        item(content = ChannelPickerComposables.secureMessagingLambda)
                        // In Compose's items(count, key, contentType, itemContent), the null key
                        // means rows are identified by position, and the provider fills the
                        // content-type slot.
                        items(
                            endpointsAPP.size,
                            null,
                            EndpointKeyProviderAlt(endpointsAPP),
                            EndpointItemContentAlt(endpointsAPP, state, onCheckedChange)
                        )
                    }
                    groupedEndpoints[ChannelType.SMS]?.let { endpointsSMS ->
                        // separate from the app section only when it has entries
                        if (!groupedEndpoints[ChannelType.APP].isNullOrEmpty()) {
                            item(content = ChannelPickerComposables.smsSeparatorLambda)
                        }
                        item(content = ChannelPickerComposables.smsLambda)
                        items(
                            endpointsSMS.size,
                            null,
                            EndpointKeyProviderSecond(endpointsSMS),
                            EndpointItemContentSecond(endpointsSMS, state, onCheckedChange)
                        )
                    }
                    groupedEndpoints[ChannelType.EMAIL]?.let { endpointsEmail ->
                        if (!groupedEndpoints[ChannelType.APP].isNullOrEmpty() ||
                            !groupedEndpoints[ChannelType.SMS].isNullOrEmpty()
                        ) {
                            // Placed only when something appears above it, so the list never
                            // starts with a separator.
                            item(content = ChannelPickerComposables.emailSeparatorLambda)
                        }
                        item(content = ChannelPickerComposables.emailLambda)
                        items(
                            endpointsEmail.size,
                            null,
                            EndpointKeyProvider(endpointsEmail),
                            EndpointItemContent(endpointsEmail, state, onCheckedChange)
                        )
                        // The footer belongs to the email section and disappears when there are no
                        // email endpoints.
                        item(content = ChannelPickerComposables.emailFooter)
                    }
                }
            }

            // once dismissed, the progress dialog stays hidden for the rest of this composition
            var progressDialogDismissed by remember { mutableStateOf(false) }
            if (state.loading && !progressDialogDismissed) {
                ShowProgressDialog {
                    progressDialogDismissed = true
                }
            }

            // Unlike the dialog, this bar ignores the dismissal flag and stays visible for every
            // load, drawn over the top of the list.
            if (state.loading) {
                LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * Entry point used by the hosting fragment. It only wraps the content in the theme and maps
 * view-model calls onto the content's callbacks.
 */
@Composable
fun ChannelPickerFragmentScreen(
    viewModel: ChannelPickerViewModel,
    screenState: ChannelPickerViewModel.ScreenState,
    endpoints: List<Endpoint>,
    save: () -> Unit
) {
    AppTheme {
        ChannelPickerFragmentContent(
            state = screenState,
            endpoints = endpoints,
            onRetry = ErrorShownReference(viewModel),
            onCheckedChange = { endpoint, checked ->
                viewModel.setSelected(endpoint, checked)
            },
            onSave = save
        )
    }
}

/**
 * One selectable row. Tapping anywhere on the row and tapping the checkbox both report through the
 * same onCheckedChange.
 */
@Composable
fun ChannelPickerItem(
    modifier: Modifier = Modifier,
    endpoint: Endpoint,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    CheckableItemHolder(
        modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        checked,
        onCheckedChange,
        {
            SelectionCheckbox(checked = checked, onCheckedChange = onCheckedChange)
        }
    ) {
        Column(Modifier.fillMaxWidth()) {
            // An empty label falls back to displayValue. For example, label "" with displayValue
            // "x" shows a single line reading x.
            val label = if (endpoint.label.isEmpty()) endpoint.displayValue else endpoint.label
            Text(
                label,
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )
            // The second line appears only when a label was shown, so displayValue is never
            // printed twice.
            if (endpoint.label.isNotEmpty()) {
                Spacer(Modifier.height(2.dp))
                Text(
                    endpoint.displayValue,
                    style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary)
                )
            }
        }
    }
}
