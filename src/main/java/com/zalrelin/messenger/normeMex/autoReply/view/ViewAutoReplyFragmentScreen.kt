/*
 * Shows one auto-reply group from a ScreenState and turns the user's delete and enable actions
 * into AutoReplyViewModel calls. ViewAutoReplyFragmentScreen holds local flags for the delete
 * dialog and for pending delete and toggle requests. While a request is pending, it watches each
 * new ScreenState until loading ends, then reports the result through its callbacks.
 * ViewAutoReplyFragmentContent keeps only values derived from the state. It draws the error
 * dialog, the top bar and a lazy list of header row, schedule periods, channel endpoints, tag
 * filters, sender and message, with a progress bar over it while loading. TagsItem draws one
 * filter rule's tags.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel
import com.zalrelin.messenger.normeMex.autoReply.edit.toApiTagKind
import com.zalrelin.messenger.normeMex.autoReply.edit.toExpressions
import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel.ScreenState
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.utils.LinkableText as LinkifiedText
import com.zalrelin.messenger.utils.getNormalTextStyle as linkifiedTextStyle
import autoreply.composables.TagsFlowRow as tagsFlowRow
import app.error.display.ErrorMapper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch
import app.theme.LazyColumnWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider

/**
 * Entry point for the screen. The caller supplies the current ScreenState and the navigation
 * callbacks, and this function owns the UI-only flags. A delete or toggle request is treated as
 * finished when a later ScreenState arrives with loading false.
 */
@Composable
fun ViewAutoReplyFragmentScreen(
    screenState: ScreenState,
    viewModel: AutoReplyViewModel,
    editAutoReply: (NormeMexGroup) -> Unit,
    onAutoReplyDeleted: () -> Unit,
    onAutoReplyUpdated: (NormeMexGroup) -> Unit,
    overrideAutoReply: () -> Unit,
    manageOverrideAutoReply: () -> Unit
) {
    // Used only as a key of the two result observers below, so a new lifecycle restarts them as
    // well as a new screenState does.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Tied to this composition, so coroutines launched from it are cancelled when the screen
    // leaves composition, not when an inner effect is dropped.
    val scope = rememberCoroutineScope()
    // A missing group counts as not editable, so delete is blocked until data is present.
    val allowEdit = screenState.normeMexGroup?.allowEdit ?: false


    SpruceTheme {
        // True from the confirmed delete until a ScreenState with loading false is seen. It also
        // blocks reopening the delete dialog.
        var isDeleting by remember { mutableStateOf(false) }
        //observe the delete result while a deletion is in progress
        if (isDeleting) {
            // Keeps the newest callback for the effect without making a callback change restart
            // it.
            val currentOnAutoReplyDeleted by rememberUpdatedState(onAutoReplyDeleted)
            // Re-runs for every new screenState while isDeleting is true. The first state with
            // loading false ends the wait, and the callback fires only if that state carries no
            // error.
            LaunchedEffect(
                screenState,
                lifecycle
            ) {
                if (!screenState.loading) {
                    isDeleting = false
                    if (screenState.error == null) {
                        currentOnAutoReplyDeleted()
                    }
                }
            }
        }

        // Set only by onDelete and cleared by every dialog button and by dismissal.
        var showDeleteDialog by remember { mutableStateOf(false) }
        if (showDeleteDialog) {
            // The delete itself runs only from the confirm button, and only if the group still
            // exists and is editable at that moment.
            SpruceAlertDialog(
                onDismissRequest = { showDeleteDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        showDeleteDialog = false
                        val group = screenState.normeMexGroup
                        if (allowEdit && group != null) {
                            // Raising the flag first brings the observer above into composition,
                            // so it sees the states the delete call produces.
                            isDeleting = true
                            viewModel.deleteNormeMex(group.id)
                        }
                    }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteDialog = false }) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                title = {
                    Text(text = stringResource(R.string.delete_auto_reply_title))
                },
                text = {
                    Text(text = stringResource(R.string.delete_auto_reply_message))
                }
            )
        }

        // True from a switch change until a ScreenState with loading false is seen. Further switch
        // changes are ignored meanwhile.
        var isToggling by remember { mutableStateOf(false) }
        //observe the toggle result while a toggle is in progress
        if (isToggling) {
            val currentOnAutoReplyUpdated by rememberUpdatedState(onAutoReplyUpdated)
            // Same pattern as the delete observer, but there is no error check. The callback gets
            // whatever group the finished state holds, and nothing is called if the group is null.
            LaunchedEffect(
                screenState,
                lifecycle
            ) {
                if (!screenState.loading) {
                    isToggling = false
                    // Clearing isToggling drops this effect from composition and cancels its
                    // coroutine. The callback is therefore launched in the screen's scope, which
                    // lives on.
                    screenState.normeMexGroup?.let { group ->
                        scope.launch { currentOnAutoReplyUpdated(group) }
                    }
                }
            }
        }

        // All the UI is delegated to the content composable. This function only translates its
        // events into state flags and view model calls.
        ViewAutoReplyFragmentContent(
            screenState = screenState,
            onErrorDismissed = viewModel::errorShown,
            editAutoReply = editAutoReply,
            onDelete = remember(allowEdit) {
                {
                    // ignore while a deletion is running or when editing isn't allowed
                    if (!isDeleting && allowEdit) {
                        showDeleteDialog = true
                    }
                }
            },
            onToggle = { isChecked, id ->
                if (!isToggling) {
                    isToggling = true
                    viewModel.toggleAutoReply(isChecked, id)
                }
            },
            overrideAutoReply = overrideAutoReply,
            manageOverrideAutoReply = manageOverrideAutoReply
        )

    }
}



@Composable
private fun ViewAutoReplyFragmentContent(
    screenState: ScreenState,
    onErrorDismissed: () -> Unit,
    editAutoReply: (NormeMexGroup) -> Unit,
    onDelete: () -> Unit,
    onToggle: (Boolean, String) -> Unit,
    overrideAutoReply: () -> Unit,
    manageOverrideAutoReply: () -> Unit
) {
    // Passed to the scaffold so its state survives recomposition.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Show the error message
    screenState.error?.run {
        // One lambda serves both the outside-tap dismissal and the OK button, so both paths report
        // the same way.
        val dismissError = { onErrorDismissed() }
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = dismissError,
            confirmButton = {
                TextButton(onClick = dismissError) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            text = {
                LinkifiedText(
                    text = ErrorMapper.getErrorMessage(context, this),
                    textStyle = linkifiedTextStyle(),
                    onLinkClick = { uriHandler.openUri(it) }
                )
            }
        )
    }

    SpruceScaffold(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        scaffoldState = scaffoldState,
        topBar = {
            SpruceTopAppBar(
                title = {
                    Text(text = screenState.normeMexGroup?.title.orEmpty())
                },
                modifier = Modifier,
                navigationIcon = {
                    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    IconButton(onClick = { dispatcher?.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    val group = screenState.normeMexGroup
                    if (group != null && group.allowEdit) {
                        IconButton(onClick = { editAutoReply(group) }) {
                            Icon(Icons.Filled.Edit, contentDescription = null)
                        }
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The full-screen loading text appears only before the first data arrives. Later
            // reloads keep the list visible under the progress bar.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            } else {
                //endpoints are grouped by channel type
                val endpointsByChannel by remember(screenState.normeMexGroup?.triggers) {
                    val endpoints: List<Endpoint> =
                        screenState.normeMexGroup?.triggers?.mapNotNull {
                            // Triggers without the nested endpoint, or whose conversion yields
                            // null, are dropped. A group with no triggers gives an empty list.
                            it.onAwayMessageNormeMexTrigger?.endpoint?.endpoint?.toEndpoint()
                        }?.toImmutableList() ?: persistentListOf()
                    mutableStateOf(
                        endpoints.groupBy { it.channelEnum }
                            .toSortedMap(compareBy<ChannelType> { it.ordinal })
                            .toImmutableMap()
                    )
                }
                //get the filter from the trigger
                val tags by remember(screenState.normeMexGroup?.triggers) {
                    mutableStateOf(
                        screenState.normeMexGroup?.triggers?.firstOrNull()
                            ?.onAwayMessageNormeMexTrigger?.filter?.expressions
                            ?.toExpressions()?.toImmutableList()
                    )
                }

                LazyColumnWithInsets(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // The header row has three cases. A schedule whose active action is overridden
                    // shows the schedule's name and opens management. A schedule not overridden
                    // shows its name and starts an override, but only when the group has a
                    // schedule. With no schedule action at all, the enable switch is shown.
                    val hasOverride = screenState.activeAction != null
                    // The schedule name is taken from the group, and an empty string is shown when
                    // the group has no schedule.
                    if (screenState.activeAction?.isOverride == true) {
                        screenState.activeAction?.let { _ ->
                            item {
                                Text(
                                    text = screenState.normeMexGroup?.schedule?.schedule?.name.orEmpty(),
                                    modifier = Modifier.fillMaxWidth().clickable(onClick = manageOverrideAutoReply)
                                )
                            }
                        }
                    } else if (hasOverride) {
                        // Reached when an active action exists but is not an override. Nothing is
                        // shown for this row if the group has no schedule.
                        val state = screenState.activeAction
                        if (state != null && screenState.normeMexGroup?.schedule != null) {
                            item {
                                Text(
                                    text = screenState.normeMexGroup?.schedule?.schedule?.name.orEmpty(),
                                    modifier = Modifier.fillMaxWidth().clickable(onClick = overrideAutoReply)
                                )
                            }
                        }
                    } else {
                        item {
                            val group = screenState.normeMexGroup
                            // The switch is disabled when there is no group or editing is not
                            // allowed. A change only reports the new value and the group id, and
                            // the state itself is not changed here.
                            Switch(
                                checked = group?.enabled ?: false,
                                onCheckedChange = { checked ->
                                    group?.let { onToggle(checked, it.id) }
                                },
                                enabled = group?.allowEdit ?: false
                            )
                        }
                    }
                    item {
                        Divider()
                    }
                    // The schedule block appears only when there is an active action. It adds one
                    // row per enabled period label, and none when scheduleData or its labels are
                    // missing.
                    if (hasOverride) {
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        item { ScheduleItemContent(screenState)(this) }
                        val periods = screenState.scheduleData?.enabledPeriodLabelName ?: emptyList()
                        // StringItemContent receives each index from 0 to periods.size - 1 and
                        // looks up its own label.
                        items(periods.size, itemContent = StringItemContent(periods, screenState))
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // The string resource id serves as the item key. The shared content type lets
                    // the section titles reuse each other's layout.
                    item(R.string.communication_channels, "categoryTitle") {
                        Text(text = stringResource(R.string.communication_channels))
                    }
                    // The 8 dp gap appears only when at least one channel group follows.
                    if (endpointsByChannel.isNotEmpty()) {
                        item {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                    // A divider goes between groups but not after the last one. With three channel
                    // groups, dividers follow the first and second only.
                    endpointsByChannel.keys.forEachIndexed { index, channelType ->
                        val isLastGroup = index == endpointsByChannel.size - 1
                        val list = endpointsByChannel[channelType]
                        if (list != null) {
                            item { ChannelTypeItemContent(channelType)(this) }
                            // LazyColumn keys must be unique, so calculateKey must differ for
                            // every endpoint in the whole list. A duplicate makes the list throw
                            // at runtime.
                            itemsIndexed(list, key = { _, endpoint -> endpoint.calculateKey() }) { _, endpoint ->
                                Text(text = endpoint.calculateKey())
                            }
                        }
                        if (!isLastGroup) {
                            item {
                                Divider()
                            }
                        }
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item(R.string.tags, "categoryTitle") {
                        Text(text = stringResource(R.string.tags))
                    }
                    val currentTags = tags
                    if (currentTags != null) {
                        // Keys are built from the tag id, so two filter rules with the same id
                        // would give duplicate keys and make the list throw.
                        itemsIndexed(currentTags, key = { _, item -> item.id + "test" }) { _, item ->
                            TagsItem(
                                tag = item.id,
                                filterRule = item
                            )
                        }
                    } else {
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item {
                        Divider()
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item(R.string.sender, "categoryTitle") {
                        Text(text = stringResource(R.string.sender))
                    }
                    // The key, content type and content are passed by position. GroupActorItem
                    // builds the item content from the current state.
                    item("selectedSender", "bottomCard", GroupActorItem(screenState))
                    item(R.string.message, "categoryTitle") {
                        Text(text = stringResource(R.string.message))
                    }
                    item(content = AutoReplyHeaderItem(screenState, context))
                    val group = screenState.normeMexGroup
                    // The delete button appears only for an editable group, and onDelete checks
                    // allowEdit again before opening the dialog.
                    if (group != null && group.allowEdit) {
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        item {
                            IconButton(onClick = onDelete) {
                                Icon(Icons.Filled.Delete, contentDescription = null)
                            }
                        }
                    }
                }
            }
            //non obstructive progress overlay
            if (screenState.loading) {
                // Drawn after the list inside the same Box, so it lies over the top edge of the
                // content instead of replacing it. It shows during every load, including the first
                // one next to the loading text.
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                )
            }
        }
    }
}

@Composable
private fun TagsItem(tag: String, filterRule: NormeMexEditViewModel.FilterRule) {

    Column {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = tag,
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The rule's type is converted to the API tag kind that the flow row expects, and
        // selectedTags are passed on as they are.
        tagsFlowRow(
            tags = filterRule.selectedTags,
            tagType = filterRule.type.toApiTagKind()
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
