/*
 * Builds the lazy-list row for one string item. The row for the last enabled-period label gets a
 * bottom card that renders the text through NameTextContent. Every other row gets a middle card
 * that uses DisplayTextContent.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.CardBottomItem as BottomCard
import com.zalrelin.messenger.composeables.CardMiddleItem as MiddleCard

fun StringItemContent(
    items: List<String>,
    screenState: AutoReplyViewModel.ScreenState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The last index comes from the schedule's label list, not from items. With no
            // schedule data or no labels the size is 0, the target index is -1, and no row gets
            // the bottom card.
            if (index == (screenState.scheduleData?.enabledPeriodLabelName?.size ?: 0) - 1) {
                BottomCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { NameTextContent(item)() },
                )
            } else {
                MiddleCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { DisplayTextContent(item)() },
                )
            }
        }
    }
