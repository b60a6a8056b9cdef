/*
 * Converts the JSON response of ContactLightQuery into ContactLightQuery.Data and back. Data reads
 * the single "contact" field through Contact, wrapped in obj(true) so the contact object is
 * buffered. Contact takes __typename, rewinds the buffered object and hands it whole to the
 * ContactLight fragment adapter. Writing runs the same path, with __typename emitted before the
 * fragment's fields.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ContactLightQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLightImpl_ResponseAdapter

object ContactLightQuery_ResponseAdapter {
  /**
   * @see [ContactLightQuery.Data]
   */
  public object Data : Adapter<ContactLightQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("contact")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactLightQuery.Data {
      var contact: ContactLightQuery.Contact? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole contact object in memory, and the rewind inside
          // Contact.fromJson depends on that buffering.
          0 -> contact = Contact.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "contact" never appeared, contact is still null here and the !! throws
      // NullPointerException.
      return ContactLightQuery.Data(
        contact = contact!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactLightQuery.Data,
    ) {
      writer.name("contact")
      Contact.obj(true).toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.contact)
    }
  }

  /**
   * @see [ContactLightQuery.Contact]
   */
  public object Contact : Adapter<ContactLightQuery.Contact> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactLightQuery.Contact {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter can read it as well
      reader.rewind()
      // The fragment adapter reads the same buffered object again from its first field and takes
      // the fields it selects.
      val contactLight = ContactLightImpl_ResponseAdapter.ContactLight.fromJson(reader, customScalarAdapters)

      // __typename!! throws when the object had no __typename field; contactLight comes only from
      // the fragment.
      return ContactLightQuery.Contact(
        __typename = __typename!!,
        contactLight = contactLight
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactLightQuery.Contact,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)
      // No name is written here: the fragment adds its own fields into the same object, right
      // after __typename.
      ContactLightImpl_ResponseAdapter.ContactLight.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.contactLight)
    }
  }
}
