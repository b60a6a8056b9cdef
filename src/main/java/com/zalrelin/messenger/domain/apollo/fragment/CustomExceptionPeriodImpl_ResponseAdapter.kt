/*
 * Converts a CustomExceptionPeriod response object to and from JSON: a required name string plus
 * two nested date objects. The outer adapter delegates each nested object to EndDateTime or
 * StartDateTime wrapped with obj(true), which buffers that object so it can be read twice. Each
 * nested adapter scans for __typename, rewinds, then hands the same object to
 * DateTimeImpl_ResponseAdapter.DateTime, so the date fields sit beside __typename rather than in a
 * sub-object. Writing mirrors this layout.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CustomExceptionPeriodImpl_ResponseAdapter {
  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  object CustomExceptionPeriod : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod> {
    /**
     * Position in this list is the index selectName returns, so the when branches below must keep
     * this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "endDateTime", "startDateTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod {
      var name: String? = null
      var endDateTime: com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.EndDateTime? = null
      var startDateTime: com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.StartDateTime? = null
      loop@ while (true) {
        // Fields may arrive in any order; the loop ends when selectName yields an index outside
        // 0..2, its signal that no more listed fields remain.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endDateTime = EndDateTime.obj(true).fromJson(reader, customScalarAdapters)
          2 -> startDateTime = StartDateTime.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All three fields are required: if any never appeared in the object, its !! throws
      // NullPointerException instead of building a partial period.
      return com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod(
        name = name!!,
        endDateTime = endDateTime!!,
        startDateTime = startDateTime!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("endDateTime")
      // The obj(true) wrapper opens and closes the nested JSON object around the fields
      // EndDateTime.toJson writes.
      EndDateTime.obj(true).toJson(writer, customScalarAdapters, value.endDateTime)
      writer.name("startDateTime")
      StartDateTime.obj(true).toJson(writer, customScalarAdapters, value.startDateTime)
    }
  }

  /**
   * Reads one nested date object whose __typename and date fields share a level; the reader must
   * be buffered, which obj(true) in the outer adapter ensures, because rewind goes back over
   * fields already consumed.
   */
  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  object EndDateTime : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.EndDateTime> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.EndDateTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the object so the DateTime adapter sees day, hour and the rest,
      // which the typename scan passed over.
      reader.rewind()
      val dateTime = DateTimeImpl_ResponseAdapter.DateTime.fromJson(reader, customScalarAdapters)
      // Checked only after the date is parsed, so a missing date field fails before a missing
      // __typename does.
      __typename!!

      return com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.EndDateTime(
        __typename = __typename,
        dateTime = dateTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.EndDateTime) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the date fields straight after __typename with no object of their own, matching the
      // flat layout fromJson rewinds over.
      DateTimeImpl_ResponseAdapter.DateTime.toJson(writer, customScalarAdapters, value.dateTime)
    }
  }

  /**
   * Same scan, rewind and flatten steps as EndDateTime, applied to startDateTime.
   */
  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  object StartDateTime : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.StartDateTime> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.StartDateTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val dateTime = DateTimeImpl_ResponseAdapter.DateTime.fromJson(reader, customScalarAdapters)
      __typename!!

      return com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.StartDateTime(
        __typename = __typename,
        dateTime = dateTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod.StartDateTime) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DateTimeImpl_ResponseAdapter.DateTime.toJson(writer, customScalarAdapters, value.dateTime)
    }
  }
}
