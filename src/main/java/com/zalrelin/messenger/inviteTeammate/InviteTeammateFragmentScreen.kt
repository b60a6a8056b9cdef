/*
 * Builds the invite-a-teammate screen: an email field, a phone field, an optional
 * phone-verification switch and a banner about the subscription cost. The top-level composable
 * owns an in-progress flag. It sends one InviteColleaguesInput through the view model. While the
 * flag is set, it collects the view model's screen state, within the lifecycle, through
 * FilteredResultFlow and InviteResultCollector. The content composable keeps its own saveable
 * error flags. It validates the email first and the phone second, then checks the organization's
 * invite feature gate, and only then calls back to start the invite. Error, loading and progress
 * display are all driven by the fields of ViewModel.ScreenState.
 */
package com.zalrelin.messenger.inviteTeammate

import app.theme.SpruceUriHandlerProvider
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.SessionUtils as OrganizationStore
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.billing.Plan
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInfo
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInput
import com.zalrelin.messenger.keypad.PhoneNumberTransformation
import com.zalrelin.messenger.messageDetail.SectionDivider
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as LoadingOverlay
import com.zalrelin.messenger.utils.FeatureGate as FeatureGateData
import com.zalrelin.messenger.utils.LinkableText as MarkupText
import android.telephony.PhoneNumberUtils
import com.zalrelin.messenger.utils.isValidEmail
import com.zalrelin.messenger.utils.isValidPhoneNumber
import com.zalrelin.messenger.utils.showFeatureGate
import com.zalrelin.messenger.utils.toOptional
import app.error.display.ErrorMapper
import kotlinx.coroutines.launch
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextField
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar

/**
 * [Composable] with top-level wrapper of screen content and data collectors.
 */
@Composable
fun InviteTeammateFragmentScreen(
    subscriptionScreenState: AddPaymentViewModel.ScreenState,
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    pickDeviceContact: (Boolean) -> Unit,
    onInviteSent: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val scaffoldState = rememberScaffoldState()
    val fullScreenScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The invite lambda below reads email and rawNumber through this updated-state holder, so a
    // click always submits the latest typed values, not the values captured at the first
    // composition.
    val currentScreenState by rememberUpdatedState(screenState)
    // The MutableState object is passed to InviteResultCollector as well as read here, so that
    // collector and this composable share one flag; the effect below runs only while the flag is
    // true.
    val inviteTeammateInProgressState = remember { mutableStateOf(false) }
    var inviteTeammateInProgress by inviteTeammateInProgressState
    // The effect enters composition when an invite starts and leaves it when the flag becomes
    // false again, which cancels its collection; it also restarts whenever screenState or
    // lifecycle changes.
    if (inviteTeammateInProgress) {
        // Waits for the result of the running invite while the screen is visible.
        LaunchedEffect(screenState, lifecycle) {
            // snapshotFlow turns the observed screenState into a flow, and flowWithLifecycle
            // pauses collection while the lifecycle is below its default active state, so results
            // are handled only while the screen is visible.
            FilteredResultFlow(snapshotFlow { screenState })
                .flowWithLifecycle(lifecycle)
                .collect(
                    InviteResultCollector(
                        viewModel,
                        fullScreenScope,
                        inviteTeammateInProgressState,
                        onInviteSent,
                        scaffoldState,
                        context
                    )
                )
        }
    }
    SpruceTheme {
        // The email, number and error callbacks are passed as reference objects built on the view
        // model, not as lambdas; submit-time validation lives in the content, and only the network
        // call is made here.
        InviteTeammateFragmentContent(
            scaffoldState = scaffoldState,
            screenState = screenState,
            onErrorShown = ErrorShownReference(viewModel),
            onEmailChange = EmailUpdateReference(viewModel),
            onRawNumberChange = RawNumberUpdateReference(viewModel),
            pickDeviceContact = pickDeviceContact,
            onInvite = { requirePhoneVerification ->
                if (inviteTeammateInProgress) {
                    // A second tap while an invite is running is ignored. Otherwise the flag is
                    // set before the call, so the collecting effect starts on the next
                    // recomposition, and exactly one colleague is built from the current email and
                    // raw number with the current organization id from Session.
                    return@InviteTeammateFragmentContent
                }
                inviteTeammateInProgress = true
                val phoneVerification = requirePhoneVerification.toOptional()
                val organizationId: String = Session.getOrganizationId()
                val colleagues = listOf(
                    InviteColleaguesInfo(
                        email = currentScreenState.email,
                        phoneNumber = currentScreenState.rawNumber.toOptional()
                    )
                )
                viewModel.inviteColleagues(
                    InviteColleaguesInput(
                        colleagues = colleagues,
                        organizationID = organizationId,
                        phoneNumberVerificationRequired = phoneVerification
                    )
                )
            },
            subscriptionScreenState = subscriptionScreenState,
        )
    }
}


/**
 * [Composable] with screen content presented to customer.
 */
@Composable
private fun InviteTeammateFragmentContent(
    scaffoldState: ScaffoldState,
    screenState: ViewModel.ScreenState,
    onErrorShown: () -> Unit,
    onEmailChange: (String) -> Unit,
    onRawNumberChange: (String) -> Unit,
    pickDeviceContact: (Boolean) -> Unit,
    onInvite: (Boolean) -> Unit,
    subscriptionScreenState: AddPaymentViewModel.ScreenState,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the latest screenState for callbacks such as submit, onNext and onDone, which were
    // created in an earlier composition.
    val currentScreenState = rememberUpdatedState(screenState)
    val error = screenState.error
    // The dialog stays on screen for as long as screenState.error is non-null; both dismiss paths
    // call onErrorShown, which is expected to clear the error in the view model.
    if (error != null) {
        val onDismiss = { onErrorShown() }
        // ErrorMapper turns the error into a title and a message; the title slot is left out when
        // the title is null, and links inside the message open through the shared URI handler.
        val errorMessage = ErrorMapper.toErrorDisplayData(context, error)
        val urlOpener = SpruceUriHandlerProvider.uriHandler
        val title = errorMessage.title
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = title?.let { text ->
                @Composable {
                    Text(
                        text,
                        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(
                            color = SpruceColorProvider.colors.textPrimary
                        )
                    )
                }
            },
            text = {
                MarkupText(
                    text = errorMessage.message,
                    textStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textTertiary
                    ),
                    onLinkClick = { url -> urlOpener.openUri(url) }
                )
            },
        )
    }
    // All three flags use rememberSaveable, so the error marks and the verification choice survive
    // configuration changes; verification starts on, true by default.
    val emailInvalidState = rememberSaveable { mutableStateOf(false) }
    var emailInvalid by emailInvalidState
    val requirePhoneVerificationState = rememberSaveable { mutableStateOf(true) }
    var requirePhoneVerification by requirePhoneVerificationState
    val phoneInvalidState = rememberSaveable { mutableStateOf(false) }
    var phoneInvalid by phoneInvalidState

    // The same resource ids feed both the snackbars and the accessibility error text of the two
    // fields, so they stay in step.
    val errorEmailRes = R.string.error_invalid_email
    val errorRes = R.string.error_invalid_phone

    // Returns true when the email is INVALID, not when it is valid, so callers treat true as stop.
    // It also sets the field's error mark and queues a snackbar: the enter-a-valid-email text for
    // blank input, the invalid-email text otherwise.
    fun validateEmail(email: String): Boolean {
        emailInvalid = !email.isValidEmail()
        if (emailInvalid) {
            scope.launch {
                if (email.isBlank()) {
                    scaffoldState.snackbarHostState.showSnackbar(
                        context.getString(R.string.error_enter_valid_email)
                    )
                } else {
                    scaffoldState.snackbarHostState.showSnackbar(context.getString(errorEmailRes))
                }
            }
        }
        return emailInvalid
    }

    // Like validateEmail, it returns true when the number is invalid and, in that case, queues a
    // snackbar.
    fun validate(number: String): Boolean {
        // A blank number is only rejected when phone verification is required.
        phoneInvalid = if (number.isBlank()) {
            // Example: a blank number with the verification switch off sets phoneInvalid to false,
            // so the invite can go out with no phone; with the switch on, the blank number's own
            // validity check decides.
            requirePhoneVerification && !number.isValidPhoneNumber()
        } else {
            !number.isValidPhoneNumber()
        }
        // A blank number that is rejected gets the US-phone message; a non-blank one that is
        // rejected gets the generic invalid-phone message.
        if (phoneInvalid) {
            scope.launch {
                if (number.isBlank()) {
                    scaffoldState.snackbarHostState.showSnackbar(
                        context.getString(R.string.error_invalid_us_phone_number)
                    )
                } else {
                    scaffoldState.snackbarHostState.showSnackbar(context.getString(errorRes))
                }
            }
        }
        return phoneInvalid
    }

    // Runs from both the top-bar Invite action and the bottom button, so the two paths share the
    // same checks in the same order.
    fun submit() {
        // The || short-circuits: if the email fails, the phone is not validated at all, so only
        // the email snackbar and error mark appear until the email passes.
        if (validateEmail(currentScreenState.value.email) || validate(currentScreenState.value.rawNumber)) {
            return
        }
        // When the provider organization carries an invite feature gate, its title, message,
        // markup and button data are shown instead, and no invite is sent.
        val inviteTeammatesFeatureGate = OrganizationStore.getProviderOrganization()?.inviteTeammatesFeatureGate
        if (inviteTeammatesFeatureGate != null) {
            showFeatureGate(
                context,
                FeatureGateData(
                    inviteTeammatesFeatureGate.title,
                    inviteTeammatesFeatureGate.message,
                    inviteTeammatesFeatureGate.messageMarkup,
                    inviteTeammatesFeatureGate.buttonTitle,
                    inviteTeammatesFeatureGate.buttonURL
                )
            )
            return
        }
        // Passes the switch value, which keeps its last saved value even when the switch row is
        // hidden because only SMS 2FA is allowed.
        onInvite(requirePhoneVerification)
    }

    // Scaffold owns the snackbar host used by both validators; the top bar offers close, which
    // goes through the back dispatcher, and an Invite text action.
    SpruceScaffold(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            SpruceTopAppBar(
                title = { Text(stringResource(R.string.add_a_spruce_teammate)) },
                modifier = Modifier,
                navigationIcon = {
                    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        // contentDescription is null, so screen readers get no label for the close
                        // icon.
                        Icon(painterResource(R.drawable.ic_close), contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { submit() }) {
                        Text(
                            stringResource(R.string.invite),
                            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
                                color = SpruceColorProvider.colors.primary
                            )
                        )
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The plain loading text replaces the form only before the first load finishes; later
            // loads keep the form visible and show only the overlay and the bar below.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                // The ime bottom inset pads the scrolling column, so the fields and the Invite
                // button can scroll above the soft keyboard.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
                ) {
                    // Reading the subscription plan outside remember gives it a key: the Plan is
                    // recomputed when the subscription's plan changes, but not when only the plans
                    // list changes.
                    val currentPlan = subscriptionScreenState.subscription?.plan
                    val plan by remember(currentPlan) {
                        val subscription = subscriptionScreenState.subscription
                        val subscriptionPlan = subscription?.plan
                        mutableStateOf(
                            if (subscription != null && subscriptionPlan != null) {
                                // Matches a known plan by planType against the subscription plan
                                // name, ignoring case. With no match, it builds a Plan from that
                                // name and the display name (or "" when null), with empty strings,
                                // 0 and an empty list for the other fields; with no subscription
                                // or no plan, it yields null.
                                subscriptionScreenState.plans.firstOrNull {
                                    it.planType.equals(subscriptionPlan.name, ignoreCase = true)
                                } ?: Plan(
                                    subscriptionPlan.name,
                                    subscription.planDisplayName ?: "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    emptyList()
                                )
                            } else {
                                null
                            }
                        )
                    }
                    // A resolved plan shows the change banner with its price; null falls back to
                    // the generic monthly cost banner.
                    plan?.let { SubscriptionChangeBanner(it) } ?: NoPlanSubscriptionCostBanner()
                    SectionDivider()
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.add_teammates),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(
                            color = SpruceColorProvider.colors.textPrimary
                        )
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.invite_teammate_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Divider()
                    // The whole row, at least 54dp tall, is the touch target for picking a device
                    // contact.
                    Row(
                        modifier = Modifier
                            .clickable {
                                // Passes true when either field already holds text, computed from
                                // the latest state at tap time.
                                pickDeviceContact(
                                    currentScreenState.value.rawNumber.isNotBlank() ||
                                        currentScreenState.value.email.isNotBlank()
                                )
                            }
                            .heightIn(min = 54.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.select_from_device_contacts),
                            modifier = Modifier,
                            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                                color = SpruceColorProvider.colors.primary
                            )
                        )
                    }
                    SectionDivider()
                    val keyboardController = LocalSoftwareKeyboardController.current
                    Spacer(modifier = Modifier.height(20.dp))
                    val focusManager = LocalFocusManager.current
                    // Typing clears the email error mark at once; the mark comes back only through
                    // validateEmail.
                    SpruceTextField(
                        value = screenState.email,
                        onValueChange = {
                            emailInvalid = false
                            onEmailChange(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .semantics {
                                // Adds an accessibility error only while the field is marked
                                // invalid, using the same text as the snackbar.
                                if (emailInvalid) {
                                    error(context.getString(errorEmailRes))
                                }
                            },
                        label = { Text(stringResource(R.string.email)) },
                        isError = emailInvalid,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                if (!validateEmail(currentScreenState.value.email)) {
                                    // Focus moves to the phone field only when the email passes;
                                    // otherwise focus stays and the error snackbar shows.
                                    focusManager.moveFocus(FocusDirection.Next)
                                }
                            }
                        ),
                        singleLine = true,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each edit is stripped by PhoneNumberUtils.normalizeNumber before it reaches
                    // the view model, so rawNumber holds digits without separators;
                    // PhoneNumberTransformation only changes how the number is drawn.
                    SpruceTextField(
                        value = screenState.rawNumber,
                        onValueChange = {
                            phoneInvalid = false
                            onRawNumberChange(PhoneNumberUtils.normalizeNumber(it))
                        },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .semantics {
                                // Mirrors the email field's semantics, using the invalid-phone
                                // text.
                                if (phoneInvalid) {
                                    error(context.getString(errorRes))
                                }
                            },
                        label = { MobileNumberLabel(phoneInvalidState)() },
                        isError = phoneInvalid,
                        visualTransformation = PhoneNumberTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (!validate(currentScreenState.value.rawNumber)) {
                                    // Hides the keyboard and clears focus only after a number that
                                    // passes; Done does not submit the invite.
                                    focusManager.clearFocus()
                                    keyboardController?.hide()
                                }
                            }
                        ),
                        singleLine = true,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // When only SMS 2FA is allowed, the switch and its explanation are left out
                    // entirely.
                    if (!screenState.onlySMS2FAAllowed) {
                        SectionDivider()
                        // toggleable with Role.Switch makes the whole row one accessible switch,
                        // which is why the Switch itself has a null onCheckedChange.
                        Row(
                            modifier = Modifier
                                .toggleable(
                                    value = requirePhoneVerification,
                                    role = Role.Switch,
                                    onValueChange = { requirePhoneVerification = it }
                                )
                                .padding(16.dp, 16.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.require_phone_number_verification),
                                modifier = Modifier.weight(1f),
                                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(
                                    color = SpruceColorProvider.colors.textPrimary
                                )
                            )
                            Switch(checked = requirePhoneVerification, onCheckedChange = null)
                        }
                        Divider()
                        Spacer(modifier = Modifier.height(8.dp))
                        val urlOpener = SpruceUriHandlerProvider.uriHandler
                        val footnote = SpruceTextStyleProvider.textStyle.bodyMedium
                        val linkColor = SpruceColorProvider.colors.primary
                        val textColor = SpruceColorProvider.colors.textSecondary
                        // remember has no keys, so the text, colors and help URL are read once; a
                        // later change to theme colors does not rebuild it.
                        val description by remember {
                            mutableStateOf(
                                buildAnnotatedString {
                                    // The outer style wraps the whole sentence, and the annotation
                                    // spans only the "learn more" text; the first pop closes the
                                    // annotation, so the trailing period is not clickable, and the
                                    // last pop closes the outer style.
                                    pushStyle(footnote.copy(color = textColor).toSpanStyle())
                                    append(context.getString(R.string.require_phone_number_verification_description))
                                    append(" ")
                                    pushStringAnnotation("learnMore", context.getString(R.string.two_fa_help_url))
                                    withStyle(footnote.copy(color = linkColor).toSpanStyle()) {
                                        append(context.getString(R.string.learn_more))
                                    }
                                    pop()
                                    append(".")
                                    pop()
                                }
                            )
                        }
                        // A tap looks up "learnMore" annotations at exactly the tapped offset;
                        // taps outside the link find none and do nothing.
                        ClickableText(
                            text = description,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            style = footnote,
                            onClick = { offset ->
                                description.getStringAnnotations("learnMore", offset, offset)
                                    .firstOrNull()
                                    ?.let { urlOpener.openUri(it.item) }
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    SpruceButton(
                        onClick = { submit() },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                    ) {
                        Text(stringResource(R.string.invite))
                    }
                    Spacer(modifier = Modifier.height(48.dp))
                }
            }
            // This flag is never set back to false, so after the user dismisses the overlay once,
            // later loading shows only the linear bar.
            var progressDismissed by remember { mutableStateOf(false) }
            if (screenState.loading && !progressDismissed) {
                LoadingOverlay(onDismiss = { progressDismissed = true })
            }
            // The bar is aligned to the top of the Box and is drawn whenever loading is true,
            // whether or not the overlay was dismissed.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Generic cost notice, shown when no subscription plan can be resolved; it reads no plan data.
 */
@Composable
private fun NoPlanSubscriptionCostBanner() {
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(16.dp, 12.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.monthly_subscription_cost),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.monthly_subscription_cost_description),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}

/**
 * Shows how the monthly subscription changes for the given plan, in the same surface style as the
 * no-plan banner.
 */
@Composable
private fun SubscriptionChangeBanner(plan: Plan) {
    Column(
        modifier = Modifier
            .background(SpruceColorProvider.colors.surface)
            .fillMaxWidth()
            .padding(16.dp, 12.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.monthly_subscription_change),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // plan.price is passed as the format argument of the description string.
        Text(
            text = stringResource(R.string.monthly_subscription_change_description, plan.price),
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}
