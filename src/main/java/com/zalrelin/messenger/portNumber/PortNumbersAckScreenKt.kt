/*
 * Shows the acknowledgment step that comes before a phone or fax number transfer request, then
 * opens the request screen once the user confirms. PortNumbersAckScreen is the entry point. It
 * reads the view model's screen state and passes each change through FilteredFlow into
 * AckSignalCollector. That collector holds a callback that either navigates straight to the
 * request or first shows a dialog about a request already in progress. The layout,
 * PortNumbersAckScreenMain, picks phone or fax content, and each has a checkbox card whose value
 * enables the button that navigates on. Each footer link builds a deep-link URL from the deep-link
 * domain and the organization id, then starts a routed activity with the port-number screen on top
 * of it.
 */
package com.zalrelin.messenger.portNumber

import com.zalrelin.messenger.portNumber.Acknowledgement as AcknowledgmentCheckbox
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.portNumber.NumbersToPortScreen as PortNumberRequestDestination
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.activityViewModel
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import timber.log.Timber

/**
 * Wraps the chosen content in the themed scaffold with a titled top bar. The content is picked
 * from numberType, one branch per NumberType value, and onNext is passed through unchanged.
 */
@Composable
internal fun PortNumbersAckScreenMain(
    numberType: NumberType,
    onNext: () -> Unit,
    state: ViewModel.ScreenState,
) {
    // Remembered so the same scaffold state is kept across recompositions instead of being
    // recreated each frame.
    val scaffoldState = rememberScaffoldState()
    SpruceScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.port_a_number)) })
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The column scrolls because the stacked text, cards and footer can be taller than
                // the screen. The bottom navigation-bar inset is added after the horizontal
                // padding, so the last items stay above the system navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                ) {
                    when (numberType) {
                        NumberType.PHONE -> WhatToExpectPhone(onNext = onNext)
                        NumberType.FAX -> WhatToExpectFax(onNext = onNext)
                    }
                }
            }
        }
    )
}

/**
 * Phone variant, top to bottom: the heading, a definition sentence with a help-article link, three
 * title/description items, and a fee sentence with its own link. Then come the acknowledgment
 * card, the button that calls onNext, and the footer.
 */
@Composable
fun WhatToExpectPhone(onNext: () -> Unit) {
    val context = LocalContext.current

    Spacer(modifier = Modifier.height(24.dp))

    Text(
        text = stringResource(id = R.string.transfer_number_heading),
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
    )

    Spacer(modifier = Modifier.height(12.dp))

    // ---- Definition ----
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
    val linkColor = SpruceColorProvider.colors.primary
    val textColor = SpruceColorProvider.colors.textPrimary
    // Built once, when first composed, and kept across recompositions, so the strings and colors
    // are read only at that point.
    val linkDefinition by remember {
        mutableStateOf(
            buildAnnotatedString {
                // The base body style is pushed first and closed by the last pop(), so every
                // appended piece inherits it unless a nested style overrides it.
                pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                append(context.getString(R.string.transfer_definition_1))
                append(" ")
                val helpCenterArticleUrl = context.getString(R.string.number_porting_help_article_url)
                // The URL is stored as an annotation under the tag that the click handler looks
                // up. It covers only the text appended before the matching pop() below.
                pushStringAnnotation(tag = "helpCenterArticle", annotation = helpCenterArticleUrl)
                withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.transfer_definition_2))
                }
                // Closes the annotation only. The link-colored style was already closed by
                // withStyle, so the link range is exactly the transfer_definition_2 text.
                pop() // Release Link tag

                append(context.getString(R.string.transfer_definition_3))
                pop() // release P
            }
        )
    }
    // onClick gets the tapped character offset. Querying annotations over the range offset..offset
    // returns those covering that character, so firstOrNull is null for taps outside the link, and
    // nothing opens.
    ClickableText(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        style = bodyStyle,
        text = linkDefinition,
        onClick = { offset ->
            linkDefinition.getStringAnnotations("helpCenterArticle", offset, offset).firstOrNull()?.let { url ->
                uriHandler.openUri(url.item)
            }
        }
    )
    Spacer(modifier = Modifier.height(12.dp))

    // ---- What to Expect ----

    PortDescriptionItem(
        title = context.getString(R.string.transfer_title_1),
        description = context.getString(R.string.transfer_description_phone)
    )

    Spacer(modifier = Modifier.height(12.dp))

    PortDescriptionItem(
        title = context.getString(R.string.transfer_title_2),
        description = context.getString(R.string.transfer_description_2),
    )

    Spacer(modifier = Modifier.height(12.dp))

    PortDescriptionItem(
        title = context.getString(R.string.transfer_title_4),
        description = context.getString(R.string.transfer_description_4),
    )

    // ---- Fee ----

    val linkFee by remember {
        // Same layout as the definition text: base style, then the fee-URL annotation around the
        // link-colored middle part, then the trailing sentence outside the link.
        mutableStateOf(
            buildAnnotatedString {
                pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                append(context.getString(R.string.sign_up_for_a_plan_cost_1))
                append(" ")
                pushStringAnnotation(tag = "helpCenterArticleRegistrationFee", annotation = context.getString(R.string.number_registration_fee_url))
                withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.sign_up_for_a_plan_cost_2))
                }
                // Ends the clickable range before the trailing space, so tapping the third
                // sentence part does not open the fee page.
                pop() // Release Link tag

                append(" ")
                append(context.getString(R.string.sign_up_for_a_plan_cost_3))
                pop() // release P
            }
        )
    }

    Spacer(modifier = Modifier.height(12.dp))

    // Looks up only the registration-fee tag, so it responds only to taps inside that link range.
    ClickableText(
        modifier = Modifier,
        style = bodyStyle,
        text = linkFee,
        onClick = { offset ->
            linkFee.getStringAnnotations("helpCenterArticleRegistrationFee", offset, offset).firstOrNull()?.let { url ->
                uriHandler.openUri(url.item)
            }
        }
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Starts false and is saved across configuration changes. It only changes through the card's
    // callback, so it matches the card's own saved checkbox value.
    var expanded by rememberSaveable {
        mutableStateOf(false)
    }

    // Each toggle of the checkbox is copied into expanded, which the button below receives.
    PortNumberAcknowledgment(
        onChanged = { expanded = it }
    )

    Spacer(Modifier.height(24.dp))

    // The button receives the acknowledgment flag together with its label. Its click action only
    // forwards to onNext.
    PrimaryButton(Modifier, expanded, stringResource(id = R.string.begin_number_transfer)) {
        onNext()
    }

    Spacer(Modifier.height(24.dp))

    PortNumberFooter()

    Spacer(Modifier.height(48.dp))
}

/**
 * Fax variant of the same flow. It uses fax-specific descriptions, an invite-colleagues link
 * instead of the help and fee links, and PortFaxFooter instead of PortNumberFooter.
 */
@Composable
fun WhatToExpectFax(onNext: () -> Unit) {
    val context = LocalContext.current

    Spacer(modifier = Modifier.height(24.dp))

    Text(
        text = stringResource(id = R.string.transfer_number_heading),
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
    )

    Spacer(modifier = Modifier.height(12.dp))

    // ---- Definition ----

    PortDescriptionItem(
        title = context.getString(R.string.fax_transfer_title_1),
        description = context.getString(R.string.transfer_description_fax),
    )

    Spacer(modifier = Modifier.height(12.dp))

    // ---- What to Expect ----
    PortDescriptionItem(
        title = context.getString(R.string.transfer_title_2),
        description = context.getString(R.string.transfer_description_2),
    )

    Spacer(modifier = Modifier.height(12.dp))

    val uriHandler = SpruceUriHandlerProvider.uriHandler
    val textColor = SpruceColorProvider.colors.textPrimary
    val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
    val linkColor = SpruceColorProvider.colors.primary
    val inviteUrl by remember {
        mutableStateOf(
            Uri.parse("https://${context.getString(R.string.deeplink_domain)}").buildUpon()
                .appendPath("org").appendPath(Session.getOrganizationId()).appendPath("invite").toString()
        )
    }
    val linkText by remember {
        mutableStateOf(
            buildAnnotatedString {
                pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                append(context.getString(R.string.transfer_title_3_1))
                append(" ")
                // The invite URL becomes the annotation value, so the click handler opens exactly
                // this string through the URI handler.
                pushStringAnnotation(tag = "inviteColleagues", annotation = inviteUrl)
                withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.transfer_title_3_2))
                }
                // Closes the invite annotation, so only transfer_title_3_2 is clickable. The final
                // pop() then closes the base style.
                pop() // Release Link tag

                append(" ")
                append(context.getString(R.string.transfer_title_3_3))
                pop() // release P
            }
        )
    }

    ClickableText(
        modifier = Modifier,
        style = bodyStyle,
        text = linkText,
        onClick = { offset ->
            linkText.getStringAnnotations("inviteColleagues", offset, offset).firstOrNull()?.let { url ->
                uriHandler.openUri(url.item)
            }
        }
    )
    Spacer(modifier = Modifier.height(12.dp))

    // ---- Fax Title 4 ----

    PortDescriptionItem(
        title = context.getString(R.string.fax_transfer_title_4),
        description = context.getString(R.string.fax_transfer_description_4),
    )

    Spacer(modifier = Modifier.height(24.dp))

    var expanded by rememberSaveable {
        mutableStateOf(false)
    }

    PortNumberAcknowledgment(
        onChanged = { expanded = it }
    )

    Spacer(Modifier.height(24.dp))

    PrimaryButton(Modifier, expanded, stringResource(id = R.string.begin_number_transfer)) {
        onNext()
    }

    Spacer(Modifier.height(24.dp))

    PortFaxFooter()

    Spacer(Modifier.height(48.dp))
}

/**
 * A card holding the acknowledgment checkbox. The card owns the checked value, and onChanged is
 * optional: when it is null, toggles update only the local state.
 */
@Composable
fun PortNumberAcknowledgment(modifier: Modifier = Modifier, onChanged: ((Boolean) -> Unit)? = null) {
    var acknowledged by rememberSaveable {
        mutableStateOf(false)
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = SpruceColorProvider.colors.surface,
    ) {
        // Positional arguments: label text, current checked value, and the change callback.
        AcknowledgmentCheckbox(
            stringResource(R.string.number_transfer_acknowledgment_text),
            acknowledged,
            {
                // Local state is set before the callback runs, so the card redraws with the new
                // value even when no callback is given.
                acknowledged = it
                onChanged?.invoke(it)
            }
        )
    }
}

/**
 * Draws one paragraph: a bold 14sp title followed by a space, then the description in the body
 * style, both in the primary text color.
 */
@Composable
fun PortDescriptionItem(title: String, description: String) {
    val textColor = SpruceColorProvider.colors.textPrimary
    val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
    val text by remember {
        mutableStateOf(
            buildAnnotatedString {
                pushStyle(
                    style = SpanStyle(
                        color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold
                    )
                )
                append(title)
                append(" ")
                // Closes the bold title style, so the description does not inherit bold weight or
                // the 14sp size.
                pop() // clear
                pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                append(description)
                pop() // release P
            }
        )
    }
    Text(text = text, style = bodyStyle)
}

/**
 * Footer link on the phone screen. The tap target is the organization's fax settings URL, and a
 * tap starts the routed deep-link activity (when one is available) with the FAX port-number screen
 * on top of it.
 */
@Composable
fun PortNumberFooter() {
    val context = LocalContext.current
    val phoneSettingsUrl by remember {
        mutableStateOf(
            Uri.parse(
                "https://${
                    context.getString(
                        R.string.deeplink_domain
                    )
                }"
            ).buildUpon().appendPath("org").appendPath(Session.getOrganizationId())
                .appendPath("settings").appendPath("fax").toString()
        )
    }

    val textColor = SpruceColorProvider.colors.textSecondary
    val captionStyle = SpruceTextStyleProvider.textStyle.bodySmall
    val linkColor = SpruceColorProvider.colors.primary
    val linkFooter by remember {
        mutableStateOf(
            buildAnnotatedString {
                pushStyle(captionStyle.copy(color = textColor).toSpanStyle())
                append(context.getString(R.string.fax_transfer_footer_1))
                append(" ")
                // The settings URL is stored under the faxSettings tag. The click handler below
                // reads that same tag back.
                pushStringAnnotation(tag = "faxSettings", annotation = phoneSettingsUrl)
                withStyle(captionStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.transfer_fax_number))
                }

                append(" ")
                append(context.getString(R.string.to_get_started))
            }
        )
    }

    ClickableText(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        style = captionStyle.copy(textAlign = TextAlign.Center),
        text = linkFooter,
        onClick = { i ->
            linkFooter.getStringAnnotations("faxSettings", i, i).firstOrNull()?.let { url ->
                val def = url.item
                // The annotation holds the URL as a plain string, so it is parsed back into a Uri
                // for the router.
                val deepLink = Uri.parse(def)

                // The router is asked for an intent only when it reports the link as routable. If
                // createIntent returns null, that is logged at debug level, and the chain yields
                // null.
                val intentInternal = if (DeepLinkRouter.isRoutable(deepLink)) {
                    DeepLinkRouter.of(deepLink).createIntent(context)
                        .also { if (it == null) Timber.d(">> can't handle onClick: $deepLink") }?.also {
                            // Marks the routed intent with a boolean extra under this key before
                            // it is launched.
                            it.putExtra("com.zalrelin.messenger.INTERNAL", true)
                        }
                } else {
                    null
                }

                // Always built, whatever the routing result, so a tap always opens the FAX
                // port-number screen.
                val intentFaxSettings =
                    NavigationIntents.createPortNumberIntent(context, NumberType.FAX)

                // startActivities builds the back stack in array order, with the last intent in
                // front. The port-number screen shows on top, and the routed activity, when
                // present, sits beneath it for back navigation.
                context.startActivities(
                    arrayListOf<Intent>().also {
                        if (intentInternal != null) {
                            it.add(intentInternal)
                        }
                        it.add(intentFaxSettings)
                    }.toTypedArray()
                )
            }
        }
    )
}

/**
 * Footer link on the fax screen. It has the same structure as PortNumberFooter, but uses the
 * phone-numbers settings path, the phoneSettings tag and a PHONE port-number intent.
 */
@Composable
fun PortFaxFooter() {
    val context = LocalContext.current
    val phoneSettingsUrl by remember {
        mutableStateOf(
            Uri.parse(
                "https://${
                    context.getString(
                        R.string.deeplink_domain
                    )
                }"
            ).buildUpon().appendPath("org").appendPath(Session.getOrganizationId())
                .appendPath("settings").appendPath("phone-numbers").toString()
        )
    }

    val textColor = SpruceColorProvider.colors.textSecondary
    val captionStyle = SpruceTextStyleProvider.textStyle.bodySmall
    val linkColor = SpruceColorProvider.colors.primary
    val linkFooter by remember {
        mutableStateOf(
            buildAnnotatedString {
                pushStyle(captionStyle.copy(color = textColor).toSpanStyle())
                append(context.getString(R.string.phone_transfer_footer_1))
                append(" ")
                pushStringAnnotation(tag = "phoneSettings", annotation = phoneSettingsUrl)
                withStyle(captionStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.transfer_phone_number))
                }

                append(" ")
                append(context.getString(R.string.to_get_started))
            }
        )
    }

    ClickableText(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth(),
        style = captionStyle.copy(textAlign = TextAlign.Center),
        text = linkFooter,
        onClick = { i ->
            linkFooter.getStringAnnotations("phoneSettings", i, i).firstOrNull()?.let { url ->
                val def = url.item
                val deepLink = Uri.parse(def)

                // Null when the link is not routable or no intent can be created. Only the
                // port-number intent is launched then.
                val intentInternal = if (DeepLinkRouter.isRoutable(deepLink)) {
                    DeepLinkRouter.of(deepLink).createIntent(context)
                        .also { if (it == null) Timber.d(">> can't handle onClick: $deepLink") }?.also {
                            it.putExtra("com.zalrelin.messenger.INTERNAL", true)
                        }
                } else {
                    null
                }

                val intentFaxSettings =
                    NavigationIntents.createPortNumberIntent(context, NumberType.PHONE)

                // The list holds one or two intents, and the PHONE port-number intent is always
                // last, so it ends up in front.
                context.startActivities(
                    arrayListOf<Intent>().also {
                        if (intentInternal != null) {
                            it.add(intentInternal)
                        }
                        it.add(intentFaxSettings)
                    }.toTypedArray()
                )
            }
        }
    )
}

/**
 * Screen entry point: wires navigation, the view model and the screen-state signal handling, then
 * draws the themed content. showInProgressFlow decides whether an existing request opens directly
 * or behind a dialog.
 */
@Composable
fun PortNumbersAckScreen(
    composeNavigator: ComposeNavigator,
    numberType: NumberType,
    showInProgressFlow: Boolean,
) {
    // Moves forward to the number request screen. It is used by the button on both the phone and
    // fax variants.
    val onNext: () -> Unit = { composeNavigator.navigate(PortNumberRequestDestination) }
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    val viewModel = activityViewModel<ViewModel>()
    // collectAsState exposes the view model's screen state as Compose state, so every new value
    // recomposes this screen.
    val screenState by viewModel.screenState.collectAsState()

    // Passes showInProgressFlow as popBackStack. true skips the dialog and navigates straight to
    // the request screen.
    val onEditExistingDraftRequest: () -> Unit = {
        showExistingRequestDialog(showInProgressFlow, composeNavigator, context, owner)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect below is keyed only on the lifecycle and is not restarted on recomposition.
    // Reading the callback through this state gives the collector the latest lambda with the
    // current navigator, context and owner.
    val currentOnEditExistingDraftRequest = rememberUpdatedState(onEditExistingDraftRequest)

    // Screen state changes are only collected while the lifecycle is at least started
    LaunchedEffect(lifecycle) {
        // snapshotFlow emits the screen state each time it changes to an unequal value.
        // flowWithLifecycle pauses collection when the lifecycle drops below started and resumes
        // it afterwards.
        FilteredFlow(snapshotFlow { screenState })
            .flowWithLifecycle(lifecycle)
            .collect(AckSignalCollector(currentOnEditExistingDraftRequest))
    }

    // The theme is applied here, so the scaffold and all nested text read the theme's colors and
    // styles.
    SpruceTheme {
        PortNumbersAckScreenMain(numberType, onNext, screenState)
    }
}

/**
 * Either navigates directly or asks first. The dialog's two buttons lead either to the existing
 * request or back up.
 */
private fun showExistingRequestDialog(
    popBackStack: Boolean,
    composeNavigator: ComposeNavigator,
    context: Context,
    owner: LifecycleOwner,
) {
    // When true, no dialog is built, and the request screen opens straight away.
    if (popBackStack) {
        composeNavigator.navigateTo(PortNumberRequestDestination)
    } else {
        // Title and message explain that a transfer request is already in progress. The positive
        // button continues that request.
        val dialog = MaterialDialog(context)
            .title(text = context.getString(R.string.transfer_request_in_progress))
            .message(
                text = context.getString(
                    R.string.transfer_request_in_progress_message
                )
            ).positiveButton(text = context.getString(R.string.complete_existing_request)) {
                composeNavigator.navigateTo(PortNumberRequestDestination)
            }.negativeButton(text = context.getString(R.string.cancel)) {
                // Cancel leaves this screen instead of staying on the acknowledgment step.
                composeNavigator.sendNavigateUp()
            }.also {
                // Ties the dialog to the given lifecycle owner, so its lifetime follows that owner
                // rather than only the context.
                it.lifecycleOwner(owner)
            }

        // Shown right away. The call builds a new dialog each time it runs.
        dialog.show()
    }
}
