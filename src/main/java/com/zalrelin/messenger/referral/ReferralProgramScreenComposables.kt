/*
 * Holds composable lambdas as properties of one object, so each is created once and passed around
 * by reference. They include a sample referral screen, a top app bar, and icon and label content
 * for rows. lambda5 builds the bar from lambda3 as its title and lambda4 as its navigation icon.
 * It reads them only when it is invoked, so the order of the properties does not matter.
 */
package com.zalrelin.messenger.referral

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

/**
 * The RowScope receivers below let those lambdas be passed where row content is expected, such as
 * a button body.
 */
object ReferralProgramScreenComposables {
    // Sample screen state with no-op callbacks.
    val lambda1: @Composable () -> Unit = {
        ReferralProgramMain(
            ViewModel.ScreenState(
                loading = false,
                initialized = true,
                error = null,
                referralMetadata = ViewModel.Metadata(
                    activeProgramReferredCreditDollars = 48,
                    activeProgramReferringCreditDollars = 48,
                    allowReferrals = true,
                    earnedCreditDollars = 0,
                    pendingCreditDollars = 0,
                    referralURL = "https://larkvale.example/referral/123",
                    title = "Refer a Colleague! Give $48, Get $48 " +
                            "(Limited offer through 12/31/24)",
                    description = "Introduce a colleague to Larkvale, and both of you will get $48 in Larkvale credit."
                ),
            ),
            {},
            {},
            {}
        )
    }

    /**
     * Shows the OK string exactly as it is stored in resources.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val lambda3: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The title gets its color from the theme provider, but its 20sp bold size is fixed
            // here rather than taken from a theme text style.
            Text(
                text = stringResource(R.string.referral_program),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    val lambda4: @Composable () -> Unit = {
        NavBackIcon()
    }

    val lambda5: @Composable () -> Unit = {
        spruceTopAppBar(lambda3, Modifier, lambda4)
    }

    /**
     * Kotlin's uppercase() ignores the device locale, so the OK label is uppercased the same way
     * in every language.
     */
    val lambda6: @Composable RowScope.() -> Unit = {
        val okButtonText = stringResource(R.string.ok).uppercase()

        Text(okButtonText)
    }

    val lambda7: @Composable () -> Unit = {
        Text(stringResource(R.string.referrals_not_allowed))
    }

    /**
     * The icon's content description and the visible label use the same string, and a 10dp gap
     * separates them.
     */
    val lambda8: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_copy),
            stringResource(R.string.copy_link)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            stringResource(R.string.copy_link),
            style = SpruceTextStyleProvider.textStyle.labelLarge
        )
    }

    /**
     * Built the same way as lambda8, with the share icon and the share label.
     */
    val lambda9: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_share),
            stringResource(R.string.share_link)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            stringResource(R.string.share_link),
            style = SpruceTextStyleProvider.textStyle.labelLarge
        )
    }
}
