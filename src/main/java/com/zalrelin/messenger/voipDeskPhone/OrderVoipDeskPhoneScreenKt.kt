/*
 * Renders a scrollable screen that invites the user to order VoIP desk phones and sends its two
 * buttons to external pages. OrderVoipDeskPhoneScreen places an image, a title, a description and
 * two buttons inside the themed scaffold, whose top bar and button label come from
 * VoipDeskPhoneComposables. The order button passes the URL carried in the VoIPOrderData argument
 * to the URI handler. The learn-more button reads a help-article URL from string resources through
 * the composition's Context. Only the scaffold state and the scroll position are remembered across
 * recompositions.
 */
package com.zalrelin.messenger.voipDeskPhone

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.PrimaryButton as nextButton
import com.zalrelin.messenger.utils.ContextUriHandler
import app.theme.SpruceColorProvider
import app.theme.SpruceOutlinedButton
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun OrderVoipDeskPhoneScreen(voIPOrderData: OrderVoipDeskPhoneFragment.ViewModel.VoIPOrderData) {
    // Captured here, before the theme and scaffold are entered, so onHelpClick can resolve the
    // help-article string resource when the button is tapped.
    val baseContext = LocalContext.current
    // Remembered so the scaffold keeps its state across recompositions instead of being recreated
    // each time.
    val scaffoldState = rememberScaffoldState()

    spruceTheme {
        scaffoldWithInsets(
            modifier = Modifier,
            scaffoldState = scaffoldState,
            topBar = VoipDeskPhoneComposables.topBarLambda,
        ) {
            // Read once into a local so both button handlers below use the same handler reference
            // from this composition.
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            // The scaffold's inner padding keeps the content clear of the top bar.
            Box(
                modifier = Modifier.padding(it),
            ) {
                // The inset padding comes after verticalScroll, so it is added inside the scrolled
                // content and lets the last item scroll clear of the navigation bar.
                Column(
                    modifier =
                        Modifier.fillMaxSize()
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 20.dp)
                            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(34.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_voip_desk_phone),
                        contentDescription = null,
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(id = R.string.order_voip_desk_phones),
                        fontWeight = FontWeight.Bold,
                        fontSize = 20.sp,
                        color = SpruceColorProvider.colors.textPrimary,
                    )
                    Spacer(Modifier.height(5.dp))
                    Text(
                        text = stringResource(id = R.string.order_voip_desk_phone_description),
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp,
                        color = SpruceColorProvider.colors.textPrimary,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(20.dp))
                    // The order URL comes from the data passed into the screen, unlike the help
                    // URL, which comes from resources.
                    nextButton(
                        text = stringResource(id = R.string.order_voip_phones),
                        onClick = { onOrderPhonesClick(uriHandler, voIPOrderData) },
                    )
                    Spacer(Modifier.height(20.dp))

                    // fillMaxWidth followed by wrapContentWidth centres the button at its natural
                    // width across the full row, and its height is fixed at 40 dp.
                    SpruceOutlinedButton(
                        modifier = Modifier.fillMaxWidth().wrapContentWidth().height(40.dp),
                        onClick = { onHelpClick(uriHandler, baseContext) },
                        content = VoipDeskPhoneComposables.learnMoreLambda,
                    )

                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }
}

/**
 * Passes the form URL from the order data to the handler unchanged.
 */
private fun onOrderPhonesClick(uriHandler: ContextUriHandler, voIPOrderData: OrderVoipDeskPhoneFragment.ViewModel.VoIPOrderData) {
    uriHandler.openUri(voIPOrderData.orderVOIPPhoneFormURL)
}

/**
 * Resolves the help-article URL from string resources at click time, using the Context captured
 * during composition.
 */
private fun onHelpClick(uriHandler: ContextUriHandler, context: Context) {
    val urlToOpen = context.getString(R.string.voip_desk_help_article_url)
    uriHandler.openUri(urlToOpen)
}
