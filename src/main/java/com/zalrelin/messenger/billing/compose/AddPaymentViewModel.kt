/*
 * Holds a billing screen's state in one MutableStateFlow of ScreenState and changes it only by
 * atomic copy-on-update, so parallel coroutines can write to it together. Form setters edit the
 * draft business address, email and card fields without any network call. initializeData reads the
 * plans asset and the organization's billing info side by side. The plan-change and
 * subscription-creation flows send the business address first and stop unless it is accepted;
 * every write flow then refetches billing info and clears loading. One-shot fields such as error,
 * snackBarMessage, createSubscriptionResource and updateBusinessAddressRes stay set until the
 * screen calls errorShown, clearSnackBarMessage, clearSubscriptionState or reset.
 */
package com.zalrelin.messenger.billing.compose

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.AssetManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery
import com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription
import com.zalrelin.messenger.domain.apollo.type.BusinessAddressInput
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor
import com.zalrelin.messenger.domain.apollo.type.Plan
import com.zalrelin.messenger.domain.apollo.type.UpdateBusinessAddressInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.interactor.BillingInfoInteractor
import com.zalrelin.messenger.domain.interactor.CreateSpruceSubscriptionInteractor
import com.zalrelin.messenger.domain.interactor.UpdateBusinessAddressUseCase
import com.zalrelin.messenger.domain.interactor.UpdateSpruceSubscriptionInteractor
import com.zalrelin.messenger.StateCodes
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.toOptional
import app.error.DetailedException
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.zalrelin.messenger.billing.compose.PaymentCard2 as CardDetails
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Public methods either change screenState at once or launch a coroutine in viewModelScope that
 * does. Most launched flows return their Job, so a caller or test can join them.
 */
@HiltViewModel
class AddPaymentViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val createSpruceSubscription: CreateSpruceSubscriptionInteractor,
    private val billingInfo: BillingInfoInteractor,
    val updateSpruceSubscription: UpdateSpruceSubscriptionInteractor,
    private val updateBusinessAddressUseCase: UpdateBusinessAddressUseCase,
) : BaseViewModel() {

    /**
     * Every write goes through update with a copy, which retries on contention, so two coroutines
     * changing different fields at once do not lose each other's changes.
     */
    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

    /**
     * The address setters change only editedBusinessAddress, the draft. businessAddress keeps the
     * copy last read from the server until fetchBillingInfo replaces it.
     */
    fun updateAddressLine1(addressLine1: String) {
        screenState.update {
            it.copy(editedBusinessAddress = it.editedBusinessAddress.copy(addressLine1 = addressLine1))
        }
    }

    fun updateAddressLine2(addressLine2: String) {
        screenState.update {
            // A blank or whitespace-only second line is stored as null rather than as spaces. "  "
            // becomes null, while "Suite 4" is kept as typed.
            val optionalAddressLine2 = if (addressLine2.isBlank()) null else addressLine2
            it.copy(editedBusinessAddress = it.editedBusinessAddress.copy(addressLine2 = optionalAddressLine2))
        }
    }

    fun updateState(stateCode: String) {
        // Country follows from the state code: any code StateCodes.isCanadianProvince accepts
        // gives "CA", and every other code gives "US". Both fields are set in one update, so
        // country and state never disagree.
        val country = if (StateCodes.isCanadianProvince(stateCode)) "CA" else "US"
        screenState.update {
            it.copy(editedBusinessAddress = it.editedBusinessAddress.copy(addressCountry = country, addressState = stateCode))
        }
    }

    fun updateAddressCity(addressCity: String) {
        screenState.update {
            it.copy(editedBusinessAddress = it.editedBusinessAddress.copy(addressCity = addressCity))
        }
    }

    fun updateZip(addressZip: String) {
        screenState.update {
            it.copy(editedBusinessAddress = it.editedBusinessAddress.copy(addressZip = addressZip))
        }
    }

    /**
     * Sends the email change first, if an email is given, and then the address. Billing info is
     * reloaded only when the address is accepted. The email result is stored even if the address
     * is later refused.
     */
    fun updateBillingInformation(email: String? = null, businessAddress: BusinessAddress, forceUpdateInvalidAddress: Boolean = false): Job {
        return viewModelScope.launch {
            try {
                // Set loading state
                screenState.update { it.copy(loading = true) }

                var updateSpruceSubscriptionRes: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription? = null
                // A null email skips the subscription mutation entirely and leaves any earlier
                // updateSpruceSubscriptionRes in place.
                email?.let {
                    updateSpruceSubscriptionRes = updateSpruceSubscriptionEmail(email)
                    screenState.update { oldState ->
                        oldState.copy(updateSpruceSubscriptionRes = updateSpruceSubscriptionRes)
                    }
                }

                val updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress? = updateBusinessAddress(businessAddress, forceUpdateInvalidAddress)
                screenState.update { it.copy(updateBusinessAddressRes = updateBusinessAddressRes) }
                // A missing response or a missing success value counts as not updated. Billing
                // info is then not refetched, and the screen reads the reason from
                // updateBusinessAddressRes.
                val addressUpdated = updateBusinessAddressRes?.success ?: false
                if (addressUpdated) {
                    // after updating subscription and address both need to fetch billing information
                    fetchBillingInfo()
                }
                // Loading is cleared on success and on refusal alike. Only an exception takes the
                // catch path instead.
                screenState.update { it.copy(loading = false) }
            } catch (e: Exception) {
                screenState.update { it.copy(loading = false, error = e) }
                Timber.e(ViewModelException("onError when updateBillingInformation", e), "<<<")
                Timber.d(e)
            }
        }
    }

    /**
     * Sends the given address and returns the result of the mutation, if any.
     */
    private suspend fun updateBusinessAddress(
        address: BusinessAddress,
        forceUpdateInvalidAddress: Boolean = false,
    ): UpdateBusinessAddressMutation.UpdateBusinessAddress? {
        // The result is the last value the flow emits, or null if it emits none.
        var updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress? = null

        val businessAddressInput = toBusinessAddressInput(address)
        val updateBusinessAddressInput = UpdateBusinessAddressInput(
            allowUnvalidatedAddress = Optional.present(forceUpdateInvalidAddress),
            businessAddress = businessAddressInput,
        )

        updateBusinessAddressUseCase.updateBusinessAddress(updateBusinessAddressInput).collect {
            updateBusinessAddressRes = it.data?.updateBusinessAddress
        }
        return updateBusinessAddressRes
    }

    /**
     * Updates the billing email of the default organization's subscription and returns the result, if any.
     */
    private suspend fun updateSpruceSubscriptionEmail(email: String): UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription? {
        // As with the address, the last emission wins, and an empty flow yields null.
        var subscription: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription? = null
        val input = UpdateSpruceSubscriptionInput(
            billingEmail = Optional.present(email.trim()),
            organizationID = Session.getOrganizationId(),
            paymentMethodToken = Optional.absent(),
            paymentMethodType = Optional.absent(),
            paymentProcessor = Optional.absent(),
            plan = Optional.absent(),
            promoCode = Optional.absent(),
        )
        updateSpruceSubscription.execute(input).collect {
            subscription = it
        }
        return subscription
    }

    fun updateEmailAddress(emailAddress: String) {
        screenState.update { it.copy(emailAddress = emailAddress) }
    }

    /**
     * Loading is set before the launch so the screen shows progress at once. savePaymentCard
     * clears it on both its success and error paths.
     */
    fun updatePaymentCard(cardParams: CardParams, stripe: Stripe) {
        screenState.update { it.copy(loading = true) }
        viewModelScope.launch {
            savePaymentCard(stripe, cardParams)
        }
    }

    /**
     * Changes the plan of orgID. The address must be accepted first, because a refused address
     * ends the flow before the plan mutation is sent.
     */
    fun updateSpruceSubscriptionPlan(
        orgID: String,
        plan: Plan,
        businessAddress: BusinessAddress,
        forceUpdateInvalidAddress: Boolean = false,
    ): Job {
        return viewModelScope.launch {
            // Set loading state
            screenState.update { it.copy(loading = true) }
            try {
                // if address update is failing, there is no way to update plan/tier
                val updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress? = updateBusinessAddress(businessAddress, forceUpdateInvalidAddress)
                // A null result or success false stores the response for the screen and returns,
                // and the plan is left unchanged.
                if (updateBusinessAddressRes == null || updateBusinessAddressRes.success == false) {
                    screenState.update { it.copy(updateBusinessAddressRes = updateBusinessAddressRes, loading = false) }
                    return@launch
                }

                val input = UpdateSpruceSubscriptionInput(
                    billingEmail = Optional.absent(),
                    organizationID = orgID,
                    paymentMethodToken = Optional.absent(),
                    paymentMethodType = Optional.absent(),
                    paymentProcessor = Optional.absent(),
                    plan = Optional.present(plan),
                    promoCode = Optional.absent(),
                )

                // Each emitted response is stored as it arrives, so the state holds the latest
                // one.
                updateSpruceSubscription.execute(input).collect { res ->
                    screenState.update { it.copy(updateSpruceSubscriptionRes = res) }
                }

                // after updating subscription and address both need to fetch billing information
                fetchBillingInfo()
                screenState.update { it.copy(loading = false) }
                SessionUtils.updateMeSilent()
            } catch (e: Exception) {
                screenState.update { it.copy(error = e, loading = false) }
                Timber.e(ViewModelException("onError when updateSpruceSubscriptionPaymentInfo", e), "<<<")
                Timber.d(e)
            }
        }
    }

    /**
     * Catches its own exceptions, so a failed reload sets error and clears loading but never
     * reaches the caller's catch. The caller then goes on with its next steps.
     */
    private suspend fun fetchBillingInfo() {
        try {
            val billingInfoQuery = BillingInfoQuery(organizationID = Session.getOrganizationId())
            billingInfo.fetchBillingInfo(billingInfoQuery).collect { response ->
                val org = response.data?.organization?.onProviderOrganization
                // When the response has no provider organization, the state is left exactly as it
                // was.
                if (org != null) {
                    screenState.update { currentState ->
                        val trialEndDate: Double? = org.trialEndDate
                        val allowViewBilling: Boolean = org.allowViewBilling
                        val allowModifyPaymentMethod: Boolean = org.allowModifyPaymentMethod
                        val allowModifyPlan: Boolean = org.allowModifyPlan
                        val subscription: SpruceSubscription? = org.subscription?.spruceSubscription
                        val emailAddress: String =
                            currentState.emailAddress.takeIf { it.isNotEmpty() } ?: org.subscription?.spruceSubscription?.billingEmail
                                ?: SessionUtils.getProviderOrganization()?.myEntity?.contacts?.firstOrNull { !it.provisioned && it.type == ContactType.EMAIL }?.value ?: Session.getEmail() ?: ""
                        val activeProviderCount: Int = org.activeProviderCount
                        val businessAddress: BusinessAddress? = org.customerBusinessAddress?.businessAddress
                        // A server address overwrites the draft, including any edits still in
                        // progress. When the server has no address, the draft is kept and
                        // businessAddress becomes null.
                        val editedBusinessAddress: BusinessAddress = org.customerBusinessAddress?.businessAddress
                            ?: currentState.editedBusinessAddress
                        currentState.copy(
                            emailAddress = emailAddress,
                            trialEndDate = trialEndDate,
                            subscription = subscription,
                            allowViewBilling = allowViewBilling,
                            allowModifyPaymentMethod = allowModifyPaymentMethod,
                            allowModifyPlan = allowModifyPlan,
                            businessAddress = businessAddress,
                            editedBusinessAddress = editedBusinessAddress,
                            activeProviderCount = activeProviderCount,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            screenState.update { it.copy(loading = false, error = e) }
            Timber.d(e)
        }
    }

    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    /**
     * Runs in this order: loading on, then the address update, then the card token, then the
     * create mutation, then a billing reload. The address result is stored in
     * createSubscriptionResource before it is checked.
     */
    fun createSubscription(subscriptionData: SubscriptionData, stripe: Stripe, businessAddress: BusinessAddress, forceUpdateInvalidAddress: Boolean = false): Job {
        return viewModelScope.launch {
            var updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress? = null
            screenState.update { it.copy(loading = true) }
            try {
                updateBusinessAddressRes = updateBusinessAddress(businessAddress, forceUpdateInvalidAddress)
                // The resource is written before the success check, so a refused address still
                // reaches the screen together with the inputs needed to retry.
                screenState.update { it.copy(createSubscriptionResource = CreateSubscriptionResource(subscriptionData = subscriptionData, businessAddress = businessAddress, updateBusinessAddressRes = updateBusinessAddressRes)) }
                if (updateBusinessAddressRes == null || updateBusinessAddressRes.success == false) {
                    screenState.update { it.copy(loading = false) }
                    return@launch
                }

                // When no token comes back, the attempt ends here and no subscription mutation is
                // sent.
                val token = createCardToken(stripe, subscriptionData.cardParams)
                    ?: // Do not process subscriptions without payment information
                    return@launch

                // A null promo code becomes an absent field rather than a null value. The plan
                // comes from subscriptionData.planType by way of toBillingPlan.
                val input = CreateSpruceSubscriptionInput(
                    billingEmail = subscriptionData.emailAddress,
                    organizationID = Session.getOrganizationId(),
                    paymentMethodToken = token.id,
                    paymentMethodType = PaymentMethodType.CARD,
                    paymentProcessor = PaymentProcessor.STRIPE,
                    plan = subscriptionData.planType.toBillingPlan(),
                    promoCode = Optional.presentIfNotNull(subscriptionData.promoCode),
                    zipCode = subscriptionData.zip,
                )

                // Each response is handled in turn, so the resource reflects the last one.
                createSpruceSubscription.execute(input).collect {
                    handleSubscription(it, subscriptionData, businessAddress, updateBusinessAddressRes)
                }
                fetchBillingInfo()
                screenState.update { it.copy(loading = false) }
                SessionUtils.updateMeSilent()
            } catch (e: Exception) {
                // The exception is stored both as the general error and in a fresh resource
                // holding the original inputs. That resource carries no address result.
                screenState.update {
                    it.copy(
                        loading = false,
                        createSubscriptionResource = CreateSubscriptionResource(
                            planSubscriptionError = e,
                            subscriptionData = subscriptionData,
                            businessAddress = businessAddress,
                        ),
                        error = e,
                    )
                }
                Timber.e(ViewModelException("onError when subscribing to a plan", e), "<<<")
                Timber.d(e)
            }
        }
    }

    /**
     * Sets loading, runs the plan load and the billing fetch side by side, and marks the screen
     * initialized once both finish. A failed fetch still leads to initialized true, because
     * fetchBillingInfo catches its own errors.
     */
    fun initializeData(assets: AssetManager, planTypeToSelect: MessengerPlan? = null): Job {
        return viewModelScope.launch {
            screenState.update { it.copy(loading = true) }

            val jobs: MutableList<Job> = mutableListOf()

            // The two jobs are launched in viewModelScope rather than as children of this
            // coroutine, so cancelling the returned Job does not cancel them.
            jobs.add(
                viewModelScope.launch {
                    // parsing subscription details (plans)
                    loadPlans(assets, planTypeToSelect).join()
                },
            )

            jobs.add(
                viewModelScope.launch {
                    // fetching billing info
                    fetchBillingInfo()
                },
            )

            // Both jobs are awaited before loading is cleared, so the screen does not show partial
            // data as finished.
            jobs.forEach { it.join() }

            screenState.update { it.copy(loading = false, initialized = true) }
        }
    }

    fun selectPlan(plan: com.zalrelin.messenger.billing.Plan) {
        screenState.update { it.copy(selectedPlan = plan) }
    }

    fun clearSubscriptionState() {
        screenState.update { it.copy(createSubscriptionResource = null) }
    }

    /**
     * Sets the email and the whole draft address in one update, replacing any field-by-field
     * edits.
     */
    fun setEmailAndBusinessAddress(email: String, businessAddress: BusinessAddress) {
        screenState.update {
            it.copy(emailAddress = email, editedBusinessAddress = businessAddress)
        }
    }

    /**
     * cardUpdated is true only when card details are given. Promo and postal codes are replaced
     * even when null, which clears earlier values.
     */
    fun updatePaymentInfo(cardDetails: CardDetails?, promoCode: String?, postalCode: String?) {
        screenState.update {
            it.copy(
                paymentCard = cardDetails,
                promoCode = promoCode,
                postalCode = postalCode,
                cardUpdated = cardDetails != null,
            )
        }
    }

    /**
     * Wraps the text in an Exception so that it shows through the same error field and is cleared
     * by errorShown.
     */
    fun showError(errorMessage: String) {
        screenState.update { it.copy(error = Exception(errorMessage)) }
    }

    fun showSnackBar(message: String) {
        screenState.update { it.copy(snackBarMessage = message) }
    }

    fun clearSnackBarMessage() {
        screenState.update { it.copy(snackBarMessage = null) }
    }

    /**
     * Clears only the address response; every other result field keeps its value.
     */
    fun reset() {
        screenState.update { it.copy(updateBusinessAddressRes = null) }
    }

    /**
     * Makes a card token of the card and puts it on the organization's subscription, then reloads
     * billing; a declined card or a failed call ends in the error state.
     */
    private suspend fun savePaymentCard(stripe: Stripe, cardParams: CardParams) {
        try {
            val token = createCardToken(stripe, cardParams)
            // Only the organization and the payment fields are given here, so the mutation changes
            // the card without touching the plan or the email.
            val input = UpdateSpruceSubscriptionInput(
                organizationID = Session.getOrganizationId(),
                paymentMethodToken = Optional.present(token.id),
                paymentMethodType = Optional.present(PaymentMethodType.CARD),
                paymentProcessor = Optional.present(PaymentProcessor.STRIPE),
            )
            // cardUpdated follows the server's success flag, so a refused card resets it to false
            // even after updatePaymentInfo set it.
            updateSpruceSubscription.execute(input).collect { res ->
                screenState.update { it.copy(updateSpruceSubscriptionRes = res, cardUpdated = res.success) }
            }
            fetchBillingInfo()
            screenState.update { it.copy(loading = false) }
        } catch (e: Exception) {
            screenState.update { it.copy(loading = false, error = e) }
            Timber.e(ViewModelException("onError when updateSpruceSubscriptionPaymentInfo", e), "<<<")
            Timber.d(e)
        }
    }

    /**
     * A created subscription is recorded with the inputs it was made from; a refused one becomes
     * the attempt's error, so the screen can show it and retry.
     */
    private fun handleSubscription(
        result: CreateSpruceSubscriptionMutation.CreateSpruceSubscription,
        subscriptionData: SubscriptionData,
        businessAddress: BusinessAddress,
        updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress?,
    ) {
        // When the response has no subscription, the previous subscription and display name are
        // kept. A null subscription after a success therefore leaves the old plan name shown.
        val spruceSubscription = result.subscription?.spruceSubscription
        screenState.update {
            it.copy(
                createSubscriptionResource = CreateSubscriptionResource(
                    planSubscriptionError = if (result.success) null else DetailedException(result.errorMessage),
                    planSubscribed = result.success,
                    subscriptionData = subscriptionData,
                    businessAddress = businessAddress,
                    updateBusinessAddressRes = updateBusinessAddressRes,
                ),
                subscription = spruceSubscription ?: it.subscription,
                planSubscribedDisplayName = spruceSubscription?.planDisplayName ?: it.planSubscribedDisplayName,
            )
        }
    }

    /**
     * Reads the plans from the app's billing/plans.json asset. The communicator plan lists only
     * the features the basic plan lacks; planTypeToSelect, when given, becomes the selected plan.
     */
    fun loadPlans(assets: AssetManager, planTypeToSelect: MessengerPlan? = null): Job = viewModelScope.launch {
        // The file is read on the IO dispatcher, and use closes the reader whether parsing
        // succeeds or throws.
        val plans: List<com.zalrelin.messenger.billing.Plan> = withContext(Dispatchers.IO) {
            InputStreamReader(assets.open("billing/plans.json")).use {
                JsonUtils.getGson().fromJson(it, object : TypeToken<List<com.zalrelin.messenger.billing.Plan>>() {}.type)
            }
        }
        // Plan types are matched ignoring case. With no basic plan, the list is empty and the
        // communicator features stay whole.
        val basicFeatures = plans.firstOrNull { it.planType.equals(MessengerPlan.BASIC.name, true) }?.features.orEmpty()
        val updatedPlans = plans.map { plan ->
            if (plan.planType.equals(MessengerPlan.COMMUNICATOR.name, true)) {
                // For example, basic features [A, B] and communicator features [A, B, C] leave the
                // communicator with [C].
                plan.copy(features = plan.features.filter { it !in basicFeatures })
            } else {
                plan
            }
        }
        // The plan list is replaced as a whole. The selection moves only when planTypeToSelect
        // matches a plan type, ignoring case; when it is null or matches nothing, the earlier
        // selection is kept.
        screenState.update { state ->
            state.copy(
                plans = updatedPlans.toImmutableList(),
                selectedPlan = updatedPlans.firstOrNull { planTypeToSelect?.name.equals(it.planType, true) } ?: state.selectedPlan,
            )
        }
    }

    /**
     * Copies each address field to the mutation input unchanged. Only the nullable second line is
     * wrapped with toOptional.
     */
    private fun toBusinessAddressInput(address: BusinessAddress): BusinessAddressInput {
        return BusinessAddressInput(
            addressCity = address.addressCity,
            addressCountry = address.addressCountry,
            addressLine1 = address.addressLine1,
            addressLine2 = address.addressLine2.toOptional(),
            addressState = address.addressState,
            addressZip = address.addressZip,
        )
    }

    /**
     * Records the outcome of the latest createSubscription attempt with the inputs it used, so the
     * screen can show the result or retry. clearSubscriptionState sets it back to null.
     */
    data class CreateSubscriptionResource(
        val planSubscriptionError: Exception? = null,
        val planSubscribed: Boolean = false,
        val subscriptionData: SubscriptionData,
        val businessAddress: BusinessAddress,
        val updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress? = null,
    )

    /**
     * businessAddress is the server's copy, while editedBusinessAddress is the draft, which starts
     * with empty strings and no second line. activeProviderCount stays 1 until billing info sets
     * it.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val paymentCard: CardDetails? = null,
        val emailAddress: String = "",
        val plans: ImmutableList<com.zalrelin.messenger.billing.Plan> = persistentListOf(),
        val selectedPlan: com.zalrelin.messenger.billing.Plan? = null,
        val promoCode: String? = null,
        val postalCode: String? = null,
        val trialEndDate: Double? = null,
        val planSubscribedDisplayName: String? = null,
        val cardUpdated: Boolean = false,
        val createSubscriptionResource: CreateSubscriptionResource? = null,
        val subscription: SpruceSubscription? = null,
        val allowViewBilling: Boolean = false,
        val allowModifyPaymentMethod: Boolean = false,
        val allowModifyPlan: Boolean = false,
        val updateSpruceSubscriptionRes: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription? = null,
        val updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress? = null,
        val businessAddress: BusinessAddress? = null,
        val editedBusinessAddress: BusinessAddress = BusinessAddress("", "", "", null, "", ""),
        val error: Exception? = null,
        val activeProviderCount: Int = 1,
        val snackBarMessage: String? = null,
    )

    /**
     * Wraps the caught exception with a message naming the failed flow, so Timber.e logs both
     * together.
     */
    class ViewModelException(message: String, cause: Throwable?) : RuntimeException(message, cause)
}
