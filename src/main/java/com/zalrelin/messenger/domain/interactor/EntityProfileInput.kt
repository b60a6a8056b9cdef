/*
 * Pairs an entity id with the ProfileImageSpecs sent alongside it.
 */
package com.zalrelin.messenger.domain.interactor

data class EntityProfileInput(
    val entityId: String,
    val profileImageSpecs: ProfileImageSpecs,
)
