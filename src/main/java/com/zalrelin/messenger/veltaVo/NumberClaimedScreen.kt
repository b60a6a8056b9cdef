/*
 * Compose screen confirming a newly provisioned phone number: a headline and feature list that
 * show the number's display text, then a button that passes control back through onNext. The call
 * feature is always shown; the SMS part of the list depends on outboundSMSStatus. Each feature row
 * is drawn by NumberClaimedFeature, so all rows share one icon-and-text layout.
 */
package com.zalrelin.messenger.veltaVo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.OutboundSMSStatus

/**
 * The "number claimed" screen, written back in source form from its compiled pieces
 * (NumberClaimedScreenKt): the new number, what it can do (calls, and SMS as far as the
 * organization's outbound SMS status allows), and a "got it" button that calls [onNext].
 */
@Composable
fun NumberClaimedScreen(
    provisionedNumberDisplayValue: String,
    outboundSMSStatus: OutboundSMSStatus,
    onNext: () -> Unit,
) {
    SpruceTheme {
        // The scaffold's padding is applied before the size and the scroll, so the inset areas
        // stay clear; the 16dp side padding comes after the scroll, so it pads the scrolled
        // content.
        ScaffoldWithInsets(topBar = NumberClaimedScaffold) { padding ->
            Column(
                Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)
            ) {
                Spacer(Modifier.height(24.dp))
                // The display value is passed as the format argument of the headline's string
                // resource and is shown exactly as given.
                Text(
                    stringResource(R.string.your_new_spruce_number, provisionedNumberDisplayValue),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.take_your_number_for_test_drive), color = SpruceColorProvider.colors.textPrimary, fontSize = 16.sp)
                Spacer(Modifier.height(24.dp))
                // The call description also takes the display value as its format argument, so the
                // number appears twice on screen.
                NumberClaimedFeature(
                    R.drawable.ic_number_claimed_call_bullet,
                    stringResource(R.string.make_and_receive_calls),
                    stringResource(R.string.make_and_receive_calls_description, provisionedNumberDisplayValue),
                )
                Spacer(Modifier.height(24.dp))
                Divider()
                Spacer(Modifier.height(24.dp))
                // Each listed status maps to exactly one of the two layouts below.
                when (outboundSMSStatus) {
                    // For these statuses, receiving and sending are shown as two separate rows,
                    // each with its own icon and text.
                    OutboundSMSStatus.OPTED_OUT,
                    OutboundSMSStatus.PHONE_REGISTRATION_FAILED,
                    OutboundSMSStatus.PHONE_REGISTRATION_INCOMPLETE,
                    OutboundSMSStatus.PHONE_REGISTRATION_PENDING_APPROVAL -> {
                        NumberClaimedFeature(
                            R.drawable.ic_number_claimed_receive_sms_bullet,
                            stringResource(R.string.receive_sms_messages),
                            stringResource(R.string.receive_sms_messages_description),
                        )
                        Spacer(Modifier.height(24.dp))
                        NumberClaimedFeature(
                            R.drawable.ic_number_claimed_send_sms_bullet,
                            stringResource(R.string.send_sms_messages),
                            stringResource(R.string.send_sms_messages_description),
                        )
                    }
                    // When outbound SMS is allowed, a single combined send-and-receive row takes
                    // the place of the two rows.
                    OutboundSMSStatus.ALLOWED -> NumberClaimedFeature(
                        R.drawable.ic_number_claimed_send_sms_bullet,
                        stringResource(R.string.send_and_receive_sms_messages),
                        stringResource(R.string.send_and_receive_sms_messages_description),
                    )
                }
                Spacer(Modifier.height(24.dp))
                // The button has no action of its own; the caller decides what happens next
                // through onNext.
                SpruceButton(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.got_it))
                }
                // The trailing space keeps the button clear of the bottom edge once the list is
                // scrolled to its end.
                Spacer(Modifier.height(60.dp))
            }
        }
    }
}

/**
 * One feature row: a 24dp icon beside a bold title with its description below it, with 12dp
 * between the icon and the text.
 */
@Composable
private fun NumberClaimedFeature(@DrawableRes bullet: Int, title: String, description: String) {
    Row {
        // The icon is decorative, so it has no content description; the title beside it carries
        // the meaning.
        Image(painterResource(bullet), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, color = SpruceColorProvider.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            Text(description, color = SpruceColorProvider.colors.textPrimary, fontSize = 16.sp)
        }
    }
}
