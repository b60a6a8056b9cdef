/*
 * Builds the suggestion form's FormState, whose default turns on more recipients, showTo,
 * showToHint and showPickContact. Chip, endpoint, refresh, suggestion and group changes each
 * mutate that one object in place, and FormStateBinder then re-sets state to notify observers.
 * Endpoint and refresh changes both route to updateSendState, which reads the view model rather
 * than the emitted value.
 */
package app.conversation.form

import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.conversation.create.ViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import kotlin.sequences.Sequence as EntitySequence
import kotlin.sequences.count

class SuggestionFormController(
        private val viewModel: ViewModel
) : FormStateBinder() {

    private val defaultStateLazy = lazy { createDefaultState() }

    init {
        state.value = currentState()
        bindSource(state, viewModel.getChips(), this::onChipsChanged)
        bindSource(state, viewModel.getAvailableOutboundEndpoints(), this::onEndpointsChanged)
        bindSource(state, EndpointUtils.endpointsRefreshResult, this::onOutboundChanged)
        bindSource(state, viewModel.getThreadSuggestions(), this::onSuggestionsChanged)
        bindSource(state, viewModel.isGroupConversation(), this::onGroupChanged)
    }

    private fun onChipsChanged(chips: List<ViewModel.Chip2>) {
        currentState().showToHint = chips.size == 0
        // Unlike the hint, adding recipients stays allowed whatever the chip count.
        currentState().allowMoreRecipients = true
    }

    private fun onEndpointsChanged(sequence: EntitySequence<Endpoint>) {
        updateSendState()
    }

    private fun onOutboundChanged(x: Any?) {
        updateSendState()
    }

    private fun onSuggestionsChanged(suggestions: ViewModel.ThreadSuggestions) {
        // Sums edges over all thread edge lists, a null list counting as 0; showNew needs
        // allowCreateThread and at least one edge.
        val count = suggestions.threadEdgeList?.threadEdges?.sumBy { it.edges.size } ?: 0
        currentState().showNew = suggestions.allowCreateThread && count > 0
    }

    private fun onGroupChanged(group: Boolean) {
        currentState().isGroupConversation = group
    }

    private fun currentState(): FormState {
        return state.value ?: getDefaultState()
    }

    private fun getDefaultState(): FormState {
        return defaultStateLazy.value
    }

    private fun createDefaultState(): FormState {
        return FormState(false, false, false, false, false, false, false, true, false, true, true, true)
    }


    private fun updateSendState() {
        val endpoints = viewModel.getAvailableOutboundEndpoints().value
        // A null endpoint value counts as 0; two or more endpoints show the sender.
        val show = (endpoints?.count() ?: 0) > 1
        currentState().showFrom = show
    }

}
