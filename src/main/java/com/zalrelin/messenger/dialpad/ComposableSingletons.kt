/*
 * Holds two composable icon lambdas, each created once when the object initializes, and hands out
 * those same instances through getters so callers keep reusing them across recompositions. Both
 * icons read SpruceColorProvider.colors.iconTint when they compose, not when the lambda is
 * created, so the tint follows the current theme.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider

object ComposableSingletons {

    /**
     * Gets 16dp padding on all sides, which the call route icon below does not have.
     */
    private var minimizeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_sheet_close),
            contentDescription = "minimize",
            modifier = Modifier.padding(16.dp),
            tint = SpruceColorProvider.colors.iconTint,
        )
    }

    private var callRouteIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_call_route_settings),
            contentDescription = "call route settings",
            modifier = Modifier,
            tint = SpruceColorProvider.colors.iconTint,
        )
    }

    fun getMinimizeIconLambda(): @Composable () -> Unit = minimizeIconLambda

    fun getCallRouteIconLambda(): @Composable () -> Unit = callRouteIconLambda
}
