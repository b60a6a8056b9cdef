/*
 * Parses the PatientInboxQuery response into its model tree and writes it back, with one adapter
 * object per level. Data holds me, Me holds account, Account holds a nullable list of
 * organizations, and each organization may carry a list of saved thread queries. Parsing runs top
 * down, and each level hands its nested JSON object or array to the next adapter through obj(),
 * list() and nullable(). Organization is the only branching step: it reads __typename first and,
 * only when that names PatientOrganization, rewinds the reader so OnPatientOrganization can read
 * the same object again for the extra field. Serialization follows the same path in the same field
 * order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

// AUTO-GENERATED FILE. DO NOT MODIFY.

object PatientInboxQuery_ResponseAdapter {
  /**
   * @return [com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Data] from the JSON stream
   */
  object Data : Adapter<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Data {
      var _me: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // me!! throws when the field was absent, so a response without me fails to parse; Me and
      // account behave the same way one level down.
      return com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Data(
        me = _me!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Data) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  /**
   * @return [com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Me] from the JSON stream
   */
  object Me : Adapter<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Me {
      var _account: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _account = Account.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Me(
        account = _account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Me) {
      writer.name("account")
      Account.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * @return [com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Account] from the JSON stream
   */
  object Account : Adapter<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf(
      "organizations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Account {
      var _organizations: List<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Organization>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // organizations may be JSON null, but when present each element must be a non-null
          // object. obj(true) buffers each element, which is what lets Organization.fromJson call
          // reader.rewind() on it.
          0 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so an absent or null organizations field leaves the list null.
      return com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Account(
        organizations = _organizations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Account) {
      writer.name("organizations")
      // This uses the same obj(true).list().nullable() chain as fromJson, so a null list and the
      // list shape are handled the same way in both directions.
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * @return [com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Organization] from the JSON stream
   */
  object Organization : Adapter<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Organization> {
    /**
     * savedThreadQueries is not listed, so this loop never assigns it; it is read later by
     * OnPatientOrganization after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Organization {
      var __typename: String? = null
      var _id: String? = null
      var onPatientOrganization: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.OnPatientOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required before the type check; if it is missing, check throws
      // IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // Worked case: {"__typename":"PatientOrganization","id":"o1","savedThreadQueries":[]} makes
      // the condition true, so the reader is rewound and OnPatientOrganization reads
      // savedThreadQueries as an empty list. Any other __typename leaves onPatientOrganization
      // null and the field unread.
      if (possibleTypes("PatientOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPatientOrganization = OnPatientOrganization.fromJson(reader, customScalarAdapters)
      }

      // id!! throws if the object had no id field, even when __typename was found.
      return com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Organization(
        __typename = __typename,
        id = _id!!,
        onPatientOrganization = onPatientOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // OnPatientOrganization is called without obj(), so its savedThreadQueries field goes into
      // this same JSON object rather than a nested one, matching how fromJson read it from the
      // same object.
      if (value.onPatientOrganization != null) {
        OnPatientOrganization.toJson(writer, customScalarAdapters, value.onPatientOrganization)
      }
    }
  }

  /**
   * @return [com.zalrelin.messenger.domain.apollo.PatientInboxQuery.OnPatientOrganization] from the JSON stream
   */
  object OnPatientOrganization : Adapter<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.OnPatientOrganization> {
    /**
     * This is the fragment's only field; it shares the enclosing organization object with
     * __typename and id.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "savedThreadQueries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.PatientInboxQuery.OnPatientOrganization {
      var _savedThreadQueries: List<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.SavedThreadQuery>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null list stays null. Elements are non-null objects, each opened and closed by obj()
          // without buffering, since no rewind happens at this level.
          0 -> _savedThreadQueries = SavedThreadQuery.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.PatientInboxQuery.OnPatientOrganization(
        savedThreadQueries = _savedThreadQueries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.OnPatientOrganization) {
      writer.name("savedThreadQueries")
      SavedThreadQuery.obj().list().nullable().toJson(writer, customScalarAdapters, value.savedThreadQueries)
    }
  }

  /**
   * @return [com.zalrelin.messenger.domain.apollo.PatientInboxQuery.SavedThreadQuery] from the JSON stream
   */
  object SavedThreadQuery : Adapter<com.zalrelin.messenger.domain.apollo.PatientInboxQuery.SavedThreadQuery> {
    /**
     * Here __typename is an ordinary required field at index 2, unlike in Organization, where it
     * drives the type check.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.PatientInboxQuery.SavedThreadQuery {
      var _id: String? = null
      var _title: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a saved query missing id, title or __typename throws at
      // the matching !!.
      return com.zalrelin.messenger.domain.apollo.PatientInboxQuery.SavedThreadQuery(
        id = _id!!,
        title = _title!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.PatientInboxQuery.SavedThreadQuery) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
