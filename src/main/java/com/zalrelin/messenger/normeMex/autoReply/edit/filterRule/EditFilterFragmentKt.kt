/*
 * Builds the Compose screen for editing one tag filter rule of an auto-reply.
 * EditFilterFragmentScreen is the public entry point. It applies the app theme, owns the
 * delete-confirmation flag and passes the caller's lambdas down to the private
 * EditFilterFragmentContent. The content composable only reads the ScreenState it is given, and
 * every user action leaves through a callback, so the screen changes only when the caller
 * recomposes it with a new state. Deleting takes two steps: the delete row opens a dialog, and
 * deleteFilterRule runs only from that dialog's confirm button.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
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
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceAlertDialog as appAlertDialog
import app.theme.SpruceTheme as appTheme
import app.theme.SpruceTopAppBar as appTopAppBar
import autoreply.composables.ItemHeader as itemHeader
import autoreply.composables.TagsFlowRow as tagsFlowRow
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import com.zalrelin.messenger.normeMex.autoReply.edit.toApiTagKind
import com.zalrelin.messenger.clinic.myPreferences.ListDivider as listDivider
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as EditFilterViewModel

/**
 * Stateless layout: draws the error dialog, the top bar, and either a loading placeholder or the
 * rule form, with a progress bar overlaid whenever screenState.loading is set. Taps on the type,
 * condition, tag-selection and delete rows call the matching callback. The top bar's save action
 * receives onShowError and onSave.
 */
@Composable
private fun EditFilterFragmentContent(
    screenState: EditFilterViewModel.ScreenState,
    onErrorShown: () -> Unit,
    onShowError: (String) -> Unit,
    onSave: () -> Unit,
    onTapCondition: () -> Unit,
    onTapType: () -> Unit,
    onTapSelectTags: () -> Unit,
    onDeleteTagCondition: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // The dialog is composed on every recomposition while screenState.error is non-null. Both
    // dismissing and pressing OK only call onErrorShown, so it goes away only after the caller
    // supplies a state whose error is null.
    screenState.error?.let {
        val dismissError = { onErrorShown() }
        // Read once here in composable scope and captured by the link lambda, which runs later on
        // click outside composition.
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = dismissError,
            confirmButton = {
                TextButton(
                    onClick = dismissError,
                    content = { Text(stringResource(R.string.ok)) },
                )
            },
            text = {
                LinkableText(
                    text = ErrorMapper.getErrorMessage(context, it),
                    textStyle = getNormalTextStyle(),
                    onLinkClick = { url ->
                        uriHandler.openUri(
                            url
                        )
                    },
                )
            }
        )
    }

    // The top bar's title and save action both receive the whole screenState and the context, so
    // they can react to the same state the body shows.
    scaffoldWithInsets(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            appTopAppBar(
                title = {
                    ConditionLabelContent(
                        viewModel = screenState,
                        context = context,
                    )
                },
                modifier = Modifier,
                navigationIcon = { NavBackIcon() },
                actions = {
                    SaveActionTopBarContent(
                        viewModel = screenState,
                        onError = onShowError,
                        context = context,
                        onSave = onSave
                    )
                }
            )
        },
        content = {
            val modifier = Modifier.padding(it)

            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                // The placeholder replaces the form only while loading and something required is
                // still missing. Example: loading=true, initialized=true, tagsFetched=false shows
                // "loading". With loading=true and both flags true, the form stays visible and
                // only the progress bar at the top signals work. With loading=false, the form is
                // shown even if initialized is false.
                if (screenState.loading && (!screenState.initialized || !screenState.tagsFetched)) {
                    Box(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(stringResource(R.string.loading))
                    }
                } else {
                    // Scrolls vertically so long tag lists fit. The bottom safe-drawing inset
                    // keeps the last rows above the system navigation area, since only the bottom
                    // side is applied here.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState())
                            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.height(16.dp))

                        Text(
                            text = stringResource(R.string.add_tag_condition_header),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(
                                color = SpruceColorProvider.colors.textPrimary
                            )
                        )

                        Spacer(Modifier.height(16.dp))

                        listDivider()

                        // Every rule-specific row depends on filterRule. When it is null, the form
                        // shows only the header text and one divider.
                        screenState.filterRule?.let { filter ->
                            itemHeader(
                                modifier = Modifier.fillMaxWidth(),
                                titleRes = R.string.filter_rule,
                            )
                            // Shows the label resource of the rule's current type. The tap only
                            // reports through onTapType; the new value must come back in a later
                            // ScreenState.
                            Text(
                                text = stringResource(filter.type.resId),
                                modifier = Modifier.fillMaxWidth().clickable(
                                    onClick = onTapType
                                ).padding(horizontal = 16.dp, vertical = 16.dp),
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.textSecondary
                                )
                            )
                            Divider()
                            // Same pattern as the type row, for the rule's condition, reported
                            // through onTapCondition.
                            Text(
                                text = stringResource(filter.condition.resId),
                                modifier = Modifier.fillMaxWidth().clickable(
                                    onClick = onTapCondition
                                ).padding(horizontal = 16.dp, vertical = 16.dp),
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.textSecondary
                                )
                            )

                            listDivider()

                            itemHeader(
                                modifier = Modifier.fillMaxWidth(),
                                titleRes = R.string.tags,
                            )
                            Spacer(Modifier.height(16.dp))

                            // The chip row and its trailing divider are skipped for an empty
                            // selection, so the "select tags" row then follows the header spacer
                            // directly.
                            if (filter.selectedTags.isNotEmpty()) {
                                tagsFlowRow(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                    tags = filter.selectedTags,
                                    tagType = filter.type.toApiTagKind()
                                )
                                Spacer(Modifier.height(16.dp))
                                Divider()
                            }

                            // Drawn in the primary colour to mark it as an action. It is always
                            // present when a rule exists, whether or not any tags are selected.
                            Text(
                                text = stringResource(R.string.select_tags),
                                modifier = Modifier.fillMaxWidth().clickable(
                                    onClick = onTapSelectTags
                                ).padding(horizontal = 16.dp, vertical = 16.dp),
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.primary
                                )
                            )

                            // The delete row appears only for a rule being edited, not for a new
                            // one. Its callback just asks the caller to confirm, and here no
                            // deletion happens.
                            if (screenState.editing) {
                                listDivider()
                                Text(
                                    text = stringResource(R.string.delete_tag_condition),
                                    modifier = Modifier.fillMaxWidth().clickable(
                                        onClick = onDeleteTagCondition
                                    ).padding(horizontal = 16.dp, vertical = 16.dp),
                                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                        color = SpruceColorProvider.colors.error
                                    )
                                )
                            }

                            Divider()
                        }
                    }
                }

                // Composed after the content inside the same Box, so it draws on top, pinned to
                // the top edge. It shows for any loading state, including while the placeholder
                // text is visible.
                if (screenState.loading) {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                    )
                }
            }
        }
    )
}

/**
 * Public entry point. The caller supplies the current screenState separately from the viewModel;
 * the viewModel is used here only to build the two error callbacks. Save, delete and the three tap
 * actions are passed through unchanged, except that delete is gated behind the confirmation
 * dialog.
 */
@Composable
fun EditFilterFragmentScreen(
    screenState: EditFilterViewModel.ScreenState,
    viewModel: EditFilterViewModel,
    onTapCondition: () -> Unit,
    onTapType: () -> Unit,
    onTapSelectTags: () -> Unit,
    saveFilterRule: () -> Unit,
    deleteFilterRule: () -> Unit,
) {
    appTheme {
        // The flag is kept with remember across recompositions. It is local UI state, not part of
        // ScreenState, so the view model never sees that the dialog is open.
        val showDeleteDialogState = remember { mutableStateOf(false) }
        var showDeleteDialog by showDeleteDialogState
        if (showDeleteDialog) {
            appAlertDialog(
                onDismissRequest = { showDeleteDialog = false },
                confirmButton = {
                    TextButton(onClick = { showDeleteDialog = false; deleteFilterRule() }) {
                        Text(stringResource(R.string.delete), color = SpruceColorProvider.colors.error)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteDialog = false }) {
                        Text(stringResource(R.string.cancel), color = SpruceColorProvider.colors.primary)
                    }
                },
                title = { Text(stringResource(R.string.delete_tag_condition_dialog_title)) },
                text = { Text(stringResource(R.string.delete_tag_condition_warning)) }
            )
        }

        // Arguments are positional up to onTapSelectTags, so their order must match the parameter
        // list. The results of FilterErrorShownReference(viewModel) and
        // ShowErrorReference(viewModel) become onErrorShown and onShowError, and saveFilterRule
        // becomes onSave.
        EditFilterFragmentContent(
            screenState,
            FilterErrorShownReference(viewModel),
            ShowErrorReference(viewModel),
            saveFilterRule,
            onTapCondition,
            onTapType,
            onTapSelectTags,
            onDeleteTagCondition = {
                showDeleteDialog = true
            },
        )
    }
}
