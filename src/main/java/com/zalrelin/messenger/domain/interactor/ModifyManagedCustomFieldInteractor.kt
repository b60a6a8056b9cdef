package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldInput
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

/**
 * Represents a use case related to modifying managed custom field.
 */
class ModifyManagedCustomFieldInteractor @Inject constructor(val repository: MessengerRepository) {
    /**
     * Modifies a managed custom field through the repository, then loads the managed custom fields of the organization.
     */
    fun modifyManagedCustomField(params: ModifyManagedCustomFieldInput, orgId: String) =
        repository.modifyManagedCustomField(mutation = params).flatMapLatest {
            // The fields load only once the modification emits; if it emits again, flatMapLatest
            // cancels the load still running and starts a new one for the same orgId.
            repository.managedCustomFields(id = orgId)
        }
}
