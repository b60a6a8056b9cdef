/*
 * Defines the GraphQL query that fetches the referral metadata object, built on the Apollo Kotlin
 * Query interface. id(), document() and name() return the companion constants. adapter() turns the
 * response JSON into Data, which wraps one ReferralMetadata. rootField() ties the generated
 * selections to the schema's Query type. The query has no variables, so nothing is written when
 * variables are serialized.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ReferralMetadataQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.ReferralMetadataQuerySelections

class ReferralMetadataQuery : Query<ReferralMetadataQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "a44d4e64f3e27b0db612f8c2214fae5761d899a0faa11de08de90bc2d585bc6e"
        const val OPERATION_NAME: String = "referralMetadata"
        val OPERATION_DOCUMENT: String
            get() = "query referralMetadata { referralMetadata { activeProgramReferredCreditCents activeProgramReferringCreditCents allowReferrals earnedCreditCents pendingCreditCents referralURL title description } }"
    }

    /**
     * Any two instances compare equal because the class holds no state; the check compares exact
     * classes, so an instance of a subclass would not match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == ReferralMetadataQuery::class

    /**
     * Hashing the class keeps hashCode consistent with equals, since every instance gets the same
     * value.
     */
    override fun hashCode(): Int = ReferralMetadataQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The body is empty because the query document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    /**
     * obj() wraps the generated Data adapter so that it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<ReferralMetadataQuery.Data> = ReferralMetadataQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
            .selections(ReferralMetadataQuerySelections.__root)
            .build()

    data class Data(
        val referralMetadata: ReferralMetadata,
    ) : Query.Data

    /**
     * Every property is non-null, so the response has to supply all eight fields to build this
     * object.
     */
    data class ReferralMetadata(
        val activeProgramReferredCreditCents: Int,
        val activeProgramReferringCreditCents: Int,
        val allowReferrals: Boolean,
        val earnedCreditCents: Int,
        val pendingCreditCents: Int,
        val referralURL: String,
        val title: String,
        val description: String,
    )
}
