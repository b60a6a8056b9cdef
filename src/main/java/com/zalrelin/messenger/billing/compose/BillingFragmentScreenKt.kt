/*
 * Renders the billing screen in Jetpack Compose from a ScreenState collected off
 * AddPaymentViewModel, and turns the user's taps into the caller's navigation callbacks.
 * BillingFragmentScreen owns the dialog flags and wraps each gated callback, so an action the
 * state forbids opens an explanatory dialog instead of running. BillingMain then lays out the
 * screen from top to bottom using that same state. The private section composables take plain
 * values and lambdas, keeping only per-card expansion and remembered link text. Each link in a
 * text carries its target as a string annotation, which the click handler looks up by tag at the
 * tapped offset.
 */
package com.zalrelin.messenger.billing.compose

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import android.net.Uri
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.billing.Plan
import com.zalrelin.messenger.clinic.myPreferences.ListFiller as BottomSpacer
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider as SectionSeparator
import com.zalrelin.messenger.ui.compose.NavBackIcon
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.SpruceTopAppBar
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import android.content.Context
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import app.theme.SpruceButton as AppButton
import app.theme.SpruceAlertDialog as AppDialog
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme

/**
 * Entry composable. It collects the view model's state and keeps three local dialog flags in
 * remember so they survive recomposition. The flags are passed as MutableState to the small slot
 * composables at the end of the file, which clear them.
 */
@Composable
fun BillingFragmentScreen(
    viewModel: AddPaymentViewModel,
    cancelSubscription: () -> Unit,
    onPlanSelected: (Plan) -> Unit,
    onUpgradePlan: () -> Unit,
    onAddAddressAndUpgrade: () -> Unit,
    editBillingInfo: () -> Unit,
    editBillingAddress: () -> Unit,
    editSeatCount: () -> Unit,
    onFinish: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each
    // recomposition sees the latest state, which both the callback wrappers and BillingMain read.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()

    // Read here and handed to the error dialog's text, which needs a Context to turn the exception
    // into a message.
    val context = LocalContext.current

    AppTheme {
        // Raised by the upgrade wrapper when the business address is missing or incomplete. It is
        // cleared by either dialog button or by an outside dismissal.
        val showAddressDialog = remember { mutableStateOf(false) }
        if (showAddressDialog.value) {
            AppDialog(
                onDismissRequest = { showAddressDialog.value = false },
                confirmButton = { AddressRequiredConfirmButton(onAddAddressAndUpgrade, showAddressDialog) },
                dismissButton = { AddressRequiredDismissButton(showAddressDialog) },
                title = { AddressRequiredDialogTitle() },
                text = { AddressRequiredDialogText() },
            )
        }

        // The error dialog stays for as long as screenState.error is non-null. Both its OK button
        // and an outside dismissal call errorShown, so the dialog goes away only once the view
        // model publishes a state without the error.
        screenState.error?.let { error ->
            val onDismiss = { viewModel.errorShown() }
            // Resolved in composition and passed into the error text, so links inside the message
            // open through the app's URI handler.
            val linkHandler = SpruceUriHandlerProvider.uriHandler
            AppDialog(
                onDismissRequest = onDismiss,
                confirmButton = { BillingFragmentNavIconContent(onDismiss) },
                text = { BillingFragmentErrorContent(context, error, linkHandler) },
            )
        }

        // Raised when cancel or plan selection is tried while allowModifyPlan is false. Only its
        // OK button or a dismissal lowers it.
        val showModifyPlanDialog = remember { mutableStateOf(false) }
        if (showModifyPlanDialog.value) {
            AppDialog(
                onDismissRequest = { showModifyPlanDialog.value = false },
                confirmButton = { ModifyPlanDialogConfirmButton(showModifyPlanDialog) },
                text = { ModifyPlanDialogText() },
            )
        }

        // Raised when editing the payment method or the address is tried while
        // allowModifyPaymentMethod is false.
        val showEditBillingDialog = remember { mutableStateOf(false) }
        if (showEditBillingDialog.value) {
            AppDialog(
                onDismissRequest = { showEditBillingDialog.value = false },
                confirmButton = { EditBillingDialogConfirmButton(showEditBillingDialog) },
                text = { EditBillingDialogText() },
            )
        }

        // The wrappers read screenState through its delegate when tapped, so each check sees the
        // current flags. The checks work as follows: cancel and plan selection check
        // allowModifyPlan, both billing edits check allowModifyPaymentMethod, and upgrade checks
        // the address. Seat count editing and finishing pass through unchecked.
        BillingMain(
            screenState = screenState,
            cancelSubscription = {
                if (!screenState.allowModifyPlan) {
                    showModifyPlanDialog.value = true
                } else {
                    cancelSubscription()
                }
            },
            onPlanSelected = {
                if (!screenState.allowModifyPlan) {
                    showModifyPlanDialog.value = true
                } else {
                    onPlanSelected(it)
                }
            },
            onUpgrade = {
                // Upgrading needs a complete address first
                if (screenState.businessAddress?.isComplete() != true) {
                    // A null address counts as incomplete, because the safe call yields null and
                    // null != true. For example, businessAddress = null opens the address dialog
                    // instead of calling onUpgradePlan.
                    showAddressDialog.value = true
                } else {
                    onUpgradePlan()
                }
            },
            editBillingInfo = {
                if (!screenState.allowModifyPaymentMethod) {
                    showEditBillingDialog.value = true
                } else {
                    editBillingInfo()
                }
            },
            editBillingAddress = {
                if (!screenState.allowModifyPaymentMethod) {
                    showEditBillingDialog.value = true
                } else {
                    editBillingAddress()
                }
            },
            editSeatCount = editSeatCount,
            onFinish = onFinish,
            onSnackBarMessageShown = {
                viewModel.clearSnackBarMessage()
            }
        )
    }
}

/**
 * Stateless layout of the loaded screen. It shows a plain loading text until the first load
 * finishes, then the scrolling sections, with a progress bar overlaid whenever loading is true.
 * Messages in the state go to BillingMainMessageCollector together with the scaffold state and
 * onSnackBarMessageShown.
 */
@Composable
fun BillingMain(
    screenState: AddPaymentViewModel.ScreenState,
    cancelSubscription: () -> Unit,
    onPlanSelected: (Plan) -> Unit,
    onUpgrade: () -> Unit,
    editBillingInfo: () -> Unit,
    editBillingAddress: () -> Unit,
    editSeatCount: () -> Unit,
    onFinish: () -> Unit,
    onSnackBarMessageShown: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // This scope is tied to the composition and handed to the collector, so any coroutine launched
    // in it is cancelled when BillingMain leaves composition.
    val scope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on screenState, so the effect is cancelled and restarted for each new state object.
    // snapshotFlow over this plain parameter emits that one state. flowWithLifecycle holds
    // collection back until the lifecycle is at least STARTED.
    LaunchedEffect(screenState, lifecycle) {
        BillingMainMessageFlow(snapshotFlow { screenState })
            .flowWithLifecycle(lifecycle)
            .collect(BillingMainMessageCollector(onSnackBarMessageShown, scope, scaffoldState))
    }

    AppScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = { BillingTopBar() },
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding)
        ) {
            // The full-screen text appears only during the first load; later loads keep the
            // content and rely on the top bar. For example, initialized=false with loading=true
            // shows the text, while initialized=true with loading=true shows the content plus the
            // bar.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                // Without view access, the dialog is drawn over the content, which still renders
                // beneath it. The dialog is held back while loading, and both OK and dismissal
                // call onFinish.
                if (!screenState.allowViewBilling && !screenState.loading) {
                    AppDialog(
                        onDismissRequest = onFinish,
                        confirmButton = { BillingMainNavIconContent(onFinish) },
                        text = { NoBillingAccessDialogText() },
                    )
                }
                // Scrolls vertically. Bottom navigation-bar insets pad the end so the last section
                // can scroll clear of the system bar.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                ) {
                    // Only a Basic plan can be upgraded, and only when plan changes are allowed
                    val canUpgrade = if (screenState.allowModifyPlan) {
                        // A null subscription, plan or name yields false, because Kotlin's
                        // nullable String.equals returns false against the non-null "BASIC". A
                        // name like "basic" matches because case is ignored.
                        screenState.subscription?.plan?.name.equals("BASIC", ignoreCase = true)
                    } else {
                        false
                    }
                    // Trial info is shown only while a trial end time (in seconds) is known.
                    if (screenState.trialEndDate != null) {
                        // The end time is compared with the device clock inside TrialInfo, and the
                        // section is followed by its own separator.
                        TrialInfo(screenState.trialEndDate)
                        SectionSeparator()
                    }
                    when {
                        // With no subscription, the plan list is offered. With a subscription that
                        // has a plan, the current plan is shown. A subscription without a plan
                        // draws nothing here.
                        screenState.subscription == null -> {
                            SelectAPlan(screenState.plans, onPlanSelected, screenState.allowModifyPlan)
                        }
                        screenState.subscription.plan != null -> {
                            screenState.subscription.plan?.let { plan ->
                                val currentPlan by remember(plan) {
                                    mutableStateOf(
                                        screenState.plans.firstOrNull {
                                            it.planType.equals(plan.name, ignoreCase = true)
                                        } ?: Plan(
                                            plan.name,
                                            screenState.subscription.planDisplayName ?: "",
                                            "",
                                            "",
                                            0,
                                            "",
                                            "",
                                            emptyList()
                                        )
                                    )
                                }
                                // The lambda also checks canUpgrade, so invoking it while
                                // canUpgrade is false does nothing.
                                CurrentPlan(currentPlan, canUpgrade, { if (canUpgrade) onUpgrade() })
                            }
                        }
                        else -> {}
                    }
                    // The management and billing-details sections are drawn only with a
                    // subscription. The select-a-plan path goes straight on to the fee and help
                    // sections.
                    if (screenState.subscription != null) {
                        SectionSeparator()
                        // allowModify receives canUpgrade rather than allowModifyPlan. So the
                        // plans link and upgrade row appear only for an upgradable Basic plan, and
                        // every other case gets the contact-support text.
                        ManageSubscription(
                            allowModify = canUpgrade,
                            seatCount = screenState.subscription.seatCount,
                            onCancel = cancelSubscription,
                            onUpgrade = { if (canUpgrade) onUpgrade() },
                            onEditSeatCount = editSeatCount
                        )
                        SectionSeparator()
                        BillingDetails(screenState = screenState, onEdit = editBillingInfo, onEditAddress = editBillingAddress)
                    }
                    // The fee section, the help footer and the bottom filler are drawn in every
                    // loaded state, with or without a subscription.
                    SectionSeparator()
                    OneTimePhoneRegistrationFee()
                    SectionSeparator()
                    SubscriptionQuestionFooter()
                    BottomSpacer(Modifier.weight(1f, fill = true))
                }
            }
            // Drawn last in the Box so it sits above the content at the top edge. It also appears
            // together with the initial loading text.
            if (screenState.loading) {
                // Overlay loading indication
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * One flag, allowModifyPaymentMethod, drives both edit permissions passed to
 * BillingDetailsContent. Without a subscription, the description and email are null and show as
 * empty text.
 */
@Composable
private fun BillingDetails(screenState: AddPaymentViewModel.ScreenState, onEdit: () -> Unit, onEditAddress: () -> Unit) {
    val canEdit = screenState.allowModifyPaymentMethod
    val paymentDescription = screenState.subscription?.paymentInformationDescription
    val billingEmail = screenState.subscription?.billingEmail
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.billing_details),
        modifier = Modifier.padding(horizontal = 20.dp),
        style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Divider()
    BillingDetailsContent(
        BillingDetailsViewData(
            allowEditPaymentInformation = canEdit,
            paymentInformationDescription = paymentDescription,
            allowEditBillingInformation = canEdit,
            email = billingEmail,
            businessAddress = screenState.businessAddress
        ),
        onEdit,
        onEditAddress
    )
}

@Composable
private fun TrialInfo(
    trialEndDate: Double,
) {
    // The clock is read in seconds as a Double, matching trialEndDate. It is read during
    // composition, so expiry is rechecked only when this section recomposes. For example,
    // trialEndDate 1000.0 with the clock at 1500.0 gives trialEnded true, the error colour and the
    // "ended" wording.
    val currentTimeSecs: Double = System.currentTimeMillis() / 1000.0
    val trialEnded = trialEndDate < currentTimeSecs
    // toLong drops any fractional seconds before formatting. The one formatted date is reused in
    // the right-hand column and in the description below.
    val date = DateFormatter.formatLongDate(trialEndDate.toLong()).toString()
    Spacer(modifier = Modifier.height(24.dp))
    Row(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        // Both small labels share this colour: the error colour once the trial has ended,
        // secondary text otherwise.
        val statusColor = if (trialEnded) {
            SpruceColorProvider.colors.error
        } else {
            SpruceColorProvider.colors.textSecondary
        }
        Column(horizontalAlignment = Alignment.Start) {
            val status = if (trialEnded) {
                stringResource(R.string.expired)
            } else {
                stringResource(R.string.active)
            }
            Text(
                text = status,
                modifier = Modifier,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = statusColor)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.free_trial_title),
                modifier = Modifier,
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        }
        // The weighted spacer takes the free width, pushing the end-date column to the row's right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.End) {
            val endLabel = if (trialEnded) {
                stringResource(R.string.ended_on)
            } else {
                stringResource(R.string.ending_on)
            }
            Text(
                text = endLabel,
                modifier = Modifier,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = statusColor)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = date,
                modifier = Modifier,
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    // Both description resources take the formatted date as their format argument, so the date
    // appears twice on screen.
    val description = if (trialEnded) {
        stringResource(R.string.expired_trial_description, date)
    } else {
        stringResource(R.string.active_trial_description, date)
    }
    Text(
        text = description,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun SubscriptionQuestionFooter() {
    // Help footer: a heading, then a single tappable link whose URL comes from a string resource.
    Spacer(modifier = Modifier.height(24.dp))

    Text(
        text = stringResource(R.string.had_questions_about_subscription),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
    )

    Spacer(modifier = Modifier.height(4.dp))

    val linkHandler = SpruceUriHandlerProvider.uriHandler
    val textStyle = SpruceTextStyleProvider.textStyle.bodyLarge
    val linkColor = SpruceColorProvider.colors.primary
    val textColor = SpruceColorProvider.colors.textPrimary
    val context = LocalContext.current
    // Built once and remembered without keys, so the text, colours and URL read on first
    // composition are kept across recompositions.
    val annotatedText by remember {
        mutableStateOf(
            buildAnnotatedString {
                // The stack order is base style, then annotation, then link style. withStyle pops
                // the link style itself, the first pop() closes the annotation and the second
                // closes the base style.
                pushStyle(textStyle.copy(color = textColor).toSpanStyle())
                pushStringAnnotation("helpCenterArticle", context.getString(R.string.update_payment_method_url))
                withStyle(textStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.learn_more_in_our_help_center))
                }
                pop()
                pop()
            }
        )
    }
    ClickableText(
        text = annotatedText,
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        style = textStyle,
        onClick = { offset ->
            annotatedText.getStringAnnotations("helpCenterArticle", offset, offset).firstOrNull()?.let {
                linkHandler.openUri(it.item)
            }
        }
    )

    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun SelectAPlan(plans: List<Plan>, onPlanSelected: (Plan) -> Unit, showAll: Boolean) {
    // Every plan in the given list gets its own card, in list order. Each card's button reports
    // its own plan through onPlanSelected.
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.select_a_plan),
        modifier = Modifier.padding(horizontal = 20.dp),
        style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
    )
    Spacer(modifier = Modifier.height(24.dp))
    // With three plans, spacers follow indexes 0 and 1 only. An empty list draws just the title
    // and the outer spacing.
    plans.forEachIndexed { index, plan ->
        PlanCardWithSelectButton(plan = plan, onSelectPlan = { onPlanSelected(plan) })
        // Add spacing between cards except for the last card
        if (index < plans.size - 1) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun CurrentPlan(plan: Plan, canUpgrade: Boolean, onUpgrade: () -> Unit) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.current_plan),
        modifier = Modifier.padding(horizontal = 20.dp),
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
    )
    Spacer(modifier = Modifier.height(24.dp))
    PlanCardWithUpgradeButton(plan, canUpgrade, onUpgrade)
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun PlanCardWithUpgradeButton(subscribedPlan: Plan, showUpgrade: Boolean, onUpgrade: () -> Unit) {
    // The price parameter is used as the button label, here the upgrade string. The button shows
    // only when showUpgrade is true, and onExpand re-checks the same flag.
    PlanCardWithFeature(
        subscribedPlan,
        showFeatures = showUpgrade,
        price = stringResource(R.string.upgrade),
        onExpand = { if (showUpgrade) onUpgrade() }
    )
}

@Composable
fun PlanCardWithSelectButton(plan: Plan, onSelectPlan: () -> Unit) {
    // Selection cards always show their button, labelled with the select-plan string.
    PlanCardWithFeature(
        plan,
        showFeatures = true,
        price = stringResource(R.string.select_plan),
        onExpand = onSelectPlan
    )
}

/**
 * Card with a title and an optional monthly price, a collapsible feature list toggled by the
 * bottom row, and an optional action button in that row. showFeatures controls only the button,
 * not the list. price is the button label, while the shown price comes from plan.price.
 */
@Composable
private fun PlanCardWithFeature(
    plan: Plan,
    showFeatures: Boolean,
    price: String,
    onExpand: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 20.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = SpruceColorProvider.colors.surface,
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(SpruceColorProvider.colors.border)),
    ) {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = plan.title,
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
                )

                // An empty plan.price hides the whole price column, including the per-month
                // caption.
                if (plan.price.isNotEmpty()) {
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            text = context.getString(R.string.basic_plan_price, plan.price),
                            modifier = Modifier,
                            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textPrimary)
                        )
                        Text(
                            text = context.getString(R.string.per_month),
                            modifier = Modifier,
                            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary)
                        )
                    }
                }
            }

            // Expansion is per card and starts collapsed. It lives in remember, so it resets if
            // the card leaves composition.
            var plansExpanded by remember { mutableStateOf(false) }
            if (plansExpanded) {
                Spacer(modifier = Modifier.height(20.dp))
                Divider()
                Spacer(modifier = Modifier.height(20.dp))
                // Communicator cards, matched ignoring case, get one extra line before the feature
                // list.
                if (plan.planType.equals("COMMUNICATOR", ignoreCase = true)) {
                    Text(
                        text = stringResource(R.string.includes_all_basic_features),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Each feature is shown as its emoji, a space and its name, with 4dp between lines
                // and none after the last. For example, two features give exactly one 4dp gap.
                plan.features.map { it.emoji + " " + it.name }.forEachIndexed { index, feature ->
                    Text(
                        text = feature,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                    if (index < plan.features.size - 1) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            Divider()

            // Tapping anywhere on this row flips plansExpanded, with a 56dp minimum height. The
            // arrow icon shows up while expanded and down while collapsed.
            Column(
                modifier = Modifier
                    .clickable { plansExpanded = plansExpanded.not() }
                    .heightIn(min = 56.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (plansExpanded) {
                        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null, tint = SpruceColorProvider.colors.primary)
                    } else {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = SpruceColorProvider.colors.primary)
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.plan_features),
                        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.primary)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // onExpand is the button's action (select or upgrade). The row's own click
                    // only toggles the list and never calls it.
                    if (showFeatures) {
                        AppButton(onClick = onExpand) {
                            PlanCardFeatureButtonContent(price)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
private fun ManageSubscription(
    allowModify: Boolean,
    seatCount: Int?,
    onCancel: () -> Unit,
    onUpgrade: () -> Unit,
    onEditSeatCount: () -> Unit,
) {
    val context = LocalContext.current
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.manage_subscription),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Divider()
    // A null seatCount hides the seat row and its trailing divider. The whole row, including its
    // "edit" text, calls onEditSeatCount.
    if (seatCount != null) {
        Row(
            modifier = Modifier
                .clickable(onClick = onEditSeatCount)
                .heightIn(min = 76.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = stringResource(R.string.seat_count),
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
                )
                Spacer(modifier = Modifier.height(2.dp))
                // pluralStringResource picks the plural form from seatCount and also formats it
                // in, so 1 and 5 can select different forms.
                Text(
                    text = pluralStringResource(R.plurals.teammates_count, seatCount, seatCount),
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.edit),
                modifier = Modifier,
                style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.primary)
            )
        }
        Divider()
    }
    Spacer(modifier = Modifier.height(16.dp))
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.change_subscription),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        val linkHandler = SpruceUriHandlerProvider.uriHandler
        val textStyle = SpruceTextStyleProvider.textStyle.bodyLarge
        val linkColor = SpruceColorProvider.colors.primary
        val textColor = SpruceColorProvider.colors.textSecondary
        // With allowModify, the text links to the plans page and an upgrade row follows. Otherwise
        // the text offers a contact-support link and there is no upgrade row.
        if (allowModify) {
            val annotatedText by remember {
                mutableStateOf(
                    buildAnnotatedString {
                        pushStyle(textStyle.copy(color = textColor).toSpanStyle())
                        // The annotation covers only the link text. The period, space and
                        // description appended after the first pop fall outside it, so tapping
                        // them does nothing.
                        pushStringAnnotation("viewPlans", context.getString(R.string.plans_pricing))
                        withStyle(textStyle.copy(color = linkColor).toSpanStyle()) {
                            append(context.getString(R.string.view_plan_and_pricing))
                        }
                        pop()
                        append(".")
                        append(" ")
                        append(context.getString(R.string.upgrade_to_communicator_description))
                        pop()
                    }
                )
            }
            ClickableText(
                text = annotatedText,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                onClick = { offset ->
                    annotatedText.getStringAnnotations("viewPlans", offset, offset).firstOrNull()?.let {
                        linkHandler.openUri(it.item)
                    }
                }
            )
            Spacer(modifier = Modifier.height(4.dp))
            // This row calls onUpgrade, which BillingMain guards with canUpgrade and
            // BillingFragmentScreen then passes through the address check.
            Row(
                modifier = Modifier
                    .clickable(onClick = onUpgrade)
                    .heightIn(min = 54.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.upgrade_to_communicator),
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.primary)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
        } else {
            val annotatedText by remember {
                mutableStateOf(
                    buildAnnotatedString {
                        pushStyle(textStyle.copy(color = textColor).toSpanStyle())
                        // The support deep link is stored as a string annotation. It is parsed
                        // back into a Uri only on the support-thread branch below.
                        pushStringAnnotation("contactSupport", DeepLinkRouter.supportUri().toString())
                        withStyle(textStyle.copy(color = linkColor).toSpanStyle()) {
                            append(context.getString(R.string.contact_support))
                        }
                        pop()
                        append(" ")
                        append(context.getString(R.string.modify_subscription_contact_support))
                        pop()
                    }
                )
            }
            ClickableText(
                text = annotatedText,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                onClick = { offset ->
                    annotatedText.getStringAnnotations("contactSupport", offset, offset).firstOrNull()?.let {
                        // The first branch that applies wins: the concierge profile when Session
                        // enables it, then the in-app support thread when one exists, otherwise an
                        // email chooser addressed to the support email resource.
                        if (Session.isCareConciergeEnabled()) {
                            context.startActivity(
                                IntentFactory.tokenProfileIntent(
                                    context,
                                    context.getString(R.string.spruce_care_concierge_profile_token)
                                )
                            )
                        } else if (ContactUtils.hasSupportThread()) {
                            DeepLinkRouter.of(Uri.parse(it.item)).open(context)
                        } else {
                            context.startActivity(
                                IntentFactory.emailChooserIntent(
                                    context.getString(R.string.support_email),
                                    null,
                                    null,
                                    context.getString(R.string.send_email_using)
                                )
                            )
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    Divider()
    // The cancel row is always drawn. Its permission check lives in BillingFragmentScreen's
    // wrapper, which opens the plan dialog when allowModifyPlan is false.
    Row(
        modifier = Modifier
            .clickable { onCancel() }
            .heightIn(min = 54.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.cancel_subscription),
            modifier = Modifier,
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.error)
        )
    }
}

// Column with a title, a description and a help link
@Composable
private fun OneTimePhoneRegistrationFee() {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.one_time_phone_registration_fee),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Divider()
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.one_time_phone_registration_fee_description),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Unlike the help footer, this base span uses the text style as is, without setting a text
    // colour.
    val linkHandler = SpruceUriHandlerProvider.uriHandler
    val textStyle = SpruceTextStyleProvider.textStyle.bodyLarge
    val linkColor = SpruceColorProvider.colors.primary
    val context = LocalContext.current
    val annotatedText by remember {
        mutableStateOf(
            buildAnnotatedString {
                pushStyle(textStyle.toSpanStyle())
                // The tag here must equal the one looked up in onClick below. With different tags
                // no annotation is ever found, and taps do nothing.
                pushStringAnnotation("registerNumber", context.getString(R.string.register_your_number_url))
                withStyle(textStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.learn_more_about_phone_registration))
                }
                pop()
                pop()
            }
        )
    }
    ClickableText(
        text = annotatedText,
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        style = textStyle,
        onClick = { offset ->
            annotatedText.getStringAnnotations("registerNumber", offset, offset).firstOrNull()?.let {
                linkHandler.openUri(it.item)
            }
        }
    )
    Spacer(modifier = Modifier.height(24.dp))
}

// The slots of the billing screen's dialogs and buttons.
@Composable
private fun AddressRequiredConfirmButton(onAddAddressAndUpgrade: () -> Unit, showDialog: MutableState<Boolean>) {
    // The flag is cleared before the callback runs, so the dialog is gone whatever the callback
    // does next.
    TextButton(onClick = {
        showDialog.value = false
        onAddAddressAndUpgrade()
    }) {
        Text(stringResource(R.string.add_billing_address))
    }
}

@Composable
private fun AddressRequiredDismissButton(showDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDialog.value = false }) {
        Text(stringResource(R.string.cancel))
    }
}

@Composable
private fun AddressRequiredDialogTitle() {
    Text(stringResource(R.string.add_billing_address_to_upgrade))
}

@Composable
private fun AddressRequiredDialogText() {
    Text(stringResource(R.string.add_billing_address_to_upgrade_description))
}

@Composable
private fun BillingFragmentNavIconContent(onClick: () -> Unit) {
    // OK button for the error dialog. Its onClick is the same errorShown lambda used for
    // dismissal.
    TextButton(onClick = onClick) {
        Text(stringResource(R.string.okay))
    }
}

// The error's text, its links opened by the app's link handler.
@Composable
private fun BillingFragmentErrorContent(context: Context, error: Exception, linkHandler: ContextUriHandler) {
    // ErrorMapper produces the message from the exception, and LinkableText makes any links in it
    // tappable.
    LinkableText(
        ErrorMapper.getErrorMessage(context, error),
        textStyle = getNormalTextStyle(),
        onLinkClick = { linkHandler.openUri(it) },
    )
}

@Composable
private fun ModifyPlanDialogConfirmButton(showDialog: MutableState<Boolean>) {
    // Closing only clears the flag; no callback runs, so the blocked action simply does not
    // happen.
    TextButton(onClick = { showDialog.value = false }) {
        Text(stringResource(R.string.okay))
    }
}

@Composable
private fun ModifyPlanDialogText() {
    Text(stringResource(R.string.plan_modification_not_allowed))
}

@Composable
private fun EditBillingDialogConfirmButton(showDialog: MutableState<Boolean>) {
    // Same as the plan dialog's button: clearing the flag is the only effect.
    TextButton(onClick = { showDialog.value = false }) {
        Text(stringResource(R.string.okay))
    }
}

@Composable
private fun EditBillingDialogText() {
    Text(stringResource(R.string.payment_method_modification_not_allowed))
}

@Composable
private fun BillingMainNavIconContent(onClick: () -> Unit) {
    // OK for the no-access dialog calls onFinish instead of clearing a flag, since that dialog is
    // driven by allowViewBilling rather than local state.
    TextButton(onClick = onClick) {
        Text(stringResource(R.string.okay))
    }
}

@Composable
private fun NoBillingAccessDialogText() {
    Text(stringResource(R.string.view_billing_not_allowed))
}

@Composable
private fun PlanCardFeatureButtonContent(label: String) {
    Text(label)
}

@Composable
private fun BillingTopBar() {
    // Top bar with the billing title and the shared back icon.
    SpruceTopAppBar(
        title = { Text(stringResource(R.string.billing)) },
        navigationIcon = { NavBackIcon() },
    )
}

// Payment information, billing email and business address, each with its edit action while
// editing is allowed.
@Composable
private fun BillingDetailsContent(data: BillingDetailsViewData, onEdit: () -> Unit, onEditAddress: () -> Unit) {
    // The edit label is read once. It serves as the fallback footer for the payment and email rows
    // and directly as the address row's footer.
    val edit = stringResource(R.string.edit)
    TitleBodyWithContentHolder(
        title = stringResource(R.string.payment_information),
        body = data.paymentInformationDescription.orEmpty(),
        footer = if (data.allowEditPaymentInformation) data.editPaymentActionText ?: edit else "",
        onClick = if (data.allowEditPaymentInformation) onEdit else null,
    )
    Divider()
    // The email row follows allowEditBillingInformation and calls onEditAddress when tapped.
    TitleBodyWithContentHolder(
        title = stringResource(R.string.email),
        body = data.email.orEmpty(),
        footer = if (data.allowEditBillingInformation) data.editBillingActionText ?: edit else "",
        onClick = if (data.allowEditBillingInformation) onEditAddress else null,
    )
    Divider()
    TitleBodyWithContentHolder(
        title = stringResource(R.string.business_address),
        body = data.businessAddress?.formatAddress().orEmpty(),
        footer = if (data.allowEditBillingInformation) edit else "",
        onClick = if (data.allowEditBillingInformation) onEditAddress else null,
    )
}
