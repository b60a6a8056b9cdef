/*
 * Defines a GraphQL query with no variables that fetches the current user's account organizations
 * and, for organizations of type ProviderOrganization, the call preferences of their entity.
 * Apollo uses rootField and adapter to turn a response into nested immutable classes (Data, Me,
 * Account, Organization, OnProviderOrganization, Entity, Preferences) that mirror the selection
 * set in OPERATION_DOCUMENT. The id, document and name methods return fixed companion constants.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EntityPreferencesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences
import com.zalrelin.messenger.domain.apollo.selections.EntityPreferencesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

class EntityPreferencesQuery : ApolloQuery<EntityPreferencesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * All instances are equal because the query holds no variable state, and hashCode hashes the
     * class so that equal instances share one hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == EntityPreferencesQuery::class

    override fun hashCode(): Int = EntityPreferencesQuery::class.hashCode()

    /**
     * The root field is named "data", is typed as the schema's Query root, and uses the generated
     * selections tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
     .selections(selections = EntityPreferencesQuerySelections.__root)
     .build()

    /**
     * Left empty because the operation declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        }

    override fun adapter(): Adapter<Data> = EntityPreferencesQuery_ResponseAdapter.Data.obj()

    data class Data(
        val me: Me
    ) : ApolloQuery.Data

    data class Me(
        val account: Account
    )

    data class Account(
        val organizations: List<Organization>?
    )

    /**
     * onProviderOrganization holds the fields of the inline fragment on ProviderOrganization and
     * is nullable because other organization types do not match that fragment.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?
    )

    data class Entity(
        val preferences: Preferences?,
        val id: String,
        val __typename: String
    )

    data class OnProviderOrganization(
        val entity: Entity?
    )

    /**
     * entityPreferences carries the fields of the EntityPreferences fragment and, unlike the
     * enclosing Preferences, is not nullable.
     */
    data class Preferences(
        val __typename: String,
        val entityPreferences: EntityPreferences
    )

    companion object {
        const val OPERATION_ID: String = "b65665435f94ee6e49b986cddfa27f23ff9abfbfef4b0a236af7dcfa49845496"

        /**
         * The operation text is followed by the three fragments it uses, and EntityPreferences in
         * turn spreads MobilePhonePreferences and SoftphonePreferences.
         */
        val OPERATION_DOCUMENT: String
            get() = "query entityPreferences { me { account { organizations { __typename ... on ProviderOrganization { entity { preferences { __typename ...EntityPreferences } id __typename } } id } } } }  fragment MobilePhonePreferences on MobilePhonePreferences { callAvailability callRouteMobile mobilePhoneNumber softphoneCallScreening softphoneCallerID softphoneDevice { deviceID lastSeenTimestamp name } }  fragment SoftphonePreferences on SoftphonePreferences { callerID callAvailability callScreening device { deviceID lastSeenTimestamp name } }  fragment EntityPreferences on EntityPreferences { callPreferences { allowIncomingCalls mobilePhonePreferences { __typename ...MobilePhonePreferences } tabletSoftphonePreferences { __typename ...SoftphonePreferences } deskPhonePreferences { callAvailability device { id displayName __typename } } } }"

        const val OPERATION_NAME: String = "entityPreferences"
    }
}
