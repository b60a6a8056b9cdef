/*
 * Turns each screen-state tuple of chips, selected sending endpoint, creation method and a
 * pending-style flag into CurrentState updates sent on the producer channel. Each tuple either
 * requests a reset, is dropped, publishes empty suggestions, or runs the thread-suggestion query.
 * Query results are streamed through ThreadSuggestionsEmitter, and failures go to
 * ErrorRecoveryHandler. emit suspends until handling of its tuple finishes.
 */
package com.zalrelin.messenger.conversation.create

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.ThreadSuggestionsForThreadCreationQuery
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.CreateContactValueInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.TextUtils2
import com.zalrelin.messenger.utils.Quad
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate

internal class ScreenStateSuggestionCollector(
    private val channel: ProducerScope<ViewModel.CurrentState>,
    private val model: ViewModel,
) : FlowCollector<Quad<List<ViewModel.Chip2>?, Endpoint?, CreateThreadMethod?, Boolean>> {

    private fun resolveContactType(model: ViewModel, method: CreateThreadMethod?, it: String) =
        when {
            TextUtils2.isValidEmail(it) -> ContactType.EMAIL
            ContactUtils.looksLikePhoneNumber(it) -> ContactType.PHONE
            else -> model.toContactType(method!!)
        }

    private suspend fun handleScreenState(value: Quad<List<ViewModel.Chip2>?, Endpoint?, CreateThreadMethod?, Boolean>) {
        val (chips, endpoint, createMethod, areTherePendingStyleChanges) = value

        // Reset the suggestions and request a reload
        if (areTherePendingStyleChanges) {
            // Pending style changes take priority: a fresh state with suggestions enabled and
            // createNew set is sent, and no query runs.
            channel.send(
                ViewModel.CurrentState(
                    suggestions = ViewModel.ThreadSuggestions(
                        loading = false,
                        enableSuggestions = true,
                    ),
                    createNew = true,
                )
            )
            return
        }

        // Skip if there are pending styles changes
        if (model.pendingSwitch != null) {
            // While the model holds a pending switch, the tuple is dropped without sending any
            // state.
            return
        }

        // Skip if there is no selected endpoint address
        val addressableValue = endpoint?.addressableValue ?: return

        // Chips must be non-null once an endpoint is selected; an empty list clears suggestions
        // both on the channel and in the model's suggestion holder, with createNew false.
        if (chips!!.isEmpty()) {
            val suggestions = ViewModel.ThreadSuggestions(
                loading = false,
                enableSuggestions = true,
            )
            channel.send(
                ViewModel.CurrentState(
                    suggestions = suggestions,
                    createNew = false,
                )
            )
            model.getThreadSuggestions().value = suggestions
            return
        }

        // Suggestion chips and endpoint chips both become existing addressable values, while
        // custom chips become raw strings sent as new contact values; other chip kinds are
        // ignored.
        val startConversationDestinations = chips
            .filterIsInstance<ViewModel.Chip2.DestinationSuggestionChip>()
            .map { it.destination.destinationEndpoint.endpoint.addressableValue }

        val searchValueRequests = chips
            .filterIsInstance<ViewModel.Chip2.EndpointChip>() // Search Value
        val searchValueDestinations = searchValueRequests
            .map { it.endpoint.addressableValue }

        val customDestinationRequests = chips
            .filterIsInstance<ViewModel.Chip2.CustomChip>() // Custom Request
        val customDestinations = customDestinationRequests
            .map { it.destination }

        // Asks for suggestions from the selected endpoint to every chip destination, including
        // suggestions for other sending endpoints; createMethod must be non-null here.
        val response = model.threadSuggestionsForThreadCreationUseCase
            .execute(
                ThreadSuggestionsForThreadCreationQuery(
                    fromEndpointAddressableValue = addressableValue,
                    method = createMethod!!,
                    organizationID = Session.getOrganizationId(),
                    suggestionsForOtherFromEndpointsSupported = Optional.present(true),
                    toEndpointsAddressableValues = (startConversationDestinations + searchValueDestinations).toList(),
                    toNewContactValues = Optional.present(
                        customDestinations.map {
                            CreateContactValueInput(
                                type = resolveContactType(model, createMethod, it),
                                value = it
                            )
                        }.toList()
                    ),
                )
            )

        // Conflation lets a slow emitter skip to the latest result, and this collector stays
        // suspended until the result flow ends.
        ThreadSuggestionsFlow(response)
            .conflate()
            .catch(ErrorRecoveryHandler(model, channel))
            .collect(ThreadSuggestionsEmitter(channel, model))
    }

    override suspend fun emit(value: Quad<List<ViewModel.Chip2>?, Endpoint?, CreateThreadMethod?, Boolean>) =
        handleScreenState(value)
}
