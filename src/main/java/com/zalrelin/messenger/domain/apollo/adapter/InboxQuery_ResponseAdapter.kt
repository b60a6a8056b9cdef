/*
 * Converts the inbox query's JSON response to and from the nested InboxQuery model classes, with
 * one Adapter object for each selected object. Data is the root: it reads savedThreadQuery,
 * banners and me and passes each to its own adapter, which in turn calls Threads, Account,
 * Organization, OnProviderOrganization, AlertBanner or the shared fragment adapters. Each fromJson
 * matches keys against its RESPONSE_NAMES with selectName, stores the values in locals until the
 * loop breaks, and then uses !! on required fields, so a missing required key throws
 * NullPointerException. Adapters that hold a fragment rewind the reader and parse the same object
 * a second time, which only works on a buffered reader, as obj(true) provides.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.InboxQuery
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueriesImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadConnectionImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AlertBannerStyle
import com.zalrelin.messenger.domain.apollo.type.ThreadAction
import com.zalrelin.messenger.domain.apollo.type.adapter.AlertBannerStyle_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadAction_ResponseAdapter

object InboxQuery_ResponseAdapter {
  /**
   * Reads the saved thread query object. id, title, availableSwipeActions and __typename are
   * required; threads may be null or missing.
   */
  object SavedThreadQuery : Adapter<InboxQuery.SavedThreadQuery> {
    /**
     * The position of each name is the index that selectName returns, so the branches below depend
     * on this order; changing one without the other stores values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "availableSwipeActions", "threads",
        "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.SavedThreadQuery {
      var id: String? = null
      var title: String? = null
      var availableSwipeActions: List<ThreadAction>? = null
      var threads: InboxQuery.Threads? = null
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> availableSwipeActions =
              ThreadAction_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          // Buffered with obj(true) because Threads.fromJson rewinds the reader, and nullable()
          // lets a JSON null become a null threads value.
          3 -> threads =
              Threads.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // threads is the only field passed without !!, so a missing threads key gives null instead
      // of an exception.
      return InboxQuery.SavedThreadQuery(
        id = id!!,
        title = title!!,
        availableSwipeActions = availableSwipeActions!!,
        threads = threads,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.SavedThreadQuery
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("availableSwipeActions")
      ThreadAction_ResponseAdapter.list().toJson(writer,
          customScalarAdapters, value.availableSwipeActions)
      writer.name("threads")
      // Uses the same adapter chain as reading, so a null threads value is written as JSON null
      // and not left out.
      Threads.obj(true).nullable().toJson(writer, customScalarAdapters, value.threads)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads __typename, then hands the whole object to the ThreadConnection fragment adapter. The
   * fragment's fields sit at the same level as __typename, not under a separate key.
   */
  object Threads : Adapter<InboxQuery.Threads> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.Threads {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again to parse the fragment's fields
      reader.rewind()
      // After the rewind, the fragment adapter starts at the first key of the same object. Keys
      // skipped by the loop above, because they are not in RESPONSE_NAMES, are seen here.
      val threadConnection =
          ThreadConnectionImpl_ResponseAdapter.ThreadConnection.fromJson(reader,
          customScalarAdapters)
      return InboxQuery.Threads(
        __typename = __typename!!,
        threadConnection = threadConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.Threads
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same open object right after __typename, with no
      // name of its own, so the output stays flat like the input.
      ThreadConnectionImpl_ResponseAdapter.ThreadConnection.toJson(writer, customScalarAdapters,
          value.threadConnection)
    }
  }

  /**
   * Works the same way as Threads but with the SavedThreadQueries fragment. It needs a buffered
   * reader, which Data supplies through Me.obj(true).
   */
  object Me : Adapter<InboxQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.Me {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again to parse the fragment's fields
      reader.rewind()
      val savedThreadQueries =
          SavedThreadQueriesImpl_ResponseAdapter.SavedThreadQueries.fromJson(reader,
          customScalarAdapters)
      return InboxQuery.Me(
        __typename = __typename!!,
        savedThreadQueries = savedThreadQueries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.Me
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SavedThreadQueriesImpl_ResponseAdapter.SavedThreadQueries.toJson(writer, customScalarAdapters,
          value.savedThreadQueries)
    }
  }

  /**
   * Holds one required account object. It is read without buffering because neither Banners nor
   * Account rewinds.
   */
  object Banners : Adapter<InboxQuery.Banners> {
    val RESPONSE_NAMES: List<String> = listOf("account")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.Banners {
      var account: InboxQuery.Account? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> account = Account.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InboxQuery.Banners(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.Banners
    ) {
      writer.name("account")
      Account.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * organizations can be null or missing. Each element is buffered because Organization may rewind
   * to read its inline fragment.
   */
  object Account : Adapter<InboxQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("organizations")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.Account {
      var organizations: List<InboxQuery.Organization>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> organizations = Organization.obj(true).list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InboxQuery.Account(
        organizations = organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.Account
    ) {
      writer.name("organizations")
      Organization.obj(true).list().nullable()
          .toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * Inline-fragment fields that only ProviderOrganization objects have. alertBanners is a required
   * list and each element is read by AlertBanner.
   */
  object OnProviderOrganization : Adapter<InboxQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("alertBanners")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.OnProviderOrganization {
      var alertBanners: List<InboxQuery.AlertBanner>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> alertBanners = AlertBanner.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InboxQuery.OnProviderOrganization(
        alertBanners = alertBanners!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.OnProviderOrganization
    ) {
      writer.name("alertBanners")
      AlertBanner.obj().list().toJson(writer, customScalarAdapters,
          value.alertBanners)
    }
  }

  /**
   * buttonText and buttonURL accept null or a missing key; message and style are required. style
   * is mapped to AlertBannerStyle by its own adapter.
   */
  object AlertBanner : Adapter<InboxQuery.AlertBanner> {
    val RESPONSE_NAMES: List<String> = listOf("buttonText", "buttonURL", "message", "style")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.AlertBanner {
      var buttonText: String? = null
      var buttonURL: String? = null
      var message: String? = null
      var style: AlertBannerStyle? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> buttonURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> style = AlertBannerStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InboxQuery.AlertBanner(
        buttonText = buttonText,
        buttonURL = buttonURL,
        message = message!!,
        style = style!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.AlertBanner
    ) {
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("buttonURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonURL)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("style")
      AlertBannerStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.style)
    }
  }

  /**
   * Reads an organization's common fields, then reads the ProviderOrganization inline fragment
   * only when __typename allows it.
   */
  object Organization : Adapter<InboxQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "allowAppRatingPrompt", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.Organization {
      var __typename: String? = null
      var allowAppRatingPrompt: Boolean? = null
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowAppRatingPrompt = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Stays null unless the type check below passes.
      var onProviderOrganization: InboxQuery.OnProviderOrganization? = null
      // __typename is checked before the type check because evaluate needs a non-null name. A
      // missing name raises IllegalStateException here and not a NullPointerException later.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The inline fragment is only read when the typename matches ProviderOrganization
      if (possibleTypes("ProviderOrganization").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The loop above has already gone past alertBanners as an unknown key, so the object must
        // be read again from its start.
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      return InboxQuery.Organization(
        __typename = __typename,
        allowAppRatingPrompt = allowAppRatingPrompt!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowAppRatingPrompt")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAppRatingPrompt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment fields are written flat into the same object, and only when the fragment was
      // read, so a non-provider organization gets no alertBanners key.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }

  /**
   * Root of the response. All three fields are required and a missing one throws at the !! below.
   */
  object Data : Adapter<InboxQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("savedThreadQuery", "banners", "me")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InboxQuery.Data {
      var savedThreadQuery: InboxQuery.SavedThreadQuery? = null
      var banners: InboxQuery.Banners? = null
      var me: InboxQuery.Me? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> savedThreadQuery = SavedThreadQuery.obj().fromJson(reader,
              customScalarAdapters)
          1 -> banners = Banners.obj().fromJson(reader, customScalarAdapters)
          // Only me is buffered at this level because Me.fromJson rewinds. SavedThreadQuery and
          // Banners do not rewind themselves, and their children request buffering where they need
          // it.
          2 -> me = Me.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InboxQuery.Data(
        savedThreadQuery = savedThreadQuery!!,
        banners = banners!!,
        me = me!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InboxQuery.Data
    ) {
      writer.name("savedThreadQuery")
      SavedThreadQuery.obj().toJson(writer, customScalarAdapters, value.savedThreadQuery)
      writer.name("banners")
      Banners.obj().toJson(writer, customScalarAdapters, value.banners)
      writer.name("me")
      // Written with the same obj(true) wrapper used for reading, so reading and writing go
      // through the same adapter chain.
      Me.obj(true).toJson(writer, customScalarAdapters, value.me)
    }
  }
}
