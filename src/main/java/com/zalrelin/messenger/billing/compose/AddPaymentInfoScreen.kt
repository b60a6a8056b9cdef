/*
 * Shows the card form inside a scaffold and sends the entered card one of two ways, chosen by
 * isEditMode. The outer composable owns the link to the view model: it collects the screen state,
 * shows any error in a dialog, and in edit mode raises a saveable saving flag that keeps a
 * LaunchedEffect watching the state until loading ends. The inner content owns only form state,
 * namely the embedded Stripe card widget, the text of the two codes and the flags that mark fields
 * in error, and it calls onSave once the fields pass its checks.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.error.display.ErrorMapper
import app.theme.ScaffoldWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.SpruceTextButton
import app.theme.SpruceTopAppBar
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardMultilineWidget
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * The card form of the billing flow. Signing up for a plan (add mode) keeps the card, postal code
 * and promo code in the view model for the subscription; in edit mode the card becomes the
 * subscription's payment method at once, and the screen closes when the server took it.
 */
@Composable
fun AddPaymentInfoScreen(isEditMode: Boolean, viewModel: AddPaymentViewModel, onConfirm: () -> Unit) {
    val context = LocalContext.current
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    // Saveable, so a pending edit-mode save is still awaited after the activity is recreated; only
    // the edit-mode branch of the save callback raises it.
    val savingPaymentInfo = rememberSaveable { mutableStateOf(false) }
    // Gives the effect and the save callback the latest onConfirm without restarting the effect
    // when the caller passes a new lambda.
    val currentOnConfirm = rememberUpdatedState(onConfirm)
    if (savingPaymentInfo.value) {
        // Keyed on the state, the effect reruns on each new state while the flag is up. Example: a
        // save emits loading true, then loading false with cardUpdated true and no error, so the
        // flag drops and onConfirm runs; with an error the flag drops too, but the dialog shows
        // and the screen stays open.
        LaunchedEffect(screenState.value) {
            val state = screenState.value
            if (!state.loading) {
                savingPaymentInfo.value = false
                if (state.error == null && state.cardUpdated) currentOnConfirm.value()
            }
        }
    }
    // Shown for as long as the state carries an error; both dismissing and pressing OK call
    // errorShown.
    screenState.value.error?.let { error ->
        SpruceAlertDialog(
            onDismissRequest = { viewModel.errorShown() },
            confirmButton = { SpruceTextButton(onClick = { viewModel.errorShown() }) { Text(stringResource(R.string.ok)) } },
            text = { Text(ErrorMapper.getErrorMessage(context, error)) },
        )
    }
    ScaffoldWithInsets(
        topBar = {
            SpruceTopAppBar(
                title = { Text(stringResource(R.string.payment_information), fontSize = 20.sp, fontWeight = FontWeight.Bold) },
                navigationIcon = { NavBackIcon() },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            AddPaymentInfoContent(isEditMode, screenState.value) { cardParams, promoCode, postalCode ->
                if (isEditMode) {
                    savingPaymentInfo.value = true
                    // A Stripe client is built on each save from the publishable key in resources
                    // and passed with the card to the view model.
                    viewModel.updatePaymentCard(cardParams, Stripe(context, context.getString(R.string.stripe_publishable_key)))
                } else {
                    viewModel.updatePaymentInfo(PaymentCard2(cardParams), promoCode, postalCode)
                    // Add mode confirms as soon as the values are handed over, without waiting for
                    // any state change.
                    currentOnConfirm.value()
                }
            }
        }
    }
}

/**
 * The card fields (and, in add mode, the postal and promo codes). Save hands over a complete
 * card only; an incomplete one, or a missing postal code in add mode, is flagged instead.
 */
@Composable
fun AddPaymentInfoContent(
    isEditMode: Boolean,
    screenState: AddPaymentViewModel.ScreenState,
    onSave: (cardParams: CardParams, promoCode: String?, postalCode: String?) -> Unit,
) {
    // Holds the embedded view, set once by the AndroidView factory, so the save button can read
    // the card from it; it is plain remember, not saveable.
    var cardWidget by remember { mutableStateOf<CardMultilineWidget?>(null) }
    var cardIncomplete by remember { mutableStateOf(false) }
    // Seeded from the state only on first composition; later state values do not overwrite what
    // the user typed.
    var postalCode by rememberSaveable { mutableStateOf(screenState.postalCode.orEmpty()) }
    var postalCodeMissing by remember { mutableStateOf(false) }
    var promoCode by rememberSaveable { mutableStateOf(screenState.promoCode.orEmpty()) }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            AndroidView(
                factory = { CardMultilineWidget(it).also { widget -> cardWidget = widget } },
                modifier = Modifier.fillMaxWidth(),
            )
            if (cardIncomplete) {
                Text(stringResource(R.string.card_details_incomplete), color = SpruceColorProvider.colors.error)
            }
            if (!isEditMode) {
                Spacer(modifier = Modifier.height(12.dp))
                // Flagged only after a save attempt found it blank, and cleared as soon as the
                // text is no longer blank.
                BillingTextField(
                    value = postalCode,
                    onValueChange = { postalCode = it },
                    isError = postalCodeMissing && postalCode.isBlank(),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    label = { Text(stringResource(R.string.address_label_zip_postal_code)) },
                )
                Spacer(modifier = Modifier.height(12.dp))
                BillingTextField(
                    value = promoCode,
                    onValueChange = { promoCode = it },
                    label = { Text(stringResource(R.string.promo_code)) },
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // cardParams is null while the widget's input is incomplete. Both error flags are
            // reassigned on every press, so a second press after fixing a field clears its error.
            Button(
                onClick = {
                    val cardParams = cardWidget?.cardParams
                    cardIncomplete = cardParams == null
                    postalCodeMissing = !isEditMode && postalCode.isBlank()
                    if (cardParams != null && !postalCodeMissing) {
                        // Trimmed, with empty turned into null: a promo code of " SAVE10 " is sent
                        // as SAVE10, and one made only of spaces as null.
                        onSave(cardParams, promoCode.trim().ifEmpty { null }, postalCode.trim().ifEmpty { null })
                    }
                },
                enabled = !screenState.loading,
                modifier = Modifier.fillMaxWidth().height(48.dp),
            ) {
                Text(stringResource(if (isEditMode) R.string.update_payment_information else R.string.add_payment_information))
            }
        }
        // Drawn after the column inside the Box, so the bar sits over the top of the form while
        // the save button is disabled.
        if (screenState.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}
