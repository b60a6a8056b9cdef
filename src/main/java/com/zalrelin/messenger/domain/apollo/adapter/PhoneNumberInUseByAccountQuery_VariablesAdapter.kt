/*
 * Writes the phone-number query's phoneNumber variable as JSON; reading variables back is not
 * supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.PhoneNumberInUseByAccountQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PackageDirectoryMismatch",
  "UnnecessaryVariable",
  "SpellCheckingInspection",
)
object PhoneNumberInUseByAccountQuery_VariablesAdapter : Adapter<PhoneNumberInUseByAccountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneNumberInUseByAccountQuery {
    // Every call to fromJson throws IllegalStateException, so this adapter must only be used for
    // writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhoneNumberInUseByAccountQuery,
  ) {
    // Writes only the name and string value of phoneNumber; StringAdapter takes a non-null string,
    // so phoneNumber is always written with a value.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
