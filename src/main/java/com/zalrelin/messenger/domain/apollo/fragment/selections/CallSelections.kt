/*
 * Describes, as Apollo compiled selections, the fields read for a call: required scalar settings,
 * a single caller and a list of recipients. Both the caller and the recipients take their fields
 * from CallParticipantSelections.__root through a fragment on CallParticipant. The two private
 * lists come before __root because object properties initialise in declaration order, and __root
 * reads them.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CallParticipant
import com.zalrelin.messenger.domain.apollo.type.CallRole
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CallSelections {

    /**
     * __typename is requested next to the fragment so the CallParticipant fields can be matched
     * against the returned type.
     */
    private val __caller = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CallParticipant", listOf("CallParticipant")).selections(CallParticipantSelections.__root).build()
    )

    /**
     * Same shape as __caller, kept as its own list for the recipients field.
     */
    private val __recipients = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CallParticipant", listOf("CallParticipant")).selections(CallParticipantSelections.__root).build()
    )

    /**
     * The caller is one required participant, while recipients is a required list whose entries
     * are also required. An empty list is valid, but a null list or a null entry breaks the
     * declared type.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("accessToken", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("allowVideo", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("videoEnabledByDefault", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("lanConnectivityRequired", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("role", CallRole.type.notNull()).build(),
        CompiledField.Builder("caller", CallParticipant.type.notNull()).selections(__caller).build(),
        CompiledField.Builder("recipients", CallParticipant.type.notNull().list().notNull()).selections(__recipients).build()
    )

}
