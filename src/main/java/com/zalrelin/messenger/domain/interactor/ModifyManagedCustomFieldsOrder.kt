/*
 * Reorders managed custom fields and then reloads them. The returned Flow emits the field list
 * query for orgId, not the mutation result.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

class ModifyManagedCustomFieldsOrder @Inject constructor(
    val repository: MessengerRepository,
) {
    /**
     * The repository field is public here, unlike in the other interactors.
     */
    fun modifyManagedCustomFieldsOrder(params: ModifyManagedCustomFieldsOrderInput, orgId: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> =
        repository.modifyManagedCustomFieldsOrder(params).flatMapLatest {
            // flatMapLatest ignores what the mutation emitted and switches to this query on each
            // emission. A newer mutation emission cancels the previous query flow.
            repository.managedCustomFields(orgId)
        }
}
