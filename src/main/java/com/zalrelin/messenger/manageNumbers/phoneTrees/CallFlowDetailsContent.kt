/*
 * Renders one schedule-period card. It draws a divider, then, for holiday cards only, each
 * holiday's name with its start and end date-times, and finally a row naming the call flow
 * assigned to that period with an Edit action. The card is fixed at construction. Edit reports
 * both the card's phone tree, which may be null, and the card itself, so the caller knows which
 * period is being changed.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.manageNumbers.configuration.TitleBodyWithContentHolder
import com.zalrelin.messenger.utils.DateFormatter

internal class CallFlowDetailsContent(
    private val card: PhoneTreeViewModel.PhoneTreeCard,
    private val onSelected: (PhoneTree?, PhoneTreeViewModel.PhoneTreeCard) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Spacer(modifier = Modifier.height(4.dp))
        Divider()
        // Only holiday cards get the holiday list and its closing divider; every other card type
        // goes straight to the call-flow row.
        if (card is PhoneTreeViewModel.PhoneTreeCard.HolidaysCard) {
            card.holidays.S0(2).forEach { holiday ->
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = holiday.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = SpruceTextStyleProvider.textStyle.titleMedium
                        .copy(color = SpruceColorProvider.colors.textSecondary)
                )
                val startDateTime = holiday.period.startDateTime
                // Keying remember on startDateTime means the formatted text is recomputed only
                // when that value changes, not on every recomposition.
                val from by remember(startDateTime) {
                    mutableStateOf(
                        startDateTime.dateTime.let {
                            // The formatter receives the individual fields in day, month, year,
                            // hour, minute order.
                            DateFormatter.formatDateTimeFields(
                                it.day,
                                it.month,
                                it.year,
                                it.hour,
                                it.minute
                            )
                        }
                    )
                }
                val endDateTime = holiday.period.endDateTime
                val to by remember(endDateTime) {
                    mutableStateOf(
                        endDateTime.dateTime.let {
                            DateFormatter.formatDateTimeFields(
                                it.day,
                                it.month,
                                it.year,
                                it.hour,
                                it.minute
                            )
                        }
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // toString() turns whatever formatDateTimeFields returned into the text shown.
                    Text(
                        text = from.toString(),
                        style = SpruceTextStyleProvider.textStyle.titleMedium
                            .copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                    // The dash is centred in a box at least 32dp wide, so it keeps a steady gap
                    // between the two dates.
                    Text(
                        modifier = Modifier.defaultMinSize(minWidth = 32.dp),
                        text = "-",
                        textAlign = TextAlign.Center,
                        style = SpruceTextStyleProvider.textStyle.titleMedium
                            .copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                    Text(
                        text = to.toString(),
                        style = SpruceTextStyleProvider.textStyle.titleMedium
                            .copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
        }
        // If the card has no phone tree, the body falls back to the select-call-flow prompt.
        val selectedName = card.phoneTree?.name ?: stringResource(id = R.string.select_call_flow)
        // The card's periodLabelName is substituted into the call_flow_during format string.
        val title = stringResource(R.string.call_flow_during, card.periodLabelName)
        // Despite its name, titleColor is passed as bodyTextColor: tertiary when no tree is set,
        // primary otherwise.
        val titleColor = if (card.phoneTree == null)
            SpruceColorProvider.colors.textTertiary
        else
            SpruceColorProvider.colors.textPrimary
        val actionLabel = stringResource(id = R.string.edit)
        TitleBodyWithContentHolder(
            title = title,
            body = selectedName,
            bodyTextColor = titleColor,
            actionLabel = actionLabel,
            onClick = { onSelected(card.phoneTree, card) },
        )
    }
}
