/*
 * Changes an organization's subscription payment method to a new card, as a suspend function that
 * takes a coroutine scope. It first turns the card into a Stripe token. It then sends the token,
 * the billing email and the organization ID as an update input. Results from the interactor's flow
 * go to a collector tied to the shared view model. Any failure other than cancellation is logged
 * and posted to the model's error field.
 */
package com.zalrelin.messenger.billing

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.interactor.UpdateSpruceSubscriptionInteractor
import com.zalrelin.messenger.ui.fragments.AddCreditCardFragment
import com.zalrelin.messenger.utils.Event
import com.stripe.android.Stripe
import com.zalrelin.messenger.billing.compose.createCardToken
import com.stripe.android.model.CardParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UpdateSubscriptionPaymentInfo(
    private val stripe: Stripe,
    private val card: CardParams,
    private val subscriptionDetail: CheckoutPlanFragment.SubscriptionDetail,
    private val orgID: String,
    private val updateSpruceSubscription: UpdateSpruceSubscriptionInteractor,
    private val model: SharedViewModel
) : suspend (CoroutineScope) -> Unit {
    // Tokenizes the card with Stripe, then updates the subscription's payment method
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A declined card throws, so no update runs and the catch below posts the error.
            val token = createCardToken(stripe, card)
            // Every optional field is wrapped in Optional.present, so each is sent as given.
            val input = UpdateSpruceSubscriptionInput(
                billingEmail = Optional.present(subscriptionDetail.email),
                organizationID = orgID,
                paymentMethodToken = Optional.present(token.id),
                paymentMethodType = Optional.present(PaymentMethodType.CARD),
                paymentProcessor = Optional.present(PaymentProcessor.STRIPE)
            )
            // collect suspends until the update flow completes, and hands each emitted value to
            // PaymentInfoCollector, which is bound to the shared model.
            updateSpruceSubscription.execute(input).collect(SharedViewModel.PaymentInfoCollector(model))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally and is not shown as an
            // error. This catch must come before the Exception catch because CancellationException
            // is an Exception.
            throw e
        } catch (e: Exception) {
            Timber.e(
                AddCreditCardFragment.UpdateException("onError when updateSpruceSubscriptionPaymentInfo", e),
                "<<<"
            )
            Timber.d(e)
            // Failures from tokenizing the card or from the update flow all reach the UI through
            // this error value.
            model.error.value = Event(e)
        }
    }
}
