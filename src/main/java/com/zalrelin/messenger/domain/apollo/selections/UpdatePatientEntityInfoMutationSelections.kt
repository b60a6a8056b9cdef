/*
 * Builds the compiled selection tree for the updatePatientEntityInfo mutation. __root holds the
 * single mutation field, binds its input argument to the operation variable input, and nests the
 * payload fields listed just above it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfoPayload

object UpdatePatientEntityInfoMutationSelections {
    /**
     * Unlike the entity profile payload, no errorCode is selected here; success is non-null and
     * errorMessage may be null.
     */
    private val __updatePatientEntityInfo = listOf<CompiledSelection>(
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    val __root = listOf<CompiledSelection>(
        CompiledField.Builder("updatePatientEntityInfo", UpdatePatientEntityInfoPayload.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__updatePatientEntityInfo)
            .build()
    )
}
