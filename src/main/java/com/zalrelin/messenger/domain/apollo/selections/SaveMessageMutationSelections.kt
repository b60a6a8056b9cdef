/*
 * Describes the small result of the saveMessage mutation: a success flag plus an optional error
 * code and message. The root field passes the input variable and nests this one flat list.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SaveMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.SaveMessagePayload

/**
 * Field list objects for the saveMessage mutation; __saveMessage has to stay above __root, since
 * object properties initialize in order.
 */
object SaveMessageMutationSelections {
    /**
     * success is non-null, while errorCode, typed by SaveMessageErrorCode, and errorMessage are
     * nullable. No message data is selected back.
     */
    private val __saveMessage: List<CompiledSelection> = listOf(
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("errorCode", SaveMessageErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build()
    )

    /**
     * Unlike most payloads here, SaveMessagePayload is not wrapped in notNull, so the whole
     * saveMessage result may be null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("saveMessage", SaveMessagePayload.type)
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__saveMessage)
            .build()
    )
}
