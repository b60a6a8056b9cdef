/*
 * Converts the EndpointsQuery JSON response into its Kotlin data classes and back, with one
 * adapter per nested object. Parsing runs from Data to Endpoints to Account. Account reads
 * __typename, rewinds the buffered reader, and reads the same object again through
 * OnProviderAccount or OnPatientAccount, depending on which type condition matches. Each of those
 * reads an optional list of organizations. Each organization adapter reads __typename and id, then
 * rewinds again so the OrganizationEndpoints fragment adapter can parse the same object. Writing
 * follows the same nesting and emits each name before its value.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.EndpointsQuery
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpointsImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EndpointsQuery_ResponseAdapter {
  public object Data : Adapter<EndpointsQuery.Data> {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("endpoints")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery.Data {
      var endpoints: EndpointsQuery.Endpoints? = null

      // Keys are consumed until selectName returns an index outside the list; a missing endpoints
      // key leaves null, and the !! below then throws NullPointerException.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endpoints = Endpoints.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EndpointsQuery.Data(
        endpoints = endpoints!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndpointsQuery.Data,
    ) {
      writer.name("endpoints")
      Endpoints.obj().toJson(writer, customScalarAdapters, value.endpoints)
    }
  }

  public object Endpoints : Adapter<EndpointsQuery.Endpoints> {
    public val RESPONSE_NAMES: List<String> = listOf("account")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery.Endpoints {
      var account: EndpointsQuery.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object, which lets Account.fromJson call rewind() on it.
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EndpointsQuery.Endpoints(
        account = account!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndpointsQuery.Endpoints,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  public object Account : Adapter<EndpointsQuery.Account> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery.Account {
      var __typename: String? = null
      // The label makes break leave the while loop, so the code continues to the __typename check.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The type conditions below need __typename, so a response without it stops here with an
      // explicit error.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onProviderAccount: EndpointsQuery.OnProviderAccount? = null
      var onPatientAccount: EndpointsQuery.OnPatientAccount? = null
      // evaluate is true when __typename is among the listed types; for example, "ProviderAccount"
      // fills onProviderAccount and leaves onPatientAccount null, and a type in neither list
      // leaves both null.
      if (possibleTypes("ProviderAccount").evaluate(
                  customScalarAdapters.adapterContext.variables(),
                  __typename,
                  customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past __typename, so the reader goes back to the start
        // of the buffered object before the inline-fragment adapter reads its own fields.
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      // This check is separate from the one above, not an else branch, so if both conditions
      // matched, both members would be filled from the same object.
      if (possibleTypes("PatientAccount").evaluate(
                  customScalarAdapters.adapterContext.variables(),
                  __typename,
                  customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPatientAccount = OnPatientAccount.fromJson(reader, customScalarAdapters)
      }

      return EndpointsQuery.Account(
        __typename = __typename,
        onProviderAccount = onProviderAccount,
        onPatientAccount = onPatientAccount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndpointsQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the non-null inline-fragment members are written, and their fields go into the same
      // JSON object as __typename, not into a nested object.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
      if (value.onPatientAccount != null) {
        OnPatientAccount.toJson(writer, customScalarAdapters, value.onPatientAccount)
      }
    }
  }

  public object Organization : Adapter<EndpointsQuery.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      var organizationEndpoints: OrganizationEndpoints? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read every field it needs, including the ones already
      // consumed above; this depends on the buffered reader supplied by obj(true) in
      // OnProviderAccount.
      reader.rewind()
      organizationEndpoints = OrganizationEndpointsImpl_ResponseAdapter.OrganizationEndpoints.fromJson(reader, customScalarAdapters)
      // __typename and id are required; if either is missing, its !! throws NullPointerException.
      return EndpointsQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        organizationEndpoints = organizationEndpoints
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndpointsQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields straight into the current object, after __typename and id.
      OrganizationEndpointsImpl_ResponseAdapter.OrganizationEndpoints.toJson(writer,
          customScalarAdapters, value.organizationEndpoints)
    }
  }

  /**
   * Parses the same way as Organization, but builds EndpointsQuery.Organization1, the element type
   * of the organizations list under OnPatientAccount.
   */
  public object Organization1 : Adapter<EndpointsQuery.Organization1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery.Organization1 {
      var __typename: String? = null
      var id: String? = null
      var organizationEndpoints: OrganizationEndpoints? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // As in Organization, the rewind above lets the fragment re-read this buffered object from
      // its start.
      organizationEndpoints = OrganizationEndpointsImpl_ResponseAdapter.OrganizationEndpoints.fromJson(reader, customScalarAdapters)
      return EndpointsQuery.Organization1(
        __typename = __typename!!,
        id = id!!,
        organizationEndpoints = organizationEndpoints
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndpointsQuery.Organization1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      OrganizationEndpointsImpl_ResponseAdapter.OrganizationEndpoints.toJson(writer,
          customScalarAdapters, value.organizationEndpoints)
    }
  }

  public object OnProviderAccount : Adapter<EndpointsQuery.OnProviderAccount> {
    public val RESPONSE_NAMES: List<String> = listOf("organizations")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery.OnProviderAccount {
      var organizations: List<EndpointsQuery.Organization>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No !! is applied, so a missing organizations key leaves the field null; each element
          // goes through obj(true) so that Organization can rewind.
          0 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EndpointsQuery.OnProviderAccount(
        organizations = organizations
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndpointsQuery.OnProviderAccount,
    ) {
      writer.name("organizations")
      // nullable() lets a null list be written as JSON null instead of failing.
      Organization.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.organizations)
    }
  }

  public object OnPatientAccount : Adapter<EndpointsQuery.OnPatientAccount> {
    public val RESPONSE_NAMES: List<String> = listOf("organizations")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery.OnPatientAccount {
      var organizations: List<EndpointsQuery.Organization1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same as the provider branch, but with Organization1 elements, each buffered for its
          // own rewind.
          0 -> organizations = Organization1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EndpointsQuery.OnPatientAccount(
        organizations = organizations
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndpointsQuery.OnPatientAccount,
    ) {
      writer.name("organizations")
      Organization1.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.organizations)
    }
  }
}
