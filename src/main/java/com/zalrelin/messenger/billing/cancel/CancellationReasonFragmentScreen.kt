/*
 * Renders the subscription-cancellation screen: an apology with a support link, a list of
 * cancellation warnings, a choice of reason with optional free text, an acknowledgment checkbox
 * and a submit button. CancellationReasonFragmentScreen holds two saveable flags, one for a
 * running cancellation and one for the success dialog, and forwards reason edits and the submit
 * request to the view model. CancellationReasonMain adds the error dialog, the loading UI and the
 * scaffold around the form, and CancellationReason builds that form from the screen state. State
 * flows down as ViewModel.ScreenState and changes flow back up only through lambdas, so a picked
 * reason or typed text appears only after the view model publishes a new state. Submitting sets
 * the cancelling flag, which starts an effect that waits for the outcome, shows the success dialog
 * if needed and then resets the view model.
 */
package com.zalrelin.messenger.billing.cancel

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
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filter
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.accountManagement.BulletItem as BulletPoint
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionInput
import com.zalrelin.messenger.messageDetail.SectionDivider
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.LinkableText as LinkifiedText
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.getNormalTextStyle as linkifiedTextStyle
import com.zalrelin.messenger.utils.toOptional
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextField
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import app.error.display.ErrorMapper

/**
 * Both flags use rememberSaveable, so a pending cancellation and an unacknowledged success dialog
 * survive configuration changes. onCancelled runs only after the success dialog is dismissed,
 * through either its OK button or a dismiss request.
 */
@Composable
fun CancellationReasonFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    onCancelled: () -> Unit,
) {
    SpruceTheme {
        // The state object is kept next to the delegated var so that the collector below can write
        // `.value` from inside the coroutine.
        val cancellingState = rememberSaveable { mutableStateOf(false) }
        var cancelling by cancellingState
        val cancelledDialogState = rememberSaveable { mutableStateOf(false) }
        var showCancelledDialog by cancelledDialogState
        // Both exits clear the flag before calling onCancelled. dismissOnClickOutside is false, so
        // a tap outside does not close the dialog, but a back press still reaches onDismissRequest
        // because dismissOnBackPress keeps its default value.
        if (showCancelledDialog) {
            AlertDialog(
                onDismissRequest = {
                    showCancelledDialog = false
                    onCancelled()
                },
                confirmButton = {
                    TextButton(onClick = {
                        showCancelledDialog = false
                        onCancelled()
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                text = {
                    Text(stringResource(R.string.subscription_cancelled))
                },
                properties = DialogProperties(dismissOnClickOutside = false),
            )
        }
        // The effect is in composition only while `cancelling` is true. When the collector clears
        // the flag, the next recomposition drops the effect and cancels its coroutine. screenState
        // is a plain parameter, so snapshotFlow emits its current value once. A new, unequal
        // ScreenState restarts the effect because it is a key, so each state that arrives during a
        // cancellation is checked in turn.
        if (cancelling) {
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            LaunchedEffect(screenState, lifecycle) {
                // Only states that carry a cancellation result or an error are passed on; `&&`
                // binds tighter than `||`, so an error passes even while loading. They are
                // collected only while the lifecycle is at least STARTED.
                snapshotFlow { screenState }
                    .filter { !it.loading && it.cancelSubscriptionResponse != null || it.cancelSubscriptionError != null }
                    .flowWithLifecycle(lifecycle)
                    .collect { state ->
                        // The outcome ends the cancellation; a successful one shows the dialog.
                        // The outcome is then cleared, so a retry waits for its own result.
                        cancellingState.value = false
                        // `success == true` excludes both a false value and a null value. For
                        // example, a response with success = false ends the cancellation without
                        // the dialog, and the form stays on screen for another try.
                        if (state.cancelSubscriptionResponse?.success == true) {
                            cancelledDialogState.value = true
                        }
                        // This runs for every state that passes the filter, errors included, so a
                        // failed attempt also clears the stored outcome.
                        viewModel.reset()
                    }
            }
        }
        // Reason edits go straight to the view model. Only the submit path passes through the
        // cancelling guard.
        CancellationReasonMain(
            screenState = screenState,
            onUpdateReason = { option -> viewModel.updateReason(option) },
            onUpdateOtherReason = { otherReason -> viewModel.updateOtherReason(otherReason) },
            cancelSubscription = { input: CancelSpruceSubscriptionInput ->
                // ignore repeated requests while a cancellation is already running
                if (!cancelling) {
                    // The flag is set before the request starts, so the effect is in place on the
                    // next recomposition to catch the result.
                    cancelling = true
                    viewModel.cancelSubscription(input)
                }
            },
            onErrorShown = {
                viewModel.errorShown()
            },
        )
    }
}

@Composable
fun CancellationReasonMain(
    screenState: ViewModel.ScreenState,
    onUpdateReason: (selectedReason: ViewModel.ReasonOption) -> Unit,
    onUpdateOtherReason: (otherReason: String) -> Unit,
    cancelSubscription: (cancelSpruceSubscriptionInput: CancelSpruceSubscriptionInput) -> Unit,
    onErrorShown: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // This generic `error` field is separate from cancelSubscriptionError, which the parent's
    // effect watches.
    val error = screenState.error
    // The dialog stays up for as long as the state carries an error. Both dismiss paths only
    // report it through onErrorShown, and the dialog goes away when the view model publishes a
    // state without the error.
    if (error != null) {
        val dismissError = { onErrorShown() }
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = dismissError,
            confirmButton = {
                TextButton(onClick = dismissError) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            text = {
                LinkifiedText(
                    text = ErrorMapper.getErrorMessage(context, error),
                    textStyle = linkifiedTextStyle(),
                    onLinkClick = { uriHandler.openUri(it) },
                )
            },
        )
    }
    SpruceScaffold(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.cancel_subscription)) })
        },
    ) { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            // The full-screen placeholder appears only before the first successful load. Later
            // loads, such as a cancellation request, keep the form visible under the progress UI.
            // For example, initialized=false and loading=true shows the placeholder, while
            // initialized=true and loading=true shows the form with the progress dialog and bar.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                CancellationReason(screenState, onUpdateReason, onUpdateOtherReason, cancelSubscription)
            }
            // once dismissed, the progress dialog stays hidden for the rest of this composition
            var loadingDismissed by remember { mutableStateOf(false) }
            // Dismissing the progress dialog only flips the local flag. Loading carries on, and
            // the bar below is still drawn.
            if (screenState.loading && !loadingDismissed) {
                ShowProgressDialog { loadingDismissed = true }
            }
            // The bar is the last child of the Box, so it draws over the content, pinned to the
            // top, on every loading state.
            if (screenState.loading) {
                LinearProgressIndicator(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

@Composable
fun CancellationReason(
    screenState: ViewModel.ScreenState,
    onUpdateReason: (selectedReason: ViewModel.ReasonOption) -> Unit,
    onUpdateOtherReason: (otherReason: String) -> Unit,
    cancelSubscription: (cancelSpruceSubscriptionInput: CancelSpruceSubscriptionInput) -> Unit,
) {
    // The context is used for string lookups inside the remember blocks and for starting
    // activities from the click handlers.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
    ) {
        Spacer(Modifier.height(16.dp))
        val titleStyle = SpruceTextStyleProvider.textStyle.titleLarge
        val textColor = SpruceColorProvider.colors.textPrimary
        val linkColor = SpruceColorProvider.colors.primary
        // With no keys, the string is built once for this composition, using the colors and texts
        // captured on the first pass.
        val supportText by remember {
            mutableStateOf(
                buildAnnotatedString {
                    // Styles and the annotation form a stack, and each pop closes the most recent
                    // push. The pop at 246 ends the annotation, so only the link text is
                    // clickable. The pops at 248 and 249 close the paragraph style and the span
                    // style, so the trailing "." keeps the title style without being part of the
                    // link.
                    pushStyle(titleStyle.copy(color = textColor).toSpanStyle())
                    pushStyle(titleStyle.toParagraphStyle())
                    append(context.getString(R.string.we_are_sorry_to_see_you_go))
                    append(" ")
                    pushStringAnnotation("contactSupport", PhoneUtils.supportUrl.toString())
                    withStyle(SpanStyle(color = linkColor)) {
                        append(context.getString(R.string.contact_spruce_support))
                    }
                    pop()
                    append(".")
                    pop()
                    pop()
                }
            )
        }
        // The offset is a character index. getStringAnnotations with start and end both equal to
        // the offset returns only annotations covering that character. A tap on the plain sentence
        // yields an empty list, so firstOrNull is null and nothing happens.
        ClickableText(
            text = supportText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = { offset ->
                supportText.getStringAnnotations("contactSupport", offset, offset).firstOrNull()?.let { annotation ->
                    if (Session.isProvider()) {
                        val intent = IntentFactory.tokenProfileIntent(context, context.getString(R.string.spruce_care_concierge_profile_token))
                        context.startActivity(intent)
                    } else if (ContactUtils.hasSupportThread()) {
                        DeepLinkRouter.of(Uri.parse(annotation.item)).open(context)
                    } else {
                        // The support address and the chooser title are passed, and the two middle
                        // arguments are left null.
                        val intent = IntentFactory.emailChooserIntent(context.getString(R.string.support_email), null, null, context.getString(R.string.send_email_using))
                        context.startActivity(intent)
                    }
                }
            },
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.what_to_know_about_cancelling),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        Spacer(Modifier.height(12.dp))
        // Each warning is wrapped in the same bullet container with matching padding and secondary
        // text color.
        BulletPoint(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.cancel_warning_1),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
        Spacer(Modifier.height(12.dp))
        BulletPoint(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.cancel_warning_2),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
        Spacer(Modifier.height(12.dp))
        BulletPoint(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.cancel_warning_3),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
        Spacer(Modifier.height(12.dp))
        BulletPoint(modifier = Modifier.padding(horizontal = 16.dp)) {
            val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
            val bodyColor = SpruceColorProvider.colors.textSecondary
            val bodyLinkColor = SpruceColorProvider.colors.primary
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            // deep link into the organization's auto-responder settings
            val autoRespondersUrl by remember {
                mutableStateOf(
                    Uri.parse("https://" + context.getString(R.string.deeplink_domain))
                        .buildUpon()
                        .appendPath("org")
                        .appendPath(Session.getOrganizationId())
                        .appendPath("settings")
                        .appendPath("normemex")
                        .toString()
                )
            }
            val autoRespondersText by remember {
                mutableStateOf(
                    buildAnnotatedString {
                        pushStyle(bodyStyle.copy(color = bodyColor).toSpanStyle())
                        pushStyle(bodyStyle.toParagraphStyle())
                        append(context.getString(R.string.cancel_warning_4))
                        append(" ")
                        // Here the annotation holds the full URL. A tap opens it directly through
                        // the URI handler, without the branching used for the support link.
                        pushStringAnnotation("autoResponders", autoRespondersUrl)
                        withStyle(SpanStyle(color = bodyLinkColor)) {
                            append(context.getString(R.string.auto_replies))
                        }
                        pop()
                        append(".")
                        pop()
                        pop()
                    }
                )
            }
            ClickableText(
                text = autoRespondersText,
                modifier = Modifier.fillMaxWidth(),
                onClick = { offset ->
                    autoRespondersText.getStringAnnotations("autoResponders", offset, offset).firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
                },
            )
        }
        Spacer(Modifier.height(12.dp))
        BulletPoint(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.cancel_warning_5),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
        Spacer(Modifier.height(24.dp))
        SectionDivider()
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.select_reason_for_cancellation),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        Spacer(Modifier.height(24.dp))
        // selectableGroup marks the options as one group for accessibility, so they are announced
        // as a single set of choices.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup()
        ) {
            val reasons = screenState.reasons
            Divider()
            // Dividers go before the first option and between options, but not after the last one.
            // For three reasons the order is: divider, r1, divider, r2, divider, r3.
            reasons.forEachIndexed { index, option ->
                GeneralRadioButtonNew(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    selected = (option.id == screenState.selectedReason?.id),
                    onClick = {
                        onUpdateReason(option)
                    },
                ) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = option.reason,
                        modifier = Modifier,
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                    Spacer(Modifier.height(16.dp))
                }
                if (index < reasons.lastIndex) {
                    Divider()
                }
            }
            // The free-text field appears only when the selected option's id equals the
            // R.id.other_reason resource id. A null otherReason is shown as an empty field, and
            // Done only hides the keyboard.
            if (screenState.selectedReason?.id == R.id.other_reason) {
                val keyboardController = LocalSoftwareKeyboardController.current
                SpruceTextField(
                    value = screenState.otherReason ?: "",
                    onValueChange = { onUpdateOtherReason(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                    label = { Text(stringResource(R.string.other_reason)) },
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                )
                Spacer(Modifier.height(24.dp))
            }
        }
        SectionDivider()
        // The acknowledgment lives only in this composable, saved across recreation, and is never
        // sent in the request. It only gates the button.
        var acknowledged by rememberSaveable { mutableStateOf(false) }
        Spacer(Modifier.height(24.dp))
        Surface(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(4.dp),
            color = SpruceColorProvider.colors.surface,
        ) {
            LabeledCheckbox(
                stringResource(R.string.cancel_subscription_acknowledgment_text),
                acknowledged,
            ) { acknowledged = it }
        }
        Spacer(Modifier.height(24.dp))
        // The click lambda reads the latest state through this holder, so a lambda kept from an
        // earlier composition still submits the current reason and text.
        val currentScreenState by rememberUpdatedState(screenState)
        // a reason must be chosen and acknowledged; "other" also needs non-blank text
        val canCancel = if (acknowledged && screenState.selectedReason != null) {
            if (screenState.selectedReason?.id == R.id.other_reason) {
                !screenState.otherReason.isNullOrBlank()
            } else {
                true
            }
        } else {
            false
        }
        SpruceButton(
            onClick = {
                val reason = if (currentScreenState.selectedReason?.id == R.id.other_reason) {
                    currentScreenState.otherReason
                } else {
                    currentScreenState.selectedReason?.reason
                }
                cancelSubscription(
                    CancelSpruceSubscriptionInput(
                        reason?.trim().toOptional(),
                        Session.getOrganizationId(),
                        currentScreenState.selectedTransferOption?.decision.toOptional(),
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            enabled = canCancel,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = SpruceColorProvider.colors.primary,
                contentColor = SpruceColorProvider.colors.onPrimary,
                disabledBackgroundColor = SpruceColorProvider.colors.primary.copy(alpha = 0.3f),
                disabledContentColor = SpruceColorProvider.colors.onPrimary.copy(alpha = 0.6f),
            ),
        ) {
            Text(stringResource(R.string.cancel_subscription))
        }
        // The bottom spacer keeps the button clear of the scroll end, on top of the navigation-bar
        // inset padding applied to the column.
        Spacer(Modifier.height(50.dp))
    }
}
