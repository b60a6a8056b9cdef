/*
 * Describes the cancelWarmTransfer mutation's selection tree for the Apollo runtime. The root
 * field binds its input argument to the input variable. The payload list adds status fields and an
 * optional voiceCall, which expands through the shared VoiceCall fragment selections. The private
 * lists are built first so that __root can reference them when the object initializes.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.VoiceCallSelections
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferErrorCode
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

object CancelWarmTransferMutationSelections {
    /**
     * __typename is selected next to the fragment so the runtime can check the concrete type
     * against the possible-types list. That list holds only VoiceCall, and only a match applies
     * VoiceCallSelections.__root.
     */
    private val __voiceCall: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "VoiceCall",
            listOf(
                "VoiceCall"
            )
        ).selections(VoiceCallSelections.__root)
            .build()
    )

    /**
     * success and hideCancelTransferButton are declared non-null. errorCode, errorMessage and
     * voiceCall are nullable, and voiceCall is the only entry here with a nested selection.
     */
    private val __cancelWarmTransfer: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", CancelWarmTransferErrorCode.type)
            .build(),
        CompiledField.Builder("errorMessage", GraphQLString.type)
            .build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("hideCancelTransferButton", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("voiceCall", VoiceCall.type)
            .selections(__voiceCall)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("cancelWarmTransfer", CancelWarmTransferPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder(
                    "input",
                    CompiledVariable("input")
                ).build()
            ))
            .selections(__cancelWarmTransfer)
            .build()
    )
}
