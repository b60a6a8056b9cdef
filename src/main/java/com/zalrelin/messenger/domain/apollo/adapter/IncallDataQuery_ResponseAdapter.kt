package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.z_2
import com.zalrelin.messenger.domain.apollo.IncallDataQuery

import n6.f_2
import n6.g_2

object IncallDataQuery_ResponseAdapter {
  object Data : b_2<IncallDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("threadForCall", "entity")

    /**
     * Both threadForCall and entity are required; if either is absent, the !! after the loop
     * throws.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): IncallDataQuery.Data {
      var _threadForCall: IncallDataQuery.ThreadForCall? = null
      var _entity: IncallDataQuery.Entity? = null
      while (true) {
        when (reader.w1(RESPONSE_NAMES)) {
          // Index 0 and 1 follow the order of RESPONSE_NAMES, so that list and these branches have
          // to change together.
          0 -> _threadForCall = d_2.d(ThreadForCall, false).fromJson(reader, customScalarAdapters)
          1 -> _entity = d_2.d(Entity, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IncallDataQuery.Data(
        threadForCall = _threadForCall!!,
        entity = _entity!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: IncallDataQuery.Data,
    ) {
      writer.B("threadForCall")
      d_2.d(ThreadForCall, false).toJson(writer, customScalarAdapters, value.threadForCall)
      writer.B("entity")
      d_2.d(Entity, false).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object ThreadForCall : b_2<IncallDataQuery.ThreadForCall> {
    val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    /**
     * Fields arrive in any order; id and __typename must both be present or construction throws.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): IncallDataQuery.ThreadForCall {
      var _id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.w1(RESPONSE_NAMES)) {
          0 -> _id = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IncallDataQuery.ThreadForCall(
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: IncallDataQuery.ThreadForCall,
    ) {
      writer.B("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.B("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Entity : b_2<IncallDataQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "__typename")

    /**
     * displayName is read as a non-null string, so a null or missing value fails at construction.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): IncallDataQuery.Entity {
      var _id: String? = null
      var _displayName: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.w1(RESPONSE_NAMES)) {
          0 -> _id = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> _displayName = d_2.a.fromJson(reader, customScalarAdapters)
          2 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IncallDataQuery.Entity(
        id = _id!!,
        displayName = _displayName!!,
        __typename = __typename!!
      )
    }

    /**
     * Key order matches RESPONSE_NAMES, so output can be read back by fromJson.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: IncallDataQuery.Entity,
    ) {
      writer.B("id")
      d_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.B("displayName")
      d_2.a.toJson(writer, customScalarAdapters, value.displayName)
      writer.B("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
