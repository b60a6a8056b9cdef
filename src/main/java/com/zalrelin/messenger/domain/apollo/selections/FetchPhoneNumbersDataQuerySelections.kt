/*
 * Describes, field by field, the shape of a query's response, which the Apollo runtime walks when
 * it reads or writes this query's data. The query starts at me and goes through its account. When
 * that account is a ProviderAccount, it goes on through each of its ProviderOrganization entries.
 * Each private list is the selection set of one nested field, and __root, the only public list,
 * reaches all of them through nested selections calls. An object's properties initialise top to
 * bottom, so each list is declared above any list that uses it; a property's initializer can only
 * rely on properties initialised before it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ContactLightSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.PhoneTreeSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.SelfServiceScheduleSelections
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.BrandRegistration
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PhoneTree
import com.zalrelin.messenger.domain.apollo.type.PortInContact
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestDraft
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganizationAITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedule
import com.zalrelin.messenger.domain.apollo.type.SupportLinks

object FetchPhoneNumbersDataQuerySelections {
    /**
     * Selection for each entry of a draft's contacts list: label may come back null, while value
     * is declared String! and may not.
     */
    private val __contacts: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", GraphQLString.type)
        .build(), 
        CompiledField.Builder("value", GraphQLString.type.notNull())
        .build()
    )

    /**
     * Fields of portInContactsRequestDraft. The contacts type is wrapped notNull first and list
     * second, which reads as [PortInContact!]: the list itself may be null, but no entry inside it
     * may.
     */
    private val __portInContactsRequestDraft: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("portInContactsFormURL", GraphQLString.type)
        .build(), 
        CompiledField.Builder("contacts", PortInContact.type.notNull().list())
        .selections(__contacts)
        .build()
    )

    /**
     * All three flags are non-null Booleans, but the enclosing brandRegistration field is
     * nullable, so the flags are present only when the server returns that object.
     */
    private val __brandRegistration: List<CompiledSelection> = listOf(
        CompiledField.Builder("registered", GraphQLBoolean.type.notNull())
        .build(), 
        CompiledField.Builder("submitted", GraphQLBoolean.type.notNull())
        .build(), 
        CompiledField.Builder("smsOptOut", GraphQLBoolean.type.notNull())
        .build()
    )

    /**
     * __voicemail and __callRecording hold the same single field but are separate lists, one per
     * parent field in __aiTranscriptionConfiguration, so editing one leaves the other unchanged.
     */
    private val __voicemail: List<CompiledSelection> = listOf(
        CompiledField.Builder("transcriptionMode", AITranscriptionMode.type.notNull())
        .build()
    )

    private val __callRecording: List<CompiledSelection> = listOf(
        CompiledField.Builder("transcriptionMode", AITranscriptionMode.type.notNull())
        .build()
    )

    /**
     * Both children are non-null AITranscriptionConfiguration objects, each narrowed to its
     * transcriptionMode.
     */
    private val __aiTranscriptionConfiguration: List<CompiledSelection> = listOf(
        CompiledField.Builder("voicemail", AITranscriptionConfiguration.type.notNull())
        .selections(__voicemail)
        .build(), 
        CompiledField.Builder("callRecording", AITranscriptionConfiguration.type.notNull())
        .selections(__callRecording)
        .build()
    )

    /**
     * __typename is read next to the fragment so that each item's concrete type can be checked
     * against the fragment's possible types, here only PhoneTree, before
     * PhoneTreeSelections.__root applies.
     */
    private val __phoneTrees: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("PhoneTree", listOf("PhoneTree"))
        .selections(PhoneTreeSelections.__root)
        .build()
    )

    /**
     * Distinct from __contacts above: this list serves the organization's contacts field of
     * ContactInfo items and applies ContactLightSelections.__root under the ContactInfo condition.
     */
    private val __contacts1: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("ContactInfo", listOf("ContactInfo"))
        .selections(ContactLightSelections.__root)
        .build()
    )

    /**
     * All three URLs are non-null Strings, and the parent supportLinks field is non-null too.
     */
    private val __supportLinks: List<CompiledSelection> = listOf(
        CompiledField.Builder("portPhoneNumberURL", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("provisionPhoneNumberURL", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("provisionFaxNumberURL", GraphQLString.type.notNull())
        .build()
    )

    /**
     * Same __typename-plus-fragment pattern as __phoneTrees, applying
     * SelfServiceScheduleSelections.__root to each SelfServiceSchedule.
     */
    private val __selfServiceSchedules: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("SelfServiceSchedule", listOf("SelfServiceSchedule"))
        .selections(SelfServiceScheduleSelections.__root)
        .build()
    )

    /**
     * Read only when an organization's __typename matches ProviderOrganization. The three list
     * fields use notNull().list().notNull(), read inside out as [T!]!. An empty list is allowed,
     * but neither the list nor any element may be null. The organizations list elsewhere in this
     * file drops the outer notNull.
     */
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("advancedAITranscriptionLevel", AdvancedAITranscriptionLevel.type.notNull())
        .build(), 
        CompiledField.Builder("aiTranscriptionConfiguration", ProviderOrganizationAITranscriptionConfiguration.type.notNull())
        .selections(__aiTranscriptionConfiguration)
        .build(), 
        CompiledField.Builder("phoneTrees", PhoneTree.type.notNull().list().notNull())
        .selections(__phoneTrees)
        .build(), 
        CompiledField.Builder("contacts", ContactInfo.type.notNull().list().notNull())
        .selections(__contacts1)
        .build(), 
        CompiledField.Builder("supportLinks", SupportLinks.type.notNull())
        .selections(__supportLinks)
        .build(), 
        CompiledField.Builder("selfServiceSchedules", SelfServiceSchedule.type.notNull().list().notNull())
        .selections(__selfServiceSchedules)
        .build()
    )

    /**
     * Every organization yields __typename and id whatever its type. portInContactsRequestDraft
     * takes its type argument from the operation variable named type, and brandRegistration takes
     * the variable brandRegistrationContext. Those names must match the operation's declared
     * variables.
     */
    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("portInContactsRequestDraft", PortInContactsRequestDraft.type.notNull())
        .arguments(listOf(
            CompiledArgument.Builder("type", CompiledVariable("type"))
            .build()
        ))
        .selections(__portInContactsRequestDraft)
        .build(), 
        CompiledField.Builder("brandRegistration", BrandRegistration.type)
        .arguments(listOf(
            CompiledArgument.Builder("brandRegistrationContext", CompiledVariable("brandRegistrationContext"))
            .build()
        ))
        .selections(__brandRegistration)
        .build(), 
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization"))
        .selections(__onProviderOrganization)
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build()
    )

    /**
     * organizations is [ProviderOrganization!], so the whole list may be null but no element may;
     * each element is read through __organizations.
     */
    private val __onProviderAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", AccountType.type.notNull())
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build(), 
        CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list())
        .selections(__organizations)
        .build()
    )

    /**
     * For any account whose __typename is not ProviderAccount, only __typename is read.
     */
    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount"))
        .selections(__onProviderAccount)
        .build()
    )

    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", Account.type.notNull())
        .selections(__account)
        .build()
    )

    /**
     * Sole public selection set: the non-null root field me, from which every private list above
     * is reached.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("me", Me.type.notNull())
        .selections(__me)
        .build()
    )
}
