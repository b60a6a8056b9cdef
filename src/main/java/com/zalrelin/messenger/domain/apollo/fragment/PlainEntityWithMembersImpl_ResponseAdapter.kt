/*
 * Reads and writes PlainEntityWithMembers as one flat JSON object that also carries every
 * PlainEntity field. fromJson first collects __typename, members and id, with each members element
 * parsed by the Member adapter. It then rewinds and passes the same object to
 * PlainEntityImpl_ResponseAdapter.PlainEntity to build plainEntity. toJson writes its three fields
 * and then lets the PlainEntity adapter append its own into the same object. Member is a plain
 * two-field adapter with no rewind.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PlainEntityWithMembersImpl_ResponseAdapter {
  /**
   * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
   */
  object PlainEntityWithMembers :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers> {
    /**
     * Index order here drives the when branches below; id and __typename are listed here and also
     * in the PlainEntity adapter, so both passes read them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "members",
      "id"
    )

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers {
      var __typename: String? = null
      var members: List<com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member>? =
          null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering suffices because Member.fromJson never rewinds; list() applies
          // it to each array element in order, so an empty array gives an empty list.
          1 -> members = Member.obj().list().fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The entity fields are read from the same object, so start over
      reader.rewind()
      // For {"__typename":"T","members":[],"id":"x",...} the first pass fills three locals, and
      // after the rewind the PlainEntity adapter reads id and __typename again with its other four
      // fields, so both levels see the same values. The caller must supply a reader that can
      // rewind.
      return PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader, customScalarAdapters).run {
        // A missing __typename, members or id throws NullPointerException here, after the nested
        // PlainEntity has already been parsed.
        com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers(__typename = __typename!!,
            members = members!!, id = id!!, plainEntity = this)
      }
    }

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("members")
      Member.obj().list().toJson(writer, customScalarAdapters, value.members)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Called last with no name, so the PlainEntity fields follow in the same object and id and
      // __typename are written a second time.
      PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters,
          value.plainEntity)
    }
  }

  /**
   * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member
   */
  object Member : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "__typename"
    )

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member {
      // Unlike the outer adapters, Member reads only its own keys and builds the object straight
      // away, so it needs no buffered reader.
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member(id = id!!,
          __typename = __typename!!)
    }

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers.Member) {
      // Field order here matches RESPONSE_NAMES, though fromJson accepts the keys in either order.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
