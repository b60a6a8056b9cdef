/*
 * Immutable input carrying only the required userMediaID string, with generated equals and copy.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DeleteUserMediaInput(
        val userMediaID: String,
)
