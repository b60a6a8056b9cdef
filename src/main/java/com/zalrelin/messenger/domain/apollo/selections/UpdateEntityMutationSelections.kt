/*
 * Describes the response of a mutation that updates an entity. It selects an error code and
 * message, a required success flag, and the updated entity, whose detail fields come from the
 * shared EntityDetailSelections fragment. Data flows from __root to updateEntity to entity. Each
 * list is declared above its user, because object properties are initialized in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityPayload

object UpdateEntityMutationSelections {
    /**
     * id is selected directly as well as through the Entity fragment, so it is read for any
     * __typename; the fragment's fields, taken from EntityDetailSelections.__root, apply only when
     * __typename is Entity.
     */
    private val __entity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf("Entity")
        ).selections(EntityDetailSelections.__root).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build()
    )

    /**
     * entity is nullable, as are errorCode and errorMessage, so code reading the result should
     * rely on the non-null success flag before expecting an entity.
     */
    private val __updateEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorCode",
            type = UpdateEntityErrorCode.type
        ).build(),
        CompiledField.Builder(
            name = "errorMessage",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "entity",
            type = Entity.type
        ).selections(__entity).build()
    )

    /**
     * Non-null root field whose input argument is bound to the operation variable named input.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateEntity",
            type = CompiledNotNullType(ofType = UpdateEntityPayload.type)
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
            ).build()
        )).selections(__updateEntity).build()
    )
}
