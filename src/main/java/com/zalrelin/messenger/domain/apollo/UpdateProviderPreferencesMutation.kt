/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime, with the two constructor values
 * acting as its variables. The client takes the id, name and document text from the companion
 * through the id(), name() and document() overrides, and calls serializeVariables to write the
 * variables as JSON. It then uses adapter() to parse the response into the nested Data tree
 * declared at the bottom. rootField() gives the same selections in compiled form. The nested
 * classes mirror the selection shape: Data holds UpdateProviderPreferences, which holds an
 * optional Organization whose provider-specific fields sit in OnProviderOrganization, while
 * fragment spreads arrive as whole EntityDetail or EntityPreferences objects.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateProviderPreferencesMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences
import com.zalrelin.messenger.domain.apollo.selections.UpdateProviderPreferencesMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput
import com.zalrelin.messenger.domain.apollo.adapter.UpdateProviderPreferencesMutation_ResponseAdapter.Data as ResponseData
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Being a data class, two instances are equal exactly when input and organizationID are equal.
 * organizationID is not part of the mutation input: the document passes it only to
 * myEntity.preferences(organizationID:), so it chooses which organization's preferences come back
 * in the response.
 */
data class UpdateProviderPreferencesMutation(
    val input: UpdateProviderPreferencesInput,
    val organizationID: String,
) : ApolloMutation<UpdateProviderPreferencesMutation.Data> {

    /**
     * Everything here is shared by all instances; only the constructor variables differ between
     * two executions of this mutation.
     */
    companion object {
        /**
         * Returned unchanged by id(). Nothing in this file derives it from OPERATION_DOCUMENT, so
         * the two values sit side by side and are not tied together by code.
         */
        const val OPERATION_ID = "dfdcdda33f6d24896e6db06c8278ec8c15e48e06ee3653427175453cd813f7b0"

        /**
         * The minimized GraphQL document sent to the server.
         * The un-minimized version is:
         *
         * mutation updateProviderPreferences($input: UpdateProviderPreferencesInput!, $organizationID: ID!) {
         *   updateProviderPreferences(input: $input) {
         *     organization {
         *       __typename
         *       ... on ProviderOrganization {
         *         originatingPhoneNumber
         *         defaultComposeBarToInternalNote
         *         defaultMembersForNotes {
         *           __typename
         *           ...EntityDetail
         *           id
         *         }
         *         defaultMembersForContacts {
         *           __typename
         *           ...EntityDetail
         *           id
         *         }
         *         myEntity {
         *           preferences(organizationID: $organizationID) {
         *             __typename
         *             ...EntityPreferences
         *           }
         *           id
         *           __typename
         *         }
         *         darkModePreferenceMobileTablet
         *       }
         *       id
         *     }
         *     errorMessage
         *     success
         *   }
         * }
         * fragment Image on Image {
         *   url
         * }
         * fragment Avatar on Avatar {
         *   image {
         *     __typename
         *     ...Image
         *   }
         *   imageURL
         *   initials
         *   isSecure
         *   lightModeHexColor
         *   darkModeHexColor
         * }
         * fragment Endpoint on Endpoint {
         *   channel
         *   displayValue
         *   id
         *   label
         *   addressableValue
         *   isInternal
         *   __typename
         * }
         * fragment EntityDetail on Entity {
         *   id
         *   firstName
         *   middleInitial
         *   lastName
         *   description
         *   groupName
         *   displayName
         *   note
         *   shortTitle
         *   longTitle
         *   initials
         *   hasAccount
         *   hasProfile
         *   allowEdit
         *   gender
         *   genderDetail
         *   pronouns
         *   category
         *   supportedCommunicationActions
         *   dob {
         *     day
         *     month
         *     year
         *   }
         *   avatarObject {
         *     __typename
         *     ...Avatar
         *   }
         *   invitationBanner {
         *     hasPendingInvite
         *   }
         *   isGroup
         *   isPhone
         *   isInternal
         *   isAdmin
         *   saved
         *   endpoints {
         *     __typename
         *     ...Endpoint
         *     id
         *     addressableValue
         *     channel
         *     displayValue
         *     isInternal
         *   }
         *   allowAddToExistingEntity
         *   allowCreateNewEntity
         *   __typename
         * }
         * fragment MobilePhonePreferences on MobilePhonePreferences {
         *   callAvailability
         *   callRouteMobile
         *   mobilePhoneNumber
         *   softphoneCallScreening
         *   softphoneCallerID
         *   softphoneDevice {
         *     deviceID
         *     lastSeenTimestamp
         *     name
         *   }
         * }
         * fragment SoftphonePreferences on SoftphonePreferences {
         *   callerID
         *   callAvailability
         *   callScreening
         *   device {
         *     deviceID
         *     lastSeenTimestamp
         *     name
         *   }
         * }
         * fragment EntityPreferences on EntityPreferences {
         *   callPreferences {
         *     allowIncomingCalls
         *     mobilePhonePreferences {
         *       __typename
         *       ...MobilePhonePreferences
         *     }
         *     tabletSoftphonePreferences {
         *       __typename
         *       ...SoftphonePreferences
         *     }
         *     deskPhonePreferences {
         *       callAvailability
         *       device {
         *         id
         *         displayName
         *         __typename
         *       }
         *     }
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation updateProviderPreferences(\$input: UpdateProviderPreferencesInput!, \$organizationID: ID!) { updateProviderPreferences(input: \$input) { organization { __typename ... on ProviderOrganization { originatingPhoneNumber defaultComposeBarToInternalNote defaultMembersForNotes { __typename ...EntityDetail id } defaultMembersForContacts { __typename ...EntityDetail id } myEntity { preferences(organizationID: \$organizationID) { __typename ...EntityPreferences } id __typename } darkModePreferenceMobileTablet } id } errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment MobilePhonePreferences on MobilePhonePreferences { callAvailability callRouteMobile mobilePhoneNumber softphoneCallScreening softphoneCallerID softphoneDevice { deviceID lastSeenTimestamp name } }  fragment SoftphonePreferences on SoftphonePreferences { callerID callAvailability callScreening device { deviceID lastSeenTimestamp name } }  fragment EntityPreferences on EntityPreferences { callPreferences { allowIncomingCalls mobilePhonePreferences { __typename ...MobilePhonePreferences } tabletSoftphonePreferences { __typename ...SoftphonePreferences } deskPhonePreferences { callAvailability device { id displayName __typename } } } }"

        /**
         * Matches the operation name written after the mutation keyword in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME = "updateProviderPreferences"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the generated ResponseData adapter as an object adapter. The client uses the
     * result to turn the response's data object into a Data instance.
     */
    override fun adapter(): Adapter<Data> = ResponseData.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the generated variables adapter, passing this instance so both input and
        // organizationID are read from it. Any IOException from the writer is not caught here and
        // reaches the caller.
        UpdateProviderPreferencesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Builds a new CompiledField on each call, named data and typed as the schema's Mutation root.
     * It attaches the generated root selections, which describe the same fields as the document
     * text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    )
        .selections(UpdateProviderPreferencesMutationSelections.__root)
        .build()

    /**
     * The single field is non-null, so a parsed Data always carries an UpdateProviderPreferences
     * result.
     */
    data class Data(
        val updateProviderPreferences: UpdateProviderPreferences,
    ) : ApolloMutation.Data

    /**
     * organization is nullable, so code reading the updated settings must handle its absence.
     * errorMessage and success are non-null and present in every parsed result.
     */
    data class UpdateProviderPreferences(
        val organization: Organization?,
        val errorMessage: String,
        val success: Boolean,
    )

    /**
     * __typename and id are selected outside the inline fragment, so they are filled for every
     * runtime type. onProviderOrganization is filled only when __typename is ProviderOrganization.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        /**
         * The fields on the concrete type when the runtime type equals 'ProviderOrganization'. Null otherwise.
         */
        val onProviderOrganization: OnProviderOrganization?,
    )

    /**
     * originatingPhoneNumber is the only nullable field here. Both member lists are non-null but
     * can be empty, and darkModePreferenceMobileTablet uses the generated DarkModePreference type.
     */
    data class OnProviderOrganization(
        val originatingPhoneNumber: String?,
        val defaultComposeBarToInternalNote: Boolean,
        val defaultMembersForNotes: List<DefaultMembersForNote>,
        val defaultMembersForContacts: List<DefaultMembersForContact>,
        val myEntity: MyEntity,
        val darkModePreferenceMobileTablet: DarkModePreference,
    )

    /**
     * The document selects id next to the EntityDetail spread. The entityDetail property holds the
     * spread's fields, including its own id and __typename.
     */
    data class DefaultMembersForNote(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )

    /**
     * Same shape as DefaultMembersForNote but a distinct type, because each list field gets its
     * own class. Code that handles both lists has to treat the two types separately.
     */
    data class DefaultMembersForContact(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )

    /**
     * preferences is nullable and depends on the organizationID variable passed in the
     * constructor. id and __typename are always present.
     */
    data class MyEntity(
        val preferences: Preferences?,
        val id: String,
        val __typename: String,
    )

    /**
     * Wraps the EntityPreferences fragment spread. The fragment's call-preference fields are read
     * through entityPreferences rather than directly from this class.
     */
    data class Preferences(
        val __typename: String,
        val entityPreferences: EntityPreferences,
    )
}
