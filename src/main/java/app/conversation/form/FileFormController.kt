/*
 * Keeps a file-to form's FormState. Its default turns on the subject, members hint, file-to,
 * more-recipients and group fields, with showMembers set to the negation of
 * SessionUtils.hasNoOtherIndividualEntity().
 */
package app.conversation.form

import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.conversation.create.ViewModel

class FileFormController(viewModel: ViewModel) : FormStateBinder() {

    private val defaultStateLazy = lazy { createDefaultState() }

    init {
        state.value = currentState()
        bindSource(state, viewModel.getChips(), this::onChipsChanged)
    }

    private fun onChipsChanged(chips: List<ViewModel.Chip2>) {
        // Only chip changes are bound; an empty list shows the members hint, and any chip hides
        // it.
        currentState().showMembersHint = chips.size == 0
    }


    private fun currentState(): FormState {
        return state.value ?: getDefaultState()
    }

    private fun getDefaultState(): FormState {
        return defaultStateLazy.value
    }

    private fun createDefaultState(): FormState {
        val isLoggedIn = SessionUtils.hasNoOtherIndividualEntity()
        return FormState(false, false, true, !isLoggedIn, true, false, true, true, true, false, false, false)
    }

}
