package com.zalrelin.messenger.domain.apollo.type

/**
 * @param order Desired order of saved thread query lists
 */
data class ModifySavedThreadQueryListsOrderInput(val order: List<SavedThreadQueryListIDAndOrdinal>)
