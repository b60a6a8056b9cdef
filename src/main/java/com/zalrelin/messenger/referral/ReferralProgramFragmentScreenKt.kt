/*
 * Builds the referral program screen in Jetpack Compose from a single ViewModel.ScreenState. The
 * entry composable applies the app theme, lays an error dialog over the page while the state
 * carries an error, and hands the rest to the main composable. The main composable picks one of
 * three views from the state's flags: a loading placeholder, a "not available" dialog, or the
 * scrollable referral page. Copy, share and finish actions leave through callbacks, and error
 * acknowledgement goes to viewModel.errorShown(). The link card, earnings card and numbered steps
 * are stateless helpers that read the same state, and each footer is an annotated string whose
 * tagged ranges map taps to URLs opened through the theme's URI handler.
 */
package com.zalrelin.messenger.referral

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.dashedBorder
import androidx.compose.material.Divider as SettingsDivider
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as LoadingDialog

import app.theme.SpruceAlertDialog as AppAlertDialog
import app.theme.SpruceButton as AppButton
import app.theme.SpruceOutlinedButton as AppOutlinedButton
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme

/**
 * Screen composables and UI content for the referral program screen.
 */

// Entry point for the referral program's Compose tree; shows errors in a dialog over the main content
@Composable
fun ReferralProgramFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    onCopyLinkClicked: () -> Unit,
    onShareLinkClicked: () -> Unit,
    onFinish: () -> Unit
) {
    // The Context is read here, outside the theme block, because ErrorMapper needs it to turn the
    // error object into display text.
    val context = LocalContext.current
    AppTheme {
        // The dialog is composed only while screenState.error is non-null, so it disappears once
        // the view model clears the error. The main content below is still composed underneath, so
        // the page stays visible behind the dialog.
        screenState.error?.let { error ->
            val onErrorShown = { viewModel.errorShown() }
            // The handler is read in composable scope and captured, because the link callback runs
            // later as a plain lambda.
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            // The message goes through LinkableText rather than plain Text, so links inside a
            // mapped error message can be tapped and opened with the theme's URI handler.
            AlertDialog(
                onDismissRequest = onErrorShown,
                confirmButton = { TextButton(onClick = onErrorShown) { Text(stringResource(R.string.ok)) } },
                text = {
                    LinkableText(
                        ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) }
                    )
                }
            )
        }

        // This is composed after the dialog block on every pass, whatever the error state, so the
        // page never waits for an error to be cleared.
        ReferralProgramMain(
            screenState = screenState,
            onCopyLinkClicked = onCopyLinkClicked,
            onShareLinkClicked = onShareLinkClicked,
            onFinish = onFinish
        )
    }
}

/**
 * Main referral page: link card, copy and share buttons, "How It Works" steps and referral activity.
 * Shows a loading text until data is available, or a dialog if the referral program is not enabled.
 */
@Composable
fun ReferralProgramMain(
    screenState: ViewModel.ScreenState,
    onCopyLinkClicked: () -> Unit,
    onShareLinkClicked: () -> Unit,
    onFinish: () -> Unit
) {
    // This state is only passed into the scaffold. This composable never shows a snackbar through
    // it.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // The scaffold's inner padding is applied to the Box below, which keeps the content clear of
    // the top app bar.
    AppScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.referral_program)) })
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Because this flag lives in remember, it survives recompositions but not leaving the
            // composition. Once it is set to true, later loading periods show no dialog for as
            // long as this value is held.
            var loadingDialogDismissed by remember { mutableStateOf(false) }

            // The loading dialog is shown once while loading, until it is dismissed
            if (screenState.loading && !loadingDialogDismissed) {
                // The dialog's dismiss callback only flips the local flag. It does not stop or
                // cancel the loading in the view model.
                LoadingDialog { loadingDialogDismissed = true }
            }

            // The text placeholder appears only for the first load, when nothing is initialized
            // yet. A reload after initialization keeps the page visible, and only the dialog above
            // may appear. If the state is uninitialized but not loading, control falls through to
            // the allowReferrals check, using whatever referralMetadata currently holds.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            } else if (!screenState.referralMetadata.allowReferrals) {
                // When referrals are not allowed, no page content is drawn behind this dialog.
                // Both OK and dismiss call onFinish, so the caller decides how the screen closes.
                AppAlertDialog(
                    onDismissRequest = onFinish,
                    confirmButton = { AppButton(onClick = onFinish) { Text(stringResource(R.string.ok).uppercase()) } },
                    text = {
                        Text(text = stringResource(R.string.referral_program_not_available))
                    }
                )
            } else {
                // The outer column scrolls vertically and pads its bottom by the navigation bar
                // inset. This lets the last footer scroll above the system navigation bar instead
                // of sitting under it.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                ) {
                    // This first section holds the image, title, link card, buttons, steps and the
                    // first footer. The 20.dp horizontal padding applies to every child.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))

                        // The image has contentDescription = null, which marks it as decorative
                        // for accessibility services.
                        Image(
                            painter = painterResource(R.drawable.ic_referral_gift_hand),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth()
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // The title and description come straight from referralMetadata, so their
                        // wording is set by the data, not by string resources.
                        Text(
                            text = screenState.referralMetadata.title,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(
                                color = SpruceColorProvider.colors.textPrimary
                            )
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = screenState.referralMetadata.description,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                                color = SpruceColorProvider.colors.textSecondary
                            )
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        // The card draws a custom dashed outline instead of a standard border. Its
                        // shape uses the same 12.dp corner value as the card so the two stay
                        // aligned.
                        Card(
                            modifier = Modifier
                                .dashedBorder(2.dp, SpruceColorProvider.colors.border, 12.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            shape = RoundedCornerShape(12.dp),
                            backgroundColor = SpruceColorProvider.colors.surface,
                            content = { ReferralLinkCard(screenState) }
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // This button only forwards the tap to onCopyLinkClicked. Copying the link
                        // is left to the caller.
                        AppButton(
                            onClick = onCopyLinkClicked,
                            modifier = Modifier.fillMaxWidth().height(44.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                contentColor = SpruceColorProvider.colors.onPrimary
                            )
                        ) {
                            Text(text = stringResource(R.string.copy_link))
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        // The outlined button has a transparent background and a 1.5.dp
                        // primary-colored border, which sets it apart from the filled copy button
                        // above.
                        AppOutlinedButton(
                            onClick = onShareLinkClicked,
                            modifier = Modifier.fillMaxWidth().height(44.dp),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.5.dp, SpruceColorProvider.colors.primary),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Transparent
                            )
                        ) {
                            Text(text = stringResource(R.string.share_link))
                        }

                        Spacer(modifier = Modifier.height(38.dp))

                        Text(
                            text = stringResource(R.string.how_it_works),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                                color = SpruceColorProvider.colors.textPrimary
                            )
                        )

                        // This column is fixed at 250.dp wide. Each Step adds its own 20.dp
                        // padding on both sides, so descriptions wrap within 250 − 2 × 20 =
                        // 210.dp.
                        Column(
                            modifier = Modifier.width(250.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(28.dp))

                            // The step number is passed as a literal string, so the step order is
                            // fixed here and not derived from any data.
                            Step(
                                step = "1",
                                description = stringResource(R.string.step_1_description)
                            )

                            Spacer(modifier = Modifier.height(34.dp))

                            // Step 2 formats its string resource with the credit the referred
                            // person receives (activeProgramReferredCreditDollars).
                            Step(
                                step = "2",
                                description = stringResource(
                                    R.string.step_2_description,
                                    screenState.referralMetadata.activeProgramReferredCreditDollars
                                )
                            )

                            Spacer(modifier = Modifier.height(34.dp))

                            // Step 3 formats its string resource with the referrer's credit
                            // (activeProgramReferringCreditDollars). Swapping it with step 2's
                            // argument would show the two amounts under the wrong steps.
                            Step(
                                step = "3",
                                description = stringResource(
                                    R.string.step_3_description,
                                    screenState.referralMetadata.activeProgramReferringCreditDollars
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(50.dp))

                        // The handler, style and colors are read here in composable scope because
                        // the builder below runs inside remember and cannot read composition
                        // locals itself.
                        val uriHandler = SpruceUriHandlerProvider.uriHandler
                        val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
                        val linkColor = SpruceColorProvider.colors.primary
                        val textColor = SpruceColorProvider.colors.textPrimary
                        // remember has no keys here, so the annotated string is built only on the
                        // first composition. Later changes to the context strings, text style or
                        // colors do not rebuild it while this value is remembered.
                        val footerText by remember {
                            mutableStateOf(
                                buildAnnotatedString {
                                    // This outer style sets the body color for the whole footer.
                                    // It stays open until the last pop() at the end of the
                                    // builder.
                                    pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                                    append(context.getString(R.string.referral_footer_1))
                                    append(" ")
                                    // The annotation covers only the help center text that
                                    // follows. Its value is the article URL, which is read back by
                                    // tag in the click handler.
                                    pushStringAnnotation(
                                        tag = "helpCenterArticle",
                                        annotation = context.getString(R.string.referral_help_article_url)
                                    )
                                    withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                                        append(context.getString(R.string.help_center))
                                    }
                                    // This pop() closes the help center annotation, not the outer
                                    // style, because withStyle has already popped its own link
                                    // style. Without it, the "." and the text after it would also
                                    // open the article.
                                    pop()
                                    // The period and the space after it fall outside any
                                    // annotation, so taps on them open nothing.
                                    append(".")
                                    append(" ")
                                    append(context.getString(R.string.referral_footer_2))
                                    append(" ")
                                    pushStringAnnotation(
                                        tag = "referralTerms",
                                        annotation = context.getString(R.string.referral_terms_url)
                                    )
                                    withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                                        append(context.getString(R.string.referral_footer_3))
                                    }
                                    pop()
                                    append(".")
                                    // This final pop() closes the outer body style pushed at the
                                    // start, so each push in the builder is matched by exactly one
                                    // pop.
                                    pop()
                                }
                            )
                        }
                        // The center alignment here is set on the base TextStyle, while font and
                        // color come from the span styles inside the annotated string.
                        ClickableText(
                            text = footerText,
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle.Default.copy(textAlign = TextAlign.Center),
                            onClick = { offset ->
                                footerText.getStringAnnotations("helpCenterArticle", offset, offset)
                                    .firstOrNull()?.let {
                                        // getStringAnnotations(tag, offset, offset) returns only
                                        // the annotations whose range covers the tapped character.
                                        // A tap on plain text returns an empty list, and
                                        // firstOrNull() then skips the open.
                                        uriHandler.openUri(it.item)
                                    }
                                footerText.getStringAnnotations("referralTerms", offset, offset)
                                    .firstOrNull()?.let {
                                        // The two tagged ranges do not overlap, so a single tap
                                        // opens at most one of the two URLs.
                                        uriHandler.openUri(it.item)
                                    }
                            }
                        )

                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    // SettingsDivider is the Material Divider under an import alias. It separates
                    // the referral section from the activity section.
                    SettingsDivider()

                    // The second section has the same padding and alignment as the first, so both
                    // sections line up horizontally.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))

                        Text(
                            text = stringResource(R.string.your_referral_activity),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                                color = SpruceColorProvider.colors.textPrimary
                            )
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // The border uses the same RoundedCornerShape(12.dp) as the card, so the
                        // 1.dp outline follows the card's rounded corners.
                        Card(
                            modifier = Modifier.border(
                                BorderStroke(1.dp, SpruceColorProvider.colors.border),
                                RoundedCornerShape(12.dp)
                            ),
                            shape = RoundedCornerShape(12.dp),
                            backgroundColor = SpruceColorProvider.colors.surface,
                            content = { ReferralEarningsCard(screenState) }
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // This text has no textAlign, so it keeps the default start alignment,
                        // unlike the centered headings.
                        Text(
                            text = stringResource(R.string.referral_activity_footer_1),
                            modifier = Modifier.fillMaxWidth(),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                color = SpruceColorProvider.colors.textPrimary
                            )
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // These are separate reads of the same providers as the first footer. They
                        // are kept apart so the two remembered strings do not share captured
                        // values.
                        val activityUriHandler = SpruceUriHandlerProvider.uriHandler
                        val activityBodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
                        val activityLinkColor = SpruceColorProvider.colors.primary
                        val activityTextColor = SpruceColorProvider.colors.textPrimary
                        // This string is remembered without keys, like the first footer, so it is
                        // built once per composition lifetime.
                        val activityFooterText by remember {
                            mutableStateOf(
                                buildAnnotatedString {
                                    pushStyle(activityBodyStyle.copy(color = activityTextColor).toSpanStyle())
                                    append(context.getString(R.string.referral_activity_footer_2))
                                    append(" ")
                                    // This footer reuses the "referralTerms" tag and terms URL, so
                                    // the terms link here opens the same page as the terms link in
                                    // the first footer.
                                    pushStringAnnotation(
                                        tag = "referralTerms",
                                        annotation = context.getString(R.string.referral_terms_url)
                                    )
                                    withStyle(activityBodyStyle.copy(color = activityLinkColor).toSpanStyle()) {
                                        append(context.getString(R.string.referral_footer_3))
                                    }
                                    // This pop() ends the terms annotation, so the space and the
                                    // closing text after it are not clickable.
                                    pop()
                                    append(" ")
                                    append(context.getString(R.string.referral_activity_footer_3))
                                    // This final pop() balances the opening pushStyle of the
                                    // activity body style.
                                    pop()
                                }
                            )
                        }
                        // Only one tag is checked, because this footer has a single link. A tap
                        // anywhere else finds no annotation and does nothing.
                        ClickableText(
                            text = activityFooterText,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { offset ->
                                activityFooterText.getStringAnnotations("referralTerms", offset, offset)
                                    .firstOrNull()?.let {
                                        // it.item is the URL stored by pushStringAnnotation. It is
                                        // passed unchanged to the URI handler.
                                        activityUriHandler.openUri(it.item)
                                    }
                            }
                        )

                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }
}

// A numbered circle followed by the step's description
@Composable
fun Step(
    step: String,
    description: String
) {
    // The step is a centered column: a round badge with the number, a gap, then the description
    // centered below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge is a fixed 48.dp square clipped to a circle by its background shape. A long
        // step string is not shrunk to fit it.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(SpruceColorProvider.colors.surface, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The number's text style is larger (headlineMedium) than the description's, so it
            // stands out inside the circle.
            Text(
                text = step,
                style = SpruceTextStyleProvider.textStyle.headlineMedium.copy(
                    color = SpruceColorProvider.colors.textPrimary
                )
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The description fills the width left after the 20.dp padding and wraps, centered, when
        // it is longer than one line.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}

// The card's content: the label over the user's own referral link.
@Composable
private fun ReferralLinkCard(screenState: ViewModel.ScreenState) {
    // The card shows the label above referralURL as plain, non-clickable text. Copying and sharing
    // the link go through the buttons below the card.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp, horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.your_unique_referral_link),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The URL is shown exactly as stored in referralMetadata, with no shortening or
        // formatting.
        Text(
            text = screenState.referralMetadata.referralURL,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}

// The earnings card: pending credits, a divider, then earned credits.
@Composable
private fun ReferralEarningsCard(screenState: ViewModel.ScreenState) {
    // Pending and earned credits sit in two rows with a divider between them, and the same 24.dp
    // spacing appears above and below it.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp, horizontal = 16.dp)) {
        // Each row centers its children vertically, so the larger amount text and the smaller
        // label line up on their centers.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // R.string.usd is a format resource, and pendingCreditDollars is passed to it as the
            // argument, so the currency formatting is defined by that resource.
            Text(
                text = stringResource(R.string.usd, screenState.referralMetadata.pendingCreditDollars),
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.pending_credits),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // This is the unaliased Material Divider, the same component the page uses as
        // SettingsDivider.
        Divider()
        Spacer(modifier = Modifier.height(24.dp))
        // The earned row is laid out the same way as the pending row, so both amounts start at the
        // same left edge.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The earned amount uses the primary color, while the pending amount uses textPrimary.
            // This color difference is the only visual cue separating the two amounts.
            Text(
                text = stringResource(R.string.usd, screenState.referralMetadata.earnedCreditDollars),
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.primary)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.earned_credits),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        }
    }
}
