/*
 * Turns card details into a Stripe token and sends it as the organization's card payment method
 * through the update-subscription use case. It then refetches billing info and clears the loading
 * flag. SubscriptionSuccessCollector writes the success flag as the mutation emits. Any exception
 * along the way clears loading and stores the exception in screen state instead.
 */
package com.zalrelin.messenger.billing.compose

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class PaymentInfoUpdater(
    private val stripe: Stripe,
    private val cardParams: CardParams,
    private val viewModel: ViewModel
) {
    suspend fun run() {
        try {
            // When no token comes back, the whole block is skipped and screen state is not
            // written.
            createCardToken(stripe, cardParams)?.also { token ->
                val orgId = Session.getOrganizationId()

                UpdateSpruceSubscriptionInput(
                    organizationID = orgId,
                    paymentOnFileID = Optional.present(token.id),
                    paymentMethodType = Optional.present(PaymentMethodType.CARD),
                    paymentProcessor = Optional.present(PaymentProcessor.STRIPE)
                ).let { input ->
                    viewModel.getUpdateSpruceSubscriptionUseCase().invoke(input)
                }.collect(SubscriptionSuccessCollector(viewModel))

                // The refetch runs only after collect returns, so billing info reflects the
                // mutation once its flow has completed.
                viewModel.callFetchBillingInfo()

                viewModel.screenState.update { value ->
                    value.copy(isLoading = false)
                }
            }
        } catch (throwable: Exception) {
            viewModel.screenState.update { value ->
                value.copy(isLoading = false, updateSubscriptionException = throwable)
            }

            // The original exception is wrapped for the error log and is also logged on its own at
            // debug level.
            val exception = ViewModel.ViewModelException("onError when updateSpruceSubscriptionPaymentInfo", throwable)
            Timber.e(exception, "<<<")
            Timber.d(throwable)
        }
    }
}
