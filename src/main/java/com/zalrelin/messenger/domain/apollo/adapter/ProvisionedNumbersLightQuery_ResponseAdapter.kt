/*
 * Converts the JSON response of ProvisionedNumbersLightQuery into its Kotlin model objects and
 * writes those objects back to JSON. Data reads the two root fields and hands each nested object
 * to its own adapter: Me leads to Account, then OnProviderAccount, then Organization, then
 * OnProviderOrganization, which holds the Contact list and SupportLinks; TranscribeVoicemail sits
 * beside Me. Each fromJson loops over selectName, stores matching values in local nullable
 * variables, and asserts required ones with !!, so an absent required field throws. Where fragment
 * fields share an object, the adapter rewinds the reader and parses that object a second time,
 * which is why those adapters are wrapped with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLightImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter

/** Auto generated from a GraphQL query by Apollo GraphQL. **/
object ProvisionedNumbersLightQuery_ResponseAdapter {
    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object Data : Adapter<ProvisionedNumbersLightQuery.Data> {
        /**
         * The position of each name is the branch number that selectName returns in fromJson, so
         * reordering this list without reordering the when branches would store values in the
         * wrong variables.
         */
        val RESPONSE_NAMES = listOf("me", "transcribeVoicemail")

        /**
         * Fields may arrive in any order; any index that has no branch, such as -1, ends the loop
         * and the collected values are then checked.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.Data {
            var _me: ProvisionedNumbersLightQuery.Me? = null
            var _transcribeVoicemail: ProvisionedNumbersLightQuery.TranscribeVoicemail? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
                    // Wrapped with obj(true) because TranscribeVoicemail.fromJson calls
                    // reader.rewind(), which needs the object buffered so it can be read again
                    // from its start.
                    1 -> _transcribeVoicemail = TranscribeVoicemail.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both root fields are required: if either never appeared, the !! throws a
            // NullPointerException instead of building a partial Data.
            return ProvisionedNumbersLightQuery.Data(
                me = _me!!,
                transcribeVoicemail = _transcribeVoicemail!!
            )
        }

        /**
         * Writes the fields in the same order as RESPONSE_NAMES; the enclosing object is opened
         * and closed by the caller, not here.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.Data) {
            writer.name("me")
            Me.obj().toJson(writer, customScalarAdapters, value.me)
            writer.name("transcribeVoicemail")
            TranscribeVoicemail.obj(true).toJson(writer, customScalarAdapters, value.transcribeVoicemail)
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object Me : Adapter<ProvisionedNumbersLightQuery.Me> {
        /**
         * A single selectable field, so branch 0 is the only one that stores a value.
         */
        val RESPONSE_NAMES = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.Me {
            var _account: ProvisionedNumbersLightQuery.Account? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered with obj(true) because Account.fromJson may rewind the reader to
                    // read the ProviderAccount fields.
                    0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProvisionedNumbersLightQuery.Me(
                account = _account!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.Me) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object Account : Adapter<ProvisionedNumbersLightQuery.Account> {
        /**
         * Only __typename is read on the first pass; the ProviderAccount fields are read on a
         * second pass after a rewind, so they are not listed here.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.Account {
            var _onProviderAccount: ProvisionedNumbersLightQuery.OnProviderAccount? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Checked explicitly, not with !!, because the type name must be known before deciding
            // which fragment fields to read.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The condition holds only when __typename matches ProviderAccount, evaluated with the
            // operation's variables; for example "ProviderAccount" fills onProviderAccount, while
            // any other type name leaves it null.
            if (possibleTypes("ProviderAccount").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // Read the fragment fields from the start of the same object
                reader.rewind()
                // The second pass starts again at the first field of the same object and picks out
                // type, id and organizations, skipping __typename because it is not in that
                // adapter's list.
                _onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
            }
            return ProvisionedNumbersLightQuery.Account(
                __typename = __typename,
                onProviderAccount = _onProviderAccount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No field name is written for the inline fragment: its fields are merged flat into
            // the same JSON object as __typename, and nothing is written when the value is null.
            value.onProviderAccount?.let { OnProviderAccount.toJson(writer, customScalarAdapters, it) }
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object OnProviderAccount : Adapter<ProvisionedNumbersLightQuery.OnProviderAccount> {
        /**
         * type and id are required, while organizations may be null.
         */
        val RESPONSE_NAMES = listOf("type", "id", "organizations")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.OnProviderAccount {
            var _type: AccountType? = null
            var id: String? = null
            var _organizations: List<ProvisionedNumbersLightQuery.Organization>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A null organizations value stays null, but each element of a present list
                    // must be a non-null Organization, which is read buffered because
                    // Organization.fromJson rewinds.
                    2 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProvisionedNumbersLightQuery.OnProviderAccount(
                type = _type!!,
                id = id!!,
                organizations = _organizations
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.OnProviderAccount) {
            writer.name("type")
            AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("organizations")
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object Organization : Adapter<ProvisionedNumbersLightQuery.Organization> {
        val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.Organization {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike Account, no type check happens here: every organization is parsed again as
            // OnProviderOrganization, so its contacts and supportLinks are required for each
            // element.
            reader.rewind()
            val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

            return ProvisionedNumbersLightQuery.Organization(
                __typename = __typename!!,
                id = id!!,
                onProviderOrganization = onProviderOrganization
            )
        }

        /**
         * Mirrors fromJson by writing __typename and id and then the fragment fields into the same
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment's fields are appended to the current object, not nested under a name.
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object OnProviderOrganization : Adapter<ProvisionedNumbersLightQuery.OnProviderOrganization> {
        /**
         * Both fields are required, so an organization without contacts or supportLinks fails with
         * a NullPointerException.
         */
        val RESPONSE_NAMES = listOf("contacts", "supportLinks")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.OnProviderOrganization {
            var _contacts: List<ProvisionedNumbersLightQuery.Contact>? = null
            var _supportLinks: ProvisionedNumbersLightQuery.SupportLinks? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each contact is buffered because Contact.fromJson rewinds to read the
                    // ContactLight fields from the same object; the list itself must be non-null.
                    0 -> _contacts = Contact.obj(true).list().fromJson(reader, customScalarAdapters)
                    // Plain obj() without buffering suffices because SupportLinks reads its fields
                    // in one pass and never rewinds.
                    1 -> _supportLinks = SupportLinks.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProvisionedNumbersLightQuery.OnProviderOrganization(
                contacts = _contacts!!,
                supportLinks = _supportLinks!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.OnProviderOrganization) {
            writer.name("contacts")
            Contact.obj(true).list().toJson(writer, customScalarAdapters, value.contacts)
            writer.name("supportLinks")
            SupportLinks.obj().toJson(writer, customScalarAdapters, value.supportLinks)
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object Contact : Adapter<ProvisionedNumbersLightQuery.Contact> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Reads __typename first, then rewinds and reads the whole object again through the
         * ContactLight adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.Contact {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without the rewind the reader would be at the end of the object and ContactLight
            // would find none of its fields.
            reader.rewind()
            val contactLight = ContactLightImpl_ResponseAdapter.ContactLight.fromJson(reader, customScalarAdapters)

            return ProvisionedNumbersLightQuery.Contact(
                __typename = __typename!!,
                contactLight = contactLight
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.Contact) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The ContactLight fields are written flat beside __typename, matching how they were
            // read.
            ContactLightImpl_ResponseAdapter.ContactLight.toJson(writer, customScalarAdapters, value.contactLight)
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object SupportLinks : Adapter<ProvisionedNumbersLightQuery.SupportLinks> {
        val RESPONSE_NAMES = listOf("portPhoneNumberURL", "provisionPhoneNumberURL", "provisionFaxNumberURL")

        /**
         * All three URLs are read with StringAdapter and asserted with !!, so each must be a
         * present, non-null string.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.SupportLinks {
            var _portPhoneNumberURL: String? = null
            var _provisionPhoneNumberURL: String? = null
            var _provisionFaxNumberURL: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _portPhoneNumberURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _provisionPhoneNumberURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _provisionFaxNumberURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProvisionedNumbersLightQuery.SupportLinks(
                portPhoneNumberURL = _portPhoneNumberURL!!,
                provisionPhoneNumberURL = _provisionPhoneNumberURL!!,
                provisionFaxNumberURL = _provisionFaxNumberURL!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.SupportLinks) {
            writer.name("portPhoneNumberURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.portPhoneNumberURL)
            writer.name("provisionPhoneNumberURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.provisionPhoneNumberURL)
            writer.name("provisionFaxNumberURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.provisionFaxNumberURL)
        }
    }

    /** Auto generated from a GraphQL query by Apollo GraphQL. **/
    object TranscribeVoicemail : Adapter<ProvisionedNumbersLightQuery.TranscribeVoicemail> {
        /**
         * key and title are required strings, while subkey and description may be null.
         */
        val RESPONSE_NAMES = listOf("__typename", "key", "subkey", "description", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery.TranscribeVoicemail {
            var __typename: String? = null
            var key: String? = null
            var subkey: String? = null
            var description: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null here and keeps subkey as null; the
                    // same applies to description.
                    2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The object is read again from its start so the Setting adapter can collect its own
            // fields, which may overlap with those already read above.
            reader.rewind()
            val setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)

            return ProvisionedNumbersLightQuery.TranscribeVoicemail(
                __typename = __typename!!,
                key = key!!,
                subkey = subkey,
                description = description,
                title = title!!,
                setting = setting
            )
        }

        /**
         * Writes the directly selected fields, then lets the Setting adapter append its fields to
         * the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery.TranscribeVoicemail) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("subkey")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            // Since the Setting fields are written after title, a field selected both here and in
            // Setting is written twice to the same object.
            SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
        }
    }
}
