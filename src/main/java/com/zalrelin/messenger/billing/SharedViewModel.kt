/*
 * Holds the billing checkout state that several screens share, so plans, FAQs and billing info are
 * loaded once and reused as the user moves through checkout. fetchData loads the plans and FAQs
 * from bundled JSON assets and the billing info from a network query, each through a small class
 * that implements a suspend block, then raises dataReady once every started load has finished.
 * Subscription create, payment-update and plan-change calls run in viewModelScope and report
 * through LiveData fields wrapped in Event. All of them share the one error field. Billing info
 * and the current subscription detail live in the SavedStateHandle, so they survive process
 * recreation.
 */
package com.zalrelin.messenger.billing

import android.content.res.AssetManager
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.billing.models.FaqItem
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor
import com.zalrelin.messenger.domain.interactor.BillingInfoInteractor
import com.zalrelin.messenger.domain.interactor.CreateSpruceSubscriptionInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSpruceSubscriptionInteractor
import com.zalrelin.messenger.ui.fragments.AddCreditCardFragment
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.SessionUtils as KeyStoreManager
import com.stripe.android.Stripe
import com.zalrelin.messenger.billing.compose.createCardToken
import com.stripe.android.model.CardParams
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import com.zalrelin.messenger.SessionUtils
import android.text.SpannableString
import androidx.core.text.HtmlCompat
import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.reflect.TypeToken
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.models.BillingFaq
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery
import com.zalrelin.messenger.domain.apollo.type.Plan as ApiPlan
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.SupportChat
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetched data will be stored in the view model so that when the user navigates through
 * the checkout process the app won't have to repeat the fetching logic.
 */
@Keep
class SharedViewModel(val savedState: SavedStateHandle) : ViewModel() {

    /**
     * Filled by FetchPlansCoroutine. Null means not loaded yet, which is how fetchData decides
     * whether to load the plans again.
     */
    val plans = MutableLiveData<List<Plan>>()
    val faqs = MutableLiveData<List<FaqItem>>()
    /**
     * The single error channel for every operation here: billing fetch, card token creation,
     * subscription creation and plan change.
     */
    val error = MutableLiveData<Event<Exception>>()
    val createSpruceSubscriptionResponse = MutableLiveData<Event<CreateSpruceSubscriptionMutation.Subscription>>()
    val updateSpruceSubscriptionPaymentInfoResponse = MutableLiveData<Event<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription>>()
    val updateSpruceSubscriptionChangePlanResponse = MutableLiveData<Event<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription>>()
    /**
     * Set only to true, and only after the fetch jobs started by the latest fetchData call have
     * completed.
     */
    val dataReady = MutableLiveData<Boolean>()

    /**
     * Backed by the SavedStateHandle rather than a field, so it has to stay a type the handle can
     * store, such as a Parcelable.
     */
    var subscriptionDetail: CheckoutPlanFragment.SubscriptionDetail?
        get() = savedState[SAVED_STATE_SUBSCRIPTION_DETAIL]
        set(value) { savedState[SAVED_STATE_SUBSCRIPTION_DETAIL] = value }

    /**
     * Uses the same saved-state key as _billingInfo, so each assignment to _billingInfo is
     * delivered to observers of this LiveData.
     */
    val billingInfo: LiveData<BillingInfoModel>
        get() = savedState.getLiveData(SAVED_STATE_BILLING_INFO)

    /**
     * Written by BillingInfoCollector. Reads and writes go straight to the saved state with no
     * local copy.
     */
    internal var _billingInfo: BillingInfoModel?
        get() = savedState[SAVED_STATE_BILLING_INFO]
        set(value) { savedState[SAVED_STATE_BILLING_INFO] = value }

    /**
     * Fetch and cache plans, FAQs and billing info data.
     * It also set the [dataReady] flag to true once all data is ready.
     */
    fun fetchData(info: BillingInfoInteractor, orgID: String, assets: AssetManager) =
        viewModelScope.launch {
            // The loads are launched in viewModelScope, not as children of this coroutine, so they
            // are collected here and joined explicitly before dataReady is set.
            val tasks = mutableListOf<Job>()
            // Each source is loaded only while its cached value is still null. A second call after
            // a full load starts no jobs and sets dataReady again right away.
            if (plans.value == null) {
                tasks += viewModelScope.launch(block = FetchPlansCoroutine(this@SharedViewModel, assets))
            }
            if (faqs.value == null) {
                tasks += viewModelScope.launch(block = FetchFaqsCoroutine(assets, this@SharedViewModel))
            }
            if (billingInfo.value == null) {
                tasks += viewModelScope.launch(block = FetchBillingInfoCoroutine(info, orgID, this@SharedViewModel))
            }
            // join waits for completion whether a job succeeded or failed. A failed load therefore
            // still lets dataReady become true.
            tasks.forEach { it.join() }
            dataReady.value = true
        }

    /**
     * Get a plan from the view model for the given plan type.
     */
    fun getPlan(planType: String) = plans.value?.firstOrNull { it.planType.lowercase() == planType.lowercase() }

    /**
     * Attempt to create a Spruce subscription.
     */
    fun createSubscription(
        orgID: String,
        plan: Plan,
        subscriptionDetail: CheckoutPlanFragment.SubscriptionDetail,
        card: CardParams,
        stripe: Stripe,
        createSpruceSubscription: CreateSpruceSubscriptionInteractor) {
        // The enum lookup below throws IllegalArgumentException when the uppercased planType has
        // no matching API Plan. That ends up in the catch and is posted to error.
        viewModelScope.launch {
            try {
                // A declined card throws before the block, and the catch below posts the error.
                createCardToken(stripe, card).let { token ->
                    val input = CreateSpruceSubscriptionInput(
                        billingEmail = subscriptionDetail.email,
                        organizationID = orgID,
                        paymentMethodToken = token.id,
                        paymentMethodType = PaymentMethodType.CARD,
                        paymentProcessor = PaymentProcessor.STRIPE,
                        plan = com.zalrelin.messenger.domain.apollo.type.Plan.valueOf(plan.planType.uppercase()),
                        promoCode = Optional.presentIfNotNull(subscriptionDetail.promoCode),
                        zipCode = subscriptionDetail.zip
                    )
                    // Only results with a non-null subscription are published. A result without
                    // one completes silently, with no response event and no error.
                    createSpruceSubscription.execute(input).collect { result ->
                        result.subscription?.let {
                            createSpruceSubscriptionResponse.value = Event(it)
                        }
                    }
                    // Runs only after the mutation flow has completed without throwing, so the
                    // session refresh follows a finished create call.
                    KeyStoreManager.updateMe()
                }
            } catch (e: Exception) {
                Timber.e(
                    AddCreditCardFragment.SubscriptionException(
                        "onError when subscribing to a plan",
                        e
                    ), "<<<"
                )
                Timber.d(e)
                // Set directly rather than posted, which relies on viewModelScope dispatching on
                // the main thread.
                error.value = Event(e)
            }
        }
    }

    fun updateSpruceSubscriptionPaymentInfo(
        orgID: String,
        subscriptionDetail: CheckoutPlanFragment.SubscriptionDetail,
        card: CardParams,
        stripe: Stripe,
        updateSpruceSubscription: UpdateSpruceSubscriptionInteractor) {
        // The payment-update work is handed to a block class, like the plan change below.
        viewModelScope.launch(block = UpdateSubscriptionPaymentInfo(stripe, card,
            subscriptionDetail, orgID, updateSpruceSubscription,
                this@SharedViewModel))
    }

    fun updateSpruceSubscriptionChangePlan(
        orgID: String, plan: Plan,
        updateSpruceSubscription: UpdateSpruceSubscriptionInteractor) {
        // The plan change itself and its error handling are in ChangePlanCoroutine.
        viewModelScope.launch(block = ChangePlanCoroutine(orgID, plan,
            updateSpruceSubscription, this@SharedViewModel))
    }

    /**
     * Billing info kept in the saved state.
     */
    @Parcelize
    data class BillingInfoModel(
        val trialEndDateTime: Float?,
        val subscription: SpruceSubscriptionModel?,
        val allowViewBilling: Boolean,
        val allowModifyPaymentMethod: Boolean,
        val allowModifyPlan: Boolean
    ) : Parcelable {
        /**
         * Declared in the class body, not in the constructor, so Parcelize does not write it. It
         * is rebuilt from trialEndDateTime by init whenever the object is created or restored.
         */
        val trialEndDate: Date?
        init {
            trialEndDate = trialEndDateTime?.let {
                val calendar = Calendar.getInstance()
                // The value is treated as seconds since the epoch. For example, 86400.0 becomes
                // 86,400,000 ms, one day after the epoch. A null trialEndDateTime leaves
                // trialEndDate null.
                calendar.timeInMillis = trialEndDateTime.toLong() * 1000L
                calendar.time
            }
        }
    }

    @Parcelize
    data class SpruceSubscriptionModel(
        val billingEmail: String,
        val paymentInformationDescription: String?,
        val plan: com.zalrelin.messenger.domain.apollo.type.Plan?,
        val planDisplayName: String?) : Parcelable

    companion object {
        /**
         * Shared by billingInfo and _billingInfo, which must keep using the same key.
         */
        private const val SAVED_STATE_BILLING_INFO = "billingInfo"
        private const val SAVED_STATE_SUBSCRIPTION_DETAIL = "subscriptionDetail"
    }

    /**
     * Gson needs a concrete subclass to capture the generic list type at runtime, because
     * List<Plan> is erased otherwise.
     */
    class PlanListTypeToken: TypeToken<List<Plan>>()

    class FaqListTypeToken: TypeToken<List<BillingFaq>>()

    class FetchPlansCoroutine(
        private val model: SharedViewModel,
        private val assets: AssetManager
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Implements the suspend block type so an instance can be passed directly as launch's
         * block.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            withContext(Dispatchers.IO) {
                val reader = InputStreamReader(assets.open("billing/plans.json"))
                // postValue is required here because this code runs on the IO dispatcher, off the
                // main thread.
                model.plans.postValue(JsonUtils.getGson().fromJson(reader, PlanListTypeToken().type))
            }
        }
    }

    class FetchFaqsCoroutine(
        private val assets: AssetManager,
        private val model: SharedViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            withContext(Dispatchers.IO) {
                val reader = InputStreamReader(assets.open("billing/faq.json"))
                model.faqs.postValue(JsonUtils.getGson().fromJson<List<BillingFaq>>(reader, FaqListTypeToken().type)
                    .map {
                        // Only the FAQ with id "help" treats its answer as a format string. Its
                        // placeholder is filled with the organization's plans URL, or with
                        // SupportChat's default when the organization or its support links are
                        // absent.
                        val answer = if (it.id == "help") {
                            val suppURL = SessionUtils.getProviderOrganization()?.supportLinks?.plansURL ?: SupportChat.defaultPlansUrl()
                            String.format(it.answer, suppURL)
                        } else {
                            it.answer
                        }
                        // The answer is wrapped in an enclosing tag, parsed as legacy-mode HTML,
                        // and its URL spans are passed to BaymaxUtils.replaceUrlSpans with the
                        // blue_7 color. Each FAQ becomes a FaqItem holding the question and this
                        // styled answer.
                        val ans = SpannableString.valueOf(HtmlCompat.fromHtml("<some>$answer</some>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                        BaymaxUtils.replaceUrlSpans(ans, R.color.blue_7)
                        FaqItem(it.question, ans)
                    }
                )
            }
        }
    }

    // Billing Info
    class FetchBillingInfoCoroutine(
        private val info: BillingInfoInteractor,
        private val orgID: String,
        private val model: SharedViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                // Every response the flow emits goes through BillingInfoCollector. An exception
                // from the query or the collector stops collection and is posted to error.
                info.fetchBillingInfo(BillingInfoQuery(orgID)).collect(BillingInfoCollector(model))
            } catch (e: Exception) {
                Timber.d(e)
                model.error.value = Event(e)
            }
        }
    }

    class BillingInfoCollector(val model: SharedViewModel):
        FlowCollector<ApolloResponse<BillingInfoQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<BillingInfoQuery.Data>) = onBillingInfo(value)
        suspend fun onBillingInfo(response: ApolloResponse<BillingInfoQuery.Data>) {
            // When any link in this chain is null, nothing is stored. billingInfo then stays at
            // its previous value, which may be null, so a later fetchData call queries again.
            response.data?.organization?.onProviderOrganization?.apply {
                // Each emitted response replaces the whole saved model. A missing
                // spruceSubscription gives a model whose subscription is null.
                model._billingInfo = BillingInfoModel(
                    trialEndDate?.toFloat(),
                    subscription?.spruceSubscription?.let {
                        SpruceSubscriptionModel(
                            billingEmail = it.billingEmail,
                            paymentInformationDescription = it.paymentInformationDescription,
                            plan = it.plan,
                            planDisplayName = it.planDisplayName
                        )
                    },
                    allowViewBilling = allowViewBilling,
                    allowModifyPaymentMethod = allowModifyPaymentMethod,
                    allowModifyPlan = allowModifyPlan
                )
            }
        }
    }


    class ChangePlanCoroutine(
        private val orgID: String,
        private val plan: Plan,
        private val updateSpruceSubscription: UpdateSpruceSubscriptionInteractor,
        private val model: SharedViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                // Only the organization and the plan are sent. The plan is wrapped with
                // Optional.present, while every other optional input is left at its default.
                val input = UpdateSpruceSubscriptionInput(
                    organizationID = orgID,
                    plan = Optional.present(ApiPlan.valueOf(plan.planType.uppercase()))
                )
                // Results are published by ChangePlanCollector. A failure, including an unknown
                // plan name in valueOf above, is logged and posted to the shared error field.
                updateSpruceSubscription.execute(input).collect(ChangePlanCollector(model))
            } catch (e: Exception) {
                Timber.e(AddCreditCardFragment.UpdateSubscriptionException("onError when updateSpruceSubscriptionPaymentInfo", e), "<<<")
                Timber.d(e)
                model.error.value = Event(e)
            }
        }
    }

    class ChangePlanCollector(val model: SharedViewModel):
        FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
        override suspend fun emit(value: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription) = onChangePlanResult(value)
        suspend fun onChangePlanResult(subscription: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription) {
            // Every emission is published, with no null filtering. This differs from the create
            // path, which skips results without a subscription.
            model.updateSpruceSubscriptionChangePlanResponse.value = Event(subscription)
        }
    }


    class PaymentInfoCollector(val model: SharedViewModel):
        FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
        override suspend fun emit(value: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription) = onPaymentInfoResult(value)
        suspend fun onPaymentInfoResult(subscription: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription) {
            // Publishes each payment-update result as a new Event on the payment-info response
            // field, using setValue, so it has to be called on the main thread.
            model.updateSpruceSubscriptionPaymentInfoResponse.value = Event(subscription)
        }
    }
}
