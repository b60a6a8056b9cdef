/*
 * Serializes the variables of the user-group-membership mutation for sending. toJson writes one
 * variable named input and passes its value to UpdateUserGroupMembershipInput_InputAdapter.
 * fromJson always throws IllegalStateException because variables are only ever written, never
 * read.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateUserGroupMembershipInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUserGroupMembershipMutation_VariablesAdapter : Adapter<UpdateUserGroupMembershipMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateUserGroupMembershipMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserGroupMembershipMutation,
    ) {
        writer.name("input")
        // obj() wraps the input adapter so the input value is written as its own nested JSON
        // object under the name input.
        UpdateUserGroupMembershipInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
