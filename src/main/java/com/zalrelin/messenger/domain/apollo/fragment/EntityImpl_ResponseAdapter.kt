package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityImpl_ResponseAdapter {
    /**
     * Parses and writes the Entity fragment. Each index in the when below must match the position
     * of its name in RESPONSE_NAMES. Adding a field without shifting both together would put
     * values into the wrong variables.
     */
    object Entity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Entity> {
        val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "middleInitial", "lastName", "groupName", "displayName", "note", "shortTitle", "longTitle", "initials", "hasAccount", "hasProfile", "allowEdit", "saved", "gender", "dob", "avatarObject", "isGroup", "isPhone", "isInternal", "contacts", "endpoints", "__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Entity {
            var id: String? = null
            var firstName: String? = null
            var middleInitial: String? = null
            var lastName: String? = null
            var groupName: String? = null
            var displayName: String? = null
            var note: String? = null
            var shortTitle: String? = null
            var longTitle: String? = null
            var initials: String? = null
            var hasAccount: Boolean? = null
            var hasProfile: Boolean? = null
            var allowEdit: Boolean? = null
            var saved: Boolean? = null
            var gender: Gender? = null
            var dob: com.zalrelin.messenger.domain.apollo.fragment.Entity.Dob? = null
            var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.Entity.AvatarObject? = null
            var isGroup: Boolean? = null
            var isPhone: Boolean? = null
            var isInternal: Boolean? = null
            var contacts: List<com.zalrelin.messenger.domain.apollo.fragment.Entity.Contact>? = null
            var endpoints: List<com.zalrelin.messenger.domain.apollo.fragment.Entity.Endpoint>? = null
            var __typename: String? = null

            while(true) {
                // selectName gives the index of the next key within RESPONSE_NAMES. Any other
                // value ends the loop, including the end of the object. If a key appears twice,
                // the later value overwrites the earlier one.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> middleInitial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> shortTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> longTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> hasAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> hasProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> saved = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // dob is the only nested object that may be JSON null. nullable passes null
                    // through, and obj reads the day, month and year object.
                    15 -> dob = EntityImpl_ResponseAdapter.Dob.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Buffered for the same reason as contacts: the Avatar fragment reads the same
                    // object after AvatarObject has read __typename.
                    16 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
                    17 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    18 -> isPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    19 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The true flag asks obj to buffer each element before reading, which lets the
                    // Contact adapter hand the same element on to the ContactLight fragment.
                    20 -> contacts = EntityImpl_ResponseAdapter.Contact.obj(true).list().fromJson(reader, customScalarAdapters)
                    21 -> endpoints = EntityImpl_ResponseAdapter.Endpoint.obj(true).list().fromJson(reader, customScalarAdapters)
                    22 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field read with a non-null adapter is asserted with !!. If the response leaves
            // out id, displayName, initials or any Boolean, list or enum field, this throws a
            // NullPointerException rather than building a partial Entity. The nullable string
            // fields and dob may stay null when absent.
            return com.zalrelin.messenger.domain.apollo.fragment.Entity(
                id = id!!,
                firstName = firstName,
                middleInitial = middleInitial,
                lastName = lastName,
                groupName = groupName,
                displayName = displayName!!,
                note = note,
                shortTitle = shortTitle,
                longTitle = longTitle,
                initials = initials!!,
                hasAccount = hasAccount!!,
                hasProfile = hasProfile!!,
                allowEdit = allowEdit!!,
                saved = saved!!,
                gender = gender!!,
                dob = dob,
                avatarObject = avatarObject!!,
                isGroup = isGroup!!,
                isPhone = isPhone!!,
                isInternal = isInternal!!,
                contacts = contacts!!,
                endpoints = endpoints!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes keys in the same order as RESPONSE_NAMES, so output read back by fromJson maps
         * each key to the same index.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Entity) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("middleInitial")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleInitial)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("groupName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupName)
            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("note")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
            writer.name("shortTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortTitle)
            writer.name("longTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.longTitle)
            writer.name("initials")
            StringAdapter.toJson(writer, customScalarAdapters, value.initials)
            writer.name("hasAccount")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAccount)
            writer.name("hasProfile")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasProfile)
            writer.name("allowEdit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
            writer.name("saved")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.saved)
            writer.name("gender")
            Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
            writer.name("dob")
            // A null dob is written as JSON null, which matches the nullable reader in fromJson.
            EntityImpl_ResponseAdapter.Dob.obj().nullable().toJson(writer, customScalarAdapters, value.dob)
            writer.name("avatarObject")
            AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)
            writer.name("isGroup")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)
            writer.name("isPhone")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPhone)
            writer.name("isInternal")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
            writer.name("contacts")
            // An empty list is written as an empty JSON array. contacts is never null here,
            // because fromJson requires it.
            EntityImpl_ResponseAdapter.Contact.obj(true).list().toJson(writer, customScalarAdapters, value.contacts)
            writer.name("endpoints")
            EntityImpl_ResponseAdapter.Endpoint.obj(true).list().toJson(writer, customScalarAdapters, value.endpoints)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Wraps the Avatar fragment. Only __typename is read by name here, and the rest comes from the
     * fragment adapter.
     */
    object AvatarObject: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Entity.AvatarObject> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Entity.AvatarObject {
            var __typename: String? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.endObject()
            // The fragment fields come from the AvatarImpl adapter, which reads from the same
            // reader after this adapter's own loop has ended; its result is kept whole in the
            // avatar property.
            val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)

            return com.zalrelin.messenger.domain.apollo.fragment.Entity.AvatarObject(
                avatar = avatar,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Entity.AvatarObject) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The Avatar fragment writes its fields straight into this object with no name of its
            // own, so its keys sit next to __typename in the same JSON object.
            AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
        }
    }

    /**
     * Wraps the ContactLight fragment in the same way AvatarObject wraps Avatar.
     */
    object Contact: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Entity.Contact> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Entity.Contact {
            var __typename: String? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            // The ContactLight fragment is read from the same reader once this loop is done, so
            // its fields are not listed in RESPONSE_NAMES here.
            val contactLight = ContactLightImpl_ResponseAdapter.ContactLight.fromJson(reader, customScalarAdapters)

            return com.zalrelin.messenger.domain.apollo.fragment.Entity.Contact(
                contactLight = contactLight,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Entity.Contact) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The ContactLight fields are written into the same object as __typename, not nested
            // under a key, so they mirror how fromJson reads them back.
            ContactLightImpl_ResponseAdapter.ContactLight.toJson(writer, customScalarAdapters, value.contactLight)
        }
    }

    /**
     * Reads the three date parts as plain Ints with no range check, so a month of 13 or a day of 0
     * is kept exactly as received. All three must be present, or the !! below throws.
     */
    object Dob: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Entity.Dob> {
        val RESPONSE_NAMES: List<String> = listOf("day", "month", "year")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Entity.Dob {
            var day: Int? = null
            var month: Int? = null
            var year: Int? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> day = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> month = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Any missing part throws a NullPointerException. A partly known date is never built;
            // the whole dob must be JSON null instead.
            return com.zalrelin.messenger.domain.apollo.fragment.Entity.Dob(
                day = day!!,
                month = month!!,
                year = year!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Entity.Dob) {
            writer.name("day")
            IntAdapter.toJson(writer, customScalarAdapters, value.day)
            writer.name("month")
            IntAdapter.toJson(writer, customScalarAdapters, value.month)
            writer.name("year")
            IntAdapter.toJson(writer, customScalarAdapters, value.year)
        }
    }

    /**
     * Reads the five endpoint fields by name and also hands the reader to the Endpoint fragment.
     * __typename is first in RESPONSE_NAMES here, unlike in Entity, and its index is 0.
     */
    object Endpoint: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Entity.Endpoint> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Entity.Endpoint {
            var __typename: String? = null
            var id: String? = null
            var addressableValue: String? = null
            var channel: ChannelType? = null
            var displayValue: String? = null
            var isInternal: Boolean? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // An unknown channel string is handled by ChannelType_ResponseAdapter, and the
                    // result must be non-null to pass the !! below.
                    3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            // The Endpoint fragment is read from the same reader after the fields above, so fields
            // it shares with this type are parsed twice: once here and once inside the fragment.
            val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)

            // All endpoint fields are required, and any missing one throws through !! before the
            // object is built.
            return com.zalrelin.messenger.domain.apollo.fragment.Entity.Endpoint(
                id = id!!,
                addressableValue = addressableValue!!,
                channel = channel!!,
                displayValue = displayValue!!,
                isInternal = isInternal!!,
                endpoint = endpoint,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Entity.Endpoint) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("addressableValue")
            StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
            writer.name("channel")
            ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
            writer.name("displayValue")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
            writer.name("isInternal")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
            // The fragment adapter writes its fields into this same object after the six fields
            // above, so a shared key such as id may appear twice in the output.
            EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
        }
    }
}
