/*
 * Holds shared composable lambdas for the override screen. `lambda-3` draws the top bar, with
 * `lambda-1` as its title and `lambda-2` as its back icon. Since they are vals of a singleton
 * object, each lambda is created once and reused across recompositions.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceTopAppBar as AppTopBar

object ComposableSingletons {
    // Title shown in the top bar
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Column uses the full width, so the title is laid out across the whole width of the
            // bar.
            Text(
                text = stringResource(R.string.manage_override),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
    val `lambda-2`: @Composable () -> Unit = {
        NavBackIcon()
    }
    /**
     * The arguments are positional, so their order must match AppTopBar's parameters: title, then
     * modifier, then navigation icon.
     */
    val `lambda-3`: @Composable () -> Unit = {
        AppTopBar(`lambda-1`, Modifier, `lambda-2`)
    }
    /**
     * The RowScope receiver means this label can only be invoked inside a row-scoped content slot.
     */
    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel_override),
        )
    }
}
