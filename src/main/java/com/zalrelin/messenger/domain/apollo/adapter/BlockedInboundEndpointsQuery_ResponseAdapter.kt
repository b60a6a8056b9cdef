/*
 * Converts the JSON response of the blocked-inbound-endpoints query to and from model objects.
 * Data reads the blockedInboundEndpoints array and hands each element to BlockedInboundEndpoint.
 * BlockedInboundEndpoint collects four required fields in any order, and it maps the type string
 * through the enum adapter. No object is rewound here, so plain unbuffered obj() wrappers are
 * enough.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.adapter.BlockedInboundEndpointType_ResponseAdapter

object BlockedInboundEndpointsQuery_ResponseAdapter {
  /**
   * @see [com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery.Data]
   */
  object Data : Adapter<BlockedInboundEndpointsQuery.Data> {
    /**
     * The list position is the index that selectName returns, which matches the single branch 0
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("blockedInboundEndpoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BlockedInboundEndpointsQuery.Data {
      var blockedInboundEndpoints: List<BlockedInboundEndpointsQuery.BlockedInboundEndpoint>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each array element as an object through BlockedInboundEndpoint, and list()
          // requires the value to be a JSON array.
          0 -> blockedInboundEndpoints = BlockedInboundEndpoint.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without this array throws a NullPointerException here, while an empty array
      // yields an empty list.
      return BlockedInboundEndpointsQuery.Data(
        blockedInboundEndpoints = blockedInboundEndpoints!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockedInboundEndpointsQuery.Data
    ) {
      writer.name("blockedInboundEndpoints")
      BlockedInboundEndpoint.obj().list().toJson(writer, customScalarAdapters,
          value.blockedInboundEndpoints)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery.BlockedInboundEndpoint]
   */
  object BlockedInboundEndpoint :
      Adapter<BlockedInboundEndpointsQuery.BlockedInboundEndpoint> {
    /**
     * The indices 0 to 3 map to blockedAt, id, type and value in the when branches, so reordering
     * this list means reordering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("blockedAt", "id", "type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BlockedInboundEndpointsQuery.BlockedInboundEndpoint {
      var blockedAt: Double? = null
      var id: String? = null
      var type: BlockedInboundEndpointType? = null
      var value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // blockedAt is read as a Double through DoubleAdapter, not as a string or an Int.
          0 -> blockedAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter turns the JSON string into a BlockedInboundEndpointType value.
          2 -> type = BlockedInboundEndpointType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each of the four fields is required, and any one missing throws a NullPointerException
      // that fails the whole list.
      return BlockedInboundEndpointsQuery.BlockedInboundEndpoint(
        blockedAt = blockedAt!!,
        id = id!!,
        type = type!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockedInboundEndpointsQuery.BlockedInboundEndpoint
    ) {
      // Fields are written in the same order as RESPONSE_NAMES.
      writer.name("blockedAt")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.blockedAt)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      BlockedInboundEndpointType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
