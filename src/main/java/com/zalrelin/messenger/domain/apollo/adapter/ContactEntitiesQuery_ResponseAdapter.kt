/*
 * Converts the JSON response of ContactEntitiesQuery to and from its typed model, with one adapter
 * object per nested level. Data.fromJson drives the read: it passes the organization object to
 * Organization, which passes contactEntities to ContactEntities, which reads an edges array
 * through Edge and Entity and a pageInfo object through PageInfo. Each fromJson accepts fields in
 * whatever order the JSON gives them and checks required ones with !! only after the object ends.
 * Entity and PageInfo read their object twice, once for their own fields and once through a
 * fragment adapter, so their callers wrap them with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ContactEntitiesQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PageInfoImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContactEntitiesQuery_ResponseAdapter {
  object Data : Adapter<ContactEntitiesQuery.Data> {
    /**
     * The position of each name here is the number selectName returns for it, so the when branches
     * below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("organization")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactEntitiesQuery.Data {
      var organization: ContactEntitiesQuery.Organization? = null

      // Loops until selectName returns something other than a listed index, which ends the object;
      // a required field never seen stays null and the !! below throws NullPointerException.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> organization = Organization.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // organization is required, so a response without it throws here instead of returning Data.
      return ContactEntitiesQuery.Data(
        organization = organization!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactEntitiesQuery.Data,
    ) {
      writer.name("organization")
      Organization.obj().toJson(writer, customScalarAdapters, value.organization)
    }
  }

  object Organization : Adapter<ContactEntitiesQuery.Organization> {
    /**
     * Index 0 is contactEntities, 1 is id and 2 is __typename, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("contactEntities", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactEntitiesQuery.Organization {
      var contactEntities: ContactEntitiesQuery.ContactEntities? = null
      var id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contactEntities = ContactEntities.obj().fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactEntitiesQuery.Organization(
        contactEntities = contactEntities!!,
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactEntitiesQuery.Organization,
    ) {
      // Fields are written in this fixed order no matter what order they were read in; obj() opens
      // and closes the nested object around the ContactEntities adapter.
      writer.name("contactEntities")
      ContactEntities.obj().toJson(writer, customScalarAdapters, value.contactEntities)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object ContactEntities : Adapter<ContactEntitiesQuery.ContactEntities> {
    /**
     * This order fixes the indices 0 to 4 used below: edges, emptyState, pageInfo, total,
     * totalText.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "emptyState", "pageInfo", "total",
        "totalText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactEntitiesQuery.ContactEntities {
      var edges: List<ContactEntitiesQuery.Edge>? = null
      var emptyState: String? = null
      var pageInfo: ContactEntitiesQuery.PageInfo? = null
      var total: Int? = null
      var totalText: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and Edge.obj() reads each element as an object, so an empty
          // array gives an empty list, while a missing edges key still fails at !!.
          0 -> edges =
            Edge.obj().list().fromJson(reader, customScalarAdapters)
          1 -> emptyState = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object so PageInfo.fromJson can rewind and read it a
          // second time.
          2 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null here, and total is the only field in this
          // object passed on without !!.
          3 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> totalText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a response with total null and the other four keys present builds fine, while
      // one lacking emptyState throws NullPointerException.
      return ContactEntitiesQuery.ContactEntities(
        edges = edges!!,
        emptyState = emptyState!!,
        pageInfo = pageInfo!!,
        total = total,
        totalText = totalText!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactEntitiesQuery.ContactEntities,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters,
          value.edges)

      writer.name("emptyState")
      StringAdapter.toJson(writer, customScalarAdapters, value.emptyState)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)

      writer.name("totalText")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalText)
    }
  }

  object Edge : Adapter<ContactEntitiesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactEntitiesQuery.Edge {
      var cursor: String? = null
      var entity: ContactEntitiesQuery.Entity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as pageInfo: Entity.fromJson rewinds to reread this
          // object.
          1 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactEntitiesQuery.Edge(
        cursor = cursor!!,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactEntitiesQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("entity")
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object Entity : Adapter<ContactEntitiesQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactEntitiesQuery.Entity {
      var __typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The rewind above puts the reader back at the start of the object, so the fragment adapter
      // sees every field, including __typename and id already consumed by the loop; its result
      // becomes entityDetail.
      val rawEntityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader,
          customScalarAdapters)

      return ContactEntitiesQuery.Entity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = rawEntityDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactEntitiesQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are written into the same object as __typename and id, not under a
      // key of their own, which mirrors how fromJson reads both from one object.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters,
          value.entityDetail)
    }
  }

  object PageInfo : Adapter<ContactEntitiesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactEntitiesQuery.PageInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Like Entity, PageInfo keeps only __typename itself and takes all other page fields from
      // the PageInfoImpl fragment adapter.
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader,
          customScalarAdapters)

      return ContactEntitiesQuery.PageInfo(
        __typename = __typename!!,
        pageInfo = pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactEntitiesQuery.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
