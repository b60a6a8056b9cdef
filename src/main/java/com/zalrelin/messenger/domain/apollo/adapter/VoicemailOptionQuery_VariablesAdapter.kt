/*
 * Writes the voicemail option query's variables: nodeID always, and subkey only when the caller
 * supplied one; reading variables is rejected.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.VoicemailOptionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoicemailOptionQuery_VariablesAdapter : Adapter<VoicemailOptionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoicemailOptionQuery {
    // Parsing variables is unsupported, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoicemailOptionQuery) {
    writer.name("nodeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.nodeID)
    // An absent subkey leaves the key out of the JSON, whereas Present(null) sends an explicit
    // null.
    if (value.subkey is Optional.Present) {
      writer.name("subkey")
      // present() unwraps the Optional.Present, so the cast matches the adapter's input type.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subkey as Optional.Present)
    }
  }
}
