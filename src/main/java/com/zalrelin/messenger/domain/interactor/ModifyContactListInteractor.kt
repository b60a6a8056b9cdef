/*
 * Passes a ModifyContactListInput to the repository's modifyContactList call and returns its
 * result without change or extra validation.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListInput
import javax.inject.Inject

class ModifyContactListInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: ModifyContactListInput) = repository.modifyContactList(params)
}
