/*
 * Holds a named period whose end and start each pair a __typename with a DateTime value, returned
 * as Fragment.Data.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class CustomExceptionPeriod(
    val name: String,
    val endDateTime: EndDateTime,
    val startDateTime: StartDateTime
) : Fragment.Data {

    data class EndDateTime(
        val __typename: String,
        val dateTime: DateTime
    )

    data class StartDateTime(
        val __typename: String,
        val dateTime: DateTime
    )
}
