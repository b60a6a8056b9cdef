package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.type.EntityType

/**
 * Pairs a ring list ID with its entity types; as a plain class it compares by identity.
 */
class RingListEntityTypes(
    val ringListId: String,
    val entityTypes: List<EntityType>
)
