/*
 * Runs PlansLoadCoroutine under withContext with the context returned by a1_2.b(). The asset read
 * and parse run in that context, and invoke suspends until they finish.
 */
package com.zalrelin.messenger.portNumber.subscription

import android.content.res.AssetManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.a1_2
import kotlinx.coroutines.withContext

internal class PlansFetchCoroutine(
    private val assets: AssetManager,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(a1_2.b(), PlansLoadCoroutine(assets, viewModel))
    }
}
