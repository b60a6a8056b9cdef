package com.zalrelin.messenger.manageNumbers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Row of a title and a subtitle, both from string resource ids, with the whole row clickable.
 * Clickable comes first in the chain, so the tap area covers the minimum 66dp height, the full
 * width and the 16/12dp padding.
 */
@Composable
fun ListItem(
    titleId: Int,
    subtitleId: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = 66.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(titleId),
                style = SpruceTextStyleProvider.textStyle.titleMedium,
                color = SpruceColorProvider.colors.textPrimary,
            )
            Text(
                text = stringResource(subtitleId),
                style = SpruceTextStyleProvider.textStyle.bodyMedium,
                color = SpruceColorProvider.colors.textSecondary,
            )
        }
    }
}
