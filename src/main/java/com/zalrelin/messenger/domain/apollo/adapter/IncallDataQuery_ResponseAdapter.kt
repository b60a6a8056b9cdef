/*
 * Parses and writes the JSON response of IncallDataQuery, which has two required top-level
 * objects, threadForCall and entity. Data's adapter reads each one through its own nested adapter,
 * ThreadForCall or Entity, and then builds IncallDataQuery.Data. Each nested adapter collects its
 * plain string fields in the same way. On output the fields are written in the order of each
 * RESPONSE_NAMES list, and the adapters never open objects themselves, because obj supplies the
 * braces around nested values.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.IncallDataQuery

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IncallDataQuery_ResponseAdapter {
  object Data : Adapter<IncallDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("threadForCall", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncallDataQuery.Data {
      var _threadForCall: IncallDataQuery.ThreadForCall? = null
      var _entity: IncallDataQuery.Entity? = null
      // selectName returns the index of a matched name in RESPONSE_NAMES, so 0 means threadForCall
      // and 1 means entity; any other result stops reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _threadForCall = ThreadForCall.obj(false).fromJson(reader, customScalarAdapters)
          1 -> _entity = Entity.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both objects are required: if either key never appeared, the matching !! throws
      // NullPointerException once the loop has finished.
      return IncallDataQuery.Data(
        threadForCall = _threadForCall!!,
        entity = _entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IncallDataQuery.Data,
    ) {
      writer.name("threadForCall")
      ThreadForCall.obj(false).toJson(writer, customScalarAdapters, value.threadForCall)
      writer.name("entity")
      Entity.obj(false).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object ThreadForCall : Adapter<IncallDataQuery.ThreadForCall> {
    val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncallDataQuery.ThreadForCall {
      var _id: String? = null
      var __typename: String? = null
      // For {"id":"t1","__typename":"Thread"}, the loop sets _id on index 0 and __typename on
      // index 1, and the next selectName result then ends it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IncallDataQuery.ThreadForCall(
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IncallDataQuery.ThreadForCall,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Entity : Adapter<IncallDataQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncallDataQuery.Entity {
      var _id: String? = null
      var _displayName: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a response without displayName, for example, fails here
      // with NullPointerException instead of producing an entity that has no name.
      return IncallDataQuery.Entity(
        id = _id!!,
        displayName = _displayName!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IncallDataQuery.Entity,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, with id first and __typename last.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
