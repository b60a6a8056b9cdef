/*
 * Reads the plan list from the billing/plans.json asset and removes from the Communicator plan
 * each feature that the Basic plan already has. It then publishes the plans to the screen state
 * and selects Basic only when no plan is selected yet.
 */
package com.zalrelin.messenger.portNumber.subscription

import android.content.res.AssetManager

import com.zalrelin.messenger.billing.models.Plan
import com.zalrelin.messenger.utils.GsonProvider

import java.io.InputStreamReader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class PlansLoadCoroutine(
    private val assets: AssetManager,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val plansJson = assets.open("billing/plans.json")
        val allPlans: List<Plan> = GsonProvider.gson()
            .i(InputStreamReader(plansJson), PlanListTypeToken().e())
        // PlanType.valueOf throws for a planType string that names no PlanType constant. A missing
        // Basic or Communicator plan gives an empty feature list.
        val basicFeatures = allPlans.firstOrNull { PlanType.valueOf(it.planType) == PlanType.BASIC }?.features ?: emptyList()
        val communicatorFeatures = allPlans.firstOrNull { PlanType.valueOf(it.planType) == PlanType.COMMUNICATOR }?.features ?: emptyList()
        // The Communicator plan lists only the features it adds on top of Basic
        val extraCommunicatorFeatures = communicatorFeatures.filter { it !in basicFeatures }
        // For example, Basic [calls, sms] and Communicator [calls, sms, fax] leave Communicator
        // with [fax]. Every other plan passes through unchanged.
        val updatedPlans = allPlans.map {
            if (PlanType.valueOf(it.planType) == PlanType.COMMUNICATOR)
                it.copy(features = extraCommunicatorFeatures)
            else
                it
        }
        viewModel.screenState.update {
            // An existing selection is kept, so reloading the plans does not reset the user's
            // choice.
            it.copy(
                plans = updatedPlans,
                selectedPlan = it.selectedPlan ?: allPlans.firstOrNull { plan -> PlanType.valueOf(plan.planType) == PlanType.BASIC }
            )
        }
    }
}
