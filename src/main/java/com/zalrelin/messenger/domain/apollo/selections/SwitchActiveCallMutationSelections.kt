/*
 * Describes the result of the switchActiveCall mutation. __root passes the operation's input
 * variable and reads, from its non-null payload, an optional error code and message, a non-null
 * success flag and an optional voiceCall. The voice call's fields come entirely from
 * VoiceCallSelections, through a fragment keyed on __typename. Inner lists are declared before
 * __root because object properties initialize top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.VoiceCallSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallPayload
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

object SwitchActiveCallMutationSelections {
    /**
     * Only __typename sits outside the fragment, so if the returned __typename were not VoiceCall,
     * no call fields besides it would be read.
     */
    private val __voiceCall: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VoiceCall", listOf("VoiceCall")).selections(VoiceCallSelections.__root).build()
    )

    private val __switchActiveCall: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", SwitchActiveCallErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("voiceCall", VoiceCall.type).selections(__voiceCall).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("switchActiveCall", SwitchActiveCallPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__switchActiveCall)
            .build()
    )
}
