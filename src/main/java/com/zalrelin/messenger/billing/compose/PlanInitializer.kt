/*
 * Loads plan definitions from a bundled JSON asset on the IO dispatcher and trims the communicator
 * plan's feature list. It then publishes the plans to screen state, together with a selected plan
 * and the active provider count. The selection uses the requested plan type when one is given and
 * matches.
 */
package com.zalrelin.messenger.billing.compose

import android.content.res.AssetManager
import com.zalrelin.messenger.ProviderInfo
import com.zalrelin.messenger.billing.Plan
import com.zalrelin.messenger.utils.GsonUtils
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.InputStreamReader

internal class PlanInitializer(
    private val assets: AssetManager,
    private val viewModel: ViewModel,
    private val planTypeToSelect: MessengerPlan?
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        val plans: List<Plan> = GsonUtils.getGson().fromJson(
            InputStreamReader(assets.open("billing/plans.json")),
            PlansTypeToken().type
        )

        // valueOf is case-sensitive and throws for a planType that is not an enum name, which
        // aborts run. If no BASIC plan exists, basicFeatures is empty and nothing is filtered.
        val basicFeatures = plans.firstOrNull { it.planType.let(MessengerPlan::valueOf) == MessengerPlan.BASIC }?.features.orEmpty()
        val communicatorFeatures = plans.firstOrNull { it.planType.let(MessengerPlan::valueOf) == MessengerPlan.COMMUNICATOR }?.features.orEmpty()
        // the communicator plan lists only the features the basic plan lacks
        val filteredCommunicatorFeatures = communicatorFeatures.filter { it !in basicFeatures }

        // For example, basic features [A, B] and communicator features [A, B, C] leave the
        // communicator plan with [C]. Other plans pass through unchanged.
        val updatedPlans = plans.map { plan ->
            if (plan.planType.let(MessengerPlan::valueOf) == MessengerPlan.COMMUNICATOR) {
                plan.copy(features = filteredCommunicatorFeatures)
            } else {
                plan
            }
        }

        // Matching by name ignores case, so COMMUNICATOR selects a plan whose planType is
        // communicator. A null planTypeToSelect yields false for every plan.
        viewModel.screenState.update { value ->
            value.copy(
                plans = updatedPlans.toImmutableList(),
                // select the requested plan type if given and found, else keep the current selection
                selectedPlan = updatedPlans.firstOrNull { incoming ->
                    planTypeToSelect?.name?.equals(incoming.planType, true) ?: false
                } ?: value.selectedPlan,
                activePhoneNumCount = ProviderInfo.getActiveProviderCount()
            )
        }
    }
}
