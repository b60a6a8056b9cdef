/*
 * Keeps a subscription screen's state in one StateFlow of ScreenState, which every method changes
 * only through copy updates. fetchBillingInfo runs a plans fetch and a billing-info fetch side by
 * side, each handed this ViewModel, and clears loading once both have finished. savePaymentInfo,
 * emailValid and planSelected record form input. createSubscription turns the card into a Stripe
 * token, sends the subscription request and marks the plan subscribed on success, sending any
 * failure to the error LiveData.
 */
package com.zalrelin.messenger.portNumber.subscription

import android.content.res.AssetManager
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.SessionUtils as KeyStoreManager
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.billing.StripeTokenHelper
import com.zalrelin.messenger.billing.models.Plan
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor
import com.zalrelin.messenger.domain.interactor.BillingInfoInteractor
import com.zalrelin.messenger.domain.interactor.CreateSpruceSubscriptionInteractor
import com.zalrelin.messenger.ui.fragments.AddCreditCardFragment
import com.zalrelin.messenger.utils.ContactNameUtils
import com.zalrelin.messenger.utils.Event
import com.stripe.android.Stripe
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(
    val savedState: SavedStateHandle,
    val createSpruceSubscription: CreateSpruceSubscriptionInteractor,
    val billingInfo: BillingInfoInteractor
) : BaseViewModel() {

    /**
     * Every field has a default, so ScreenState() is the empty starting state; new values come
     * from copy, so collectors always receive a fresh object.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val paymentCard: PaymentCard? = null,
        val emailInvalid: Boolean = false,
        val emailAddress: String = "",
        val plans: List<Plan> = listOf(),
        val selectedPlan: Plan? = null,
        val promoCode: String? = null,
        val postalCode: String? = null,
        val trialEndDate: Float? = null,
        val planSubscribed: Boolean = false,
        val planSubscribedDisplayName: String? = null,
        val cardDataValid: Boolean = false,
        val dataValidationInProgress: Boolean = false
    )

    /**
     * update retries its copy until no other writer has changed the value, so the two parallel
     * fetches cannot overwrite each other's fields.
     */
    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

    /**
     * Set with value, which needs the main thread; viewModelScope starts its coroutines on the
     * main dispatcher.
     */
    val error = MutableLiveData<Event<Exception>>()

    fun createSubscription(
        subscriptionData: SubscriptionData,
        stripe: Stripe
    ) {
        /**
         * Set before launching, so the spinner appears before token creation suspends.
         */
        screenState.update { it.copy(loading = true) }

        viewModelScope.launch {
            try {
                // A null token ends the coroutine here, before any request is sent.
                val token = StripeTokenHelper.createToken(stripe, subscriptionData.cardParams) ?: return@launch

                val input = CreateSpruceSubscriptionInput(
                    phoneNumber = subscriptionData.phoneNumber,
                    userId = Session.getEntityId()!!,
                    paymentId = token.id,
                    paymentMethodType = PaymentMethodType.CARD,
                    paymentGateway = PaymentProcessor.STRIPE,
                    plan = toApolloPlan(subscriptionData.plan),
                    promoCode = Optional.presentIfNotNull(subscriptionData.promoCode),
                    postalCode = subscriptionData.postalCode
                )

                val paymentInfo = createSpruceSubscription.execute(input)
                // Collection lasts until the flow completes; an emission without success leaves
                // the state unchanged and raises no error.
                paymentInfo.collect { subscribe ->
                    if (subscribe.success) {
                        screenState.update {
                            it.copy(
                                planSubscribed = true,
                                planSubscribedDisplayName = subscribe.subscription?.spruceSubscription?.planDisplayName
                            )
                        }
                    }
                }

                // Runs after collection ends, whether or not any emission reported success.
                KeyStoreManager.updateMe()

                screenState.update { it.copy(loading = false) }
            } catch (e: Exception) {
                // Loading is cleared on both paths: the line above on success, this one on
                // failure.
                screenState.update { it.copy(loading = false) }
                Timber.e(
                    AddCreditCardFragment.PortingSubscriptionException("onError when subscribing to a plan, while porting in", e),
                    "<<<"
                )
                Timber.d(e)
                error.value = Event(e)
            }
        }
    }

    /**
     * The flag is stored inverted so the screen can show an error; the same result is returned so
     * the caller can gate on it.
     */
    fun emailValid(email: String): Boolean {
        val valid = ContactNameUtils.isValidEmail(email)
        screenState.update { it.copy(emailInvalid = !valid) }

        return valid
    }

    fun planSelected(plan: Plan) {
        screenState.update { it.copy(selectedPlan = plan) }
    }

    fun fetchBillingInfo(assets: AssetManager): Job {
        // The returned Job covers only this outer coroutine. Both fetches are launched on
        // viewModelScope, so they are siblings and not children: cancelling this Job does not stop
        // them.
        return viewModelScope.launch {
            screenState.update { it.copy(loading = true) }

            // Plans and billing info load in parallel; loading clears once both are done
            val jobs = mutableListOf<Job>()
            jobs.add(
                viewModelScope.launch(
                    block = PlansFetchCoroutine(
                        assets = assets,
                        viewModel = this@ViewModel
                    )
                )
            )

            jobs.add(
                viewModelScope.launch(
                    block = BillingInfoFetchCoroutine(
                        viewModel = this@ViewModel
                    )
                )
            )

            // join returns whether a fetch succeeded, failed or was cancelled. viewModelScope's
            // supervisor job keeps one failure from cancelling the other fetch.
            jobs.forEach { job ->
                job.join()
            }

            // Reached even if one fetch failed, so loading never stays stuck after both end.
            screenState.update { it.copy(loading = false) }
        }
    }

    fun savePaymentInfo(paymentCard: PaymentCard?, email: String, promoCode: String?, postalCode: String?) {
        screenState.update {
            it.copy(
                paymentCard = paymentCard,
                emailAddress = email,
                promoCode = promoCode,
                postalCode = postalCode,
                cardDataValid = (paymentCard != null)
            )
        }
    }

    fun startDataValidation() {
        // Nothing in this class reads this flag; the caller sets it here and clears it with
        // dataValidationStopped.
        screenState.update { it.copy(dataValidationInProgress = true) }
    }

    fun dataValidationStopped() {
        screenState.update { it.copy(dataValidationInProgress = false) }
    }
}
