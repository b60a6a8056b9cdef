/*
 * Supplies a lazy-list header item: a padded full-width row with a tinted search icon and a
 * SearchField bound to the shared SearchFieldState, then a divider. Text submitted from the field
 * is written into the state's query and the state is activated. Items that read the same state
 * then recompose with the new text.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.SearchField
import com.zalrelin.messenger.composeables.SearchFieldState
import app.theme.SpruceColorProvider
import androidx.compose.material.Text

internal fun EditTagsSearchFieldContent(
    searchState: SearchFieldState,
    controller: SoftwareKeyboardController?
): @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search_new),
                contentDescription = stringResource(id = R.string.search),
                tint = SpruceColorProvider.colors.iconTint
            )
            // The query is read during this item's composition, so each change to it recomposes
            // the item and passes the current text back into SearchField.
            val query = searchState.query
            // The query is updated before activate, so the state already holds the submitted text
            // when it becomes active.
            val submitTag = fun(it: String) {
                searchState.updateQuery(it)
                searchState.activate()
            }
            SearchField(
                R.string.type_to_search_or_add_tags,
                query,
                controller,
                submitTag,
                false,
                false,
                { Text(stringResource(R.string.type_to_search_or_add_tags)) }
            )
        }
        Divider()
    }
