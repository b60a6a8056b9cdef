/*
 * Applies the result of an account contact change to the shared account update screen state. A
 * successful payload saves any new email to the session, then clears loading and reports a
 * successful update. A failed payload throws before anything is saved. A response with no data or
 * no payload is ignored without error, so loading stays as it was.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.ModifyAccountContactMutation
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * dataToUpdate holds the values that were submitted; only its email is read here.
 */
internal class ModifyAccountContactCollector(
    private val dataToUpdate: AccountUpdateViewModel.UpdatedData,
    private val viewModel: AccountUpdateViewModel
) : FlowCollector<ApolloResponse<ModifyAccountContactMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyAccountContactMutation.Data>) {
        handleModifyAccountContact(value)
    }

    private fun handleModifyAccountContact(response: ApolloResponse<ModifyAccountContactMutation.Data>) {
        response.data?.modifyAccountContact?.let { modifyAccountContact ->
            if (!modifyAccountContact.success) throw DetailedException(modifyAccountContact.errorMessage)
            // Only the email is written to Session, and it is written before the screen state
            // changes; a null email skips the save.
            dataToUpdate.email?.let { Session.saveEmail(it) }
            // update applies the copy to the current state atomically, so other fields changed
            // meanwhile are kept.
            viewModel.screenState.update {
                it.copy(
                    loading = false,
                    dataUpdateResponse = AccountUpdateViewModel.DataUpdateResponse(true)
                )
            }
        }
    }
}
