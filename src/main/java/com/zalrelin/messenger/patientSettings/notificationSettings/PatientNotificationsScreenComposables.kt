/*
 * Holds reusable composable lambdas for the notifications screen's top bar and for an OK button
 * label. previewLambda builds the top app bar from titleLambda and contentLambda, which supplies
 * the back icon.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

object PatientNotificationsScreenComposables {
    /**
     * The RowScope receiver lets this lambda fill button content slots, which lay their children
     * out in a row.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }
    val titleLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Uses the theme's primary text colour at 20sp semibold, inside a Column that fills
            // the title slot's width.
            Text(
                text = stringResource(R.string.notifications),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
    val contentLambda = @Composable {
        NavBackIcon()
    }

    /**
     * Builds the whole top app bar from the title and back-icon lambdas, with no extra modifier
     * applied.
     */
    val previewLambda: @Composable () -> Unit = {
        spruceTopAppBar(
            title = titleLambda,
            modifier = Modifier,
            navigationIcon = contentLambda,
        )
    }
}
