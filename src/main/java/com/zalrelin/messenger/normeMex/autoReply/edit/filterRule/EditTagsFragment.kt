/*
 * Lets the user pick tags for a filter rule. EditTagsFragment hosts EditTagsFragmentScreen in a
 * ComposeView and reads the screen state of the activity-scoped view model. The screen binds
 * view-model calls into EditTagsFragmentContent. That content shows a search field, an optional
 * chip to create the typed tag, the matching new tags and then the matching existing tags, each
 * row drawn by Tag with a checkbox. The callback passed as onBack writes the selection back with
 * applyTagsToFilter and pops the fragment. Errors appear as a dialog, and loading appears as a
 * progress bar.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as EditFilterViewModel
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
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
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRuleType as TagType
import com.zalrelin.messenger.composeables.CheckableItemHolder
import com.zalrelin.messenger.composeables.SelectionCheckbox
import com.zalrelin.messenger.composeables.rememberSearchFieldState
import com.zalrelin.messenger.ui.compose.OneShotEffect
import com.zalrelin.messenger.utils.LinkableText as LinkText
import com.zalrelin.messenger.utils.getNormalTextStyle as linkTextStyle
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceTopAppBar as AppTopBar
import app.theme.LazyColumnWithInsets
import kotlinx.collections.immutable.ImmutableList
import app.error.display.ErrorMapper
import com.zalrelin.messenger.ui.compose.NavBackIcon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as EditTagsViewModel

@AndroidEntryPoint
class EditTagsFragment : Hilt_EditTagsFragment() {

    /**
     * Activity-scoped, so the filter editor and this picker share one instance and its state.
     */
    private val viewModel: EditFilterViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeFragmentBinding.inflate(inflater, container, false).apply {

            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view rather than to the fragment object.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val screenState by viewModel.screenState.collectAsState()

                EditTagsFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    onSaved = {
                        requireActivity().onBackPressed()
                    }
                )
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}

/**
 * Wraps the content in the app theme and binds view-model calls to the content's callback slots by
 * position.
 */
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
                // Tags are applied before onSaved, so the shared view model already holds the
                // chosen tags when the previous screen shows again.
                viewModel.applyTagsToFilter()
                onSaved()
            },
            { tag, selected -> viewModel.setSelectedTag(tag, selected) },
            { tag, selected -> viewModel.setNewTag(tag, selected) }
        )
    }
}

/**
 * Keeps only UI state locally, namely the search query and the scaffold; every change goes out
 * through the four callbacks. As EditTagsFragmentScreen wires them, onAddTag reaches
 * setSelectedTag and serves the existing-tag rows. onToggleTag reaches setNewTag and serves the
 * create chip and the new-tag rows.
 */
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
    // Span styles taken from the theme for annotated tag text; only the secondary style is used
    // for the created-tag suffix.
    val computedTagStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary).toSpanStyle()
    val computedRecipientStyle = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary).toSpanStyle()
    // Built once, with a leading space followed by the will_be_created text in the secondary
    // style, then handed to the create chip and to the new-tag rows.
    val createTagString = remember {
        mutableStateOf(
            buildAnnotatedString {
                withStyle(computedRecipientStyle) {
                    append(" ")
                    append(context.getString(R.string.will_be_created))
                }
            }
        )
    }
    val viewState = screenState.error
    // Shown whenever the state carries an error. Dismissing the dialog and pressing OK both call
    // onRetry, which the screen fills with ErrorShownReference(viewModel). The message comes from
    // ErrorMapper, and its links open through the app's URI handler.
    if (viewState != null) {
        val onRetry2 = { onRetry() }
        val linkHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = onRetry2,
            confirmButton = {
                TextButton(onClick = onRetry2, content = { Text(stringResource(R.string.ok)) })
            },
            text = {
                LinkText(
                    text = ErrorMapper.getErrorMessage(context, viewState),
                    textStyle = linkTextStyle(),
                    onLinkClick = { linkHandler.openUri(it) }
                )
            }
        )
    }
    AppScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            AppTopBar(
                title = { Text(stringResource(R.string.select_tags), color = SpruceColorProvider.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold) },
                modifier = Modifier,
                navigationIcon = { NavBackIcon(painter = painterResource(R.drawable.ic_navigation_close)) },
                actions = EditTagsTopBarContent(onBack)
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The full-screen loading text replaces the list only while tags have never been
            // fetched. Once tagsFetched is true, later loads keep the list visible and show only
            // the progress bar.
            if (!screenState.tagsFetched && screenState.loading) {
                Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                val onScheduleSelected = remember {
                    { schedule: Any? -> searchTerm.clear() }
                }
                // Both lists are filtered again whenever the query or their source list changes.
                val filteredTags = rememberFilteredTags(searchTerm.query, screenState.tagsToShow)
                val filteredNewTags = rememberFilteredTags(searchTerm.query, screenState.newTags)
                // True while the query matches none of the known tags, ignoring case.
                val isNewTag by remember(searchTerm.query, screenState.newTags, screenState.tagsToShow) {
                    // Computed again only when one of its three keys changes. Example: with
                    // tagsToShow ["Work"], the query "work" matches ignoring case and gives false,
                    // so no create chip appears. The query "works" matches nothing and gives true.
                    mutableStateOf(
                        (screenState.newTags + screenState.tagsToShow).none {
                            it.equals(searchTerm.query, ignoreCase = true)
                        }
                    )
                }
                LazyColumnWithInsets(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight()
                ) {
                    item(content = EditTagsSearchFieldContent(searchTerm, keyboardController))
                    // The length check hides the chip for an empty query, for which isNewTag would
                    // be true whenever no known tag is itself empty.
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
                    // New tags are listed before existing tags, both narrowed by the same query;
                    // their rows report changes through onToggleTag.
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
                    // Existing tags use the bare tag text as key, so each entry of tagsToShow must
                    // be distinct for the keys to stay unique. Their rows report changes through
                    // onAddTag.
                    val tagKey: (Int, String) -> Any = { _, tag -> tag }
                    items(
                        filteredTags.size,
                        TagItemFactory(tagKey, filteredTags),
                        TagKeyFactory(filteredTags),
                        IndexedTagItemContent(filteredTags, screenState, onAddTag)
                    )
                }
            }
            // remember keeps the flag across recompositions. OneShotEffect is therefore placed
            // only while loading is true and the flag is still false, and once the effect sets the
            // flag, later loads skip it.
            var loadingHandled by remember { mutableStateOf(false) }
            if (screenState.loading && !loadingHandled) {
                OneShotEffect { loadingHandled = true }
            }
            // Drawn after the content inside the same Box, so the bar sits over the list at the
            // top edge during every load, including refreshes after tags were fetched.
            if (screenState.loading) {
                LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * Shared row layout for tag entries: a checkable holder with a checkbox, an icon chosen by
 * scheduleType, and the caller's content.
 */
@Composable
private fun Tag(
    selected: Boolean,
    tag: String,
    scheduleType: TagType? = null,
    toggleTag: (String, Boolean) -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // One callback feeds both the holder and the checkbox, so either control calls toggleTag with
    // this row's tag and the new checked value.
    val onCheckedChange: (Boolean) -> Unit = { checked -> toggleTag(tag, checked) }
    CheckableItemHolder(
        Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        selected,
        onCheckedChange,
        { SelectionCheckbox(checked = selected, onCheckedChange = onCheckedChange) }
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Used as a value, the when must cover every TagType, so a new enum value needs an
            // icon here. Null falls back to the conversation-tag icon.
            val icon = when (scheduleType) {
                null, TagType.CONVERSATION_TAG -> R.drawable.ic_conversation_tag
                TagType.CONVERSATION_OR_CONTACT_TAG -> R.drawable.ic_conversation_contact_tag
                TagType.CONTACT_TAG -> R.drawable.ic_contact_tag
            }
            // The tag text also serves as the image's content description.
            Image(painterResource(icon), tag, Modifier.height(24.dp).wrapContentWidth())
            Spacer(Modifier.width(12.dp))
            content()
        }
    }
}

/**
 * Variant for text that carries its own span styles. Toggles still report tag, not the displayed
 * text.
 */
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

/**
 * Plain-text variant: text defaults to tag and is drawn in bodyLarge with textPrimary. Toggles
 * report tag even when text differs from it.
 */
@Composable
fun TagString(
    selected: Boolean,
    tag: String,
    text: String = tag,
    scheduleType: TagType? = null,
    toggleTag: (String, Boolean) -> Unit
) {
    Tag(selected, tag, scheduleType, toggleTag) {
        Text(
            text,
            Modifier,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}

/**
 * Returns a fresh snapshot list for each new query or tags instance and reuses the same list while
 * both stay unchanged.
 */
@Composable
fun rememberFilteredTags(query: String, tags: ImmutableList<String>): SnapshotStateList<String> =
    remember(query, tags) {
        mutableStateListOf(
            *tags.filter {
                // An empty query keeps every tag; otherwise a tag stays when it contains the
                // query, ignoring case. Example: the query "or" over ["Work", "Home", "Sport"]
                // keeps ["Work", "Sport"].
                query.length > 0 && it.contains(query, ignoreCase = true) || query.length == 0
            }.toTypedArray()
        )
    }
