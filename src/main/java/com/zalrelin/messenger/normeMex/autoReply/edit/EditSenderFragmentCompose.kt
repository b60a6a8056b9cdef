/*
 * Shows a sender picker for the auto-reply as Compose content inside a fragment, backed by the
 * activity-scoped NormeMexEditViewModel. The fragment collects the view model's screen state and
 * renders it in the app theme. The content composables split the state's teams into group and
 * non-group entities, filter both by the search query, and list them as radio rows under a search
 * top bar. A row click clears the search and passes the entity id to the selectSender callback.
 * EditSenderScreen just forwards its arguments to the private content composable.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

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
import app.theme.SpruceTheme as AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.composeables.SearchFieldState
import com.zalrelin.messenger.composeables.SearchTopBar
import com.zalrelin.messenger.composeables.rememberSearchFieldState as rememberSearchState
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets

@AndroidEntryPoint
class EditSenderFragmentCompose : Hilt_EditSenderFragmentCompose() {
    /**
     * Activity-scoped, so this screen shares one NormeMexEditViewModel instance with the
     * activity's other fragments that request it the same way.
     */
    private val viewModel by activityViewModels<NormeMexEditViewModel>()
    /**
     * Tells BaseFragment to use the SHARED_AXIS_X transition for this screen.
     */
    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }
    /**
     * Each new view gets a fresh composition, which renders the current view model state through
     * EditSenderContent with this fragment passed alongside it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, rather
            // than when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState with no initial value needs screenState to be a StateFlow, and
                // every emission recomposes the content.
                val state by viewModel.screenState.collectAsState()
                AppTheme {
                    EditSenderContent(
                        state,
                        this@EditSenderFragmentCompose
                    )
                }
            }
        }
        return binding.root
    }

    /**
     * Only the base behaviour runs here, because all of the UI is built in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

@Composable
private fun EditSenderFragmentContent(
    screenState: NormeMexEditViewModel.ScreenState,
    selectSender: (String) -> Unit
){
    val searchState = rememberSearchState()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // This is remembered against selectSender, so every row shares one lambda instance until the
    // caller passes a different callback.
    val onSuggestedEntitySelected = remember(selectSender) {
        { entityId : String -> onEntitySelected(searchState, selectSender, entityId) }
    }

    ScaffoldWithInsets(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth(),
        topBar = {
            SearchTopBar(
                searchFieldState = searchState,
                title = stringResource(R.string.select_sender)
            )
        },
        scaffoldState = scaffoldState,
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)) {
            // This is recomputed only when teams changes by equals. For example, teams [A(group),
            // B, C(group)] gives groups [A, C] and others [B]. Others are listed first and groups
            // second.
            val (groups, others) = remember(screenState.teams) {
                screenState.teams.partition { it.isGroup }
            }

            // Both sections are filtered by the same query, and each list is rebuilt only when the
            // query or its own source changes.
            val filteredOther = rememberFilteredEntity(query = searchState.query, others)
            val filteredPublicEntity = rememberFilteredEntity(query = searchState.query, groups)

            // Seeded once per screenState from the auto-reply's sender; it is never
            // written here, so the radio mark only moves when a new screenState arrives.
            val selected by remember(screenState) { mutableStateOf(screenState.normeMexData.actorEntityId) }

            // Rows are emitted in this order: two fixed items, then the non-group section, then
            // the group section, then the optional no-results item.
            LazyColumnWithInsets(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(),
                content = {
                    // Fixed header rows
                    item { }
                    item { }

                    if(filteredOther.isNotEmpty()){
                        // Section header
                        item { }
                        // Entity ids are the lazy keys, and LazyColumn rejects duplicate keys, so
                        // ids must be unique across both sections. Partition places each element
                        // in only one section, so a clash comes only from repeated ids in teams.
                        itemsIndexed(
                            items = filteredOther,
                            key = { _, item ->
                                item.id
                            },
                            contentType = { _, _ ->
                                "entity"
                            },
                            itemContent = { _, entity ->
                                GeneralRadioButtonNew(
                                    selected = selected == entity.id,
                                    onClick = SenderSelectActionFirst(onSuggestedEntitySelected, entity),
                                    content = SenderRowContentFirst(entity, context)
                                )
                            }
                        )
                    }

                    if(filteredPublicEntity.isNotEmpty()){
                        // Section header
                        item { }
                        itemsIndexed(
                            items = filteredPublicEntity,
                            key = { _, item ->
                                item.id
                            },
                            contentType = { _, _ ->
                                "entity"
                            },
                            itemContent = { _, entity ->
                                GeneralRadioButtonNew(
                                    selected = selected == entity.id,
                                    onClick = SenderSelectActionSecond(onSuggestedEntitySelected, entity),
                                    content = SenderRowContentSecond(entity, context)
                                )
                            }
                        )
                    }

                    if(!screenState.loading && searchState.isActive && filteredOther.isEmpty() && filteredPublicEntity.isEmpty()){
                        // This is reached only when loading has finished, the search field is
                        // active and neither section matches. For example, the query "zz" against
                        // the names Alice and Bob reaches it.
                        item {
                            // No results
                        }
                    }
                },
            )
        }
    }
}

/**
 * The search is cleared before the id is reported, so the next composition filters with an empty
 * query while the caller handles the chosen id.
 */
private fun onEntitySelected(
    searchState: SearchFieldState,
    onSuggestedEntitySelected: (String) -> Unit,
    entityId: String
) {
    searchState.clear()
    onSuggestedEntitySelected(entityId)
}

/**
 * This is the public entry point, and it adds nothing beyond forwarding to
 * EditSenderFragmentContent.
 */
@Composable
fun EditSenderScreen(
    screenState: NormeMexEditViewModel.ScreenState,
    selectSender: (String) -> Unit
){

    EditSenderFragmentContent(screenState = screenState, selectSender = selectSender)
}

/**
 * Keeps an entity when the query is empty or its displayName starts with the query, ignoring case.
 * For example, the query "al" keeps "Alice" and "ALAN" but drops "Sal". The kept entities are
 * copied, in source order, into a snapshot list.
 */
@Composable
fun rememberFilteredEntity(
    query: String,
    sourceEntities: List<PlainEntity>,
): SnapshotStateList<PlainEntity> {
    // The keys compare by equals, so a new but equal source list reuses the previously filtered
    // result instead of filtering again.
    return remember(query, sourceEntities) {
        val suggestions = sourceEntities
            .filter { item -> query.isNotEmpty() && item.displayName.startsWith(query, true) || query.isEmpty() }
        mutableStateListOf(*suggestions.toTypedArray())
    }
}
