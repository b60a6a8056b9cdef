/*
 * Holds fixed composable lambdas for the port-number acknowledgement screen. One renders the main
 * screen with a phone number type, a no-op onNext and a default ScreenState. The others build a
 * top app bar from a bold title and a back icon.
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

internal object PortNumbersAckScreenSingletons {
    /**
     * A fresh ScreenState is created on each invocation, and onNext ignores its calls, so nothing
     * moves on from this render.
     */
    internal val lambda1: @Composable () -> Unit = {
        PortNumbersAckScreenMain(
            numberType = NumberType.PHONE,
            onNext = {},
            state = ViewModel.ScreenState(),
        )
    }

    /**
     * Full-width column with a 20sp bold title in the theme's primary text color.
     */
    internal val lambda2: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.transfer_an_existing_number),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    internal val lambda3: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Fills the bar's title and navigation-icon slots with lambda2 and lambda3. Because those are
     * stored object properties, the same instances are passed on every composition.
     */
    internal val lambda4: @Composable () -> Unit = {
        spruceTopAppBar(
            title = lambda2,
            modifier = Modifier,
            navigationIcon = lambda3,
        )
    }
}
