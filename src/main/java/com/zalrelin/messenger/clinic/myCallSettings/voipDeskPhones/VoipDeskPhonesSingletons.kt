package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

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
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

/** Composable lambdas shared by the VoIP desk phones screen. */
internal object VoipDeskPhonesSingletons {
    // "OK" label of a text button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    // "OK" label of a text button
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    // Title of the top app bar
    val lambda3: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            // The color comes from SpruceColorProvider rather than a fixed value, so the title
            // follows the current theme; the full-width Column lets the text span the bar.
            Text(
                stringResource(R.string.voip_desk_phone_to_ring),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    // Navigation icon of the top app bar
    val lambda4: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Assembles the full top app bar from the title in lambda3 and the back icon in lambda4;
     * arguments are positional, so swapping them would pass the icon as the title slot.
     */
    val lambda5: @Composable () -> Unit = {
        spruceTopAppBar(
            lambda3,
            Modifier,
            lambda4
        )
    }
}
