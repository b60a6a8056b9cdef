/*
 * Combine transform that unpacks the chips, endpoint and create-thread method from the triple and
 * appends the loading flag, keeping that order in the Quad. It reads no state and has no side
 * effects.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.Quad

internal class ScreenStateCombiner : suspend (Triple<List<ViewModel.Chip2>, Endpoint?, CreateThreadMethod?>, Boolean) -> Quad<List<ViewModel.Chip2>, Endpoint?, CreateThreadMethod?, Boolean> {
    override suspend fun invoke(triple: Triple<List<ViewModel.Chip2>, Endpoint?, CreateThreadMethod?>, loading: Boolean): Quad<List<ViewModel.Chip2>, Endpoint?, CreateThreadMethod?, Boolean> {
        val allChips = triple.first
        val endpoint = triple.second
        val createMethod = triple.third
        return Quad(allChips, endpoint, createMethod, loading)
    }
}
