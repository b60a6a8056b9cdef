/*
 * Shows a searchable list of phone trees (call flows) from the view model's screen state and lets
 * the user pick one with radio buttons. The list comes from screenState.getPhoneTrees() and is
 * narrowed by the search bar's query through rememberFilteredMenus. A tap clears the search, marks
 * that row as selected and passes the PhoneTree to onCallFlowSelected. A centered "no results"
 * message appears only when a search finds nothing, and a progress bar sits over the top of the
 * list while loading.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.composeables.SearchTopBar
import com.zalrelin.messenger.composeables.rememberSearchFieldState as rememberSearchState
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree

import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme

import kotlinx.collections.immutable.ImmutableList

@Composable
fun SelectCallFlowScreen(
    screenState: PhoneTreeViewModel.ScreenState,
    query: String? = null,
    onCallFlowSelected: (PhoneTree) -> Unit,
) {
    // Kept across recompositions so the typed query and whether the search is active survive, and
    // so one instance is shared by the top bar and the filter below.
    val searchState = rememberSearchState()
    val scaffoldState = rememberScaffoldState()
    AppTheme(
        content = {
            AppScaffold(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                scaffoldState = scaffoldState,
                topBar = {
                    SearchTopBar(
                        searchFieldState = searchState,
                        title = stringResource(id = R.string.select_call_flow),
                    )
                },
            ) {
                Box(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize(),
                ) {
                    val evviVia = screenState.getPhoneTrees()
                    // Seeded from the query parameter, so a caller can preselect a row by its id,
                    // while null leaves every row unselected. Because remember has no key, a later
                    // change to query does not reset the selection.
                    var selectedId by remember { mutableStateOf(query) }
                    // The lambda is built only once and reused on every recomposition. Clearing
                    // the search first brings back the full list, so the newly selected row stays
                    // visible, and the caller is notified last, after the local selection is
                    // updated.
                    val onCallFlowClicked = remember {
                        { callFlow: PhoneTree ->
                            searchState.clear()
                            selectedId = callFlow.id
                            onCallFlowSelected(callFlow)
                        }
                    }
                    // The filtered list is rebuilt only when the query text or the source list
                    // changes. In every other recomposition the same list is reused.
                    val phoneTrees = rememberFilteredMenus(
                        query = searchState.query,
                        evviVia = evviVia,
                    )
                    // if call flow is empty from query and screen state
                    if (!screenState.isLoading() && searchState.isActive && phoneTrees.isEmpty()) {
                        // All three checks must hold. An empty list while loading, or while no
                        // search is active, shows no message.
                        Text(
                            text = stringResource(id = R.string.no_results),
                            modifier = Modifier.align(Alignment.Center),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                color = SpruceColorProvider.colors.textSecondary,
                            ),
                        )
                    }
                    // The bottom navigation-bar inset pads the scrolling content, so the last row
                    // can scroll clear of the system bar.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .verticalScroll(state = rememberScrollState())
                            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The heading and its spacing are skipped when nothing matches, leaving
                        // room for the "no results" text.
                        if (phoneTrees.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(20.dp))
                            Text(
                                text = stringResource(id = R.string.organization_call_flows),
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                                    color = SpruceColorProvider.colors.textSecondary,
                                ),
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // selectableGroup lets accessibility services treat the radio rows as
                            // one single-choice group.
                            Column(
                                modifier = Modifier.selectableGroup(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // A row is selected when its id equals selectedId, so at most one
                                // row is marked unless two phone trees share an id.
                                phoneTrees.forEach { callFlow ->
                                    GeneralRadioButtonNew(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp, vertical = 16.dp),
                                        selected = selectedId == callFlow.id,
                                        onClick = {
                                            onCallFlowClicked(callFlow)
                                        },
                                    ) {
                                        Text(
                                            text = callFlow.name,
                                            modifier = Modifier.fillMaxWidth(),
                                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                                color = SpruceColorProvider.colors.textPrimary,
                                            ),
                                        )
                                    }
                                    // A divider follows every row, including the last.
                                    Divider()
                                }
                            }
                        }
                    }
                    // Being drawn after the Column inside the Box, the bar is layered over the
                    // list's top edge instead of pushing it down.
                    if (screenState.isLoading()) {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopCenter),
                        )
                    }
                }
            }
        },
    )
}

/**
 * Returns a snapshot-state list of the phone trees whose name contains the query, ignoring case,
 * in their original order. An empty query keeps every entry. For example, with the query "sal",
 * "Sales Line" and "After-hours SALES" are kept and "Support" is dropped. The list is remembered
 * per query and source list, so a new query or a new list makes a fresh copy.
 */
@Composable
fun rememberFilteredMenus(
    query: String,
    evviVia: ImmutableList<PhoneTree>,
) = remember(query, evviVia) {
    // The filtered result is spread into mutableStateListOf, giving a new list that never changes
    // the source ImmutableList.
    mutableStateListOf(*evviVia.filter {
        if (query.isNotEmpty()) it.name.contains(query, ignoreCase = true) else true
    }.toTypedArray())
}
