/*
 * Forwards a ModifyContactListsOrderInput to the repository's modifyContactListsOrder call
 * unchanged and returns exactly what that call produces.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderInput
import javax.inject.Inject

class ModifyContactListsOrderInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: ModifyContactListsOrderInput) = repository.modifyContactListsOrder(params)
}
