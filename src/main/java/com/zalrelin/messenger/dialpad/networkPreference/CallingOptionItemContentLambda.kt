/*
 * Draws a full-width divider and then a padded column that lists each string of the held list as a
 * bullet row. Drawing of each row is handed to MobileCallingPreferences.showBulletRow, and this
 * class only lays out the rows and the gaps between them.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider

/**
 * The rows are fixed when the instance is built. An empty list still draws the divider and an
 * empty 16 dp padded column.
 */
internal class CallingOptionItemContentLambda(val list: List<String>) {
    @Composable
    fun content(
        scope: AnimatedVisibilityScope,
    ) {
        // The divider sits outside the padded Column, so it is not inset by the 16 dp padding.
        Divider(
            color = SpruceColorProvider.colors.neutralColor(),
        )
        Column(
            modifier =
                Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            list.forEachIndexed { index, item ->
                MobileCallingPreferences.showBulletRow(item)
                // spacing between rows, none after the last one
                if (index != list.lastIndex) {
                    Spacer(
                        modifier =
                            Modifier.height(4.dp),
                    )
                }
            }
        }
    }
}
