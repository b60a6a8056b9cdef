/*
 * Holds the security screen's composable pieces as fields of one object, so each lambda is built
 * once and reused. One draws the bold 20sp title and another the back icon. A third builds the top
 * app bar by passing those two in as its title and navigation icon slots. The last is a short OK
 * label.
 */
package com.zalrelin.messenger.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object SecurityScreenSingletons {
    // Title of the top app bar
    val lambda2: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.security),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
    val lambda3: @Composable () -> Unit = {
        NavBackIcon()
    }
    val lambda4: @Composable () -> Unit = {
        spruceTopAppBar(
            modifier = Modifier,
            title = lambda2,
            navigationIcon = lambda3
        )
    }
    /**
     * This takes a RowScope receiver, so it can only be called where a RowScope is supplied, not
     * as a plain composable slot.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok)
        )
    }
}
