/*
 * Converts the JSON response of ManagedCustomFieldsQuery to and from its Kotlin models, with one
 * adapter object per nested selection. Parsing starts at Data, which hands the organization object
 * to Organization. That adapter reads __typename and id. Only when the type is
 * ProviderOrganization does it rewind and pass the same object to OnProviderOrganization, which
 * reads the paginated ManagedCustomFields block; each list entry goes through ManagedCustomField.
 * Objects that are read twice are wrapped with obj(true) so their content is buffered first, and
 * writing walks the same tree in the same order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomFieldImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ManagedCustomFieldsQuery_ResponseAdapter {
  object Data : Adapter<ManagedCustomFieldsQuery.Data> {
    /**
     * selectName returns a field's position in this list, and that number is what the when
     * branches test, so reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf("organization")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagedCustomFieldsQuery.Data {
      var organization: ManagedCustomFieldsQuery.Organization? = null

      // Each matched name is read by its adapter; any other result from selectName, including the
      // end of the object, takes the else branch and stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Organization.fromJson rewinds the reader to parse this
          // object a second time.
          0 -> organization = Organization.obj(true).fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // A response without organization fails at the !! with a NullPointerException rather than
      // producing a partial Data.
      return ManagedCustomFieldsQuery.Data(
        organization = organization!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagedCustomFieldsQuery.Data) {
      writer.name("organization")
      Organization.obj(true).toJson(writer, customScalarAdapters, value.organization)
    }
  }

  object ManagedCustomFields : Adapter<ManagedCustomFieldsQuery.ManagedCustomFields> {
    /**
     * All three fields are required, so a response missing any of them fails at the !! checks
     * below.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf("totalAvailable", "paginationToken", "managedCustomFields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagedCustomFieldsQuery.ManagedCustomFields {
      var totalAvailable: kotlin.Int? = null
      var paginationToken: kotlin.String? = null
      var managedCustomFields: List<ManagedCustomFieldsQuery.ManagedCustomField>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalAvailable = IntAdapter.fromJson(reader, customScalarAdapters) 
          1 -> paginationToken = StringAdapter.fromJson(reader, customScalarAdapters) 
          // Each entry is buffered because ManagedCustomField.fromJson rewinds to read the
          // fragment fields from that same entry.
          2 -> managedCustomFields = ManagedCustomField.obj(true).list().fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      return ManagedCustomFieldsQuery.ManagedCustomFields(
        totalAvailable = totalAvailable!!,
        paginationToken = paginationToken!!,
        managedCustomFields = managedCustomFields!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagedCustomFieldsQuery.ManagedCustomFields) {
      writer.name("totalAvailable")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalAvailable)
      writer.name("paginationToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.paginationToken)
      writer.name("managedCustomFields")
      ManagedCustomField.obj(true).list().toJson(writer, customScalarAdapters, value.managedCustomFields)
    }
  }

  object ManagedCustomField : Adapter<ManagedCustomFieldsQuery.ManagedCustomField> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagedCustomFieldsQuery.ManagedCustomField {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }

      // Goes back to the start of this entry after the first pass has taken __typename and id, so
      // the fragment adapter can read its own fields; this depends on the caller having wrapped
      // the entry with obj(true).
      reader.rewind()
      val managedCustomField = ManagedCustomFieldImpl_ResponseAdapter.ManagedCustomField.fromJson(reader, customScalarAdapters)

      return ManagedCustomFieldsQuery.ManagedCustomField(
        __typename = __typename!!,
        id = id!!,
        managedCustomField = managedCustomField
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagedCustomFieldsQuery.ManagedCustomField) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment has no key of its own, so whatever it writes lands in the same object as
      // __typename and id.
      ManagedCustomFieldImpl_ResponseAdapter.ManagedCustomField.toJson(writer, customScalarAdapters, value.managedCustomField)
    }
  }

  object OnProviderOrganization : Adapter<ManagedCustomFieldsQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf("managedCustomFields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagedCustomFieldsQuery.OnProviderOrganization {
      var managedCustomFields: ManagedCustomFieldsQuery.ManagedCustomFields? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because ManagedCustomFields.fromJson reads its object once
          // and never rewinds.
          0 -> managedCustomFields = ManagedCustomFields.obj().fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      return ManagedCustomFieldsQuery.OnProviderOrganization(
        managedCustomFields = managedCustomFields!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagedCustomFieldsQuery.OnProviderOrganization) {
      writer.name("managedCustomFields")
      ManagedCustomFields.obj().toJson(writer, customScalarAdapters, value.managedCustomFields)
    }
  }

  object Organization : Adapter<ManagedCustomFieldsQuery.Organization> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagedCustomFieldsQuery.Organization {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var onProviderOrganization: ManagedCustomFieldsQuery.OnProviderOrganization? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }

      // check for type condition
      if (__typename == null) {
        // A type condition can't be evaluated without __typename, so parsing stops rather than
        // guessing the type.
        throw IllegalStateException("__typename was not found")
      }

      // Example: __typename "ProviderOrganization" matches, so the reader is rewound and
      // managedCustomFields is parsed. Any other typename leaves onProviderOrganization null, and
      // a managedCustomFields key in that object is never read, because the first pass selects
      // only __typename and id.
      val PossibleTypes0 = possibleTypes("ProviderOrganization")

      if (PossibleTypes0.evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }

      return ManagedCustomFieldsQuery.Organization(
        __typename = __typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagedCustomFieldsQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment fields are written only when they were parsed, mirroring the type check in
      // fromJson.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }
}
