/*
 * Renders the clinic preferences settings page from a view model's ScreenState and sends user
 * actions back out through callbacks. ClinicPreferencesScreen applies SpruceTheme and turns view
 * model calls into lambdas. Dismissing an error calls errorShown, and the tag switch calls
 * updateShowTagsInConversationLists. The navigation callbacks pass straight through.
 * ClinicPreferencesContent keeps no state of its own apart from the remembered scaffold and scroll
 * state. It shows an error dialog whenever the state holds an error, a loading placeholder before
 * the first load, and otherwise a scrolling list whose optional rows depend on the screen state,
 * the session account and the provider organization.
 */
package com.zalrelin.messenger.clinic.clinicPreferences

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.Account
import com.zalrelin.messenger.manageNumbers.ListItem
import com.zalrelin.messenger.notificationSettings.ListDivider
import com.zalrelin.messenger.notificationSettings.ToggleWithTitleBody
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

/**
 * Only this function touches the view model, so the content below depends just on a ScreenState
 * value and plain callbacks.
 */
@Composable
fun ClinicPreferencesScreen(
    viewModel: ClinicPreferencesViewModel,
    screenState: ClinicPreferencesViewModel.ScreenState,
    onDeleteOrganization: () -> Unit,
    onTapEditAdditionalContactFields: () -> Unit,
    onTapAiTranscriptionAndSummarization: () -> Unit,
) {
    SpruceTheme {
        ClinicPreferencesContent(
            screenState = screenState,
            onTapEditAdditionalContactFields = onTapEditAdditionalContactFields,
            onTapAiTranscriptionAndSummarization = onTapAiTranscriptionAndSummarization,
            onDeleteOrganization = onDeleteOrganization,
            onErrorAction = { viewModel.errorShown() },
            onShowTagsToggled = { value -> viewModel.updateShowTagsInConversationLists(value) }
        )
    }
}

/**
 * Most rows come from screenState. The account-deletion row and the tag switch are different: they
 * are gated by Session and SessionUtils lookups made directly during composition.
 */
@Composable
private fun ClinicPreferencesContent(
    screenState: ClinicPreferencesViewModel.ScreenState,
    onTapEditAdditionalContactFields: () -> Unit,
    onTapAiTranscriptionAndSummarization: () -> Unit,
    onDeleteOrganization: () -> Unit,
    onErrorAction: () -> Unit,
    onShowTagsToggled: (Boolean) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val context: Context = LocalContext.current
    val error = screenState.error
    // The dialog is composed next to the scaffold rather than in place of it, so the page stays
    // behind it. The dialog stays up for as long as screenState.error is non-null, and both the OK
    // button and an outside dismissal call onErrorAction.
    if (error != null) {
        val onDismiss = { onErrorAction() }
        // The handler is read here, outside the dialog, and captured by the link lambda, so
        // tapping a link in the error message opens it through the app's URI handler.
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    // Uses the platform's own OK string, so no app resource is needed for the
                    // button label.
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
            text = {
                LinkableText(
                    text = ErrorMapper.getErrorMessage(context, error),
                    textStyle = getNormalTextStyle(),
                    onLinkClick = { uriHandler.openUri(it) }
                )
            }
        )
    }

    SpruceScaffold(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(id = R.string.clinic_preferences)) })
        },
    ) { innerPadding ->
        val verticalMargin = 16.dp
        val sideMargin = 16.dp
        // The scaffold padding goes on the outer Box, so both the list and the overlaid progress
        // bar start below the top bar.
        val containerModifier = Modifier.padding(innerPadding)

        Box(modifier = containerModifier) {
            // The centered placeholder appears only when nothing has been loaded yet and a load is
            // running. When initialized is false and loading is false, the list branch still runs
            // with whatever clinicPreferences currently holds.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(id = R.string.loading))
                }
            } else {
                // The bottom navigation-bar inset is added inside the scrolling column, so the
                // last row can scroll clear of the system navigation bar.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                ) {
                    Spacer(modifier = Modifier.height(verticalMargin))

                    Text(
                        text = stringResource(id = R.string.org_preferences_header_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = sideMargin),
                        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )

                    Spacer(modifier = Modifier.height(verticalMargin))

                    ListDivider()

                    ListItem(
                        titleId = R.string.custom_fields_for_contacts,
                        subtitleId = R.string.manage_custom_fields_for_contacts,
                        onClick = onTapEditAdditionalContactFields
                    )

                    // This row is shown or hidden by showAiTranscriptionAndSummarization.
                    if (screenState.clinicPreferences.showAiTranscriptionAndSummarization) {
                        Divider()
                        ListItem(
                            titleId = R.string.ai_transcription_and_summarization,
                            subtitleId = R.string.manage_ai_transcription_and_summarization,
                            onClick = onTapAiTranscriptionAndSummarization
                        )
                    }

                    // A null account hides the deletion row just as a false
                    // allowShowAccountDeletion does.
                    val account: Account? = Session.getAccount()
                    if (account != null && account.allowShowAccountDeletion) {
                        ListDivider()
                        // clickable comes before padding and fillMaxWidth in the chain, so the
                        // whole full-width row, side margins included, responds to taps. heightIn
                        // keeps the row at least 56dp tall even though it holds a single line of
                        // text.
                        Column(
                            modifier = Modifier
                                .clickable(onClick = onDeleteOrganization)
                                .heightIn(min = 56.dp)
                                .fillMaxWidth()
                                .padding(horizontal = sideMargin),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.delete_organization),
                                modifier = Modifier,
                                style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
                                    color = SpruceColorProvider.colors.error
                                )
                            )
                        }
                        Divider()
                    }

                    // The comparison with true treats a missing provider organization the same as
                    // a false flag, so the switch is hidden in both cases. The switch's checked
                    // value is read from screenState on each composition, so what it shows follows
                    // the state the view model publishes rather than any local copy.
                    if (SessionUtils.getProviderOrganization()?.allowModifyShowTagsInConversationLists == true) {
                        ToggleWithTitleBody(
                            title = stringResource(id = R.string.show_tags_in_conversation_lists),
                            checked = screenState.clinicPreferences.showTagsInConversationLists,
                            onCheckedChange = onShowTagsToggled
                        )
                    }
                }

                // Refreshing already loaded preferences shows a progress bar above the list.
                if (screenState.loading) {
                    // Aligned to TopCenter inside the Box, the bar overlays the top of the list
                    // instead of pushing it down. It appears whenever loading is true outside the
                    // first-load placeholder case, for example while already loaded preferences
                    // refresh.
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                    )
                }
            }
        }
    }
}
