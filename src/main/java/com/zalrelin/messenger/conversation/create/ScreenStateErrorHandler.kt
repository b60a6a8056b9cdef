/*
 * Catch handler for the screen-state Quad flow. It logs the throwable and sets it as an Event on
 * the view model's error holder. It emits nothing to the collector, so downstream gets no fallback
 * Quad after a failure.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.Quad
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ScreenStateErrorHandler(private val viewModel: ViewModel) : suspend (FlowCollector<Quad<List<ViewModel.Chip2>, Endpoint?, CreateThreadMethod?, Boolean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Quad<List<ViewModel.Chip2>, Endpoint?, CreateThreadMethod?, Boolean>>, e: Throwable) {
        Timber.d(e)
        viewModel.getError().value = Event(e as Exception)
    }
}
