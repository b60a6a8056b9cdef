/*
 * Builds the header entry of a lazy list as a lambda with a LazyItemScope receiver, which suits a
 * lazy list item: a divider above a card holding the message details, then 16dp of space below.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.AppCard as Card

internal fun AutoReplyHeaderItem(
    screenState: AutoReplyViewModel.ScreenState,
    context: Context,
): @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier =
                Modifier.padding(horizontal = 16.dp),
        ) {
            Divider()
            // The card's own 16dp horizontal padding adds to the column's, so it sits 32dp in from
            // each side of the item.
            Card(
                modifier = Modifier.padding(horizontal = 16.dp),
                content = { MessageDetailsContent(screenState, context)() },
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
