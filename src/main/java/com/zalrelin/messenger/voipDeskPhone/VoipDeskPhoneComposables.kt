/*
 * Holds composable lambdas that the order screen plugs into its scaffold and its outlined button.
 * As object properties, each is created once and then reused. The top bar combines the title and
 * back-icon lambdas.
 */
package com.zalrelin.messenger.voipDeskPhone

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

object VoipDeskPhoneComposables {

    /**
     * Refers to lambdas declared below it, which works because they are read only when this lambda
     * runs, after the object has finished initialising.
     */
    val topBarLambda: @Composable () -> Unit = {
        spruceTopAppBar(
            title = titleLambda,
            modifier = Modifier,
            navigationIcon = contentLambda,
        )
    }

    val titleLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.order_voip_desk_phones),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                color = SpruceColorProvider.colors.textPrimary,
            )
        }
    }

    val contentLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * The RowScope receiver matches the content slot of the outlined button on the order screen.
     */
    val learnMoreLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.learn_more),
        )
    }
}
