/*
 * Serializes an UpdateUserGroupMembershipInput into GraphQL variables. The entity lists to add and
 * remove are optional and are written only when Present, while groupID is written every time. Like
 * the other input adapters here, parsing throws because the type is write-only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object UpdateUserGroupMembershipInput_InputAdapter : Adapter<UpdateUserGroupMembershipInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserGroupMembershipInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserGroupMembershipInput,
  ) {
    // When both lists are Absent, the only field written is groupID, so a call that changes
    // nothing still names the group.
    if (value.addEntities is Optional.Present) {
      writer.name("addEntities")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addEntities)
    }

    // groupID has no Optional guard because it is non-null, and it is written between the two
    // lists in key order.
    writer.name("groupID")
    StringAdapter.toJson(writer, customScalarAdapters, value.groupID)

    if (value.removeEntities is Optional.Present) {
      writer.name("removeEntities")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeEntities)
    }
  }
}
