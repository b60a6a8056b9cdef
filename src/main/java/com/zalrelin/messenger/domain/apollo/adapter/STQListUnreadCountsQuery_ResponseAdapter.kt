/*
 * Converts the JSON reply of the unread-counts query to and from its Kotlin classes, with one
 * adapter object per level: Data, Me, Account, Organization and SavedThreadQuery. Each fromJson
 * reads field names in whatever order they arrive, matches them by their index in RESPONSE_NAMES,
 * and hands nested objects and lists to the next adapter down. Each toJson writes the same fields
 * in a fixed order. Every field of the query is required, so a reply that lacks any of them fails
 * with an exception instead of yielding partial data.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.STQListUnreadCountsQuery

object STQListUnreadCountsQuery_ResponseAdapter {
  object Data : Adapter<STQListUnreadCountsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): STQListUnreadCountsQuery.Data {
      var _me: STQListUnreadCountsQuery.Me? = null
      // The when maps each index from selectName to its field. Any other result ends the loop,
      // after which the collected values are checked.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws when the reply had no me field, so a Data never holds a null Me.
      return STQListUnreadCountsQuery.Data(me = _me!!)
    }

    /**
     * toJson writes only the name and the nested object. The adapter returned by obj() supplies
     * the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: STQListUnreadCountsQuery.Data) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<STQListUnreadCountsQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): STQListUnreadCountsQuery.Me {
      var _account: STQListUnreadCountsQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Account and Organization, the two types that carry __typename, are read and written
          // with obj(true), while the other types use obj().
          0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return STQListUnreadCountsQuery.Me(account = _account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: STQListUnreadCountsQuery.Me) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<STQListUnreadCountsQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): STQListUnreadCountsQuery.Account {
      var __typename: String? = null
      var _id: String? = null
      var _organizations: List<STQListUnreadCountsQuery.Organization>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array into a List, with one Organization per element. An empty
          // array gives an empty list, not null.
          2 -> _organizations = Organization.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields may arrive in any order, for example organizations before id, since each one lands
      // by its index. Only after the loop does !! require all three.
      return STQListUnreadCountsQuery.Account(__typename = __typename!!, id = _id!!, organizations = _organizations!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: STQListUnreadCountsQuery.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("organizations")
      Organization.obj(true).list().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  object Organization : Adapter<STQListUnreadCountsQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "savedThreadQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): STQListUnreadCountsQuery.Organization {
      var __typename: String? = null
      var _id: String? = null
      var _savedThreadQueries: List<STQListUnreadCountsQuery.SavedThreadQuery>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element goes through SavedThreadQuery's adapter in turn, so one bad element fails
          // the whole Organization and, with it, the whole reply.
          2 -> _savedThreadQueries = SavedThreadQuery.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return STQListUnreadCountsQuery.Organization(__typename = __typename!!, id = _id!!, savedThreadQueries = _savedThreadQueries!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: STQListUnreadCountsQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("savedThreadQueries")
      SavedThreadQuery.obj().list().toJson(writer, customScalarAdapters, value.savedThreadQueries)
    }
  }

  object SavedThreadQuery : Adapter<STQListUnreadCountsQuery.SavedThreadQuery> {
    val RESPONSE_NAMES: List<String> = listOf("id", "unread")

    /**
     * For example, {"unread": 3, "id": "q1"} selects index 1 and then 0, and yields
     * SavedThreadQuery(id = "q1", unread = 3). If unread is missing, the !! below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): STQListUnreadCountsQuery.SavedThreadQuery {
      var _id: String? = null
      var _unread: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unread = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return STQListUnreadCountsQuery.SavedThreadQuery(id = _id!!, unread = _unread!!)
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, so a parsed value written back always comes out
     * with id before unread, whatever order it was read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: STQListUnreadCountsQuery.SavedThreadQuery) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("unread")
      IntAdapter.toJson(writer, customScalarAdapters, value.unread)
    }
  }
}
