package com.zalrelin.messenger.billing

import com.zalrelin.messenger.billing.models.PlanHolder

/**
 * What the plan list does with a plan card: a tap on the card opens the plan's features, its
 * button selects the plan. The holder's views carry the card into the next screen.
 */
interface PlanCallback {
    fun openPlanFeatures(plan: Plan, viewHolder: PlanHolder)
    fun selectPlan(plan: Plan, viewHolder: PlanHolder)
}
