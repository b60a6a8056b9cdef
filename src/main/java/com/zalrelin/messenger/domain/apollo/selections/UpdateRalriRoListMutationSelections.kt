package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.RalriRoListSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListPayload

/**
 * Selection tree for updateRalriRoList, which also returns the updated list so callers can
 * refresh without a second query.
 */
object UpdateRalriRoListMutationSelections {
    /**
     * __typename is requested so the RalriRoList fragment can be matched against the
     * concrete returned type; id lets a normalized cache merge the result into existing records.
     */
    private val __ralriRoList = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("RalriRoList", listOf("RalriRoList")).selections(RalriRoListSelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * ralriRoList is nullable, so a failed update may return no list while success is false.
     */
    private val __updateRalriRoList = listOf<CompiledSelection>(
        CompiledField.Builder("ralriRoList", RalriRoList.type).selections(__ralriRoList).build(),
        CompiledField.Builder("errorCode", UpdateRalriRoListErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * The alias equals the field name, so the response key stays updateRalriRoList.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder("updateRalriRoList", UpdateRalriRoListPayload.type.notNull())
            .alias("updateRalriRoList")
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__updateRalriRoList)
            .build()
    )
}
