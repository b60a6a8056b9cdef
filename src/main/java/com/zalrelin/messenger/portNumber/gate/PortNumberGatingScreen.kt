/*
 * Renders the screens and dialog that tell a user a phone or fax number cannot be transferred
 * right now. PortNumberGatingScreen wraps everything in the app theme and a scaffold whose bottom
 * bar comes from a shared singleton and whose body comes from PortNumberGatingContent. That body
 * receives the disallow reason, the number type and the onNext callback. Two column layouts share
 * the same image, title and spacing pattern: one shows caller-supplied text with a button that
 * calls onNext, the other picks phone or fax wording and offers a support link.
 */
package com.zalrelin.messenger.portNumber.gate

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.PrimaryButton as NextButton
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.utils.DeepLinkRouter
import app.theme.SpruceTheme as AppTheme
import app.theme.ScaffoldWithInsets

/**
 * numberType defaults to PHONE, and onNext defaults to a no-op, so callers that omit it get a
 * button that does nothing; disallowReason has no default and is only passed on to the content
 * builder.
 */
@Composable
fun PortNumberGatingScreen(
    numberType: NumberType = NumberType.PHONE,
    disallowReason: DisallowPortInPhoneNumberReason,
    onNext: () -> Unit = {},
) {
    // Remembered so the same scaffold state object is kept across recompositions of this screen.
    val scaffoldState = rememberScaffoldState()

    AppTheme {
        // PortNumberGatingContent is called with the reason and type and returns a function that
        // is then invoked with the scaffold's inner padding, so the body can keep clear of the
        // bottom bar.
        ScaffoldWithInsets(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            scaffoldState = scaffoldState,
            bottomBar = PortNumberGatingComposableSingletons.bottomBarComposable,
            content = { padding -> PortNumberGatingContent(
                reason = disallowReason,
                numberType = numberType,
                onNext = onNext,
            )(padding) }
        )
    }
}

@Composable
fun PhoneRegistrationRequiredForNumberTransfer(
    transferDescription: AnnotatedString,
    nextButtonText: String,
    onNext: () -> Unit,
) {
    // The column scrolls so long descriptions still reach the button on short screens, and only
    // the bottom navigation-bar inset is applied so the button is not hidden behind system
    // navigation.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        Spacer(modifier = Modifier.height(24.dp))
        // A null contentDescription leaves the image out of accessibility services; the model is a
        // drawable resource id rather than a URL.
        AsyncImage(
            model = R.drawable.ic_transfer_number,
            contentDescription = null,
            modifier = Modifier.height(80.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.number_transfer_requires_phone_registration),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Takes an AnnotatedString so callers can style parts of the description; unlike the title
        // it is not centered.
        Text(
            text = transferDescription,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        Spacer(modifier = Modifier.height(28.dp))
        // The button is always enabled, so onNext fires on every tap with no guard against
        // repeats.
        NextButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            enabled = true,
            onClick = onNext,
            text = nextButtonText,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun TransferNumberGateDialogue(title: String, text: String, onDismiss: () -> Unit = {}) {
    // onDismissRequest is empty, so tapping outside the dialog or pressing back does not close it;
    // only the OK button calls onDismiss, and with the default no-op onDismiss the dialog stays up
    // until the caller removes it from composition.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onDismiss) { Text(text = stringResource(R.string.ok)) } },
        title = { Text(text = title) },
        text = { Text(text = text) },
    )
}

@Composable
fun UnableToTransferNumber(numberType: NumberType) {
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        AsyncImage(
            model = R.drawable.ic_transfer_number,
            contentDescription = null,
            modifier = Modifier.height(80.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // This when is used as an expression over NumberType, so it must cover every value; adding
        // a new number type will not compile until a title string is chosen here and in the
        // description below.
        Text(
            text = when (numberType) {
                NumberType.PHONE -> stringResource(R.string.unable_to_transfer_a_phone_number)
                NumberType.FAX -> stringResource(R.string.unable_to_transfer_a_fax_number)
            },
            modifier = Modifier.padding(horizontal = 20.dp),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = when (numberType) {
                NumberType.PHONE -> stringResource(R.string.contact_support_to_transfer_numbers)
                NumberType.FAX -> stringResource(R.string.contact_support_to_transfer_fax_numbers)
            },
            modifier = Modifier.padding(horizontal = 20.dp),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        Spacer(modifier = Modifier.height(28.dp))
        // The context is read during composition because the click lambda runs outside
        // composition, where LocalContext cannot be accessed.
        val context = LocalContext.current
        NextButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            enabled = true,
            onClick = { openContactSupport(context) },
            text = stringResource(R.string.contact_support)
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Builds a router for the support URI and opens it with the context captured by the caller.
 */
private fun openContactSupport(context: android.content.Context) {
    DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(context)
}
