/*
 * Compose gate shown in place of phone number setup. It picks one body from the server's reason
 * and places it under a top bar titled for adding a number. The NOT_ADMIN reason shows a blocking
 * dialog, while the other reasons share the GateBody layout: a centred title, a description, and a
 * caller-supplied row of actions. The support actions hand the support URI to DeepLinkRouter
 * together with the composable's context. Only the NOT_ADMIN dialog uses onBackPressed, and only
 * the NO_SUBSCRIPTION body uses onPrimaryButtonPress.
 */
package com.zalrelin.messenger.veltaVo.gate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.communication.network.responses.DisallowProvisionPhoneNumberReason
import com.zalrelin.messenger.ui.compose.NavBackIcon
import com.zalrelin.messenger.utils.DeepLinkRouter
import java.util.Locale

/**
 * Shown instead of phone number setup when the organization may not provision a number, with the
 * body chosen by the server's reason. onPrimaryButtonPress opens the plan sign-up.
 */
@Composable
fun ProvisionNumberGatingScreen(
    reason: DisallowProvisionPhoneNumberReason?,
    onBackPressed: () -> Unit,
    onPrimaryButtonPress: () -> Unit,
) {
    SpruceTheme {
        // The content is padded by the scaffold's padding, so every body below starts beneath the
        // top bar.
        ScaffoldWithInsets(
            topBar = {
                SpruceTopAppBar(
                    title = { GateTitle(stringResource(R.string.add_a_phone_number)) },
                    navigationIcon = { NavBackIcon() },
                )
            },
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // A null reason, like any value not named here, falls to the else branch and shows
                // the contact-support body.
                when (reason) {
                    // Only an admin can add a number; OK leaves the screen.
                    DisallowProvisionPhoneNumberReason.NOT_ADMIN -> GateDialog(
                        stringResource(R.string.organization_unable_to_get_phone_number),
                        stringResource(R.string.no_phone_endpoint_contact_admin),
                        onBackPressed,
                    )
                    // This body has its own support and help-link buttons and needs no callback
                    // from the caller.
                    DisallowProvisionPhoneNumberReason.SOLE_PROPRIETOR_LIMIT_REACHED -> EinRequiredScreen()
                    // Only this branch passes the caller's plan callback down, as the primary
                    // action.
                    DisallowProvisionPhoneNumberReason.NO_SUBSCRIPTION -> SignupForAPlanContent(onPrimaryButtonPress)
                    else -> ContactSupportToRequestNumberScreen()
                }
            }
        }
    }
}

@Composable
private fun GateTitle(text: String) {
    // The title is drawn at 20sp bold in the primary text colour, the same size as the GateBody
    // titles.
    Text(text = text, color = SpruceColorProvider.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
}

/** A dialog only its OK button closes; onDismiss runs then. */
@Composable
fun GateDialog(title: String, message: String, onDismiss: () -> Unit) {
    // The empty onDismissRequest ignores outside taps and the back press. The label is upper-cased
    // with Locale.ROOT so its casing does not change with the device language; for example,
    // Turkish rules would turn "ok" into "OK" with a dotted capital İ.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok).uppercase(Locale.ROOT)) } },
    )
}

/** A sole proprietor has reached its number limit: more numbers need a business registration number. */
@Composable
fun EinRequiredScreen() {
    // The URI handler and the context are read during composition, because the click lambdas below
    // run outside it and cannot read them there.
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    val context = LocalContext.current
    GateBody(
        title = stringResource(R.string.business_registration_number_required),
        description = stringResource(R.string.business_registration_number_required_description),
    ) {
        // The help address comes from a string resource and is read when the button is clicked,
        // then opened through the URI handler.
        TextButton(onClick = { uriHandler.openUri(context.getString(R.string.business_registration_number_help_url)) }) {
            GateLink(stringResource(R.string.learn_how_to_get_business_registration_number))
        }
        TextButton(onClick = { DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(context) }) {
            GateLink(stringResource(R.string.contact_support))
        }
    }
}

/** No number can be added here; support adds one on request. */
@Composable
fun ContactSupportToRequestNumberScreen() {
    val context = LocalContext.current
    // This body has a single full-width primary action and no secondary link.
    GateBody(
        title = stringResource(R.string.organization_unable_to_get_phone_number),
        description = stringResource(R.string.contact_support_to_request_a_phone_number),
    ) {
        PrimaryButton(Modifier.fillMaxWidth(), true, stringResource(R.string.contact_support)) {
            DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(context)
        }
    }
}

/** A plan is needed before a number is added: onSelectPlan opens the plan sign-up. */
@Composable
fun SignupForAPlanContent(onSelectPlan: () -> Unit) {
    val context = LocalContext.current
    GateBody(
        title = stringResource(R.string.add_a_phone_number),
        description = stringResource(R.string.plan_required_to_add_a_phone_number),
    ) {
        // onSelectPlan is passed straight to the button, so it runs on each click.
        PrimaryButton(Modifier.fillMaxWidth(), true, stringResource(R.string.select_a_plan), onSelectPlan)
        // This support link uses the labelLarge text style rather than GateLink, so it looks
        // different from the links on the registration-number screen.
        TextButton(onClick = { DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(context) }) {
            Text(stringResource(R.string.contact_support), style = SpruceTextStyleProvider.textStyle.labelLarge)
        }
    }
}

@Composable
private fun GateLink(text: String) {
    // Link-style text: 17sp bold in the secondary text colour, one size larger than the
    // description text.
    Text(text = text, color = SpruceColorProvider.colors.textSecondary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
}

/**
 * Shared layout for the gate bodies: whatever actions are passed in are placed under the
 * description, between fixed 28dp and 24dp gaps.
 */
@Composable
private fun GateBody(title: String, description: String, actions: @Composable () -> Unit) {
    // The column scrolls, so a long description at a large font size can still reach the actions;
    // all children are centred horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = title,
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(12.dp))
        // The description has no textAlign, so its lines stay start-aligned inside the centred
        // column.
        Text(text = description, color = SpruceColorProvider.colors.textPrimary, fontSize = 16.sp)
        Spacer(Modifier.height(28.dp))
        // The actions are stacked in the order the caller emits them, each one centred like the
        // rest of the column.
        actions()
        Spacer(Modifier.height(24.dp))
    }
}
