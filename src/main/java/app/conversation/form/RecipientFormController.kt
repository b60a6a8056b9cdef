/*
 * Builds the recipient form's FormState, whose default turns on subject, file-to, more recipients,
 * showTo, showToHint and showPickContact. Chip, endpoint, endpoint-refresh and group changes
 * mutate that single object in place, and FormStateBinder re-sets state afterwards so observers
 * hear of it.
 */
package app.conversation.form

import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.conversation.create.ViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import kotlin.sequences.Sequence as EntitySequence
import kotlin.sequences.count

class RecipientFormController(
        private val viewModel: ViewModel
) : FormStateBinder() {

    private val defaultStateLazy = lazy { createDefaultState() }

    init {
        state.value = currentState()
        bindSource(state, viewModel.getChips(), this::onChipsChanged)
        bindSource(state, viewModel.getAvailableOutboundEndpoints(), this::onEndpointsChanged)
        bindSource(state, EndpointUtils.endpointsRefreshResult, this::onOutboundChanged)
        bindSource(state, viewModel.isGroupConversation(), this::onGroupChanged)
    }

    private fun onChipsChanged(chips: List<ViewModel.Chip2>) {
        // An empty chip list shows the hint and allows more recipients; once one chip exists, both
        // turn off.
        currentState().showToHint = chips.size == 0
        currentState().allowMoreRecipients = chips.size == 0
    }

    private fun onEndpointsChanged(sequence: EntitySequence<Endpoint>) {
        currentState().showFrom = sequence.count() > 1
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
        return FormState(false, false, true, false, false, false, true, true, false, true, true, true)
    }


    private fun updateSendState() {
        // The refresh result itself is ignored. showFrom is recomputed from the current endpoint
        // value, where null counts as 0 and only two or more endpoints show the sender.
        val endpoints = viewModel.getAvailableOutboundEndpoints().value
        val show = (endpoints?.count() ?: 0) > 1
        currentState().showFrom = show
    }

}
