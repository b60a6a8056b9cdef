/*
 * Builds the subscribed-plan screen as an asynchronous Epoxy list. Each build runs in a fixed
 * order: a plan header, then the plan row, a billing header, then the billing row, and finally an
 * FAQ header with one row per FAQ item. The plan row, billing row and FAQ section are added only
 * when their matching property is non-null. Taps on the plan and billing rows are passed to the
 * PlanCallback given at construction, together with the tapped plan or action.
 */
package com.zalrelin.messenger.billing

import android.content.res.Resources
import com.zalrelin.messenger.billing.models.BillingActionModel
import com.zalrelin.messenger.billing.models.FaqItem
import com.zalrelin.messenger.billing.models.PlanHolder
import com.zalrelin.messenger.billing.models.billingDetails as billingDetailsModel
import com.zalrelin.messenger.billing.models.faq as faqModel
import com.zalrelin.messenger.billing.models.header as headerModel
import com.zalrelin.messenger.billing.models.plan as planModel
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R

class SubscribedPlanController(private val resources: Resources,
                               private val callBack: PlanCallback) : AsyncEpoxyController() {

    /**
     * These are plain properties with no setter logic, so a new value shows only on the next
     * buildModels run; a null value leaves its row out.
     */
    var plan: Plan? = null
    var spruceSubscription: SharedViewModel.SpruceSubscriptionModel? = null
    var faqs: List<FaqItem>? = null

    override fun buildModels() {
        headerModel {
            // Each model needs its own id so Epoxy can match rows across builds; the two headers
            // use different fixed strings for this reason.
            id("Your Plan")
            title(resources.getString(R.string.your_plan))
        }

        plan?.let {
            planModel {
                // The plan row's id comes from its planType, so a new plan of the same type is
                // diffed as an update to the same row.
                id(it.planType)
                plan(it)
                // The button inside the row triggers a cancel, while a tap on the row itself
                // triggers an upgrade.
                onButtonClick { _, holder, _, _ ->
                    callBack.onPlanCancelClick(it, holder)
                }
                onClick { _, holder, _, _ ->
                    callBack.onPlanUpgradeClick(it, holder)
                }
            }
        }

        // This header is added even when spruceSubscription is null, so it can appear with no
        // billing row under it.
        headerModel {
            id("Billing Details Header")
            title(resources.getString(R.string.billing_details))
        }

        spruceSubscription?.let {
            billingDetailsModel {
                id("Billing Details")
                billingEmail(it.billingEmail)
                // A null description becomes an empty string before it reaches the model.
                paymentInformationDescription(it.paymentInformationDescription.orEmpty())
                onEditClick { _, action, _, _ ->
                    callBack.onBillingEditClick(action)
                }
                onRemoveClick { _, action, _, _ ->
                    callBack.onBillingRemoveClick(action)
                }
            }
        }

        // The FAQ header depends only on faqs being non-null, so an empty list still shows the
        // header with no rows below it.
        faqs?.let {
            headerModel {
                id("FAQ Header")
                title(resources.getString(R.string.faq))
            }
            for (faq in it) {
                faqModel {
                    // FAQ rows use faq.id as their id, so two items with the same id would collide
                    // in Epoxy's diffing.
                    id(faq.id)
                    faq(faq)
                }
            }
        }
    }

    interface PlanCallback {
        fun onPlanUpgradeClick(plan: Plan, holder: PlanHolder)
        fun onPlanCancelClick(plan: Plan, holder: PlanHolder)
        fun onBillingEditClick(action: BillingActionModel)
        fun onBillingRemoveClick(action: BillingActionModel)
    }
}
