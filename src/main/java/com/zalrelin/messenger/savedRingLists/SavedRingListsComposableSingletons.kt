/*
 * Holds the saved ring lists screen's composable pieces as lambda fields of one object, so each
 * lambda is built once and reused. The top bar lambda combines the title and back-icon lambdas
 * declared above it. The preview lambda feeds a fixed five-item state into the shared content
 * composable.
 */
package com.zalrelin.messenger.savedRingLists

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import kotlinx.collections.immutable.toImmutableList
import app.theme.SpruceTopAppBar as AppTopBar

@Suppress("FunctionName")
internal object SavedRingListsComposableSingletons {
    val ringListsPreview: @Composable () -> Unit = {
        val list = arrayListOf<SavedRingListsViewModel.SimpleTorveTo>().apply {
            // The range 0..4 is inclusive, so it yields five entries with ids "0" to "4" and names
            // such as "Ring List 2".
            for (i in 0..4) {
                add(SavedRingListsViewModel.SimpleTorveTo("$i", "Ring List $i"))
            }
        }
        val state = SavedRingListsViewModel.ScreenState(list.toImmutableList(), false, false, null)
        SavedRingListsContent(state, {}, {})
    }

    /**
     * The RowScope receiver lets this be passed where a row content slot is expected.
     */
    val okButton: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.ok))
    }

    val titleText: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(com.zalrelin.messenger.R.string.saved_ring_lists),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }


    val contentSection: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Passes the title and back-icon lambdas to the aliased top app bar as its title and
     * navigation slots, with a plain Modifier.
     */
    val bottomBar: @Composable () -> Unit = {
        AppTopBar(
            modifier = Modifier,
            title = titleText,
            navigationIcon = contentSection
        )
    }
}
