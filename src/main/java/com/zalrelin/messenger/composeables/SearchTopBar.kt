/*
 * Switches a top bar between two states read from SearchFieldState. While isActive is false, the
 * bar shows the title and a search button that calls activate. While it is true, it shows a text
 * field on query, with each edit going to updateQuery, and a close button that calls clear.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R

/**
 * A top bar that shows [title] with a search button; once searching, the bar holds the search
 * field bound to [searchFieldState] and a button that clears the query and ends the search.
 */
@Composable
fun SearchTopBar(
    searchFieldState: SearchFieldState,
    title: String,
) {
    SpruceTopAppBar(
        title = {
            if (searchFieldState.isActive) {
                // A single-line field whose transparent background and indicator colours let it
                // sit in the bar without a frame or underline.
                TextField(
                    value = searchFieldState.query,
                    onValueChange = searchFieldState::updateQuery,
                    singleLine = true,
                    textStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                    placeholder = { Text(stringResource(R.string.search)) },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )
            } else {
                Text(title)
            }
        },
        actions = {
            if (searchFieldState.isActive) {
                // The close and search buttons take the same action slot, so only one of them
                // shows at a time.
                IconButton(onClick = searchFieldState::clear) {
                    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.clear_search))
                }
            } else {
                IconButton(onClick = searchFieldState::activate) {
                    Icon(Icons.Default.Search, contentDescription = stringResource(R.string.search))
                }
            }
        },
    )
}
