package com.zalrelin.messenger.domain.interactor

/**
 * Entity id paired with the image specs used when requesting its profile.
 */
data class EntityProfileInput(
    val id: String,
    val profileImageSpecs: ProfileImageSpecs,
)
