/*
 * Renders the plan-upgrade screen and drives the request that moves the organization to the
 * COMMUNICATOR plan. UpgradePlanScreen collects the view model's screen state with lifecycle
 * awareness and passes each snapshot to UpgradePlanMain for display. It also supplies the upgrade
 * callback, which checks readiness, the current plan, any pending request and the billing address
 * before calling the view model. A saveable paymentUpdated flag marks a request in flight: it
 * blocks repeat taps, keeps an effect running that reacts to each new state, and is cleared when
 * an error is dismissed. Dialogs for an unverified address, errors, success and a not-ready state
 * are drawn over the main content.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import app.theme.ScaffoldWithInsets as Scaffold
import app.theme.ScaffoldWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.theme.SpruceTextButton as TextButtonStyle
import com.zalrelin.messenger.notificationSettings.BasicCard
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel.ScreenState
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

/**
 * Shows the billing disclaimer as one annotated text: the first paragraph, a styled learn-more
 * link to the invoicing URL, a blank line, then the second paragraph.
 */
@Composable
fun PaymentDisclaimer(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Captured outside the string builder so the link listener can open the URL through the app's
    // URI handler when tapped.
    val messageSink = SpruceUriHandlerProvider.uriHandler
    val annotatedString =
        buildAnnotatedString {
            append(stringResource(id = R.string.monthly_payment_disclaimer_1))
            append(" ")
            // Only the learn-more words carry the link annotation and the primary colour; the
            // surrounding disclaimer text stays plain.
            withLink(
                LinkAnnotation.Url(
                    url = stringResource(id = R.string.spruce_invoicing_url),
                    styles = TextLinkStyles(style = SpanStyle(color = SpruceColorProvider.colors.primary)),
                    linkInteractionListener = { messageSink.openUri((it as LinkAnnotation.Url).url) },
                ),
            ) {
                append(context.getString(R.string.learn_more))
            }
            // Two newlines leave an empty line between the two disclaimer paragraphs.
            append('\n')
            append('\n')
            append(stringResource(id = R.string.monthly_payment_disclaimer_2))
        }
    // Emitted into the caller's layout ahead of the text, so in the parent Column it adds a 20dp
    // gap above the disclaimer.
    Spacer(modifier = Modifier.height(20.dp))
    BasicText(
        text = annotatedString, modifier = modifier,
        style = SpruceTextStyleProvider.textStyle.bodyLarge
            .copy(color = SpruceColorProvider.colors.textSecondary),
        )
}

/**
 * Stateless layout for one ScreenState snapshot: header, billing-address card, the COMMUNICATOR
 * plan's pricing, disclaimer and Upgrade button, with a progress bar over the top while loading.
 * The button only reports the tap; every check and the request itself live in the caller.
 */
@Composable
fun UpgradePlanMain(screenState: ScreenState, onUpgradePlan: () -> Unit) {
    Scaffold(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = rememberScaffoldState(),
        topBar = { TopAppBar(title = { Text(text = "Upgrade Plan") }) },
        content = {
            Box(modifier = Modifier.padding(it)) {
                // Scrolls vertically and pads for the bottom navigation bar, so the Upgrade button
                // can be reached on short screens and is not drawn under the system bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(id = R.string.monthly_payment_summary),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.titleLarge
                            .copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.monthly_payment_summary_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge
                            .copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    // The address the upgrade is billed to; the upgrade needs a complete one.
                    BasicCard {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(
                                text = stringResource(id = R.string.business_address),
                                style = SpruceTextStyleProvider.textStyle.titleMedium
                                    .copy(color = SpruceColorProvider.colors.textPrimary)
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // A complete address is shown formatted; an incomplete one is replaced
                            // by a prompt to add a billing address, because the upgrade callback
                            // refuses to proceed until the address is complete.
                            Text(
                                text = screenState.editedBusinessAddress.takeIf { it.isComplete() }?.formatAddress()
                                    ?: stringResource(id = R.string.add_billing_address_to_upgrade_description),
                                style = SpruceTextStyleProvider.textStyle.bodyLarge
                                    .copy(color = SpruceColorProvider.colors.textSecondary)
                            )
                        }
                    }

                    // Keyed on the whole screenState, so the plan is looked up again for every new
                    // snapshot. It is the first plan whose type matches COMMUNICATOR in any letter
                    // case, or null if none matches.
                    val selectedPlan by remember(screenState) {
                        mutableStateOf(screenState.plans.firstOrNull {
                            it.planType.equals(
                                "COMMUNICATOR",
                                ignoreCase = true,
                            )
                        })
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // With no COMMUNICATOR plan in the list, the whole pricing row is left out,
                    // but the disclaimer and Upgrade button still show.
                    selectedPlan?.let { plan ->
                        val selectedPlanTitle by remember(plan) {
                            mutableStateOf(
                                plan.title,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(
                                modifier = Modifier.wrapContentWidth(),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    "$selectedPlanTitle Plan",
                                    modifier = Modifier,
                                    style = SpruceTextStyleProvider.textStyle.titleMedium
                                        .copy(color = SpruceColorProvider.colors.textPrimary)
                                )
                                // The first $ is a literal dollar sign and the template follows
                                // it, so a priceInt of 25 reads "$25 per teammate".
                                Text(
                                    "$${plan.priceInt} per teammate",
                                    modifier = Modifier,
                                    style = SpruceTextStyleProvider.textStyle.titleMedium
                                        .copy(color = SpruceColorProvider.colors.textPrimary)
                                )

                                // Seat count appears only when a subscription with a seat count
                                // exists; it is converted to Int for the plural lookup, which
                                // takes it both as the quantity and as the format argument.
                                screenState.subscription?.seatCount?.let { seatCount ->
                                    val count = seatCount.toInt()
                                    Spacer(modifier = Modifier.height(4.dp))
                                    Text(
                                        pluralStringResource(
                                            R.plurals.teammates_count, count, count,
                                        ),
                                        modifier = Modifier,
                                        style = SpruceTextStyleProvider.textStyle.bodyLarge
                                            .copy(color = SpruceColorProvider.colors.textSecondary)
                                    )
                                }
                            }

                            // The weighted spacer takes all free width, pushing the total to the
                            // row's trailing edge.
                            Spacer(modifier = Modifier.weight(1f))

                            screenState.subscription?.seatCount?.let { seatCount ->
                                val count = seatCount.toInt()
                                // Recomputed only when the plan or seat count changes. For
                                // example, priceInt 25 with 4 seats gives "$100".
                                val total by remember(plan, count) {
                                    mutableStateOf("$" + plan.priceInt * count)
                                }

                                Text(
                                    text = total,
                                    modifier = Modifier,
                                    style = SpruceTextStyleProvider.textStyle.titleMedium
                                        .copy(color = SpruceColorProvider.colors.textPrimary)
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    PaymentDisclaimer(modifier = Modifier.padding(horizontal = 16.dp))

                    Spacer(modifier = Modifier.height(48.dp))

                    // Remembered per callback instance, so the button keeps the same onClick
                    // lambda across recompositions unless onUpgradePlan itself changes.
                    TextButtonStyle(
                        onClick = remember(onUpgradePlan) {
                            {
                                onUpgradePlan()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .height(48.dp),

                        content = { Text(text = "Upgrade") },
                    )
                }

                // Declared after the Column inside the Box, so the indicator draws on top of the
                // content, pinned to the top centre while a request is loading.
                if (screenState.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter),
                    )
                }
            }
        },
    )
}

/**
 * Stateful host of the upgrade flow. It owns the dialog flags, starts the plan update through the
 * view model, and calls onPlanUpgraded once the success dialog is dismissed.
 */
@Composable
fun UpgradePlanScreen(viewModel: BillingViewModel, onPlanUpgraded: () -> Unit) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Collection pauses when the lifecycle falls below its active state; every read of
    // screenState.value below sees the latest emitted ScreenState.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()

    ScaffoldWithInsets(
        content = {
            val paymentUpdated = rememberSaveable { mutableStateOf(false) }
            val addAddress = remember { mutableStateOf<BusinessAddress?>(null) }

            val address = addAddress.value
            if (address != null) {
                // Shown while addAddress holds an address. Dismissing it clears that address and
                // resets the view model, leaving paymentUpdated as it was.
                Dialog(
                    onDismissRequest = {
                        addAddress.value = null
                        viewModel.reset()
                    },
                    content = {
                        // The server could not verify the entered address: upgrade with its
                        // suggestion, or force the address as entered.
                        val upgradeWith = { businessAddress: BusinessAddress, forceUpdateInvalidAddress: Boolean ->
                            addAddress.value = null
                            viewModel.reset()
                            paymentUpdated.value = true
                            viewModel.updateSpruceSubscriptionPlan(
                                orgID = Session.getOrganizationId(),
                                plan = com.zalrelin.messenger.domain.apollo.type.Plan.COMMUNICATOR,
                                businessAddress = businessAddress,
                                forceUpdateInvalidAddress = forceUpdateInvalidAddress,
                            )
                        }
                        Card(shape = RoundedCornerShape(4.dp)) {
                            // The primary button sends the address held in the dialog state with
                            // forcing off. The secondary button sends the user's edited address
                            // with forceUpdateInvalidAddress set to true. Both go through
                            // upgradeWith, which closes the dialog and marks a request pending
                            // before calling the view model.
                            ValidateAddressDialogue(
                                context = context,
                                address = address,
                                description = AnnotatedString(stringResource(R.string.address_not_verified_description)),
                                primaryButtonText = stringResource(R.string.use_suggested_address),
                                secondaryButtonText = stringResource(R.string.use_address_as_entered),
                                onPrimaryButtonClick = { upgradeWith(address, false) },
                                onSecondaryButtonClick = { upgradeWith(screenState.value.editedBusinessAddress, true) },
                            )
                        }
                    },
                )
            }

            val error = screenState.value.error
            if (error != null) {
                // Clearing paymentUpdated here stops the pending-request effect and lets the next
                // Upgrade tap pass the duplicate-request guard. It then tells the view model the
                // error was shown.
                val onErrorDismiss = {
                    paymentUpdated.value = false
                    viewModel.errorShown()
                }
                val messageSink = SpruceUriHandlerProvider.uriHandler
                // The error text comes from ErrorMapper and may contain links, which open through
                // the app's URI handler.
                SpruceAlertDialog(
                    onDismissRequest = onErrorDismiss,
                    confirmButton = { TextButtonStyle(onClick = onErrorDismiss) { Text(stringResource(R.string.ok)) } },
                    text = {
                        LinkableText(
                            ErrorMapper.getErrorMessage(context, error),
                            textStyle = getNormalTextStyle(),
                            onLinkClick = { messageSink.openUri(it) },
                        )
                    },
                )
            }

            val showPlanUpgraded = remember { mutableStateOf(false) }
            if (showPlanUpgraded.value) {
                // The dismiss lambda below is remembered once, so it reads the callback through
                // this state holder to call the latest onPlanUpgraded passed in, not the one from
                // the first composition.
                val currentOnPlanUpgraded = rememberUpdatedState(onPlanUpgraded)
                // The dialog flag is cleared before the callback runs, so the dialog is already
                // gone by the time onPlanUpgraded reacts.
                val onUpgradedDismiss = remember(currentOnPlanUpgraded) {
                    {
                        showPlanUpgraded.value = false
                        currentOnPlanUpgraded.value()
                    }
                }
                SpruceAlertDialog(
                    onDismissRequest = onUpgradedDismiss,
                    confirmButton = { TextButtonStyle(onClick = onUpgradedDismiss) { Text(stringResource(R.string.ok)) } },
                    text = { Text(text = "Your plan has been upgraded.") },
                )
            }

            if (paymentUpdated.value) {
                // The keys are the current screen state and the lifecycle; the third argument is
                // the effect's block. The effect is therefore relaunched for every new state while
                // a request is pending, and cancelled once paymentUpdated turns false and this
                // branch leaves composition. Within this function addAddress and showPlanUpgraded
                // are only ever cleared, so opening either dialog rests on the block, which
                // receives both of them.
                LaunchedEffect(
                    screenState.value,
                    lifecycle,
                    UpgradePlanScreenEffect(lifecycle, screenState, viewModel, paymentUpdated, addAddress, showPlanUpgraded),
                )
            }

            val showNotReady = remember { mutableStateOf(false) }
            if (showNotReady.value) {
                // Remembered with no keys because it only touches showNotReady, which is stable
                // for the lifetime of this composition.
                val onNotReadyDismiss = remember {
                    {
                        showNotReady.value = false
                    }
                }
                SpruceAlertDialog(
                    onDismissRequest = onNotReadyDismiss,
                    confirmButton = { TextButtonStyle(onClick = onNotReadyDismiss) { Text(stringResource(R.string.ok)) } },
                    text = { Text(text = "Please try again in a moment.") },
                )
            }

            UpgradePlanMain(
                screenState = screenState.value,
                onUpgradePlan = {
                    run {
                        // run gives the guards a label, so each return@run ends this tap without
                        // leaving the enclosing lambda. The first guard shows the not-ready dialog
                        // when the state is not yet initialized.
                        if (!screenState.value.initialized) {
                            showNotReady.value = true
                            return@run
                        }
                        // If Basic Plan is already purchased then use payment details to upgrade
                        val planType = screenState.value.subscription?.plan?.name
                        // With no subscription or plan, planType is null, and null compared to
                        // "BASIC" is false, so the tap is ignored. Only a BASIC plan in any letter
                        // case continues.
                        if (!planType.equals("BASIC", ignoreCase = true)) {
                            return@run
                        }
                        // A request is already pending, so a second tap sends nothing.
                        if (paymentUpdated.value) {
                            return@run
                        }
                        val editedAddress = screenState.value.editedBusinessAddress
                        // An incomplete address stops here silently; the address card is already
                        // showing the prompt to add one.
                        if (!editedAddress.isComplete()) {
                            return@run
                        }
                        // Set before the call so the pending-request effect starts observing state
                        // changes and further taps are blocked until an error dismissal clears it.
                        paymentUpdated.value = true
                        val orgId = Session.getOrganizationId()
                        // No forceUpdateInvalidAddress argument is passed here, unlike the dialog
                        // path, which sets it explicitly.
                        viewModel.updateSpruceSubscriptionPlan(
                            orgID = orgId,
                            plan = com.zalrelin.messenger.domain.apollo.type.Plan.COMMUNICATOR,
                            businessAddress = editedAddress,
                        )
                    }
                },
            )
        },
    )
}
