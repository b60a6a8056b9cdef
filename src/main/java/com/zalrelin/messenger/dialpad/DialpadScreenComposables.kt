/*
 * Holds ready-made composable slot lambdas as vals on a singleton object, so each lambda is
 * created once and the same instance can be passed to a button row, navigation slot or action
 * slot. Each takes no parameters and reads its text, icon and tint from resources or the theme
 * when it is composed.
 */
package com.zalrelin.messenger.dialpad

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import java.util.Locale

/**
 * The OK label is uppercased with Locale.ROOT, so its casing does not change with the device
 * locale.
 */
object DialpadScreenComposables {
    /**
     * Upper-cased "OK" label shown inside a TextButton.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok).uppercase(Locale.ROOT))
    }

    /**
     * Navigation back icon with all default arguments.
     */
    val callRouteContent: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Settings icon for the call route settings.
     */
    val callRouteSettingsIconContent: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_call_route_settings),
            "call route settings",
            Modifier,
            SpruceColorProvider.colors.iconTint
        )
    }
}
