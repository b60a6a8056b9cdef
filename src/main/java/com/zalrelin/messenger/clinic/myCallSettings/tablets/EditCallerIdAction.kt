/*
 * Renders a divider above a tappable row that shows the caller ID label taken from the given
 * softphone preferences, with an edit footer; tapping the row calls onEdit. The class is itself a
 * composable function type, so callers build it and then invoke it inside a composition, as the
 * tablet call settings screen does within a card.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myCallSettings.callerIdLabelRes
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder as titleBodyWithContentHolder
import com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class EditCallerIdAction(
    private val onEdit: () -> Unit,
    private val softphonePreferences: SoftphonePreferences
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Divider()
        val footer = stringResource(R.string.edit)
        val value: @Composable () -> Unit = {
            Text(
                text = stringResource(softphonePreferences.callerID.callerIdLabelRes()),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                    color = SpruceColorProvider.colors.textPrimary
                )
            )
        }
        // Remembered with onEdit as the key, so the holder gets the same onClick instance across
        // recompositions until a different callback is passed in.
        val onClick: () -> Unit = remember(onEdit) { { onEdit() } }
        titleBodyWithContentHolder(
            footer = footer,
            content = value,
            onClick = onClick
        )
    }
}
