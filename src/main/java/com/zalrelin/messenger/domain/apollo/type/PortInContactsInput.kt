/*
 * Input object with a required contact list, which may be empty, and two optional fields left
 * Absent unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class PortInContactsInput(
    val contacts: List<ContactInfoInput>,
    val portInRequestID: Optional<String?> = Optional.Absent,
    val v2: Optional<Boolean?> = Optional.Absent
)
