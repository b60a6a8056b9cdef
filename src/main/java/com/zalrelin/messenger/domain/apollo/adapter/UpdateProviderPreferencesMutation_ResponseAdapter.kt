/*
 * Converts the JSON response of UpdateProviderPreferencesMutation to and from its Kotlin model
 * classes, with one nested adapter object for each selection level. Reading starts at Data, which
 * passes the updateProviderPreferences object to UpdateProviderPreferences, which then descends
 * into Organization, OnProviderOrganization, MyEntity, Preferences and the two member-list
 * adapters. Each fromJson collects fields by index into local nullable variables and builds the
 * model at the end, so a missing required field fails with a NullPointerException from !!.
 * Adapters that read a fragment or an inline fragment rewind the reader and parse the same object
 * a second time. That needs the buffered reader that obj(true) supplies where they are called.
 * Each toJson writes the field names back in RESPONSE_NAMES order, with fragment fields merged
 * into the enclosing object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferencesImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.adapter.DarkModePreference_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds one stateless adapter object per selection level; each nested object keeps its own
 * RESPONSE_NAMES list, whose positions are the indices its fromJson loop switches on.
 */
object UpdateProviderPreferencesMutation_ResponseAdapter {

    /**
     * Top-level adapter: the response data has a single required field, so parsing fails if
     * updateProviderPreferences is absent.
     */
    object Data : Adapter<UpdateProviderPreferencesMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.Data {
          var _updateProviderPreferences: UpdateProviderPreferencesMutation.UpdateProviderPreferences? = null
          while (true) {
            // selectName maps the next field name to its index in RESPONSE_NAMES; any other
            // result, such as the end of the object, leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
              // Plain obj() is enough here because UpdateProviderPreferences reads its fields in a
              // single pass without rewinding.
              0 -> _updateProviderPreferences = UpdateProviderPreferences.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The !! turns a missing field into a NullPointerException instead of a model with a
          // null required value.
          return UpdateProviderPreferencesMutation.Data(
            updateProviderPreferences = _updateProviderPreferences!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.Data) {
          writer.name("updateProviderPreferences")
          UpdateProviderPreferences.obj().toJson(writer, customScalarAdapters, value.updateProviderPreferences)
        }

        /**
         * Order matters: index 0 here is branch 0 in fromJson, so adding a field means adding a
         * name and a matching branch together.
         */
        val RESPONSE_NAMES = listOf("updateProviderPreferences")
    }

    /**
     * Reads the mutation payload: an optional organization plus a required errorMessage and
     * success flag.
     */
    object UpdateProviderPreferences : Adapter<UpdateProviderPreferencesMutation.UpdateProviderPreferences> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.UpdateProviderPreferences {
          var _organization: UpdateProviderPreferencesMutation.Organization? = null
          var _errorMessage: String? = null
          var _success: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // obj(true) buffers the organization object so Organization.fromJson can rewind over
              // it; nullable() turns a JSON null into a null organization instead of an error.
              0 -> _organization = Organization.obj(true).nullable().fromJson(reader, customScalarAdapters)
              1 -> _errorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Unlike organization, errorMessage and success are required, so a response lacking
          // either one fails here with a NullPointerException.
          return UpdateProviderPreferencesMutation.UpdateProviderPreferences(
            organization = _organization,
            errorMessage = _errorMessage!!,
            success = _success!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.UpdateProviderPreferences) {
          writer.name("organization")
          Organization.obj(true).nullable().toJson(writer, customScalarAdapters, value.organization)
          writer.name("errorMessage")
          StringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
          writer.name("success")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }

        val RESPONSE_NAMES = listOf("organization", "errorMessage", "success")
    }

    /**
     * Reads the organization in two passes: first __typename and id, then, only for a
     * ProviderOrganization, the type-specific fields from the same object.
     */
    object Organization : Adapter<UpdateProviderPreferencesMutation.Organization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.Organization {
          var __typename: String? = null
          var _id: String? = null
          // Not filled by the loop below; it stays null unless the typename check further down
          // matches.
          var onProviderOrganization: UpdateProviderPreferencesMutation.OnProviderOrganization? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Fails with an IllegalStateException when __typename is missing, since the type test
          // below depends on it.
          check(__typename != null) {
            "__typename was not found"
          }

          // For example, a __typename of "ProviderOrganization" passes and the extra fields are
          // read, while any other type name skips them and leaves onProviderOrganization null.
          if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // Rewinding restarts the buffered organization object so OnProviderOrganization sees
            // all of its keys, including those not in RESPONSE_NAMES here.
            reader.rewind()
            onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
          }

          // id is required even when onProviderOrganization is null; __typename is already known
          // to be non-null from the check above.
          return UpdateProviderPreferencesMutation.Organization(
            __typename = __typename,
            id = _id!!,
            onProviderOrganization = onProviderOrganization
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.Organization) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          // The inline fragment's fields are written into this same JSON object with no wrapping
          // name, mirroring how fromJson read them from one object.
          if (value.onProviderOrganization != null) {
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
          }
        }

        val RESPONSE_NAMES = listOf("__typename", "id")
    }

    /**
     * Reads the ProviderOrganization-only fields; it is entered after a rewind, so it scans the
     * whole organization object again.
     */
    object OnProviderOrganization : Adapter<UpdateProviderPreferencesMutation.OnProviderOrganization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.OnProviderOrganization {
          var _originatingPhoneNumber: String? = null
          var _defaultComposeBarToInternalNote: Boolean? = null
          var _defaultMembersForNotes: List<UpdateProviderPreferencesMutation.DefaultMembersForNote>? = null
          var _defaultMembersForContacts: List<UpdateProviderPreferencesMutation.DefaultMembersForContact>? = null
          var _myEntity: UpdateProviderPreferencesMutation.MyEntity? = null
          var _darkModePreferenceMobileTablet: DarkModePreference? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Only originatingPhoneNumber accepts JSON null; the five other fields are forced
              // non-null when the model is built.
              0 -> _originatingPhoneNumber = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
              1 -> _defaultComposeBarToInternalNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // Each list element is buffered with obj(true) because DefaultMembersForNote rewinds
              // to read the EntityDetail fragment from the same element.
              2 -> _defaultMembersForNotes = DefaultMembersForNote.obj(true).list().fromJson(reader, customScalarAdapters)
              3 -> _defaultMembersForContacts = DefaultMembersForContact.obj(true).list().fromJson(reader, customScalarAdapters)
              // MyEntity itself never rewinds, so its object is not buffered; its preferences
              // child is buffered separately.
              4 -> _myEntity = MyEntity.obj().fromJson(reader, customScalarAdapters)
              // The dark mode value goes through the enum's own response adapter rather than
              // StringAdapter.
              5 -> _darkModePreferenceMobileTablet = DarkModePreference_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateProviderPreferencesMutation.OnProviderOrganization(
            originatingPhoneNumber = _originatingPhoneNumber,
            defaultComposeBarToInternalNote = _defaultComposeBarToInternalNote!!,
            defaultMembersForNotes = _defaultMembersForNotes!!,
            defaultMembersForContacts = _defaultMembersForContacts!!,
            myEntity = _myEntity!!,
            darkModePreferenceMobileTablet = _darkModePreferenceMobileTablet!!
          )
        }

        /**
         * Writes all six fields in list order, including a null originatingPhoneNumber, which
         * nullable() emits as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.OnProviderOrganization) {
          writer.name("originatingPhoneNumber")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.originatingPhoneNumber)
          writer.name("defaultComposeBarToInternalNote")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultComposeBarToInternalNote)
          writer.name("defaultMembersForNotes")
          DefaultMembersForNote.obj(true).list().toJson(writer, customScalarAdapters, value.defaultMembersForNotes)
          writer.name("defaultMembersForContacts")
          DefaultMembersForContact.obj(true).list().toJson(writer, customScalarAdapters, value.defaultMembersForContacts)
          writer.name("myEntity")
          MyEntity.obj().toJson(writer, customScalarAdapters, value.myEntity)
          writer.name("darkModePreferenceMobileTablet")
          DarkModePreference_ResponseAdapter.toJson(writer, customScalarAdapters, value.darkModePreferenceMobileTablet)
        }

        /**
         * Six names, indexed 0 to 5 as in the when above; fields are matched by name, so the JSON
         * may list them in any order.
         */
        val RESPONSE_NAMES = listOf("originatingPhoneNumber", "defaultComposeBarToInternalNote", "defaultMembersForNotes", "defaultMembersForContacts", "myEntity", "darkModePreferenceMobileTablet")
    }

    /**
     * Reads the myEntity object: an optional preferences object plus a required id and __typename.
     */
    object MyEntity : Adapter<UpdateProviderPreferencesMutation.MyEntity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.MyEntity {
          var _preferences: UpdateProviderPreferencesMutation.Preferences? = null
          var _id: String? = null
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Buffered because Preferences rewinds to read a fragment; a JSON null yields null
              // preferences.
              0 -> _preferences = Preferences.obj(true).nullable().fromJson(reader, customScalarAdapters)
              1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateProviderPreferencesMutation.MyEntity(
            preferences = _preferences,
            id = _id!!,
            __typename = __typename!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.MyEntity) {
          writer.name("preferences")
          Preferences.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferences)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        val RESPONSE_NAMES = listOf("preferences", "id", "__typename")
    }

    /**
     * Reads __typename, then rereads the whole object through the EntityPreferences fragment
     * adapter and stores both in one model.
     */
    object Preferences : Adapter<UpdateProviderPreferencesMutation.Preferences> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.Preferences {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Rewind before the fragment read: the fragment adapter must start at the object's first
          // key, and the loop above has already consumed the object.
          reader.rewind()
          val fragmentEntityPreferences = EntityPreferencesImpl_ResponseAdapter.EntityPreferences.fromJson(reader, customScalarAdapters)

          return UpdateProviderPreferencesMutation.Preferences(
            __typename = __typename!!,
            entityPreferences = fragmentEntityPreferences
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.Preferences) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // Fragment fields follow __typename in the same object, with no nested name.
          EntityPreferencesImpl_ResponseAdapter.EntityPreferences.toJson(writer, customScalarAdapters, value.entityPreferences)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Reads one default member for notes: __typename and id directly, then the EntityDetail
     * fragment from the same element after a rewind.
     */
    object DefaultMembersForNote : Adapter<UpdateProviderPreferencesMutation.DefaultMembersForNote> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.DefaultMembersForNote {
          var __typename: String? = null
          var _id: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The rewind works only because the list adapter in OnProviderOrganization wraps each
          // element with obj(true).
          reader.rewind()
          val fragmentEntityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)

          return UpdateProviderPreferencesMutation.DefaultMembersForNote(
            __typename = __typename!!,
            id = _id!!,
            entityDetail = fragmentEntityDetail
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.DefaultMembersForNote) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          // EntityDetail fields are written flat into the element object, after __typename and id.
          EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
        }

        val RESPONSE_NAMES = listOf("__typename", "id")
    }

    /**
     * Same two-pass parse as DefaultMembersForNote, producing the model for elements of the
     * defaultMembersForContacts list.
     */
    object DefaultMembersForContact : Adapter<UpdateProviderPreferencesMutation.DefaultMembersForContact> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesMutation.DefaultMembersForContact {
          var __typename: String? = null
          var _id: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Rewinds the element buffered by obj(true) in OnProviderOrganization so EntityDetail
          // parses it from its first key.
          reader.rewind()
          val fragmentEntityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)

          return UpdateProviderPreferencesMutation.DefaultMembersForContact(
            __typename = __typename!!,
            id = _id!!,
            entityDetail = fragmentEntityDetail
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProviderPreferencesMutation.DefaultMembersForContact) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          // Writes the fragment's fields into this element object, as for note members.
          EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
        }

        val RESPONSE_NAMES = listOf("__typename", "id")
    }
}
