/*
 * Builds the billing plans screen as an Epoxy list with an optional trial banner, a header, one
 * row per plan and an optional FAQ section. The owner sets the public properties and then requests
 * a model build. buildModels reads them in that order and passes plan-row taps to the
 * PlanCallback.
 */
package com.zalrelin.messenger.billing

import android.content.res.Resources
import com.zalrelin.messenger.billing.models.FaqItem
import com.zalrelin.messenger.billing.models.FaqModel_
import com.zalrelin.messenger.billing.models.HeaderModel_
import com.zalrelin.messenger.billing.models.PlanModel_
import com.zalrelin.messenger.billing.models.TrialModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class PlansController(
    private val resources: Resources,
    private val callBack: PlanCallback,
) : AsyncEpoxyController() {

    var plans: List<Plan>? = null

    var faqs: List<FaqItem>? = null

    /**
     * Each plan is compared with this value using ==, so selection follows Plan's equality. Null
     * leaves every row unselected.
     */
    var selectedPlan: Plan? = null

    var hideSelect: Boolean = false

    var date: Date? = null

    override fun buildModels() {
        // Trial banner, shown only while a trial end date is known
        date?.let {
            // A single formatter is reused for both patterns. applyPattern changes it in place, so
            // the short date must be formatted before the second pattern is applied.
            val dateFormat = DateFormat.getDateInstance() as SimpleDateFormat
            dateFormat.applyPattern("dd/MM/yy")
            val formatted = dateFormat.format(it)
            dateFormat.applyPattern("MMM d, yyyy")
            val helpTextDate = dateFormat.format(it)
            val trialModel = TrialModel_()
            trialModel.id("trial")
            trialModel.date(it)
            trialModel.helpText(resources.getString(R.string.trial_end_help, helpTextDate))
            trialModel.dateText(formatted)
            add(trialModel)
        }
        // The two headers have different ids, so Epoxy treats switching hideSelect as swapping one
        // model for another.
        if (hideSelect) {
            val headerModel = HeaderModel_()
            headerModel.id("Plans")
            headerModel.title(resources.getString(R.string.plans))
            add(headerModel)
        } else {
            val headerModel = HeaderModel_()
            headerModel.id("Select a Plan")
            headerModel.title(resources.getString(R.string.select_a_plan))
            add(headerModel)
        }

        plans?.forEach { plan ->
            val isSelected = plan == selectedPlan
            val planModel = PlanModel_()
            // planType is the model id, so plans that share a type would produce duplicate Epoxy
            // ids.
            planModel.id(plan.planType)
            planModel.plan(plan)
            planModel.selected(isSelected)
            planModel.hideSelect(hideSelect)
            if (isSelected) {
                planModel.currentPlanText(resources.getString(R.string.current_plan))
            }
            // Tapping the row opens the plan's features, while its button selects the plan. Both
            // calls pass the clicked view holder.
            planModel.onClick { _, holder, _, _ -> callBack.openPlanFeatures(plan, holder) }
            planModel.onButtonClick { _, holder, _, _ -> callBack.selectPlan(plan, holder) }
            add(planModel)
        }

        // A non-null but empty list still adds the FAQ header, with no items under it.
        faqs?.let { faqs ->
            val headerModel = HeaderModel_()
            headerModel.id("FAQ Header")
            headerModel.title(resources.getString(R.string.faq))
            add(headerModel)
            faqs.forEach { faq ->
                val faqModel = FaqModel_()
                faqModel.id(faq.id)
                faqModel.faq(faq)
                add(faqModel)
            }
        }
    }
}
