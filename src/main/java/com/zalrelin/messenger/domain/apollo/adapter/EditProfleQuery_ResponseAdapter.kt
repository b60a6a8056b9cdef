/*
 * Converts the JSON response of EditProfleQuery into its nested model objects and back, with one
 * stateless adapter object per selection level. Data is the entry point: it hands organization and
 * availablePracticeOfferings to their adapters, which go down through OnProviderOrganization,
 * EntityProfile, Section, StructuredComponents and SupportLinks. Fragment-backed adapters read
 * __typename, rewind the reader and let the fragment adapter parse the same JSON object again, so
 * their callers wrap them with obj(true); adapters that never rewind are wrapped with obj(false).
 * Required fields are asserted with !!, so a missing one fails the whole parse, while optional
 * fields go through nullable().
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
import com.zalrelin.messenger.domain.apollo.EditProfleQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponentsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSectionImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PracticeOfferingImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EditProfleQuery_ResponseAdapter {
  /**
   * @link [com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering]
   */
  public object AvailablePracticeOffering : Adapter<EditProfleQuery.AvailablePracticeOffering> {
    /**
     * Only __typename is selected here; the PracticeOffering fragment adapter reads the object's
     * other fields after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object in two passes: the loop collects __typename until selectName gives no index
     * from RESPONSE_NAMES, then the fragment adapter reads the object again. The rewind needs a
     * buffered reader, which is why Data wraps this adapter in obj(true).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.AvailablePracticeOffering {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      val practiceOffering = PracticeOfferingImpl_ResponseAdapter.PracticeOffering.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if the response had no __typename field.
      return EditProfleQuery.AvailablePracticeOffering(
        __typename = __typename!!,
        practiceOffering = practiceOffering
      )
    }

    /**
     * Mirrors the two-pass read: after __typename, the fragment adapter writes its fields into the
     * same open object. It writes no field name for practiceOffering.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.AvailablePracticeOffering,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PracticeOfferingImpl_ResponseAdapter.PracticeOffering.toJson(writer, customScalarAdapters,
          value.practiceOffering)
    }
  }

  public object Organization : Adapter<EditProfleQuery.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Reads __typename and id first, then decides whether the ProviderOrganization inline fragment
     * applies. For any other typename, onProviderOrganization stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      var onProviderOrganization: EditProfleQuery.OnProviderOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type check below needs __typename, so a missing one raises IllegalStateException with
      // a message instead of the plain NullPointerException that !! would give.
      val typename = __typename ?:
          throw IllegalStateException("__typename was not found")
      // possibleTypes holds a single name here, so the check passes only when typename is exactly
      // ProviderOrganization. For example, typename ProviderOrganization triggers the second pass,
      // and any other name skips it.
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(),
              typename, customScalarAdapters.adapterContext, null)) {
        // The second pass reads entityProfile and supportLinks from the same object the first pass
        // scanned. This works only on the buffered reader that Data requests through obj(true).
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      // id!! fails with NullPointerException when the id field is absent.
      return EditProfleQuery.Organization(
        __typename = typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Inline-fragment fields are written unnamed into the organization object, and only when
      // present. A non-provider organization therefore serializes as just __typename and id.
      value.onProviderOrganization?.let { OnProviderOrganization.toJson(writer, customScalarAdapters,
          it) }
    }
  }

  public object OnProviderOrganization : Adapter<EditProfleQuery.OnProviderOrganization> {
    public val RESPONSE_NAMES: List<String> = listOf("entityProfile", "supportLinks")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.OnProviderOrganization {
      var entityProfile: EditProfleQuery.EntityProfile? = null
      var supportLinks: EditProfleQuery.SupportLinks? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is enough because EntityProfile and SupportLinks read in a single pass and
          // never rewind.
          0 -> entityProfile = EntityProfile.obj(false).fromJson(reader, customScalarAdapters)
          1 -> supportLinks = SupportLinks.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either entityProfile or supportLinks is absent, the parse fails here with
      // NullPointerException.
      return EditProfleQuery.OnProviderOrganization(
        entityProfile = entityProfile!!,
        supportLinks = supportLinks!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.OnProviderOrganization,
    ) {
      writer.name("entityProfile")
      EntityProfile.obj(false).toJson(writer,
          customScalarAdapters, value.entityProfile)
      writer.name("supportLinks")
      SupportLinks.obj(false).toJson(writer,
          customScalarAdapters, value.supportLinks)
    }
  }

  public object Data : Adapter<EditProfleQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("organization", "availablePracticeOfferings")

    /**
     * Root of the response. Organization and each offering are read through obj(true) because both
     * adapters rewind.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.Data {
      var organization: EditProfleQuery.Organization? = null
      var availablePracticeOfferings: List<EditProfleQuery.AvailablePracticeOffering>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> organization = Organization.obj(true).fromJson(reader, customScalarAdapters)
          // list() applies the element adapter to each array entry, so an empty array yields an
          // empty list. A missing field fails at the !! below.
          1 -> availablePracticeOfferings =
              AvailablePracticeOffering.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EditProfleQuery.Data(
        organization = organization!!,
        availablePracticeOfferings = availablePracticeOfferings!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.Data,
    ) {
      writer.name("organization")
      Organization.obj(true).toJson(writer, customScalarAdapters,
          value.organization)
      writer.name("availablePracticeOfferings")
      // Writes the offerings as an array, each element through the same buffered wrapper used for
      // reading.
      AvailablePracticeOffering.obj(true).list().toJson(writer, customScalarAdapters, value.availablePracticeOfferings)
    }
  }

  /**
   * @link [com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSection]
   */
  public object Section : Adapter<EditProfleQuery.Section> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass pattern as AvailablePracticeOffering, with EntityProfileSection as the
     * fragment that receives the rewound object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.Section {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind relies on the buffering that EntityProfile provides by calling
      // Section.obj(true).
      reader.rewind()
      val entityProfileSection = EntityProfileSectionImpl_ResponseAdapter.EntityProfileSection.fromJson(reader,
          customScalarAdapters)
      return EditProfleQuery.Section(
        __typename = __typename!!,
        entityProfileSection = entityProfileSection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.Section,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityProfileSectionImpl_ResponseAdapter.EntityProfileSection.toJson(writer, customScalarAdapters,
          value.entityProfileSection)
    }
  }

  /**
   * @link [com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents]
   */
  public object StructuredComponents : Adapter<EditProfleQuery.StructuredComponents> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass pattern, with EntityProfileComponents as the fragment. The rewind relies on
     * the obj(true) wrapper used in EntityProfile.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.StructuredComponents {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val entityProfileComponents = EntityProfileComponentsImpl_ResponseAdapter.EntityProfileComponents.fromJson(reader,
          customScalarAdapters)
      return EditProfleQuery.StructuredComponents(
        __typename = __typename!!,
        entityProfileComponents = entityProfileComponents
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.StructuredComponents,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename.
      EntityProfileComponentsImpl_ResponseAdapter.EntityProfileComponents.toJson(writer,
          customScalarAdapters, value.entityProfileComponents)
    }
  }

  public object EntityProfile : Adapter<EditProfleQuery.EntityProfile> {
    public val RESPONSE_NAMES: List<String> = listOf("sections", "structuredComponents")

    /**
     * sections is required, but structuredComponents may be null. nullable() returns null for a
     * JSON null and otherwise delegates to the buffered StructuredComponents adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.EntityProfile {
      var sections: List<EditProfleQuery.Section>? = null
      var structuredComponents: EditProfleQuery.StructuredComponents? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sections = Section.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> structuredComponents = StructuredComponents.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only sections is asserted; structuredComponents passes through as read, null included.
      return EditProfleQuery.EntityProfile(
        sections = sections!!,
        structuredComponents = structuredComponents
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.EntityProfile,
    ) {
      writer.name("sections")
      Section.obj(true).list().toJson(writer, customScalarAdapters, value.sections)
      writer.name("structuredComponents")
      // A null structuredComponents is still written under its name, as a JSON null.
      StructuredComponents.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.structuredComponents)
    }
  }

  public object SupportLinks : Adapter<EditProfleQuery.SupportLinks> {
    public val RESPONSE_NAMES: List<String> = listOf("customizeProfileURL")

    /**
     * customizeProfileURL is a required string, so an absent field throws at the !! below.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfleQuery.SupportLinks {
      var customizeProfileURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customizeProfileURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EditProfleQuery.SupportLinks(
        customizeProfileURL = customizeProfileURL!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditProfleQuery.SupportLinks,
    ) {
      writer.name("customizeProfileURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.customizeProfileURL)
    }
  }
}
