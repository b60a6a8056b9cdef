package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import y8.f_2
import y8.g_2

object AddressImpl_ResponseAdapter {

    object Address : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Address> {
        /**
         * Order matters: the index returned for a name is its position here, and each branch of
         * the when in fromJson is keyed to that index.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "addressCity", "addressCountry", "addressLine1", "addressLine2", "addressState", "addressZip", "latitude", "longitude")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Address {
            var id: String? = null
            var name: String? = null
            var addressCity: String? = null
            var addressCountry: String? = null
            var addressLine1: String? = null
            var addressLine2: String? = null
            var addressState: String? = null
            var addressZip: String? = null
            var latitude: Double? = null
            var longitude: Double? = null
            // Fields may arrive in any order; the loop ends at the first index outside 0..9, which
            // the else branch treats as the end of the object.
            while (true) {
                when(reader.w1(RESPONSE_NAMES)) {
                    // A required field read through StringAdapter rejects a JSON null here, before
                    // the final null checks run.
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> addressCity = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> addressCountry = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> addressLine1 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> addressLine2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> addressState = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> addressZip = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> latitude = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    9 -> longitude = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! checks throw if id, name, addressCountry, addressLine1 or addressZip never
            // appeared in the response; the nullable fields may stay null.
            return com.zalrelin.messenger.domain.apollo.fragment.Address(
                id = id!!,
                name = name!!,
                addressCity = addressCity,
                addressCountry = addressCountry!!,
                addressLine1 = addressLine1!!,
                addressLine2 = addressLine2,
                addressState = addressState,
                addressZip = addressZip!!,
                latitude = latitude,
                longitude = longitude
            )
        }

        /**
         * Writes all ten fields in RESPONSE_NAMES order, and nullable ones are written even when
         * null, so output read back by fromJson fills every field.
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Address) {
            writer.B("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.B("name")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.B("addressCity")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressCity)
            writer.B("addressCountry")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
            writer.B("addressLine1")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
            writer.B("addressLine2")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
            writer.B("addressState")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressState)
            writer.B("addressZip")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.addressZip)
            writer.B("latitude")
            Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
            writer.B("longitude")
            Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
        }
    }
}
