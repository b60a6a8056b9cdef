/*
 * Builds the Compose screens for a list of entries, each shown with a label or number, an enable
 * switch and a delete menu, plus an "in use on" panel, a footer link, an empty-list banner and an
 * add row. RalriRoListUI renders a RalriRoUiState and routes switch and delete actions through
 * confirmation dialogs to each entry's own enableDisable and delete callbacks. AddNumberToRingUI
 * starts an activity for a result, passes any returned entity to onAddEntry and then refresh, and
 * after that reads the state's error to show a success or failure snackbar. The dialogs share one
 * remembered entry reference, and the add flow uses a saveable in-progress flag that lives until a
 * snackbar has been shown.
 */
package com.zalrelin.messenger.ralriRo.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ListItem
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import coil.compose.AsyncImage
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryType
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.RalriRoEntryData
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.RalriRoUiState
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.Usage
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import java.util.UUID
import com.zalrelin.messenger.utils.LinkableText as LinkifyText
import app.error.display.ErrorMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.theme.LazyColumnWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceAlertDialog as spruceAlertDialog
import app.theme.SpruceSwitch as spruceSwitch

/**
 * Full-width clickable row holding centred text; the text defaults to the add-number string, so
 * callers usually pass only onClick.
 */
@Composable
private fun AddRalriRo(
    text: String = stringResource(id = R.string.add_number_to_ring),
    onClick: () -> Unit,
) {
    // heightIn gives a minimum touch height of 50dp, and the padding sits inside clickable, so the
    // padded area also responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clickable(
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.primary),
        )
    }
}

/**
 * Shows a title and a rounded surface listing the usages by name, or a single explanatory line
 * when the list is empty.
 */
@Composable
fun InUseOn(
    usages: ImmutableList<Usage>,
) {
    Column {
        Text(
            text = stringResource(id = R.string.in_use_on),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleMedium
                .copy(color = SpruceColorProvider.colors.textPrimary),
        )
        Spacer(Modifier.height(16.dp))
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            color = SpruceColorProvider.colors.surface,
        ) {
            if (usages.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.ring_list_usage_empty_description),
                    modifier = Modifier.padding(16.dp),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge
                        .copy(color = SpruceColorProvider.colors.textSecondary),
                )
            } else {
                Column {
                    // A divider is drawn only between rows, never after the last one; with 3
                    // usages, dividers follow index 0 and 1, because 2 < size - 1 fails.
                    usages.forEachIndexed { index, number ->
                        Text(
                            text = number.name,
                            modifier = Modifier.padding(16.dp),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge
                                .copy(color = SpruceColorProvider.colors.textPrimary),
                        )
                        if (index < usages.size - 1) {
                            Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Overflow menu whose only item is delete; the expanded flag is local remembered state, so each
 * menu instance opens and closes on its own.
 */
@Composable
fun RalriRoDropDownMenu(
    delete: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }

    IconButton(onClick = { expanded = true }) {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
    }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
    ) {
        // The menu is collapsed before delete runs, so it does not stay open behind whatever the
        // delete callback shows.
        DropdownMenuItem(
            onClick = {
                expanded = false
                delete()
            },
            modifier = Modifier.padding(0.dp),
        ) {
            Text(text = stringResource(id = R.string.delete))
        }
    }
}

/**
 * Help text followed by a styled link; a tap on the link calls openDevicesRalriRo, and a tap
 * anywhere else does nothing.
 */
@Composable
fun RalriRoFooter(
    openDevicesRalriRo: () -> Unit,
) {
    // Strings are read through the Context because they are appended inside buildAnnotatedString,
    // which is not a composable scope where stringResource could be used.
    val context = LocalContext.current
    val textStyle = SpruceTextStyleProvider.textStyle.bodyMedium
    val linkColor = SpruceColorProvider.colors.primary
    val textColor = SpruceColorProvider.colors.textSecondary
    // remember has no keys, so the annotated string is built once, with the colors and text in
    // effect at that moment, and is reused across recompositions.
    val text by
        remember {
            mutableStateOf(
                buildAnnotatedString {
                    // The outer style gives all the text the secondary color; withStyle below
                    // overrides it with the link color for the link part only.
                    pushStyle(textStyle.copy(color = textColor).toSpanStyle())
                    append(context.getString(R.string.saved_ring_lists_help))
                    append(" ")
                    // Only the link text is wrapped in this tag, and the click handler looks for
                    // the same tag and annotation names, so both places must change together.
                    pushStringAnnotation(tag = "myCallSettings", annotation = "openMyCallSettings")
                    withStyle(textStyle.copy(color = linkColor).toSpanStyle()) {
                        append(context.getString(R.string.my_call_settings))
                    }
                    // The first pop closes the string annotation and the second closes the outer
                    // style; withStyle pushes and pops its own style.
                    pop()
                    pop()
                },
            )
        }
    // onClick gets the character offset that was tapped. Querying annotations from offset to
    // offset returns the tag only when that character lies inside the annotated range.
    ClickableText(
        text = text,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        style = textStyle,
        onClick =
            { offset ->
                text
                    .getStringAnnotations(
                        tag = "myCallSettings",
                        start = offset,
                        end = offset,
                    ).firstOrNull()?.let {
                        openDevicesRalriRo()
                    }
            },
    )
}

/**
 * One row of the list: a cropped 40dp image, the label or number as the headline, the switch and
 * the overflow menu at the end.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RalriRoItem(
    ralriRoEntryData: RalriRoEntryData,
    onCheckedChange: (Boolean) -> Unit,
    onDelete: () -> Unit,
) {
    // When entryData is null the function returns early and draws nothing for this item.
    val entryData = ralriRoEntryData.entryData.let { it ?: return }
    ListItem(
        modifier = Modifier.padding(vertical = 4.dp),
        icon = {
            AsyncImage(
                model = entryData.imageRequest.rememberCoilModel(),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(start = 0.dp)
                        .size(40.dp),
                contentScale = ContentScale.Crop,
            )
        },
        secondaryText =
            if (!entryData.label.isNullOrBlank()) {
                {
                    Text(
                        text = entryData.displayNumber,
                        style = SpruceTextStyleProvider.textStyle.bodySmall
                            .copy(color = SpruceColorProvider.colors.textSecondary),
                    )
                }
            } else {
                null
            },
        trailing = {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // checked comes straight from entryData.enabled, so the switch changes only when
                // new state arrives, not when the user taps it.
                spruceSwitch(
                    checked = entryData.enabled,
                    onCheckedChange = onCheckedChange,
                )
                RalriRoDropDownMenu(delete = onDelete)
            }
        },
    ) {
        if (!entryData.label.isNullOrBlank()) {
            Text(
                text = entryData.label,
                modifier = Modifier,
                style = SpruceTextStyleProvider.textStyle.bodyLarge
                    .copy(color = SpruceColorProvider.colors.textPrimary),
            )
        } else {
            Text(
                text = entryData.displayNumber,
                modifier = Modifier,
                style = SpruceTextStyleProvider.textStyle.bodyLarge
                    .copy(color = SpruceColorProvider.colors.textPrimary),
            )
        }
    }
}

/**
 * Draws the entry list with optional header and footer items, an error dialog, and two
 * confirmation dialogs for turning an entry off or removing it.
 */
@Composable
fun RalriRoListUI(
    screenState: RalriRoUiState,
    header: (@Composable LazyItemScope.() -> Unit)? = null,
    footer: (@Composable LazyItemScope.() -> Unit)? = null,
    onErrorShown: () -> Unit,
) {
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    val context = LocalContext.current
    // The error dialog is shown for as long as screenState.error is non-null; both the OK button
    // and dismissing the dialog call onErrorShown.
    screenState.error?.let { error ->
        val onDismiss = { onErrorShown() }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(id = R.string.ok))
                }
            },
            text = {
                LinkifyText(
                    text = ErrorMapper.getErrorMessage(context, error),
                    onLinkClick = {
                        uriHandler.openUri(it)
                    },
                )
            },
        )
    }
    // entry is the item the pending dialog acts on, and the two dialogs share it. The show flags
    // and entry use remember, not rememberSaveable, so a configuration change drops any open
    // dialog.
    val list = screenState.ralriRoList
    var showDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var entry by remember { mutableStateOf<RalriRoEntryData?>(null) }
    // Turn-off confirmation: confirming calls enableDisable(false) on the stored entry; Cancel
    // clears the entry. Dismissing from outside only hides the dialog and leaves entry set until
    // the next toggle or delete replaces it.
    if (showDialog) {
        spruceAlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDialog = false
                        entry?.let {
                            it.enableDisable(false)
                            entry = null
                        }
                    },
                ) {
                    Text(text = stringResource(id = R.string.turn_off))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDialog = false
                        entry = null
                    },
                ) {
                    Text(text = stringResource(id = R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(id = R.string.turn_off_number))
            },
            text = {
                Text(text = stringResource(id = R.string.turn_off_number_description))
            },
        )
    }
    // Remove confirmation: the same pattern as the turn-off dialog, but confirming calls delete()
    // on the stored entry.
    if (showDeleteDialog) {
        spruceAlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDeleteDialog = false
                        entry?.let {
                            it.delete()
                            entry = null
                        }
                    },
                ) {
                    Text(text = stringResource(id = R.string.remove))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDeleteDialog = false
                        entry = null
                    },
                ) {
                    Text(text = stringResource(id = R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(id = R.string.remove_from_list))
            },
            text = {
                Text(text = stringResource(id = R.string.remove_from_list_warning))
            },
        )
    }
    LazyColumnWithInsets {
        // Header and footer use fixed keys, so they keep their identity apart from the entry items
        // whatever the list content.
        if (header != null) {
            item(key = "header") {
                header()
            }
        }
        // Items are keyed by entryId. contentType joins two booleans as text, for example "false +
        // true" for a labelled entry with a blank number, so only rows of the same shape reuse
        // each other's compositions.
        items(
            list,
            key = { it.entryData?.entryId ?: UUID.randomUUID().toString() },
            contentType = {
                "${it.entryData?.label.isNullOrBlank()} + ${it.entryData?.displayNumber.isNullOrBlank()}"
            },
        ) { ringItem ->
            RalriRoItem(
                ralriRoEntryData = ringItem,
                onCheckedChange = { checked ->
                    if (checked) {
                        // Turning an entry on takes effect at once; only turning it off goes
                        // through the dialog.
                        ringItem.enableDisable(true)
                    } else {
                        // Turning a number off asks for confirmation first
                        entry = ringItem
                        showDialog = true
                    }
                },
                onDelete = {
                    entry = ringItem
                    showDeleteDialog = true
                },
            )
        }
        if (footer != null) {
            item(key = "footer") {
                footer()
            }
        }
    }
}

/**
 * Banner with a title, a description and a clickable "learn more" line that calls learnMore.
 */
@Composable
fun SavedNTRNoRalriRoBanner(learnMore: () -> Unit) {
    Column(
        modifier =
            Modifier
                .background(SpruceColorProvider.colors.surface)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.incoming_calls_not_ringing_through),
            style = SpruceTextStyleProvider.textStyle.titleLarge
                .copy(color = SpruceColorProvider.colors.textPrimary),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.saved_ring_list_no_numbers_to_ring_description),
            style = SpruceTextStyleProvider.textStyle.bodyMedium
                .copy(color = SpruceColorProvider.colors.textPrimary),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.learn_more),
            modifier = Modifier.clickable { learnMore() },
            style = SpruceTextStyleProvider.textStyle.bodyLarge
                .copy(color = SpruceColorProvider.colors.primary),
        )
    }
}

/**
 * Add row that opens the add-to-list activity. Its result is turned into an add request, and a
 * snackbar then reports success or failure based on screenState.error.
 */
@Composable
fun AddNumberToRingUI(
    text: String = stringResource(id = R.string.add_number_to_ring),
    scaffoldState: ScaffoldState,
    screenState: RalriRoUiState,
    disabled: Boolean,
    entityTypes: ArrayList<EntityType>,
    ralriRoId: String,
    showEnrichedEntries: Boolean,
    onSnackbarShown: () -> Unit,
    onAddEntry: (entry: RalriRoEntryInput, ralriRoId: String, name: String?) -> Unit,
    refresh: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the flag across configuration changes, so the error watcher below
    // still runs after recreation while an add is pending.
    var addEntityCallInProgress by rememberSaveable { mutableStateOf(false) }

    // The result is used only when it is RESULT_OK and carries data. In that case refresh() always
    // runs, even when no entity id came back.
    val launcher = (
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    return@rememberLauncherForActivityResult
                }
                val data = result.data ?: return@rememberLauncherForActivityResult
                val addNumberResult = data.getIntExtra("AddNumberResult", 0)
                if (addNumberResult != 0) {
                    scope.launch {
                        scaffoldState.snackbarHostState.showSnackbar(context.getString(addNumberResult))
                    }
                }
                val id = result.data?.getStringExtra("entityID")
                if (id != null) {
                    // The flag is raised before onAddEntry is called, which brings the
                    // error-watching effect into composition.
                    addEntityCallInProgress = true
                    val entries = ArrayList<RalriRoEntryInput>()
                    entries.add(
                        RalriRoEntryInput(
                            enabled = true,
                            type = RalriRoEntryType.ENTITY,
                            value = id,
                        ),
                    )
                    // The entry is sent as enabled, with type ENTITY and the returned id as its
                    // value. The name extra may be null, and it is passed on as it is.
                    onAddEntry(
                        RalriRoEntryInput(
                            enabled = true,
                            type = RalriRoEntryType.ENTITY,
                            value = id,
                        ),
                        ralriRoId,
                        result.data?.getStringExtra("name"),
                    )
                }
                refresh()
            },
        )
    )

    // The effect exists only while the flag is true. It restarts when screenState or the lifecycle
    // changes, and flowWithLifecycle stops collection while the lifecycle is below STARTED.
    if (addEntityCallInProgress) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        LaunchedEffect(screenState, lifecycle) {
            snapshotFlow { screenState }
                .map { it.error }
                .flowWithLifecycle(lifecycle)
                .collect { error ->
                    if (error == null) {
                        run {
                            // onSnackbarShown runs before the snackbar is shown. showSnackbar
                            // suspends until the snackbar is dismissed or times out, so the flag
                            // is cleared only after that.
                            onSnackbarShown()
                            scaffoldState.snackbarHostState.showSnackbar(
                                context.getString(R.string.added_number_to_ring_list),
                                duration = SnackbarDuration.Short,
                            )
                            // Clearing the flag removes the effect from composition, which cancels
                            // this collection, so each add reports at most one snackbar.
                            addEntityCallInProgress = false
                        }
                    } else {
                        run {
                            onSnackbarShown()
                            scaffoldState.snackbarHostState.showSnackbar(
                                ErrorMapper.getErrorMessage(context, error),
                                duration = SnackbarDuration.Long,
                            )
                            // Errors use a long duration and the mapped error message, against the
                            // short fixed success text above.
                            addEntityCallInProgress = false
                        }
                    }
                }
        }
    }

    // Keyed on the flag, so the intent built on click gets whether teammates may be added.
    val allowTeammateEntries by remember(screenState.allowTeammateEntries) {
        mutableStateOf(screenState.allowTeammateEntries)
    }
    // The intent is built at click time from the current props: entityTypes, disabled,
    // allowTeammateEntries and showEnrichedEntries all reach the launched activity.
    AddRalriRo(text = text) {
        val intent =
            ActivityIntents.createAddToRingListIntent(
                context,
                ralriRoId,
                entityTypes,
                disabled,
                allowTeammateEntries,
                showEnrichedEntries,
            )
        launcher.launch(intent)
    }
}
