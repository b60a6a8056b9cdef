/*
 * Builds the schedule row of a lazy list from an AutoReplyViewModel.ScreenState captured at
 * construction. The row is a top card holding a schedule header with the group's schedule name
 * beneath it.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.EndpointHeader
import com.zalrelin.messenger.composeables.CardTopItemWithBackground as cardTopItemWithBackground

internal class ScheduleItemContent(
    private val screenState: AutoReplyViewModel.ScreenState,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The card gets its own 16.dp of horizontal padding inside the Column's 16.dp.
            cardTopItemWithBackground(Modifier.padding(horizontal = 16.dp)) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 16.dp spacer above the header and the 4.dp spacer between the header and
                    // the text set the card's top spacing; no spacer follows the text.
                    Spacer(modifier = Modifier.height(16.dp))
                    EndpointHeader(titleRes = R.string.schedule)
                    Spacer(modifier = Modifier.height(4.dp))
                    // Each step is null-safe, so a missing group, schedule wrapper or name ends as
                    // null. orEmpty then turns that null into an empty string, so Text is still
                    // drawn, with no characters.
                    Text(screenState.normeMexGroup?.run { schedule?.schedule?.name }.orEmpty(),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary))
                }
            }
        }
    }
}
