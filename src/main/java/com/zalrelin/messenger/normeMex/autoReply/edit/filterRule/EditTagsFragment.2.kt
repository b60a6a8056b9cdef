package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.D
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.TagType
import com.zalrelin.messenger.composeables.SelectableRow
import com.zalrelin.messenger.composeables.SelectionCheckbox
import com.zalrelin.messenger.composeables.rememberSearchFieldState
import com.zalrelin.messenger.manageNumbers.phoneTrees.PhoneTreeScheduleModels
import com.zalrelin.messenger.ui.compose.OneShotEffect
import com.zalrelin.messenger.utils.LinkText
import com.zalrelin.messenger.utils.linkTextStyle
import designsystem.AppLinkHandler
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceTopAppBar as AppTopBar
import app.theme.LazyColumnWithInsets
import kotlinx.collections.immutable.ImmutableList as c_2
import errors.ErrorMessages

@Composable
fun EditTagsFragmentScreen(
    screenState: EditTagsViewModel.ScreenState,
    viewModel: EditTagsViewModel,
    onSaved: () -> Unit
) {
    AppTheme {
        EditTagsFragmentContent(
            screenState,
            ErrorShownReference(viewModel),
            {
                // Save runs before the callback so the view model has the change queued before the
                // caller leaves the screen.
                viewModel.save()
                onSaved()
            },
            { tag, selected -> viewModel.toggleTag(tag, selected) },
            { tag, selected -> viewModel.toggleNewTag(tag, selected) }
        )
    }
}

@Composable
internal fun EditTagsFragmentContent(
    screenState: EditTagsViewModel.ScreenState,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onAddTag: (String, Boolean) -> Unit,
    onToggleTag: (String, Boolean) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val searchTerm = rememberSearchFieldState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val computedTagStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary).toSpanStyle()
    val computedRecipientStyle = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary).toSpanStyle()
    // Built once with the styles and context of the first composition; a later theme change does
    // not restyle this suffix.
    val createTagString = remember {
        mutableStateOf(
            buildAnnotatedString {
                withStyle(computedRecipientStyle) {
                    // The leading space separates the suffix from the tag text it is appended to.
                    append(" ")
                    append(context.getString(R.string.will_be_created))
                }
            }
        )
    }
    val viewState = screenState.error
    // The dialog stays up as long as the state carries an error; dismissing or confirming both run
    // the retry callback.
    if (viewState != null) {
        val onRetry2 = { onRetry() }
        val linkHandler = AppLinkHandler.current()
        AlertDialog(
            onDismissRequest = onRetry2,
            confirmButton = {
                TextButton(onClick = onRetry2, content = EditTagsComposables.confirmButtonContent)
            },
            text = {
                LinkText(
                    text = ErrorMessages.messageFor(context, viewState),
                    style = linkTextStyle(),
                    onLinkClick = { linkHandler.open(it) }
                )
            }
        )
    }
    AppScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            AppTopBar(
                title = EditTagsComposables.topBarTitle,
                modifier = Modifier,
                navigationIcon = EditTagsComposables.topBarNavigationIcon,
                actions = EditTagsTopBarContent(onBack)
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The placeholder text shows only on the first load; once tags have loaded, a later
            // reload keeps the list on screen and shows just the progress bar below.
            if (!screenState.isLoaded && screenState.isLoading) {
                Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                // Remembered once, so the lambda keeps its identity across recompositions; it only
                // clears the search field, whatever schedule is passed.
                val onScheduleSelected = remember {
                    { schedule: PhoneTreeScheduleModels.Schedule -> searchTerm.clear() }
                }
                val filteredTags = rememberFilteredTags(searchTerm.query, screenState.tags)
                val filteredNewTags = rememberFilteredTags(searchTerm.query, screenState.newTags)
                // True while the query matches none of the known tags, ignoring case.
                val isNewTag by remember(searchTerm.query, screenState.newTags, screenState.tags) {
                    mutableStateOf(
                        (screenState.newTags + screenState.tags).none {
                            it.equals(searchTerm.query, ignoreCase = true)
                        }
                    )
                }
                LazyColumnWithInsets(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight()
                ) {
                    item(content = EditTagsSearchFieldContent(searchTerm, keyboardController))
                    // The create row appears only for a non-empty query that matches no tag
                    // exactly, so typing "urgent" when "Urgent" exists offers no duplicate.
                    if (searchTerm.query.length > 0 && isNewTag) {
                        item(
                            content = EditTagsChipContent(
                                searchTerm,
                                screenState,
                                onToggleTag,
                                computedTagStyle,
                                createTagString
                            )
                        )
                    }
                    // The suffix keeps keys of new tags apart from keys of existing tags.
                    val newTagKey: (Int, String) -> Any = { _, tag -> tag + "newTag" }
                    items(
                        filteredNewTags.size,
                        TagItemContentFactory(newTagKey, filteredNewTags),
                        NewTagKeyFactory(filteredNewTags),
                        IndexedNewTagItemContent(
                            filteredNewTags,
                            screenState,
                            onToggleTag,
                            computedTagStyle,
                            createTagString
                        )
                    )
                    // Existing tags are keyed by their text alone, so each tag string must be
                    // unique within the list for stable item keys.
                    val tagKey: (Int, String) -> Any = { _, tag -> tag }
                    items(
                        filteredTags.size,
                        TagItemFactory(tagKey, filteredTags),
                        TagKeyFactory(filteredTags),
                        IndexedTagItemContent(filteredTags, screenState, onAddTag)
                    )
                }
            }
            // Remembered across recompositions, so the effect below is requested once per loading
            // spell rather than on every frame while loading lasts.
            var loadingHandled by remember { mutableStateOf(false) }
            if (screenState.isLoading && !loadingHandled) {
                OneShotEffect { loadingHandled = true }
            }
            if (screenState.isLoading) {
                // Drawn last inside the Box so it overlays the top of the list or placeholder
                // instead of pushing them down.
                LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

@Composable
private fun Tag(
    selected: Boolean,
    tag: String,
    scheduleType: TagType? = null,
    toggleTag: (String, Boolean) -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The row and its checkbox share this callback, so tapping either reports the same tag with
    // the new checked value.
    val onCheckedChange: (Boolean) -> Unit = { checked -> toggleTag(tag, checked) }
    SelectableRow(
        Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        selected,
        onCheckedChange,
        { SelectionCheckbox(checked = selected, onCheckedChange = onCheckedChange) }
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A missing type falls back to the conversation tag icon, the same as a plain
            // conversation tag.
            val icon = when (scheduleType) {
                null, TagType.CONVERSATION_TAG -> R.drawable.ic_conversation_tag
                TagType.CONVERSATION_OR_CONTACT_TAG -> R.drawable.ic_conversation_contact_tag
                TagType.CONTACT_TAG -> R.drawable.ic_contact_tag
            }
            // The tag string is used as the image's content description.
            Image(painterResource(icon), tag, Modifier.i(24.dp).D())
            Spacer(Modifier.width(12.dp))
            content()
        }
    }
}

@Composable
fun TagAnnotated(
    selected: Boolean,
    tag: String,
    tagText: AnnotatedString,
    scheduleType: TagType? = null,
    toggleTag: (String, Boolean) -> Unit
) {
    Tag(selected, tag, scheduleType, toggleTag) {
        Text(tagText, Modifier)
    }
}

@Composable
fun TagString(
    selected: Boolean,
    tag: String,
    text: String = tag,
    scheduleType: TagType? = null,
    toggleTag: (String, Boolean) -> Unit
) {
    // The tag string doubles as the label unless a separate text is given.
    Tag(selected, tag, scheduleType, toggleTag) {
        Text(
            text,
            Modifier,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}

@Composable
fun rememberFilteredTags(query: String, tags: c_2<String>): SnapshotStateList<String> =
    remember(query, tags) {
        mutableStateListOf(
            *tags.filter {
                // An empty query keeps every tag; otherwise a tag is kept when it contains the
                // query, ignoring case. For example, query "ur" keeps "Urgent" and "Insurance" but
                // drops "Billing".
                query.length > 0 && it.contains(query, ignoreCase = true) || query.length == 0
            }.toTypedArray()
        )
    }
