/*
 * Writes the variables of BrandRegistrationQuery as JSON; its single variable,
 * brandRegistrationContext, is written by that type's own adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.BrandRegistrationQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.BrandRegistrationContext_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BrandRegistrationQuery_VariablesAdapter : Adapter<BrandRegistrationQuery> {
  /**
   * Variables are only sent and never parsed, so reading always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BrandRegistrationQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BrandRegistrationQuery,
  ) {
    // There is no beginObject here, so the field goes into the object the caller has already
    // opened.
    writer.name("brandRegistrationContext")
    BrandRegistrationContext_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.brandRegistrationContext)
  }
}
