/*
 * Renders the body of the blocked-endpoint screen for one endpoint type, inside the padding its
 * host passes in. invoke applies that padding, then shows either the empty-state view or a lazy
 * column that buildLazyList fills. The list has one row per blocked entry, then a footer, two
 * spacers and an add button. The same onAddClick reaches both the empty view and the add button,
 * and type picks the wording in each.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.numberBlocking.ViewModel.BlockedNumberData
import com.zalrelin.messenger.numberBlocking.ViewModel.BlockedNumbersUiState
import app.theme.LazyColumnWithInsets
import app.theme.SpruceButton

/**
 * The class is itself a composable function of PaddingValues, so an instance can be passed
 * wherever content taking padding is expected; it renders the state snapshot it was built with.
 */
internal class LazyColumnContent(
    private val uiState: BlockedNumbersUiState,
    private val type: BlockedInboundEndpointType,
    private val onAddClick: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    private fun buildLazyList(
        uiState: BlockedNumbersUiState,
        hasItems: Boolean,
        type: BlockedInboundEndpointType,
        onAddClick: () -> Unit,
        listScope: LazyListScope,
    ) {
        // Rows are addressed by index into this captured list. The key gives each row a stable
        // identity, so Compose keeps a row's state when entries shift. The content type lets rows
        // of the same type reuse each other's compositions.
        val list = uiState.blockedNumberDataList
        val key: (BlockedNumberData) -> Any = { it.key }
        val contentType: (BlockedNumberData) -> Any? = { it.type }
        listScope.items(
            list.size,
            { index: Int -> key(list[index]) },
            { index: Int -> contentType(list[index]) },
        ) { index ->
            val item = list[index]
            // Every row, including the last, gets a divider below it, so the footer sits under a
            // divider.
            blockedNumberItem(item)
            Divider()
        }
        // Footer, spacers and the add button follow only a non-empty list
        if (hasItems) {
            // These fixed string keys share one key space with the item keys, and a lazy list
            // rejects duplicate keys, so no entry's key may equal "footer", "spacer", "add_new" or
            // "spacerBottom".
            listScope.item(key = "footer") {
                blockedEndpointsFooter(type)
            }
            listScope.item(
                key = "spacer",
                content = BlockedNumbersSingletons.firstItemSpacerLambda,
            )
            listScope.item(key = "add_new") {
                SpruceButton(
                    onAddClick,
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp),
                ) {
                    val stringRes = when (type) {
                        BlockedInboundEndpointType.PHONE -> R.string.add_blocked_phone_number
                        BlockedInboundEndpointType.FAX -> R.string.add_blocked_fax_number
                        BlockedInboundEndpointType.EMAIL -> R.string.add_blocked_email
                        // The when is used as a value, so it must cover every constant; UNKNOWN__
                        // falls back to R.string.empty.
                        BlockedInboundEndpointType.UNKNOWN__ -> R.string.empty
                    }
                    Text(stringResource(stringRes))
                }
            }
            listScope.item(
                key = "spacerBottom",
                content = BlockedNumbersSingletons.secondItemSpacerLambda,
            )
        }
    }

    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        Box(modifier = Modifier.padding(paddingValues)) {
            // The empty state waits for loading to finish. With isLoading true and no rows,
            // isEmpty is false and hasItems is false, so an empty lazy column appears without
            // footer or button; once loading ends with no rows, the empty view replaces it.
            val isEmpty = !uiState.isLoading && uiState.blockedNumberDataList
                .isEmpty()
            val hasItems =
                !uiState.blockedNumberDataList.isEmpty()
            if (isEmpty) {
                showBlockedEndpointsEmpty(type, onAddClick)
            } else {
                // The block's receiver is the LazyListScope that buildLazyList fills through
                // listScope.
                LazyColumnWithInsets {
                    buildLazyList(
                        uiState = uiState,
                        hasItems = hasItems,
                        type = type,
                        onAddClick = onAddClick,
                        listScope = this,
                    )
                }
            }
        }
    }
}
