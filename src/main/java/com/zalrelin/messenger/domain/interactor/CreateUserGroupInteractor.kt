/*
 * Passes a CreateUserGroupInput unchanged to the repository's createUserGroup call and returns its
 * result; no checks happen at this layer.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput
import javax.inject.Inject

class CreateUserGroupInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: CreateUserGroupInput) = repository.createUserGroup(params)
}
