/*
 * Immutable input carrying only the required groupID string; data-class equality compares it.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DeleteUserGroupInput(
        val groupID: String,
)
