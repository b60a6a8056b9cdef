/*
 * Computes the compose form's FormState from six LiveData sources: chips, outbound endpoints, the
 * endpoint refresh result, thread suggestions, the force-new flag and the group flag. Each handler
 * mutates the one shared FormState in place, falling back to the lazily built default until state
 * holds a value. FormStateBinder then re-sets state so observers see the change. The endpoint and
 * refresh handlers ignore their argument and recompute showFrom from the view model's current
 * chips and endpoints.
 */
package app.conversation.form

import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.conversation.create.ViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import kotlin.sequences.Sequence as EntitySequence
import kotlin.sequences.count

class ComposeFormController(
        private val viewModel: ViewModel
) : FormStateBinder() {

    private val defaultStateLazy = lazy { createDefaultState() }

    init {
        // Gives observers an initial value before any bound source emits.
        state.value = currentState()
        bindSource(state, viewModel.getChips(), this::onChipsChanged)
        bindSource(state, viewModel.getAvailableOutboundEndpoints(), this::onEndpointsChanged)
        bindSource(state, viewModel.getThreadSuggestions(), this::onSuggestionsChanged)
        bindSource(state, viewModel.getForceCreateNew(), this::onForceCreateNewChanged)
        bindSource(state, viewModel.isGroupConversation(), this::onGroupChanged)
        bindSource(state, EndpointUtils.endpointsRefreshResult, this::onOutboundChanged)
    }

    private fun onChipsChanged(chips: List<ViewModel.Chip2>) {
        currentState().showToHint = chips.size == 0
        updateSendState()
    }

    private fun onEndpointsChanged(sequence: EntitySequence<Endpoint>) {
        updateSendState()
    }

    private fun onSuggestionsChanged(suggestions: ViewModel.ThreadSuggestions) {
        // Edges are summed over all thread edge lists, and a missing list counts as 0, so showNew
        // needs allowCreateThread and at least one edge.
        val count = suggestions.threadEdgeList?.threadEdges?.sumBy { it.edges.size } ?: 0
        currentState().showNew = suggestions.allowCreateThread && count > 0
        currentState().showSubject = false
    }

    private fun onForceCreateNewChanged(forceCreateNew: Boolean) {
        // A false value changes nothing, so whichever of this handler and onSuggestionsChanged ran
        // last decides showSubject and showNew.
        if (forceCreateNew) {
            currentState().showSubject = true
            currentState().showNew = false
        }
    }

    private fun onGroupChanged(group: Boolean) {
        currentState().isGroupConversation = group
    }

    private fun onOutboundChanged(x: Any?) {
        updateSendState()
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
        // Example: two endpoints and an empty chip list give showFrom true; one endpoint, or only
        // internal chips, give false.
        val multi = (endpoints?.count() ?: 0) > 1
        val chips = viewModel.getChips().value
        val format = (chips != null) && chips.any { !it.isInternal() }

        // The sender is shown with several endpoints, when there are no chips or any chip is not internal.
        val show = (chips != null) && chips.isEmpty() || format
        currentState().showFrom = show && multi
    }

}
