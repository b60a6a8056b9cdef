/*
 * Parses and writes the JSON response of the message-states query. Data requires three top-level
 * fields. buttonItems and pages are arrays whose elements are parsed by reading __typename,
 * rewinding and delegating to the ButtonItemImpl and PageImpl fragment adapters. me nests account
 * and an optional organizations array. Organization reads its typename and id, then rewinds a
 * second time to fill OnProviderOrganization only when the typename matches ProviderOrganization.
 * Rewinding depends on those objects being buffered through obj(true), so that flag and the rewind
 * calls must be changed together.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.MessageStatesQuery
import com.zalrelin.messenger.domain.apollo.fragment.ButtonItemImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PageImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MessageStatesQuery_ResponseAdapter {
  public object Data : Adapter<MessageStatesQuery.Data> {
    /**
     * selectName returns positions in this list, so branch 0 is buttonItems, 1 is pages and 2 is
     * me. Reordering the names without reordering the branches would misroute fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "buttonItems",
      "pages",
      "me",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery.Data {
      var _buttonItems: List<MessageStatesQuery.ButtonItem>? = null
      var _pages: List<MessageStatesQuery.Page>? = null
      var _me: MessageStatesQuery.Me? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true).list() buffers each array element so that ButtonItem and Page can rewind
          // within it. me needs no buffering because Me reads its only field once.
          0 -> _buttonItems = ButtonItem.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _pages = Page.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. An absent key leaves its variable null, and the !! throws
      // NullPointerException. An empty array is accepted and yields an empty list.
      return MessageStatesQuery.Data(
        buttonItems = _buttonItems!!,
        pages = _pages!!,
        me = _me!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery.Data) {
      writer.name("buttonItems")
      ButtonItem.obj(true).list().toJson(writer, customScalarAdapters, value.buttonItems)
      writer.name("pages")
      Page.obj(true).list().toJson(writer, customScalarAdapters, value.pages)
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object ButtonItem : Adapter<MessageStatesQuery.ButtonItem> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery.ButtonItem {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val buttonItem = ButtonItemImpl_ResponseAdapter.ButtonItem.fromJson(reader, customScalarAdapters)
      // __typename!! throws if an element had no typename. Otherwise the typename and the parsed
      // fragment are stored together.
      return MessageStatesQuery.ButtonItem(
        __typename = __typename!!,
        buttonItem = buttonItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery.ButtonItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is begun here, so the fragment adapter's output lands in the same element
      // object as __typename.
      ButtonItemImpl_ResponseAdapter.ButtonItem.toJson(writer, customScalarAdapters, value.buttonItem)
    }
  }

  public object Page : Adapter<MessageStatesQuery.Page> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery.Page {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val page = PageImpl_ResponseAdapter.Page.fromJson(reader, customScalarAdapters)
      return MessageStatesQuery.Page(
        __typename = __typename!!,
        page = page
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery.Page) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Page is written the same way as ButtonItem: the typename first, then the fragment's fields
      // in the same object.
      PageImpl_ResponseAdapter.Page.toJson(writer, customScalarAdapters, value.page)
    }
  }

  public object Me : Adapter<MessageStatesQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "account",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery.Me {
      var _account: MessageStatesQuery.Account? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _account = Account.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // account is required, so a me object without it fails at the !! below.
      return MessageStatesQuery.Me(
        account = _account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery.Me) {
      writer.name("account")
      Account.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  public object Account : Adapter<MessageStatesQuery.Account> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "organizations",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery.Account {
      var _organizations: List<MessageStatesQuery.Organization>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // organizations may be JSON null or missing, and then it stays null. A present array is
          // parsed element by element with buffering, because Organization rewinds each element.
          0 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MessageStatesQuery.Account(
        organizations = _organizations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery.Account) {
      writer.name("organizations")
      // A null list is written as JSON null rather than being omitted.
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  public object Organization : Adapter<MessageStatesQuery.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      // This is never set in the loop. It is filled only by the typename check after the loop.
      var onProviderOrganization: MessageStatesQuery.OnProviderOrganization? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename is checked explicitly because it decides whether the inline fragment is read.
      // A missing typename fails with IllegalStateException, unlike the NullPointerException that
      // the other required fields give.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Read the ProviderOrganization fields only when the typename matches
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop has already consumed the object, so the reader returns to its start before
        // OnProviderOrganization scans it for its own field. This works only because Account
        // parses elements with obj(true).
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      // Example:
      // {"__typename":"ProviderOrganization","id":"o1","allowShowMessageDeletionAndRestoration":true}
      // yields onProviderOrganization holding true. The same object with any other typename yields
      // onProviderOrganization null. A missing id throws at id!!.
      return MessageStatesQuery.Organization(
        __typename = __typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The inline fragment's field is written only when it was read. It is flattened into the
      // organization object next to __typename and id, matching the shape it was parsed from.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }

  public object OnProviderOrganization : Adapter<MessageStatesQuery.OnProviderOrganization> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "allowShowMessageDeletionAndRestoration",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery.OnProviderOrganization {
      var _allowShowMessageDeletionAndRestoration: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _allowShowMessageDeletionAndRestoration = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The flag is required whenever the typename matched, so a missing key throws at the !!.
      return MessageStatesQuery.OnProviderOrganization(
        allowShowMessageDeletionAndRestoration = _allowShowMessageDeletionAndRestoration!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery.OnProviderOrganization) {
      writer.name("allowShowMessageDeletionAndRestoration")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowShowMessageDeletionAndRestoration)
    }
  }
}
