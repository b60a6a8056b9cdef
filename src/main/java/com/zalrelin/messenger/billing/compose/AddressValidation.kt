/*
 * Three classes share caller-owned MutableState values with the billing screen:
 * showValidatedAddress, whose non-null value is the address the dialog offers, and progress flags
 * that the collectors lower when a result arrives. The two collectors take every ScreenState the
 * view model emits, skip those still loading or carrying no result, and turn the result into a
 * finished screen, the address dialog or an error. The dialog body closes itself and starts a new
 * billing update, whose result reaches the billing collector again.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import kotlinx.coroutines.flow.FlowCollector
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

/**
 * Body of the billing form's address dialog: the server could not verify the entered address and
 * suggests [address]; the user saves either the suggestion or the address as entered.
 */
internal class BillingInformationCardBody(
    private val context: Context,
    private val address: BusinessAddress,
    private val viewModel: BillingViewModel,
    private val showValidatedAddress: MutableState<BusinessAddress?>,
    private val savingBillingInfoInProgress: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ValidateAddressDialogue(
            context = context,
            address = address,
            description = AnnotatedString(stringResource(R.string.address_not_verified_description)),
            primaryButtonText = stringResource(R.string.use_suggested_address),
            secondaryButtonText = stringResource(R.string.use_address_as_entered),
            onPrimaryButtonClick = { save(address, forceUpdateInvalidAddress = false) },
            onSecondaryButtonClick = {
                save(viewModel.screenState.value.editedBusinessAddress, forceUpdateInvalidAddress = true)
            },
        )
    }

    /**
     * Takes the email from state before reset, then writes it back with the chosen address, so the
     * state holds both when the request starts; the progress flag goes up before the request so
     * the collector can lower it on the result.
     */
    private fun save(businessAddress: BusinessAddress, forceUpdateInvalidAddress: Boolean) {
        val email = viewModel.screenState.value.emailAddress
        // Clearing it first closes the dialog before the new request starts.
        showValidatedAddress.value = null
        viewModel.reset()
        viewModel.setEmailAndBusinessAddress(email, businessAddress)
        savingBillingInfoInProgress.value = true
        // forceUpdateInvalidAddress is true only for the address as entered, asking to store it
        // although it was not verified; the suggestion is sent with false.
        viewModel.updateBillingInformation(email, businessAddress, forceUpdateInvalidAddress)
    }
}

/**
 * Reacts to the finished address update of the billing form: a saved address ends the screen, an
 * unverified one with a suggestion opens the address dialog, any other refusal shows its message.
 */
internal class BillingInfoEventCollector(
    private val viewModel: BillingViewModel,
    private val savingBillingInfoInProgress: MutableState<Boolean>,
    private val screenState: State<BillingViewModel.ScreenState>,
    private val showValidatedAddress: MutableState<BusinessAddress?>,
    private val onBillingInfoAdded: State<() -> Unit>,
) : FlowCollector<BillingViewModel.ScreenState> {
    override suspend fun emit(value: BillingViewModel.ScreenState) {
        if (value.loading) return
        val result = value.updateBusinessAddressRes ?: return
        savingBillingInfoInProgress.value = false
        val suggested = result.validatedAddress?.businessAddress
        // Success is tested first, so a result that succeeded and also carries a suggestion ends
        // the screen and never opens the dialog. A null errorMessage is shown as an empty string.
        when {
            result.success -> {
                viewModel.reset()
                onBillingInfoAdded.value()
            }
            suggested != null -> showValidatedAddress.value = suggested
            else -> {
                viewModel.reset()
                viewModel.showError(result.errorMessage.orEmpty())
            }
        }
    }
}

/**
 * Reacts to the finished plan upgrade: a refused address opens the address dialog (or shows the
 * refusal), a changed plan opens the "upgraded" dialog.
 */
internal class UpgradePlanEffectCollector(
    private val viewModel: BillingViewModel,
    private val planUpgradeRequestInProgress: MutableState<Boolean>,
    private val screenState: State<BillingViewModel.ScreenState>,
    private val showValidatedAddress: MutableState<BusinessAddress?>,
    private val showUpgradedDialog: MutableState<Boolean>,
) : FlowCollector<BillingViewModel.ScreenState> {
    override suspend fun emit(value: BillingViewModel.ScreenState) {
        if (value.loading) return
        val addressResult = value.updateBusinessAddressRes
        // A failed address update takes precedence over any subscription result in the same state;
        // a successful or absent one falls through to the subscription check.
        if (addressResult != null && !addressResult.success) {
            planUpgradeRequestInProgress.value = false
            val suggested = addressResult.validatedAddress?.businessAddress
            if (suggested != null) {
                showValidatedAddress.value = suggested
            } else {
                viewModel.reset()
                viewModel.showError(addressResult.errorMessage.orEmpty())
            }
            return
        }
        val subscriptionResult = value.updateSpruceSubscriptionRes ?: return
        planUpgradeRequestInProgress.value = false
        if (subscriptionResult.success) {
            showUpgradedDialog.value = true
        } else {
            // Unlike the address refusal above, a failed upgrade shows its message without calling
            // reset first.
            viewModel.showError(subscriptionResult.errorMessage.orEmpty())
        }
    }
}
