/*
 * Describes a GraphQL query with no variables that reads me.account and, for provider accounts,
 * each organization's id and allowed two-factor authentication types. The Apollo runtime sends the
 * text from document() under name() or id(), parses the JSON reply through adapter() into the
 * nested Data classes, and takes the selection tree from rootField(). The nested classes follow
 * the query text level by level, from me down to typesAllowed.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.TwoFactorAuthenticationSettingsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.TwoFactorAuthenticationSettingsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthenticationTypeSetting
import com.apollographql.apollo3.api.json.JsonWriter

class TwoFactorAuthenticationSettingsQuery() : com.apollographql.apollo3.api.Query<TwoFactorAuthenticationSettingsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = TwoFactorAuthenticationSettingsQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the generated selections at a field named data of the schema's Query type, which
     * matches the top level of the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = Query.type
        )
        .selections(selections = TwoFactorAuthenticationSettingsQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation has no variables.
    }

    /**
     * The query holds no state, so any two instances are equal, and hashCode hashes only the class
     * so that equal instances share a hash.
     */
    override fun equals(other: Any?): Boolean = other is TwoFactorAuthenticationSettingsQuery

    override fun hashCode(): Int = TwoFactorAuthenticationSettingsQuery::class.hashCode()

    data class Data(val me: Me) : com.apollographql.apollo3.api.Query.Data

    data class OnProviderOrganization(val id: String, val twoFactorAuthenticationSettings: TwoFactorAuthenticationSettings?)

    data class Organization(val __typename: String, val id: String, val onProviderOrganization: OnProviderOrganization)

    data class OnProviderAccount(val organizations: List<Organization>?)

    /**
     * onProviderAccount is nullable, as are organizations and twoFactorAuthenticationSettings
     * below it, so code that reads typesAllowed must handle null at three steps.
     */
    data class Account(val __typename: String, val onProviderAccount: OnProviderAccount?)

    data class Me(val account: Account)

    data class TwoFactorAuthenticationSettings(val typesAllowed: List<TwoFactorAuthenticationTypeSetting>)

    companion object {
        const val OPERATION_ID: String = "7f35028bd43bbbb66a36f65199062d52e7982726c0ccfe478aacfe88fe3e8a55"

        const val OPERATION_NAME: String = "twoFactorAuthenticationSettings"

        val OPERATION_DOCUMENT: String
            get() = "query twoFactorAuthenticationSettings { me { account { __typename ... on ProviderAccount { organizations { __typename ... on ProviderOrganization { id twoFactorAuthenticationSettings { typesAllowed } } id } } } } }"
    }
}
