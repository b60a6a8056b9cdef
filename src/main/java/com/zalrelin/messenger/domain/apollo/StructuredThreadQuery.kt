/*
 * Describes the structuredThreadQuery GraphQL operation to the Apollo Kotlin runtime. The
 * companion supplies the id, text and name, serializeVariables hands orgId and query to the
 * generated variables adapter, and adapter() and rootField() drive parsing of the reply. A parsed
 * reply nests a StructuredThreadQueryResult inside Data. Each of its expressions carries a
 * __typename together with ThreadQueryExpression fragment data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.StructuredThreadQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.StructuredThreadQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression
import com.zalrelin.messenger.domain.apollo.selections.StructuredThreadQuerySelections
import java.io.IOException

/**
 * orgId defaults to Optional.Absent and comes before the required query, so a call that leaves it
 * out must name query, as in StructuredThreadQuery(query = "x"). Absent is not the same value as
 * Optional.Present(null), which carries an explicit null.
 */
data class StructuredThreadQuery(val orgId: Optional<String?> = Optional.Absent, val query: String): Query<StructuredThreadQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "e9768365efbdcace07daf7455afdcb8a4ee5ff0bc32458d969f3a0c8c87fb390"
        /**
         * The text aliases the field to its own name and binds $orgId to the organizationID
         * argument. Both fragments, MembershipEntity and ThreadQueryExpression, are sent in the
         * same string. Escaping the dollar signs keeps Kotlin from interpolating them.
         */
        val OPERATION_DOCUMENT: String
            get() = "query structuredThreadQuery(\$orgId: EntityID, \$query: String!) { structuredThreadQuery: structuredThreadQuery(organizationID: \$orgId, query: \$query) { expressions { __typename ...ThreadQueryExpression } } }  fragment MembershipEntity on Entity { id displayName __typename }  fragment ThreadQueryExpression on ThreadQueryExpression { __typename ... on ThreadQueryExpressionAssignedTo { assignedToEntities { __typename ...MembershipEntity id } not } ... on ThreadQueryExpressionChannelTypes { channels { channel endpoints } not } ... on ThreadQueryExpressionFlag { flag not } ... on ThreadQueryExpressionInternalEndpoints { endpointValues not } ... on ThreadQueryExpressionTags { tags not } ... on ThreadQueryExpressionContactTags { tags not } ... on ThreadQueryExpressionThreadType { threadType not } ... on ThreadQueryExpressionToken { token not } ... on ThreadQueryExpressionGroups { groupEntities { __typename ...MembershipEntity id } not } }"

        const val OPERATION_NAME: String = "structuredThreadQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter reads both constructor values from this instance. orgId is nullable EntityID
        // in the document, and query is a required String.
        StructuredThreadQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the Data adapter so that it reads the fields from inside a JSON object.
        return StructuredThreadQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        // The selection set sits under a root field named data with the schema's Query type. The
        // runtime walks it to match response fields to these classes.
        return CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
            .selections(StructuredThreadQuerySelections.__root)
            .build()
    }

    data class Data(
        val structuredThreadQuery: StructuredThreadQueryResult
    ) : Query.Data

    /**
     * The custom toString replaces only the generated one, so log lines begin with
     * StructuredThreadQuery, the same prefix the enclosing operation class prints. Equals,
     * hashCode and copy are still generated from expressions.
     */
    data class StructuredThreadQueryResult(
        val expressions: List<Expression>
    ) {
        // Printed under the response field's type name.
        override fun toString(): String = "StructuredThreadQuery(expressions=$expressions)"
    }

    data class Expression(
        val __typename: String,
        val threadQueryExpression: ThreadQueryExpression
    )
}
