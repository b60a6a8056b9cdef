/*
 * Maps the JSON response of ContactQuery to ContactQuery.Data and back. Data pulls the "contact"
 * field through Contact, and obj(true) buffers that object. Contact reads __typename, rewinds,
 * then lets the Fragment_contact adapter read the same object from its start. On output,
 * __typename goes first and the fragment writes its fields after it in the same object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contactImpl_ResponseAdapter

object ContactQuery_ResponseAdapter {
  /**
   * @see [ContactQuery.Data]
   */
  public object Data : Adapter<ContactQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("contact")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery.Data {
      var contact: ContactQuery.Contact? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is required because Contact.fromJson rewinds the reader to
          // the start of this object.
          0 -> contact = Contact.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without "contact" leaves the variable null, and the !! throws
      // NullPointerException.
      return ContactQuery.Data(
        contact = contact!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactQuery.Data,
    ) {
      writer.name("contact")
      Contact.obj(true).toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.contact)
    }
  }

  /**
   * @see [ContactQuery.Contact]
   */
  public object Contact : Adapter<ContactQuery.Contact> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery.Contact {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter can read it as well
      reader.rewind()
      // The fragment adapter starts over at the first field of the buffered object, so __typename
      // is visible to it too.
      val fragment_contact = Fragment_contactImpl_ResponseAdapter.Fragment_contact.fromJson(reader, customScalarAdapters)

      // If __typename was absent, the !! throws; fragment_contact holds everything the fragment
      // read.
      return ContactQuery.Contact(
        __typename = __typename!!,
        fragment_contact = fragment_contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactQuery.Contact,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)
      // The fragment writes into the object already opened for this contact, directly after
      // __typename and without a name of its own.
      Fragment_contactImpl_ResponseAdapter.Fragment_contact.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.fragment_contact)
    }
  }
}
