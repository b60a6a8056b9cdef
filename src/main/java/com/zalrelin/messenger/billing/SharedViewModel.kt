package com.zalrelin.messenger.billing

import com.zalrelin.messenger.SessionUtils
import android.content.res.AssetManager
import android.text.SpannableString
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import faq.FaqItem
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.google.gson.reflect.TypeToken
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.models.BillingFaq
import com.zalrelin.messenger.billing.models.Plan
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.Plan as ApiPlan
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.interactor.BillingInfoInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSpruceSubscriptionInteractor
import com.zalrelin.messenger.ui.fragments.AddCreditCardFragment
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.GsonProvider
import com.zalrelin.messenger.utils.SupportChat
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SharedViewModel : ViewModel() {

    /**
     * Flattened copy of the provider organization's billing fields, kept apart from the generated
     * query types.
     */
    data class BillingInfoModel(
        val trialEndDateTime: Float?,
        val subscription: SpruceSubscriptionModel?,
        val allowViewBilling: Boolean,
        val allowModifyPaymentMethod: Boolean,
        val allowModifyPlan: Boolean
    )

    data class SpruceSubscriptionModel(
        val billingEmail: String?,
        val paymentInformationDescription: String?,
        val plan: String?,
        val planDisplayName: String?
    )

    var _billingInfo: BillingInfoModel? = null

    /**
     * Holds failures from both the billing info query and plan changes. Each one is wrapped in
     * Event so it is shown only once.
     */
    val error = MutableLiveData<Event<Exception>>()

    class PlanListTypeToken: TypeToken<List<Plan>>()
    val plans = MutableLiveData<List<Plan>>()

    class FaqListTypeToken: TypeToken<List<BillingFaq>>()
    val faqs = MutableLiveData<List<FaqItem>>()

    /**
     * The three loads run concurrently as children of one job, so plans, FAQs and billing info can
     * arrive in any order.
     */
    fun fetchData(assets: AssetManager, info: BillingInfoInteractor, orgID: String) = viewModelScope.launch {
        launch(block = FetchPlansCoroutine(this@SharedViewModel, assets))
        launch(block = FetchFaqsCoroutine(assets, this@SharedViewModel))
        launch(block = FetchBillingInfoCoroutine(info, orgID, this@SharedViewModel))
    }

    class FetchPlansCoroutine(
        private val model: SharedViewModel,
        private val assets: AssetManager
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Asset reads and JSON parsing run on the IO dispatcher, so results go out through
            // postValue rather than a direct assignment.
            withContext(Dispatchers.IO) {
                val reader = InputStreamReader(assets.open("billing/plans.json"))
                model.plans.postValue(GsonProvider.gson.fromJson(reader, PlanListTypeToken().type))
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
                model.faqs.postValue(GsonProvider.gson.fromJson<List<BillingFaq>>(reader, FaqListTypeToken().type)
                    .map {
                        // Only the FAQ entry with id "help" is formatted, so only that answer
                        // needs a format placeholder for the plans URL. Other answers pass through
                        // as is, even if they contain a percent sign.
                        val answer = if (it.id == "help") {
                            // Falls back to the default plans URL when there is no provider
                            // organization, no support links, or no plans URL.
                            val suppURL = SessionUtils.getProviderOrganization()?.supportLinks?.plansURL ?: SupportChat.defaultPlansUrl()
                            String.format(it.answer, suppURL)
                        } else {
                            it.answer
                        }
                        // The answer is wrapped in one enclosing tag before HTML parsing; the
                        // legacy parser drops tags it does not know, so only the answer's own
                        // markup affects the result.
                        val ans = SpannableString.valueOf(HtmlCompat.fromHtml("<some>$answer</some>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                        // Recolors the parsed spans in place before wrapping them in a FaqItem, so
                        // observers get text that is already styled.
                        BaymaxUtils.applyColor(ans, R.color.blue_7)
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
            // Collection resumes on viewModelScope's main dispatcher, so error can be set directly
            // with value.
            try {
                info.execute(BillingInfoQuery(orgID)).collect(BillingInfoCollector(model))
            } catch (e: Exception) {
                Timber.d(e)
                model.error.value = Event(e)
            }
        }
    }

    /**
     * Every emitted response replaces _billingInfo, so the last response wins.
     */
    class BillingInfoCollector(val model: SharedViewModel):
        FlowCollector<ApolloResponse<BillingInfoQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<BillingInfoQuery.Data>) = onBillingInfo(value)
        suspend fun onBillingInfo(response: ApolloResponse<BillingInfoQuery.Data>) {
            // If the response has no data, or the organization is not a provider organization,
            // _billingInfo keeps its previous value, which may still be null.
            response.data?.organization?.onProviderOrganization?.apply {
                model._billingInfo = BillingInfoModel(
                    trialEndDate,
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

    /**
     * Results are wrapped in Event so each response is handled once, even when an observer
     * re-subscribes.
     */
    val updateSpruceSubscriptionChangePlanResponse = MutableLiveData<Event<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription>>()
    fun updateSpruceSubscriptionChangePlan(
        orgID: String,
        plan: Plan,
        updateSpruceSubscription: UpdateSpruceSubscriptionInteractor
    ) {
        // Each call starts an independent mutation, and a repeated call sends a second request.
        viewModelScope.launch(block = ChangePlanCoroutine(orgID, plan, updateSpruceSubscription, this))
    }

    class ChangePlanCoroutine(
        private val orgID: String,
        private val plan: Plan,
        private val updateSpruceSubscription: UpdateSpruceSubscriptionInteractor,
        private val model: SharedViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                val input = UpdateSpruceSubscriptionInput(
                    organizationId = orgID,
                    plan = Optional.present(ApiPlan.valueOf(plan.planType.uppercase()))
                )
                updateSpruceSubscription.execute(input).collect(ChangePlanCollector(model))
            } catch (e: Exception) {
                // The failure is logged twice: once wrapped with context at error level, and once
                // raw at debug level.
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
            model.updateSpruceSubscriptionChangePlanResponse.value = Event(subscription)
        }
    }


    val updateSpruceSubscriptionPaymentInfoResponse = MutableLiveData<Event<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription>>()
    class PaymentInfoCollector(val model: SharedViewModel):
        FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
        override suspend fun emit(value: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription) = onPaymentInfoResult(value)
        suspend fun onPaymentInfoResult(subscription: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription) {
            model.updateSpruceSubscriptionPaymentInfoResponse.value = Event(subscription)
        }
    }


}
