package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipInput
import y8.f_2
import y8.g_2

/**
 * Writes a membership change for one group. groupID is the only key that is always present.
 */
@Suppress("DEPRECATION")
public object UpdateUserGroupMembershipInput_InputAdapter : Adapter<UpdateUserGroupMembershipInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UpdateUserGroupMembershipInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserGroupMembershipInput,
  ) {
    // Skipped when Absent, so an update that only removes entities sends no addEntities key at
    // all.
    if (value.addEntities is Optional.Present) {
      writer.B("addEntities")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.addEntities)
    }

    // Keys follow alphabetical field order, so groupID sits between the two optional lists.
    writer.B("groupID")
    Adapters.a.toJson(writer, customScalarAdapters, value.groupID)

    if (value.removeEntities is Optional.Present) {
      writer.B("removeEntities")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.removeEntities)
    }
  }
}
