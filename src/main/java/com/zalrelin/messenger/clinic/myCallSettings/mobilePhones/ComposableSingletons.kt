package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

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

/**
 * Shared composable lambdas for the mobile network preference screen.
 */
object ComposableSingletons {

    /** Label of the confirming text button. */
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    /** Title shown in the top app bar. */
    val title: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The surrounding Column fills the full width, so this title takes up the space the
            // top app bar gives its title slot. The color is read from SpruceColorProvider each
            // time the lambda composes rather than fixed once, and the string resource is resolved
            // for the current configuration at that point too.
            Text(
                text = stringResource(R.string.mobile_calling_preference),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /** Navigation icon of the top app bar. */
    val navigationIcon: @Composable () -> Unit = {
        NavBackIcon()
    }

    /** Top app bar combining the title and the navigation icon. */
    val topBar: @Composable () -> Unit = {
        spruceTopAppBar(title, Modifier, navigationIcon)
    }
}
