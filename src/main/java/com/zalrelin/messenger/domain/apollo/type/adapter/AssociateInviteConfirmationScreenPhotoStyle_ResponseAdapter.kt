/*
 * Reads and writes the AssociateInviteConfirmationScreenPhotoStyle enum as a plain JSON string.
 * fromJson resolves the text it reads with safeValueOf, and toJson writes rawValue, which is the
 * same string safeValueOf receives when the value is read back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteConfirmationScreenPhotoStyle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateInviteConfirmationScreenPhotoStyle_ResponseAdapter : Adapter<AssociateInviteConfirmationScreenPhotoStyle>
     {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateInviteConfirmationScreenPhotoStyle {
    // A null string from the reader fails at !! with NullPointerException.
    val rawValue = reader.nextString()!!
    return AssociateInviteConfirmationScreenPhotoStyle.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssociateInviteConfirmationScreenPhotoStyle,
  ) {
    writer.value(value.rawValue)
  }
}
