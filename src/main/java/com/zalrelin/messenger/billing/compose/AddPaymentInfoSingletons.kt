package com.zalrelin.messenger.billing.compose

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
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavigationIcon
import app.theme.SpruceTopAppBar as AppTopBar

/**
 * Composable lambdas used by the add-payment-info screen: the OK button label, the
 * payment information title, the navigation icon and the top bar built from them.
 */
object AddPaymentInfoSingletons {

    // Add-payment-info content filled with preview data and a callback that does nothing.
    private val contentPreview: @Composable () -> Unit = {
        AddPaymentInfoContent(
            false,
            BillingScreenPreviewData().createSampleSubscriptions().first(),
            { _, _, _ -> }
        )
    }

    /**
     * RowScope receiver lets this lambda fill the content slot of a Material button, which lays
     * its children out in a row.
     */
    val okButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    /**
     * Full-width Column so the title spans the whole top bar slot rather than wrapping its text
     * width.
     */
    val paymentInfoTitle: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.payment_information),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Passed to AppTopBar as the navigation slot; the name says placeholder but it draws a real
     * NavigationIcon.
     */
    val placeholder: @Composable () -> Unit = {
        NavigationIcon()
    }

    /**
     * Despite the name this is not tied to contentPreview; it builds the top bar from the title
     * and icon above.
     */
    val scaffoldPreview: @Composable () -> Unit = {
        AppTopBar(paymentInfoTitle, Modifier, placeholder)
    }
}
