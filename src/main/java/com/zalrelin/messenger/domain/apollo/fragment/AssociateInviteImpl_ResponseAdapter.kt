/*
 * Converts the invite fragment between JSON and the AssociateInvite data class, field by field.
 * Reading matches the object's names against RESPONSE_NAMES, stores each value in a nullable
 * local, and builds the result once the loop ends. Writing emits every field in RESPONSE_NAMES
 * order, nulls included. Nested Value entries and the confirmation screen go through their own
 * adapters, composed with obj, list and nullable. The screen adapter reads its object twice, once
 * for its type name and once for the nested ConfirmationScreen fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountCreationIntent_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateInviteErrorCode_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.InviteType_ResponseAdapter
import java.io.IOException

object AssociateInviteImpl_ResponseAdapter {
    /**
     * Reads and writes only the object's members and leaves the surrounding braces to its caller,
     * as obj() supplies them for the nested adapters below.
     */
    object AssociateInvite : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite> {
        /**
         * Order matters: selectName returns the index of a matched name in this list, and the when
         * branches below map index 0 to errorMessage through index 9 to values.
         */
        val RESPONSE_NAMES: List<String> = listOf("errorMessage", "errorCode", "success", "inviteType", "verifyPhoneNumber", "inviteEmail", "phoneNumberVerificationText", "accountCreationIntent", "confirmationScreen", "values")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite {
            // Each local starts null, so a field missing from the JSON stays null. The two
            // Booleans are nullable here only so that their absence can be caught by the !! below.
            var errorMessage: String? = null
            var errorCode: AssociateInviteErrorCode? = null
            var success: Boolean? = null
            var inviteType: InviteType? = null
            var verifyPhoneNumber: Boolean? = null
            var inviteEmail: String? = null
            var phoneNumberVerificationText: String? = null
            var accountCreationIntent: AccountCreationIntent? = null
            var confirmationScreen: com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.ConfirmationScreen? = null
            var values: List<com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.Value>? = null
            // If a name appears twice, the later value overwrites the earlier one. For
            // {"success":true,"verifyPhoneNumber":false} the loop takes indexes 2 and then 4, and
            // any other result ends it.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> errorCode = AssociateInviteErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> inviteType = InviteType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> verifyPhoneNumber = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> inviteEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> phoneNumberVerificationText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> accountCreationIntent = AccountCreationIntent_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the screen object, so its adapter can rewind and read the
                    // object a second time.
                    8 -> confirmationScreen = ConfirmationScreen.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // A JSON null gives null, and [{"key":"a","value":"b"}] gives a one-item list
                    // holding Value("a", "b").
                    9 -> values = Value.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // success and verifyPhoneNumber must be present. If either name never appeared, !!
            // throws NullPointerException rather than returning a partial result.
            return com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite(
                errorMessage = errorMessage,
                errorCode = errorCode,
                success = success!!,
                inviteType = inviteType,
                verifyPhoneNumber = verifyPhoneNumber!!,
                inviteEmail = inviteEmail,
                phoneNumberVerificationText = phoneNumberVerificationText,
                accountCreationIntent = accountCreationIntent,
                confirmationScreen = confirmationScreen,
                values = values,
            )
        }

        /**
         * Every field is written, with nulls written as JSON null rather than left out, so reading
         * this output back with fromJson sets every field explicitly.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite) {
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("errorCode")
            AssociateInviteErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("inviteType")
            InviteType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.inviteType)
            writer.name("verifyPhoneNumber")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.verifyPhoneNumber)
            writer.name("inviteEmail")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.inviteEmail)
            writer.name("phoneNumberVerificationText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberVerificationText)
            writer.name("accountCreationIntent")
            AccountCreationIntent_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accountCreationIntent)
            writer.name("confirmationScreen")
            // Uses the same buffered, nullable wrapping as fromJson, so both directions agree on
            // the object's shape.
            ConfirmationScreen.obj(true).nullable().toJson(writer, customScalarAdapters, value.confirmationScreen)
            writer.name("values")
            Value.obj().list().nullable().toJson(writer, customScalarAdapters, value.values)
        }
    }

    object Value : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.Value> {
        val RESPONSE_NAMES: List<String> = listOf("key", "value")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.Value {
            var key: String? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both key and value are required, and a Value object that lacks either one makes !!
            // throw.
            return com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.Value(
                key = key!!,
                value = value!!,
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.Value) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads and writes the screen's __typename together with the fields owned by the
     * ConfirmationScreen fragment adapter, all from one JSON object.
     */
    object ConfirmationScreen : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.ConfirmationScreen> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.ConfirmationScreen {
            var __typename: String? = null
            // Only __typename is collected on this first pass, and the loop ends on any result
            // other than 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()
            // Both call sites above wrap this adapter in obj(true), which buffers the object so
            // the rewind before this call can replay it.
            val confirmationScreen = ConfirmationScreenImpl_ResponseAdapter.ConfirmationScreen.fromJson(reader, customScalarAdapters)

            // __typename!! throws when the object has no __typename.
            return com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.ConfirmationScreen(
                __typename = __typename!!,
                confirmationScreen = confirmationScreen,
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.ConfirmationScreen) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its own fields into the same object, directly after
            // __typename.
            ConfirmationScreenImpl_ResponseAdapter.ConfirmationScreen.toJson(writer, customScalarAdapters, value.confirmationScreen)
        }
    }
}
