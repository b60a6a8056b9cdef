package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import y8.f_2
import y8.g_2

/**
 * Serializes UpdateThreadInput for GraphQL variables. Only toJson is usable, since an input type
 * is never read back from a response.
 */
@Suppress("DEPRECATION")
public object UpdateThreadInput_InputAdapter : Adapter<UpdateThreadInput> {
  /**
   * Input types are only ever written, so reading one means the adapter was wired into an output
   * position. Failing loudly exposes that.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UpdateThreadInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadInput,
  ) {
    // Absent optionals are skipped entirely, so the server can tell "not sent" from an explicit
    // null. A Present(null) still writes the key with a null value.
    if (value.addFollowerEntityIDs is Optional.Present) {
      writer.B("addFollowerEntityIDs")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.addFollowerEntityIDs)
    }

    if (value.addMemberEntityIDs is Optional.Present) {
      writer.B("addMemberEntityIDs")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.addMemberEntityIDs)
    }

    if (value.addTags is Optional.Present) {
      writer.B("addTags")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.addTags)
    }

    if (value.clientMutationId is Optional.Present) {
      writer.B("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.clientMutationId)
    }

    if (value.removeFollowerEntityIDs is Optional.Present) {
      writer.B("removeFollowerEntityIDs")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.removeFollowerEntityIDs)
    }

    if (value.removeMemberEntityIDs is Optional.Present) {
      writer.B("removeMemberEntityIDs")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.removeMemberEntityIDs)
    }

    if (value.removeTags is Optional.Present) {
      writer.B("removeTags")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.removeTags)
    }

    if (value.subject is Optional.Present) {
      writer.B("subject")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.subject)
    }

    // threadID is not Optional and is always written, so every update names its thread even when
    // no other field is set.
    writer.B("threadID")
    Adapters.a.toJson(writer, customScalarAdapters, value.threadID)

    if (value.title is Optional.Present) {
      writer.B("title")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.title)
    }

    if (value.uuid is Optional.Present) {
      writer.B("uuid")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
