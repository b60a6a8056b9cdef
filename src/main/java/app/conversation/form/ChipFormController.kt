/*
 * Drives a chip form's FormState from the view model. It starts from a default where only
 * allowMoreRecipients, showTo and showToHint are true. Chip and group-flag changes then mutate
 * that same object in place, and FormStateBinder re-sets it so observers are notified.
 */
package app.conversation.form

import com.zalrelin.messenger.conversation.create.ViewModel

class ChipFormController(viewModel: ViewModel) : FormStateBinder() {

    private val defaultStateLazy = lazy { createDefaultState() }

    init {
        state.value = currentState()
        bindSource(state, viewModel.getChips(), this::onChipsChanged)
        bindSource(state, viewModel.isGroupConversation(), this::onGroupChanged)
    }

    private fun onChipsChanged(chips: List<ViewModel.Chip2>) {
        // An empty list turns both flags on; a single chip turns both off.
        currentState().showToHint = chips.size == 0
        currentState().allowMoreRecipients = chips.size == 0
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
        return FormState(false, false, false, false, false, false, false, true, false, true, true, false)
    }

}
