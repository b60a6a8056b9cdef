/*
 * Writes a CallStatsInput as the members of a JSON object for a GraphQL request, and reading one
 * back always throws. toJson writes only names and values, so the object braces must come from
 * around it, as obj() supplies for the nested adapters used here. Keys come out once each in
 * statement order, and optional keys are skipped when Absent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.zalrelin.messenger.domain.apollo.type.CallStatsInput

object CallStatsInput_InputAdapter : Adapter<CallStatsInput> {

  /**
   * Input types are only sent and never parsed, so any read attempt fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallStatsInput) {
    writer.name("callID")
    StringAdapter.toJson(writer, customScalarAdapters, value.callID)
    // An Absent value drops the key entirely, while Present(null) writes "currentTime": null. For
    // example, Present(12.5) writes "currentTime": 12.5.
    if (value.currentTime is Optional.Present) {
      writer.name("currentTime")
      // The DoubleAdapter is used here as it stands; wrapping it in nullable lets Present(null)
      // serialize as null.
      DoubleAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.currentTime)
    }
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
    // obj() wraps the nested report adapter's members in braces, and nullable lets Present(null)
    // write a bare null.
    if (value.networkQualityStatsReport is Optional.Present) {
      writer.name("networkQualityStatsReport")
      NetworkQualityStatsReportInput_InputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.networkQualityStatsReport)
    }
    // This is a required list, and each element is written through obj() as its own object. An
    // empty list gives [].
    writer.name("statsReports")
    CallStatsReportInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsReports)
  }
}
