/*
 * Converts the ten-field address record between JSON and the Address data class. fromJson gathers
 * each field into a local while walking the object's keys, then builds the record and rejects any
 * missing required field. toJson writes every field back under the same names in a fixed order.
 * Both methods work inside an object the caller has already opened, since neither begins nor ends
 * it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressImpl_ResponseAdapter {

    /**
     * Has no per-call state, so the single instance can serve every read and write.
     */
    object Address : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Address> {
        /**
         * Each name's position is the index that selectName reports, so the when branches in
         * fromJson must follow this exact order; inserting a name here shifts every later branch.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "addressCity", "addressCountry", "addressLine1", "addressLine2", "addressState", "addressZip", "latitude", "longitude")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Address {
            // Every field starts as null so that a missing key can be detected after the loop; a
            // key that appears twice keeps its last value.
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
            while (true) {
                // Any result other than 0 to 9 ends the loop and moves on to building the record.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> addressCity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> addressCountry = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> addressLine1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> addressState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> addressZip = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Latitude and longitude are read independently, so one may be present without
                    // the other.
                    8 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    9 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Required fields are forced with !!, so JSON lacking one throws here: an object with
            // id, name, addressCountry and addressLine1 but no addressZip fails at addressZip,
            // while a missing addressCity, latitude or longitude just stays null.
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
         * Every name is written unconditionally before its adapter call, so the output holds all
         * ten keys even when optional values are null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Address) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("addressCity")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressCity)
            writer.name("addressCountry")
            StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
            writer.name("addressLine1")
            StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
            writer.name("addressLine2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
            writer.name("addressState")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressState)
            writer.name("addressZip")
            StringAdapter.toJson(writer, customScalarAdapters, value.addressZip)
            writer.name("latitude")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
            writer.name("longitude")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
        }
    }
}
