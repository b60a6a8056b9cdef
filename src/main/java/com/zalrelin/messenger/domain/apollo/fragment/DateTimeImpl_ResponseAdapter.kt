/*
 * Reads and writes the five integer fields of a DateTime between JSON and the data class. It
 * neither opens nor closes a JSON object itself, so the caller, such as the CustomExceptionPeriod
 * date adapters or an obj wrapper, supplies the surrounding object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateTimeImpl_ResponseAdapter {
  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  object DateTime : Adapter<com.zalrelin.messenger.domain.apollo.fragment.DateTime> {
    /**
     * Indexes 0 to 4 pick the branches in fromJson, so this order must match them.
     */
    val RESPONSE_NAMES: List<String> = listOf("day", "hour", "minute", "month",
        "year")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.DateTime {
      var day: Int? = null
      var hour: Int? = null
      var minute: Int? = null
      var month: Int? = null
      var year: Int? = null
      // Keys are matched by name, so {"minute":30,"day":5,...} sets minute and then day whatever
      // their order; the loop stops once selectName returns no listed index.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hour = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> minute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> month = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Every field is required; a missing key leaves its local null and the !! throws
      // NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.DateTime(
        day = day!!,
        hour = hour!!,
        minute = minute!!,
        month = month!!,
        year = year!!
      )
    }

    /**
     * Emits name and value pairs only, into whatever object the caller has begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.DateTime) {
      writer.name("day")
      IntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("hour")
      IntAdapter.toJson(writer, customScalarAdapters, value.hour)
      writer.name("minute")
      IntAdapter.toJson(writer, customScalarAdapters, value.minute)
      writer.name("month")
      IntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("year")
      IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }
}
