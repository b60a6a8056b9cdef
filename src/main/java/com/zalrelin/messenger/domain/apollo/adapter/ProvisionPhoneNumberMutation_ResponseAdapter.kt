/*
 * Maps the JSON result of the provision phone number mutation to typed objects and back. Data
 * reads provisionPhoneNumber through ProvisionPhoneNumber, which reads an optional organization
 * through Organization, whose contacts array goes element by element through Contact; Contact
 * reads __typename and then hands the same object to the ContactLight fragment adapter. Unlike the
 * other levels, the ProvisionPhoneNumber payload treats most fields as optional and requires only
 * success, so a result object is built even when the payload carries an error code.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ProvisionPhoneNumberMutation
import com.zalrelin.messenger.domain.apollo.fragment.ContactLightImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ProvisionPhoneNumberErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProvisionPhoneNumberMutation_ResponseAdapter {
  object ProvisionPhoneNumber : Adapter<ProvisionPhoneNumberMutation.ProvisionPhoneNumber> {
    /**
     * Indices here drive the when branches: 0 is organization through 4 is success.
     */
    val RESPONSE_NAMES: List<String> = listOf("organization", "phoneNumber", "errorCode",
        "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionPhoneNumberMutation.ProvisionPhoneNumber {
      var organization: ProvisionPhoneNumberMutation.Organization? = null
      var phoneNumber: String? = null
      var errorCode: ProvisionPhoneNumberErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null organization become Kotlin null instead of reaching
          // Organization.fromJson.
          0 -> organization =
              Organization.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // errorCode is decoded by the enum's own response adapter; a JSON null stays null.
          2 -> errorCode =
              ProvisionPhoneNumberErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success!! can throw: a payload with success false, an errorCode, an errorMessage and
      // a null organization builds a result with organization and phoneNumber null, while a
      // payload without success throws NullPointerException.
      return ProvisionPhoneNumberMutation.ProvisionPhoneNumber(
        organization = organization,
        phoneNumber = phoneNumber,
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProvisionPhoneNumberMutation.ProvisionPhoneNumber,
    ) {
      // Every field is written even when null, in RESPONSE_NAMES order, so a null organization
      // goes out as an explicit JSON null through the nullable() wrapper.
      writer.name("organization")
      Organization.obj().nullable().toJson(writer, customScalarAdapters, value.organization)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("errorCode")
      ProvisionPhoneNumberErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Organization : Adapter<ProvisionPhoneNumberMutation.Organization> {
    /**
     * __typename is read like any other field and is required by the !! checks below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "contacts", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionPhoneNumberMutation.Organization {
      var id: String? = null
      var contacts: List<ProvisionPhoneNumberMutation.Contact>? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each contact object so Contact.fromJson can read __typename and then
          // rewind to the object's start for the fragment adapter.
          1 -> contacts =
              Contact.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, contacts and __typename are all required; an organization object missing any of them
      // throws.
      return ProvisionPhoneNumberMutation.Organization(
        id = id!!,
        contacts = contacts!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProvisionPhoneNumberMutation.Organization,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contacts")
      Contact.obj(true).list().toJson(writer, customScalarAdapters, value.contacts)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Contact : Adapter<ProvisionPhoneNumberMutation.Contact> {
    /**
     * Only __typename is read directly; every other contact field comes from the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionPhoneNumberMutation.Contact {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment adapter is applied to every contact whatever its __typename, and its result
      // is stored beside __typename in the Contact.
      val contactLight = ContactLightImpl_ResponseAdapter.ContactLight.fromJson(reader, customScalarAdapters)
      // __typename!! is evaluated after the fragment read, so a contact without __typename throws
      // only once that read has finished.
      return ProvisionPhoneNumberMutation.Contact(
        __typename!!,
        contactLight
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProvisionPhoneNumberMutation.Contact,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // ContactLight.toJson is called without obj(), so whatever it writes lands in the same JSON
      // object as __typename, flattening the fragment's fields into the contact.
      ContactLightImpl_ResponseAdapter.ContactLight.toJson(writer, customScalarAdapters, value.contactLight)
    }
  }

  object Data : Adapter<ProvisionPhoneNumberMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("provisionPhoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionPhoneNumberMutation.Data {
      var provisionPhoneNumber: ProvisionPhoneNumberMutation.ProvisionPhoneNumber? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> provisionPhoneNumber =
              ProvisionPhoneNumber.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The payload object itself is required; only its inner fields other than success may be
      // null.
      return ProvisionPhoneNumberMutation.Data(
        provisionPhoneNumber = provisionPhoneNumber!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProvisionPhoneNumberMutation.Data,
    ) {
      writer.name("provisionPhoneNumber")
      ProvisionPhoneNumber.obj().toJson(writer, customScalarAdapters, value.provisionPhoneNumber)
    }
  }
}
