/*
 * Lists the fields read for the send-all-calls-to-voicemail period action fragment: a non-null
 * enabled flag, the ID of a phone number contact and __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object SendAllCallsToVoicemailPeriodActionFragmentSelections {
    /**
     * No fragments or nested objects, so each field is a leaf read straight from the response.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "phoneNumberContactID",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build()
    )
}
