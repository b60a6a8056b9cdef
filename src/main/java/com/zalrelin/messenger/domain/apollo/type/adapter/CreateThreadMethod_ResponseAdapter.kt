/*
 * Converts the CreateThreadMethod enum to and from its wire string, and CreateThreadInput's method
 * field is written through it.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CreateThreadMethod_ResponseAdapter : Adapter<CreateThreadMethod> {
  /**
   * nextString() may return null, and the !! turns a JSON null into a NullPointerException, so
   * nullable positions must wrap this adapter with nullable().
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateThreadMethod = CreateThreadMethod.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateThreadMethod,
  ) {
    writer.value(value.rawValue)
  }
}
