/*
 * Reads and writes the data of the phone-number query, whose only field is a boolean that may be
 * null.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
object PhoneNumberInUseByAccountQuery_ResponseAdapter {
  object Data : Adapter<PhoneNumberInUseByAccountQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "phoneNumberInUseByAccount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PhoneNumberInUseByAccountQuery.Data {
      // Stays null when the field is absent; with no !! check, an absent field and a JSON null
      // both give a null result rather than an exception.
      var phoneNumberInUseByAccount: Boolean? = null

      // Only the name at index 0 is recognized; any other result from selectName ends the read.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phoneNumberInUseByAccount =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PhoneNumberInUseByAccountQuery.Data(
        phoneNumberInUseByAccount = phoneNumberInUseByAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PhoneNumberInUseByAccountQuery.Data,
    ) {
      // The field is always written, and a null value is written as a JSON null by
      // NullableBooleanAdapter.
      writer.name("phoneNumberInUseByAccount")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.phoneNumberInUseByAccount)
    }
  }
}
