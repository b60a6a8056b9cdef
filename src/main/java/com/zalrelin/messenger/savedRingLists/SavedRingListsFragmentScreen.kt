/*
 * Renders the saved ring lists screen. The entry composable wraps the content in the app theme and
 * an inset-aware scaffold, and passes the view model's errorShown as the only way back to the view
 * model. The content composable stacks three layers in one Box: a lazy list with a row for each
 * list, a progress bar while loading, and an error dialog while the state holds an error. A tap
 * comes back as an id and is looked up in the current lists before it reaches onOpen.
 */
package com.zalrelin.messenger.savedRingLists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.ScaffoldWithInsets
import app.theme.SpruceTheme

/**
 * The organization's saved ring lists, one row each; a tap hands the list to [onOpen]. An error is
 * shown once in a dialog and cleared through the view model when it is dismissed.
 */
@Composable
fun SavedRingListsFragmentScreen(
    screenState: SavedRingListsViewModel.ScreenState,
    viewModel: SavedRingListsViewModel,
    onOpen: (SavedRingListsViewModel.SimpleTorveTo) -> Unit,
) {
    SpruceTheme {
        ScaffoldWithInsets(
            modifier = Modifier.fillMaxSize(),
            topBar = SavedRingListsComposableSingletons.bottomBar,
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // The bound reference viewModel::errorShown means the content never holds the view
                // model; it can only report that the error was dismissed.
                SavedRingListsContent(screenState, onOpen, viewModel::errorShown)
            }
        }
    }
}

@Composable
internal fun SavedRingListsContent(
    state: SavedRingListsViewModel.ScreenState,
    onOpen: (SavedRingListsViewModel.SimpleTorveTo) -> Unit,
    onErrorShown: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        val lists = state.savedNTRLists
        // The lookup runs on the same lists snapshot the rows were built from; an id with no match
        // makes firstOrNull return null, so let skips onOpen and the tap does nothing.
        val row = TorveToItem(lists) { id -> lists.firstOrNull { it.id == id }?.let(onOpen) }
        LazyColumn(Modifier.fillMaxSize()) {
            // Keys must be unique per item, since LazyColumn rejects duplicate keys. Keying by id
            // keeps each row's identity when lists are inserted or reordered.
            items(lists.size, key = { lists[it].id }) { index -> row(this, index) }
        }
        // It is drawn after the list in the same Box, so it lies over the first rows at the top
        // instead of pushing them down.
        if (state.loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
        // The dialog stays for as long as the state holds an error, because both dismissal and OK
        // only call onErrorShown. A null localizedMessage shows as empty text.
        state.error?.let { error ->
            AlertDialog(
                onDismissRequest = onErrorShown,
                confirmButton = { TextButton(onClick = onErrorShown, content = SavedRingListsComposableSingletons.okButton) },
                title = { Text(stringResource(R.string.error)) },
                text = { Text(error.localizedMessage.orEmpty()) },
            )
        }
    }
}
