/*
 * Renders a searchable picker that lists teammates, teams and phone numbers from a
 * ContactGroupsViewModel.ScreenState, and reports the tapped row through a callback.
 * ContactGroupsPickerScreen holds the search flag and the query, and builds a top bar that
 * switches between a title bar and a search field. It passes the trimmed query down to MainScreen,
 * which filters the three lists by a case-insensitive substring match on displayName. MainScreen
 * then lays the lists out as sections, and RowItem draws each row. Only onTapItem reports anything
 * to the caller; the query and the flag live in composition state.
 */
package com.zalrelin.messenger.contactGroups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.composeables.SearchField
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.ImageView
import app.theme.LeadingContent
import app.theme.Paddings
import app.theme.RecipientList
import app.theme.SpruceBody2Text
import app.theme.SpruceColumn
import app.theme.SpruceHeadlineText
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar

@Composable
fun ContactGroupsPickerScreen(
    title: String?,
    screenState: ContactGroupsViewModel.ScreenState,
    excludeSelf: Boolean,
    onTapItem: (RowData) -> Unit
) {
    // searchActive uses plain remember, so it is not kept across activity recreation, while
    // searchQuery uses rememberSaveable and is kept.
    var searchActive by remember { mutableStateOf(false) }
    val controller = LocalSoftwareKeyboardController.current
    var searchQuery by rememberSaveable { mutableStateOf("") }

    // The bar is passed down as a lambda, so it is composed inside SpruceColumn's topBar slot.
    // There it reads searchActive and searchQuery and switches its layout when either changes.
    val topBar: @Composable () -> Unit = {
        if (searchActive) {
            // In search mode, the back icon clears the query before it leaves search mode.
            // Otherwise the lists would stay filtered by a query the user can no longer see or
            // edit.
            SpruceTopAppBar(
                title = {
                    Column(Modifier.fillMaxWidth()) {
                        // Each edit is written back to searchQuery, which recomposes the screen
                        // and refilters the lists below. The keyboard controller is handed to the
                        // field so it can manage the soft keyboard itself.
                        SearchField(
                            R.string.search,
                            searchQuery,
                            controller,
                            { searchQuery = it }
                        )
                    }
                },
                modifier = Modifier,
                navigationIcon = {
                    NavBackIcon(
                        onClick = {
                            searchQuery = ""
                            searchActive = false
                        }
                    )
                }
            )
        } else {
            // The title may be null and is passed through as is. Tapping the Search label in the
            // actions slot is the only way into search mode.
            SpruceTopAppBar(
                title = { SpruceBody2Text(title) },
                modifier = Modifier,
                navigationIcon = { LeadingContent() },
                actions = {
                    SpruceBody2Text(
                        stringResource(R.string.search),
                        modifier = Modifier
                            .clickable { searchActive = true },
                        color = SpruceColorProvider.colors.primary
                    )
                }
            )
        }
    }

    // Trimming means surrounding spaces never block a match: " ann " becomes "ann" and matches
    // "Joanne". A query of only spaces becomes empty, which turns filtering off.
    MainScreen(
        searchQuery = searchQuery.trim().toString(),
        searchActive = searchActive,
        screenState = screenState,
        excludeSelf = excludeSelf,
        onTapItem = onTapItem,
        topBar = topBar
    )
}

@Composable
private fun MainScreen(
    searchQuery: String,
    searchActive: Boolean,
    screenState: ContactGroupsViewModel.ScreenState,
    excludeSelf: Boolean,
    onTapItem: (RowData) -> Unit,
    topBar: @Composable () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // Teammates and phone numbers are never excluded here; only the teams list is narrowed by the
    // organization check.
    val teammates = screenState.teammates
    // The entry of the current organization is left out when excludeSelf is set
    val teams = if (excludeSelf) {
        // The organization id is read from Session once for each team entry and compared with that
        // entry's entityId.
        screenState.teams.filter { it.entityId != Session.getOrganizationId() }
    } else {
        screenState.teams
    }
    val voipNumbers = screenState.voipPhones
    // The filtered copy is recomputed only when the query or the source list changes, compared by
    // equality. The empty check makes an empty query keep every entry. Because ignoreCase is true,
    // the query "an" matches both "Dana" and "ANNA".
    val teammatesFiltered = remember(searchQuery, teammates) {
        mutableStateListOf(*teammates.filter {
            if (!searchQuery.isNullOrEmpty()) {
                it.displayName.contains(searchQuery, true)
            } else {
                true
            }
        }.toTypedArray())
    }
    // This uses the same filter rule as teammates, applied to the teams list that may already have
    // lost the current organization.
    val teamsFiltered = remember(searchQuery, teams) {
        mutableStateListOf(*teams.filter {
            if (!searchQuery.isNullOrEmpty()) {
                it.displayName.contains(searchQuery, true)
            } else {
                true
            }
        }.toTypedArray())
    }
    // This uses the same filter rule again, applied to the phone-number entries.
    val voipNumbersFiltered = remember(searchQuery, voipNumbers) {
        mutableStateListOf(*voipNumbers.filter {
            if (!searchQuery.isNullOrEmpty()) {
                it.displayName.contains(searchQuery, true)
            } else {
                true
            }
        }.toTypedArray())
    }

    SpruceScaffold {
        SpruceColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = topBar
        ) {
            Row(Modifier.fillMaxWidth()) {
                // Only the teammates header is hidden while searching, and the teammates list is
                // drawn even when its filter leaves it empty. The teams and phone-number sections,
                // by contrast, keep their headers in search mode but disappear entirely when
                // nothing matches.
                if (!searchActive) {
                    ImageView(
                        icon = R.drawable.ic_sp_people_3_fill,
                        size = 47.dp,
                        colorFilter = ColorFilter.tint(SpruceColorProvider.colors.textPrimary),
                        modifier = Modifier.padding(start = Paddings.small, bottom = Paddings.smaller)
                    )
                    SpruceHeadlineText(
                        stringResource(R.string.teammates_contact_group),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(Paddings.medium)
                    )
                }
            }
            // items comes from the lazy list API, so this content lambda builds rows inside the
            // list container rather than composing all of them at once.
            RecipientList {
                items(teammatesFiltered) {
                    RowItem(rowData = it, onTapItem = onTapItem)
                }
            }
            // A team search with no matches removes this whole section, header included.
            if (teamsFiltered.isNotEmpty()) {
                Row(Modifier.fillMaxWidth()) {
                    ImageView(
                        icon = R.drawable.ic_sp_globe_alt_fill,
                        size = 47.dp,
                        colorFilter = ColorFilter.tint(SpruceColorProvider.colors.textPrimary),
                        modifier = Modifier.padding(start = Paddings.small, bottom = Paddings.smaller)
                    )
                    SpruceHeadlineText(
                        stringResource(R.string.teams_contact_group_pickernd),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(Paddings.medium)
                    )
                }
                RecipientList {
                    items(teamsFiltered) {
                        RowItem(rowData = it, onTapItem = onTapItem)
                    }
                }
            }
            // The phone-number section follows the same rule and appears only when at least one
            // entry matches the query.
            if (voipNumbersFiltered.isNotEmpty()) {
                Row(Modifier.fillMaxWidth()) {
                    ImageView(
                        icon = R.drawable.ic_sp_building_2_fill,
                        size = 47.dp,
                        colorFilter = ColorFilter.tint(SpruceColorProvider.colors.textPrimary),
                        modifier = Modifier.padding(start = Paddings.small, bottom = Paddings.smaller)
                    )
                    SpruceHeadlineText(
                        stringResource(R.string.phone_numbers),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(Paddings.medium)
                    )
                }
                RecipientList {
                    items(voipNumbersFiltered) {
                        RowItem(rowData = it, onTapItem = onTapItem)
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable row with an avatar and a name, and passes its own RowData back to the caller
 * on tap.
 */
@Composable
private fun RowItem(rowData: RowData, onTapItem: (RowData) -> Unit) {
    // clickable comes before padding in the chain, so the touch target covers the padding as well
    // as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTapItem(rowData) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leaving contentDescription null makes accessibility services skip the avatar and read
        // the name text instead. Crop fills the 34dp square without stretching the image.
        AsyncImage(
            model = rowData.imageRequest.rememberCoilModel(),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The name is drawn in bodyLarge, with its color replaced by the theme's primary text
        // color.
        Text(
            text = rowData.displayName,
            modifier = Modifier.fillMaxHeight(),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}
