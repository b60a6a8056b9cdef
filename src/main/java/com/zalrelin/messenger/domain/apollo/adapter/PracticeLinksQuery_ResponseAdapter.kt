/*
 * Parses and writes the JSON response of the practice-links query. Data reads a buffered
 * organization object through Organization, which picks out __typename and id, checks the type
 * name and, for a ProviderOrganization, rewinds to read practiceLinks through
 * OnProviderOrganization. Each practice link goes through PracticeLink, which takes __typename and
 * then rewinds so the PracticeLink fragment adapter can read the same object. Rewinding depends on
 * the object being buffered, so these objects are wrapped with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLinkImpl_ResponseAdapter

object PracticeLinksQuery_ResponseAdapter {
    object Data : Adapter<PracticeLinksQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeLinksQuery.Data {
            var _organization: PracticeLinksQuery.Organization? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the organization so that Organization.fromJson can rewind
                    // it when the inline fragment applies.
                    0 -> _organization = Organization.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PracticeLinksQuery.Data(
                organization = _organization!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeLinksQuery.Data) {
            writer.name("organization")
            Organization.obj(true).toJson(writer, customScalarAdapters, value.organization)
        }

        val RESPONSE_NAMES: List<String> = listOf("organization")
    }

    object OnProviderOrganization : Adapter<PracticeLinksQuery.OnProviderOrganization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeLinksQuery.OnProviderOrganization {
            var _practiceLinks: List<PracticeLinksQuery.PracticeLink>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and buffers each element so PracticeLink.fromJson
                    // can rewind it; a missing practiceLinks key makes !! below throw.
                    0 -> _practiceLinks = PracticeLink.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PracticeLinksQuery.OnProviderOrganization(
                practiceLinks = _practiceLinks!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeLinksQuery.OnProviderOrganization) {
            writer.name("practiceLinks")
            PracticeLink.obj(true).list().toJson(writer, customScalarAdapters, value.practiceLinks)
        }

        val RESPONSE_NAMES: List<String> = listOf("practiceLinks")
    }

    object Organization : Adapter<PracticeLinksQuery.Organization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeLinksQuery.Organization {
            var __typename: String? = null
            var id: String? = null
            var onProviderOrganization: PracticeLinksQuery.OnProviderOrganization? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The type check below needs __typename, so its absence is reported with a message
            // instead of a bare NullPointerException.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Only a ProviderOrganization carries the inline fragment's fields
            if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Reset to the start of the organization object so OnProviderOrganization can read
                // practiceLinks, which the first pass skipped.
                reader.rewind()
                onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
            }
            // For __typename "ProviderOrganization" the result carries onProviderOrganization, and
            // for any other type name that field stays null; a missing id still throws through !!.
            return PracticeLinksQuery.Organization(
                __typename = __typename!!,
                id = id!!,
                onProviderOrganization = onProviderOrganization
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeLinksQuery.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment's practiceLinks are written into the same organization object only when
            // present, matching the type check in fromJson.
            if (value.onProviderOrganization != null) {
                OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
            }
        }

        /**
         * Only these two names are matched on the first pass; practiceLinks is read on the rewound
         * pass by OnProviderOrganization.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
    }

    object PracticeLink : Adapter<PracticeLinksQuery.PracticeLink> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeLinksQuery.PracticeLink {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's fields
            reader.rewind()
            // The fragment result is stored beside __typename, so each link model carries both the
            // type name and the fragment's data.
            val practiceLink = PracticeLinkImpl_ResponseAdapter.PracticeLink.fromJson(reader, customScalarAdapters)
            return PracticeLinksQuery.PracticeLink(
                __typename = __typename!!,
                practiceLink = practiceLink
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeLinksQuery.PracticeLink) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same link object right after __typename,
            // with no name or braces of their own.
            PracticeLinkImpl_ResponseAdapter.PracticeLink.toJson(writer, customScalarAdapters, value.practiceLink)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
