/*
 * Renders the auto-reply list from the view model state. It shows an error dialog while error is
 * set, and a top bar whose plus action calls onAddAutoReplyGroup, the same callback used by the
 * new-auto-reply row and the education screen. The body chooses between the education screen and a
 * lazy list of groups followed by two fixed rows. The rows and the error callback come from the
 * helpers ErrorShownAdapter, IndexedItemLambda, ItemContentTypeLambda, NormeMexGroupItemRenderer,
 * NewAutoReplyItem and LearnMoreItem, each given the groups, callbacks, view model or context it
 * needs.
 */
package com.zalrelin.messenger.normeMex.autoReply

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error.display.ErrorMapper
import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.normeMex.autoWelcome.AutoReplyEducation
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * The auto-reply list, written back in source form from its pieces (the compiled form is
 * AutoReplySingletons): a top bar with a "new auto-reply" action, one row per group, the "new
 * auto-reply" row and the learn-more text. With no groups yet, the education screen offers to
 * create the first one.
 */
@Composable
fun AutoRepliesScreen(
    screenState: AutoRepliesViewModel.ScreenState,
    viewModel: AutoRepliesViewModel,
    onEditAutoReplyGroup: (NormeMexGroup) -> Unit,
    onAddAutoReplyGroup: () -> Unit,
) {
    val context = LocalContext.current
    SpruceTheme {
        // Dismissing and OK call the same ErrorShownAdapter built from the view model. The dialog
        // stays as long as error is non-null.
        screenState.error?.let { error ->
            val onErrorShown = ErrorShownAdapter(viewModel)
            AlertDialog(
                onDismissRequest = onErrorShown,
                confirmButton = { TextButton(onClick = onErrorShown) { Text(stringResource(R.string.ok)) } },
                text = { Text(ErrorMapper.getErrorMessage(context, error)) },
            )
        }
        ScaffoldWithInsets(
            topBar = {
                SpruceTopAppBar(
                    title = {
                        Text(
                            stringResource(R.string.auto_replies),
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    },
                    navigationIcon = { NavBackIcon() },
                    actions = {
                        IconButton(onClick = onAddAutoReplyGroup) {
                            Icon(painterResource(R.drawable.ic_plus), stringResource(R.string.new_auto_reply))
                        }
                    },
                )
            }
        ) { padding ->
            val groups = screenState.autoRespondersData?.autoResponders
            Box(Modifier.padding(padding).fillMaxSize()) {
                // After initialization, a null or empty list shows the education screen. Before
                // initialization, a null list draws neither branch. An empty but non-null list
                // before initialization falls to the list branch, which then shows only the two
                // fixed rows.
                if (screenState.initialized && groups.isNullOrEmpty()) {
                    AutoReplyEducation(Modifier.fillMaxSize(), onCreateAutoReply = onAddAutoReplyGroup)
                } else if (groups != null) {
                    LazyColumnWithInsets(Modifier.fillMaxSize()) {
                        // Items are keyed by each group's id, so rows keep their state when groups
                        // move. LazyColumn requires keys to be unique, so two groups with the same
                        // id would make it throw.
                        items(
                            groups.size,
                            IndexedItemLambda({ _, group -> (group as NormeMexGroup).id }, groups),
                            ItemContentTypeLambda(groups),
                        ) { NormeMexGroupItemRenderer(groups, onEditAutoReplyGroup)(this, it) }
                        // The new auto-reply row and the learn-more row always follow the groups
                        // as the last two items.
                        item { NewAutoReplyItem(onAddAutoReplyGroup)(this) }
                        item { LearnMoreItem(context)(this) }
                    }
                }
                if (screenState.loading) {
                    LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
                }
            }
        }
    }
}

/**
 * One auto-reply: its title, and whether it is on or off.
 */
@Composable
fun normeMexGroupItem(modifier: Modifier = Modifier, group: NormeMexGroup, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area also takes taps. The title's weight takes
    // the remaining width, which keeps the on/off label at the end of the row.
    Row(
        modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            group.title,
            modifier = Modifier.weight(1f),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        // The label only reflects enabled. Tapping the row calls onClick and does not toggle
        // anything.
        Text(
            stringResource(if (group.enabled) R.string.on else R.string.off),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
        )
    }
}
