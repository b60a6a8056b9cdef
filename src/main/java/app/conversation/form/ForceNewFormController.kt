/*
 * Maintains the force-new form's FormState, whose default turns on subject, members, members hint,
 * more recipients and group. Chip, suggestion, force-new and group changes mutate that single
 * object in place, and FormStateBinder re-sets it afterwards so observers are notified.
 */
package app.conversation.form

import com.zalrelin.messenger.conversation.create.ViewModel

class ForceNewFormController(
        private val viewModel: ViewModel
) : FormStateBinder() {

    private val defaultStateLazy = lazy { createDefaultState() }

    init {
        state.value = currentState()
        bindSource(state, viewModel.getChips(), this::onChipsChanged)
        bindSource(state, viewModel.getThreadSuggestions(), this::onSuggestionsChanged)
        bindSource(state, viewModel.getForceCreateNew(), this::onForceCreateNewChanged)
        bindSource(state, viewModel.isGroupConversation(), this::onGroupChanged)
    }

    private fun onChipsChanged(chips: List<ViewModel.Chip2>) {
        currentState().showMembersHint = chips.size == 0
    }

    private fun onSuggestionsChanged(suggestions: ViewModel.ThreadSuggestions) {
        // Edges are summed across threadEdges, with a null list counting as 0. Zero edges shows
        // the subject and hides showNew; for example, three edges with allowCreateThread set hide
        // the subject and turn showNew on.
        val count = suggestions.threadEdgeList?.threadEdges?.sumBy { it.edges.size } ?: 0
        currentState().showNew = suggestions.allowCreateThread && count > 0
        currentState().showSubject = count == 0
    }

    private fun onForceCreateNewChanged(forceCreateNew: Boolean) {
        // Only true acts, overriding the suggestion result until suggestions change again.
        if (forceCreateNew) {
            currentState().showSubject = true
            currentState().showNew = false
        }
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
        return FormState(false, false, true, true, true, false, false, true, true, false, false, false)
    }

}
