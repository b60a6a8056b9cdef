/*
 * Holds the input for setting read-only on a list of threads in one organization; unassign
 * defaults to Optional.Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

@Suppress("unused")
data class MarkThreadsAsReadOnlyInput(
    val organizationID: String,
    val readOnly: Boolean,
    val threadIDs: List<String>,
    val unassign: Optional<Boolean?> = Optional.Absent
)
