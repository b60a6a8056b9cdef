/*
 * Immutable input holding one required ID string; data-class equality compares that string.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DeleteSavedThreadQueryInput(
        val savedThreadQueryID: String,
)
