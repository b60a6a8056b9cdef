/*
 * Converts the JSON response of the teammates query into TeammatesQuery objects and back. Data
 * reads the organization object. Organization reads its typename and id and, if the typename
 * evaluates as ProviderOrganization, rewinds the reader and reads the same object again through
 * OnProviderOrganization, which reads the entities list. Each Entity is read here and then read a
 * second time by the PlainEntity fragment adapter, and each of its contacts is read by Contact.
 * Every required field missing from the JSON makes `!!` throw a NullPointerException when the
 * object is built.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.TeammatesQuery
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.adapter.ContactType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeammatesQuery_ResponseAdapter {

  object Data : Adapter<TeammatesQuery.Data> {
    /**
     * selectName returns the position of the current key in this list, so the branch numbers in
     * fromJson must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("organization")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeammatesQuery.Data {
      var _organization: TeammatesQuery.Organization? = null
      while(true) {
        // Any result other than 0 ends the loop, so only the organization key is consumed here.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is wrapped with buffering on, which the rewind inside Organization.fromJson
          // relies on to read the same object twice.
          0 -> _organization = Organization.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // organization is required, so a response without it fails here instead of yielding a Data
      // with a null organization.
      return TeammatesQuery.Data(
        organization = _organization!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeammatesQuery.Data,
    ) {
      writer.name("organization")
      // The same buffered wrapper as in fromJson is used, so both directions go through one
      // adapter chain.
      Organization.obj(true).toJson(writer, customScalarAdapters, value.organization)
    }
  }

  object Organization : Adapter<TeammatesQuery.Organization> {
    /**
     * The entities field of the fragment is not listed, so this pass leaves it for
     * OnProviderOrganization.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeammatesQuery.Organization {
      var _typename: String? = null
      var _id: String? = null
      var onProviderOrganization: TeammatesQuery.OnProviderOrganization? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename is required because the fragment decision below depends on it.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The inline fragment is only read when the typename matches ProviderOrganization
      if (possibleTypes("ProviderOrganization").evaluate(
          customScalarAdapters.adapterContext.variables(),
          _typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // Returns the reader to the start of the buffered object, so OnProviderOrganization can
        // find entities among keys this loop already passed.
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      // For any other typename onProviderOrganization stays null, and the result carries only
      // typename and id.
      return TeammatesQuery.Organization(
        __typename = _typename,
        id = _id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeammatesQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields go into the same object with no key of their own, and nothing is
      // written for them when the fragment is null.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters,
            value.onProviderOrganization)
      }
    }
  }

  object OnProviderOrganization : Adapter<TeammatesQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeammatesQuery.OnProviderOrganization {
      var _entities: List<TeammatesQuery.Entity>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is buffered because Entity.fromJson rewinds over it.
          0 -> _entities = Entity.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // entities is required whenever the ProviderOrganization fragment is read.
      return TeammatesQuery.OnProviderOrganization(
        entities = _entities!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeammatesQuery.OnProviderOrganization,
    ) {
      writer.name("entities")
      Entity.obj(true).list().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object Entity : Adapter<TeammatesQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "contacts", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeammatesQuery.Entity {
      var _typename: String? = null
      var _contacts: List<TeammatesQuery.Contact>? = null
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Contacts are not buffered, since Contact.fromJson reads each object only once and
          // never rewinds.
          1 -> _contacts = Contact.obj(false).list().fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same object is read again for the PlainEntity fragment fields
      reader.rewind()
      // The fragment adapter scans the rewound object for its own fields, so a key such as id may
      // be read by both passes.
      val plainEntity: PlainEntity = PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader,
          customScalarAdapters)
      // typename, contacts and id are all required, and a missing one throws at its `!!`.
      return TeammatesQuery.Entity(
        __typename = _typename!!,
        contacts = _contacts!!,
        id = _id!!,
        plainEntity = plainEntity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeammatesQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("contacts")
      Contact.obj(false).list().toJson(writer, customScalarAdapters, value.contacts)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are written after id and are not wrapped in a nested name.
      PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters,
          value.plainEntity)
    }
  }

  object Contact : Adapter<TeammatesQuery.Contact> {
    /**
     * label is the only field that may be null, and selectName indexes into this list, so its
     * order must match the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "value",
        "displayValue", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeammatesQuery.Contact {
      var _id: String? = null
      var _type: ContactType? = null
      var _value: String? = null
      var _displayValue: String? = null
      var _label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = ContactType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // An explicit null or an absent label both leave `_label` null, and the Contact is still
          // built.
          4 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except label is required, so for example a contact with no displayValue throws
      // here.
      return TeammatesQuery.Contact(
        id = _id!!,
        type = _type!!,
        value = _value!!,
        displayValue = _displayValue!!,
        label = _label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeammatesQuery.Contact,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      ContactType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

      writer.name("label")
      // A null label is written as an explicit JSON null instead of being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
