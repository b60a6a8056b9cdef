/*
 * Holds ready-made composable lambdas for the mobile calling preference screen: a top app bar, a
 * bold title, a back icon, and text labels for dialog buttons. Each lambda is stored once as a
 * property of a singleton object, so every reader gets the same instance. textLambda combines two
 * of the others by passing mobileCallingTitleLambda and placeholderLambda into the app bar's title
 * and navigation icon slots. The button labels take a RowScope receiver so they fit Compose
 * Material button content slots.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.u7_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

object ComposableSingletons2 {

    /**
     * Fills the navigationIcon slot of the app bar built in textLambda.
     */
    val placeholderLambda: @Composable () -> Unit =
        @Composable {
            NavBackIcon()
        }

    val mobileCallingTitleLambda: @Composable () -> Unit =
        @Composable {
            // fillMaxWidth with start alignment keeps the 20 sp bold title at the leading edge of
            // whatever width the title slot gives it.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.mobile_calling_preference),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

    val okButtonLambda: @Composable (RowScope.() -> Unit) =
        @Composable {
            // Uses the default text style, unlike the three labels below, which style their text
            // explicitly.
            Text(text = stringResource(id = R.string.ok))
        }

    val makeDefaultLambda: @Composable (RowScope.() -> Unit) =
        @Composable {
            // This label and the one for this call only share labelLarge in the primary colour.
            // saveButtonLambda switches to textPrimary, so the save label uses the normal text
            // colour instead.
            Text(
                text = stringResource(id = R.string.make_default),
                style = SpruceTextStyleProvider.textStyle.labelLarge
                    .copy(color = SpruceColorProvider.colors.primary)
            )
        }

    val useForThisCallOnlyLambda: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(
                text = stringResource(R.string.use_for_this_call_only),
                style = SpruceTextStyleProvider.textStyle.labelLarge
                    .copy(color = SpruceColorProvider.colors.primary)
            )
        }

    val saveButtonLambda: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(
                text = stringResource(R.string.save_preference),
                style = SpruceTextStyleProvider.textStyle.labelLarge
                    .copy(color = SpruceColorProvider.colors.textPrimary)
            )
        }

    private val callRouteSelectorLambda: @Composable () -> Unit =
        @Composable {
            // Renders the selector outside a call dialog, with cellular as the toggled route and
            // state options shown. Both callbacks ignore their input, so picking a route or
            // dismissing changes nothing beyond this content.
            MobileNetworkPreferenceMainContent(
                Modifier,
                u7_2.r(),
                isDialogForCall = false,
                toggable = CallRoute.CELLULAR,
                onUpdateCallRoute = { route ->
                    // no-op
                },
                includeStateOptions = true,
                onDismiss = {
                    // no-op
                },
            )
        }

    val textLambda: @Composable () -> Unit =
        @Composable {
            // The app bar reads the title and icon properties when it composes, so both slots come
            // from the lambdas declared above.
            spruceTopAppBar(
                title = mobileCallingTitleLambda,
                modifier = Modifier,
                navigationIcon = placeholderLambda
            )
        }
}
