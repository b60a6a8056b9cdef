/*
 * Holds fixed composable lambdas that build the plan sign-up top app bar. lambda1 supplies the
 * bold transfer title, lambda2 supplies the back icon, and lambda3 passes both into the bar's
 * slots.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

internal object SignUpForPlanSingletons {
    /**
     * The title is 20sp, bold and in the theme's primary text color, inside a column that fills
     * the bar's width.
     */
    internal val lambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.transfer_an_existing_number),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    internal val lambda2: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * The bar gets no actions and only a plain Modifier, so its other styling comes from the bar's
     * own defaults.
     */
    internal val lambda3: @Composable () -> Unit = {
        spruceTopAppBar(
            title = lambda1,
            modifier = Modifier,
            navigationIcon = lambda2,
        )
    }
}
