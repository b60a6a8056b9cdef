/*
 * Shows the plan sign-up screen and drives subscription attempts from the view model's screen
 * state. A subscribe tap builds SubscriptionData from the chosen plan, card, email, promo code and
 * postal code, then asks the view model to create the subscription with a fresh Stripe client. The
 * screen, SubscribeButtonLabel and SubscriptionStateCollector share three pieces of Compose state:
 * the in-progress flag, the pending address choice and the confirmation flag. The collector clears
 * the flag and sets one of the other two when an attempt finishes, and the label's buttons set the
 * flag again before they resubmit.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ScaffoldWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar
import com.stripe.android.Stripe
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.Plan
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.ui.compose.NavBackIcon
import com.zalrelin.messenger.utils.ContextUriHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel.ScreenState

/**
 * Unwraps a State into the plain ScreenState it holds at the moment of the call.
 */
internal fun screenStateOf(state: State<ScreenState>): ScreenState = state.value

/**
 * Builds a new Stripe client from the publishable key resource on each call; both subscribe paths
 * call it just before createSubscription.
 */
private fun stripeFor(context: Context) = Stripe(context, context.getString(R.string.stripe_publishable_key))

/**
 * Signing up for a plan: the plans to choose from, the payment method and billing information
 * (each edited on its own screen), and the subscribe button. An address the server can't verify
 * opens the suggested-address dialog; a started subscription is confirmed in a dialog, whose OK
 * hands the plan's name to [onSubscriptionStarted].
 */
@Composable
fun PlanSubscriptionFragmentScreen(
    viewModel: AddPaymentViewModel,
    onOpenPaymentSettings: () -> Unit,
    onOpenBillingSettings: () -> Unit,
    onSubscriptionStarted: (String?) -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    // Saved across recreation, so a pending call still blocks a second tap after rotation; it is
    // set before each createSubscription call.
    val subscriptionCallInProgress = rememberSaveable { mutableStateOf(false) }
    // Only remembered, not saved, so a recreated screen drops a pending address choice while both
    // flags survive.
    val showValidatedAddress = remember { mutableStateOf<SubscribeWithAddress?>(null) }
    val showPlanSubscribedDialog = rememberSaveable { mutableStateOf(false) }

    // Present only while a call is pending. The effect is keyed on the current screen state and
    // lifecycle, so each new state cancels the running block and starts it again, and clearing the
    // flag removes and cancels it.
    if (subscriptionCallInProgress.value) {
        LaunchedEffect(
            screenState.value,
            lifecycle,
            PlanSubscriptionCollector(lifecycle, screenState, subscriptionCallInProgress, showValidatedAddress, viewModel, showPlanSubscribedDialog),
        )
    }
    // A non-null choice opens the address dialog; dismissing it only clears the choice and starts
    // no new call.
    showValidatedAddress.value?.let { subscribeWithAddress ->
        Dialog(
            onDismissRequest = { showValidatedAddress.value = null },
            content = { SubscribeButtonContent(context, subscribeWithAddress, viewModel, showValidatedAddress, subscriptionCallInProgress)() },
        )
    }
    if (showPlanSubscribedDialog.value) {
        // Lets onDismiss call the newest onSubscriptionStarted, even if the callback changed after
        // the dialog opened.
        val currentOnSubscriptionStarted = rememberUpdatedState(onSubscriptionStarted)
        // Hides the dialog, then reports the plan's display name from the latest state, which may
        // be null; the confirm button and dismissal both run this.
        val onDismiss = {
            showPlanSubscribedDialog.value = false
            currentOnSubscriptionStarted.value(screenState.value.planSubscribedDisplayName)
        }
        SpruceAlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { ButtonContent(onDismiss)() },
            text = { SubscribedDialogContent(screenState)() },
        )
    }
    // Any error in the state keeps this dialog up until errorShown is called, by the button or by
    // dismissal.
    screenState.value.error?.let { error ->
        SpruceAlertDialog(
            onDismissRequest = { viewModel.errorShown() },
            confirmButton = { ButtonContent { viewModel.errorShown() }() },
            text = { ErrorMessageContent(context, error, ContextUriHandler(context))() },
        )
    }

    ScaffoldWithInsets(
        topBar = {
            SpruceTopAppBar(
                title = { Text(stringResource(R.string.sign_up_for_a_plan), color = SpruceColorProvider.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold) },
                navigationIcon = { NavBackIcon() },
            )
        },
    ) { padding ->
        val state = screenState.value
        // The Box lets the progress bar lie over the top of the scrolling column.
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
                state.plans.forEach { plan ->
                    PlanOptionRow(plan, selected = plan == state.selectedPlan) { viewModel.selectPlan(plan) }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Null until a card is added; it feeds both the payment row and the subscribe
                // button's checks.
                val card = state.paymentCard?.cardParams
                // A card shows as four dots and its last four digits, so a last4 of 1234 reads
                // "•••• 1234".
                SettingsRow(
                    title = stringResource(R.string.payment_information),
                    value = card?.let { "•••• ${it.last4}" } ?: stringResource(R.string.add_payment_information),
                    onClick = onOpenPaymentSettings,
                )
                val address = state.editedBusinessAddress
                // The email and the formatted address show on two lines only once the address is
                // complete; until then the row asks for billing information.
                SettingsRow(
                    title = stringResource(R.string.billing_information),
                    value = if (address.isComplete()) state.emailAddress + "\n" + address.formatAddress() else stringResource(R.string.add_billing_information),
                    onClick = onOpenBillingSettings,
                )
                PaymentDisclaimer(modifier = Modifier.padding(horizontal = 16.dp))
                Spacer(modifier = Modifier.height(24.dp))
                val plan = state.selectedPlan
                // The tap guard repeats the plan and card checks and refuses a tap while a call is
                // pending; the email and address checks live only in enabled.
                Button(
                    onClick = {
                        if (plan != null && card != null && !subscriptionCallInProgress.value) {
                            // Set before the call, so a quick second tap already finds it on.
                            subscriptionCallInProgress.value = true
                            // planType is uppercased to match a MessengerPlan constant, so "basic"
                            // looks up BASIC; a type with no such constant makes valueOf throw
                            // IllegalArgumentException. The zip prefers the state's postalCode and
                            // falls back to the address's.
                            val subscriptionData = SubscriptionData(
                                planType = MessengerPlan.valueOf(plan.planType.uppercase()),
                                cardParams = card,
                                emailAddress = state.emailAddress,
                                promoCode = state.promoCode,
                                zip = state.postalCode ?: address.addressZip,
                            )
                            // The first try passes the edited address without the force flag that
                            // the address dialog's buttons pass.
                            viewModel.createSubscription(subscriptionData, stripeFor(context), address)
                        }
                    },
                    enabled = !state.loading && plan != null && card != null && state.emailAddress.isNotBlank() && address.isComplete(),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp),
                ) {
                    // With no plan chosen, the button asks the user to select one.
                    Text(plan?.actionText ?: stringResource(R.string.select_plan))
                }
            }
            // While loading, the bar shows and enabled above keeps the button off.
            if (state.loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * Both the whole row and its radio button run onClick, so a tap anywhere selects the plan. The
 * first line joins title, price and pricing details, e.g. "Pro · $10 per month", then the subtitle
 * and one line per feature.
 */
@Composable
private fun PlanOptionRow(plan: Plan, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text("${plan.title} · ${plan.price} ${plan.pricingDetails}", style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary))
            Text(plan.subtitle, style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary))
            plan.features.forEach { feature ->
                Text("${feature.emoji} ${feature.name}", style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary))
            }
        }
    }
}

/**
 * A tappable block with a title above a secondary value; the value may span lines, as the billing
 * row's does.
 */
@Composable
private fun SettingsRow(title: String, value: String, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary))
        Text(value, style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary))
    }
}

/**
 * Body of the subscription's address dialog: subscribe again with the suggested address, or with
 * the address as entered, forced past validation.
 */
internal class SubscribeButtonLabel(
    private val context: Context,
    private val subscribeWithAddress: SubscribeWithAddress,
    private val viewModel: AddPaymentViewModel,
    private val showValidatedAddress: MutableState<SubscribeWithAddress?>,
    private val subscriptionCallInProgress: MutableState<Boolean>,
) : @Composable () -> Unit {
    /**
     * Both buttons go through subscribe, so either choice closes the dialog and resends the same
     * subscription data.
     */
    @Composable
    override fun invoke() {
        ValidateAddressDialogue(
            context = context,
            address = subscribeWithAddress.suggestedAddress,
            description = AnnotatedString(stringResource(R.string.address_not_verified_description)),
            primaryButtonText = stringResource(R.string.use_suggested_address),
            secondaryButtonText = stringResource(R.string.use_address_as_entered),
            onPrimaryButtonClick = { subscribe(subscribeWithAddress.suggestedAddress, forceUpdateInvalidAddress = false) },
            onSecondaryButtonClick = { subscribe(subscribeWithAddress.businessAddress, forceUpdateInvalidAddress = true) },
        )
    }

    /**
     * Order matters: the dialog closes first, the view model stores the email with the chosen
     * address, the in-progress flag blocks another tap, and only then is the subscription
     * requested again.
     */
    private fun subscribe(businessAddress: BusinessAddress, forceUpdateInvalidAddress: Boolean) {
        showValidatedAddress.value = null
        viewModel.setEmailAndBusinessAddress(subscribeWithAddress.subscriptionData.emailAddress, businessAddress)
        subscriptionCallInProgress.value = true
        viewModel.createSubscription(subscribeWithAddress.subscriptionData, stripeFor(context), businessAddress, forceUpdateInvalidAddress)
    }
}

/**
 * Reacts to a finished subscription attempt: a started plan opens the confirmation, an address the
 * server could not verify opens the address dialog (or shows the refusal), a refused subscription
 * shows its error. The attempt is then cleared.
 */
internal class SubscriptionStateCollector(
    private val subscriptionCallInProgress: MutableState<Boolean>,
    private val showValidatedAddress: MutableState<SubscribeWithAddress?>,
    private val viewModel: AddPaymentViewModel,
    private val showPlanSubscribedDialog: MutableState<Boolean>,
) : FlowCollector<ScreenState> {
    /**
     * Ignores states that carry no attempt result.
     */
    override suspend fun emit(value: ScreenState) {
        val attempt = value.createSubscriptionResource ?: return
        // Cleared for every result, so the subscribe button's guard accepts a new tap.
        subscriptionCallInProgress.value = false
        val addressResult = attempt.updateBusinessAddressRes
        // Checked in order: a started plan wins even if the address update failed, an address
        // failure is shown instead of any subscription error, and a subscription error never
        // replaces an error already showing.
        when {
            attempt.planSubscribed -> showPlanSubscribedDialog.value = true
            addressResult != null && !addressResult.success -> {
                val suggested = addressResult.validatedAddress?.businessAddress
                // With a suggestion the user picks between it and the entered address; without one
                // the server's message is shown, or an empty one if none came.
                if (suggested != null) {
                    showValidatedAddress.value = SubscribeWithAddress(attempt.businessAddress, suggested, attempt.subscriptionData)
                } else {
                    viewModel.showError(addressResult.errorMessage.orEmpty())
                }
            }
            else -> attempt.planSubscriptionError?.let { error ->
                viewModel.screenState.update { it.copy(error = it.error ?: error) }
            }
        }
        // Runs after every branch, including an attempt with neither a plan nor an error.
        viewModel.clearSubscriptionState()
    }
}
