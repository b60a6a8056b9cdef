/*
 * Writes a VerifyEmailForEmailUpdateInput as GraphQL variable fields. Both fields are required, so
 * toJson writes email and then passwordVerificationToken as strings on every call, with no
 * Optional checks. Parsing throws because input types are write-only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForEmailUpdateInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object VerifyEmailForEmailUpdateInput_InputAdapter : Adapter<VerifyEmailForEmailUpdateInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailForEmailUpdateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailForEmailUpdateInput,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    // The token is written as an ordinary string value, with no transformation in this adapter.
    writer.name("passwordVerificationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.passwordVerificationToken)
  }
}
