/*
 * Parses and writes the EntitiesSearchQuery response. Data holds a required list of search
 * results, and each result holds an entity plus required title and subtitle markup strings. Each
 * entity reads __typename and id, then rewinds so the ContactEntity fragment adapter can parse the
 * same object. toJson writes the fields in the same order that fromJson expects them.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntityImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntitiesSearchQuery_ResponseAdapter {
  public object Data : Adapter<EntitiesSearchQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("entitiesSearch")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitiesSearchQuery.Data {
      var entitiesSearch: List<EntitiesSearchQuery.EntitiesSearch>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key is absent, the list stays null and the !! below throws; an empty array
          // yields an empty list, which passes the check.
          0 -> entitiesSearch = EntitiesSearch.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EntitiesSearchQuery.Data(
        entitiesSearch = entitiesSearch!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitiesSearchQuery.Data,
    ) {
      writer.name("entitiesSearch")
      EntitiesSearch.obj().list().toJson(writer, customScalarAdapters,
          value.entitiesSearch)
    }
  }

  public object EntitiesSearch : Adapter<EntitiesSearchQuery.EntitiesSearch> {
    /**
     * selectName returns the position in this list, so entity=0, titleMarkup=1 and
     * subtitleMarkup=2 must stay aligned with the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("entity", "titleMarkup", "subtitleMarkup")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitiesSearchQuery.EntitiesSearch {
      var entity: EntitiesSearchQuery.Entity? = null
      var titleMarkup: String? = null
      var subtitleMarkup: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each entity so Entity.fromJson can call rewind(); the search result
          // object itself is read unbuffered through obj().
          0 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          1 -> titleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; for example, a result without subtitleMarkup makes its !!
      // throw NullPointerException, and the exception propagates out of Data.fromJson, so the
      // whole response fails to parse.
      return EntitiesSearchQuery.EntitiesSearch(
        entity = entity!!,
        titleMarkup = titleMarkup!!,
        subtitleMarkup = subtitleMarkup!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitiesSearchQuery.EntitiesSearch,
    ) {
      writer.name("entity")
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
      writer.name("titleMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleMarkup)
      writer.name("subtitleMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitleMarkup)
    }
  }

  public object Entity : Adapter<EntitiesSearchQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitiesSearchQuery.Entity {
      var __typename: String? = null
      var id: String? = null
      var contactEntity: ContactEntity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered entity, so the fragment adapter sees __typename and
      // id again along with its own fields.
      reader.rewind()
      contactEntity = ContactEntityImpl_ResponseAdapter.ContactEntity.fromJson(reader, customScalarAdapters)
      return EntitiesSearchQuery.Entity(
        __typename = __typename!!,
        id = id!!,
        contactEntity = contactEntity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitiesSearchQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields go into the same entity object, after __typename and id, with no
      // nested key.
      ContactEntityImpl_ResponseAdapter.ContactEntity.toJson(writer, customScalarAdapters,
          value.contactEntity)
    }
  }
}
