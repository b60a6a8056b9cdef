package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput

/**
 * Use case that passes a user group creation request to the repository.
 */
class CreateUserGroupInteractor(private val repository: MessengerRepository) {
    fun execute(params: CreateUserGroupInput) = repository.createUserGroup(params)
}
