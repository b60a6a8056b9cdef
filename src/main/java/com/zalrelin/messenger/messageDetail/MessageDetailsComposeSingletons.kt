/*
 * Supplies fixed composable pieces for the message details app bar: a full-width bold 20sp title
 * from the message_details string, a back navigation icon, and a spruceTopAppBar that uses those
 * two as its title and navigation icon.
 */
package com.zalrelin.messenger.messageDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

object MessageDetailsComposeSingletons {
    /**
     * Held as vals in an object, so each lambda is built once and the same instance is passed on
     * every composition.
     */
    val titleContent: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.message_details),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

    val emptyStateContent: @Composable () -> Unit =
        {
            NavBackIcon()
        }

    /**
     * Reads titleContent and emptyStateContent only when invoked, not during initialization.
     */
    val bottomBarContent: @Composable () -> Unit =
        {
            spruceTopAppBar(
                title = titleContent,
                modifier = Modifier,
                navigationIcon = emptyStateContent,
            )
        }
}
