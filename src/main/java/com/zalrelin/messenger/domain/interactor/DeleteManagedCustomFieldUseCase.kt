/*
 * Deletes a managed custom field and then reloads the organization's managed custom fields,
 * chaining the two repository flows into a single flow that emits the query results.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteManagedCustomFieldUseCase @Inject constructor(val repository: MessengerRepository) {

    // After the deletion responds, switches to the organization's managed custom fields.
    fun deleteManagedCustomField(params: DeleteManagedCustomFieldInput, orgId: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> =
        repository.deleteManagedCustomField(params).flatMapLatest {
            // Each emission from the deletion flow starts a new managedCustomFields(orgId)
            // collection and cancels the previous one. The deletion response is not read, so the
            // reload runs whatever that response contains.
            repository.managedCustomFields(orgId)
        }

}
