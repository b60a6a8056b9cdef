/*
 * Turns the Apollo response flow of the entity creation mutation into a flow of the created
 * entity's detail fragment. Collection sends each upstream response through a mapper that throws
 * on GraphQL errors, missing data, or an error code or message in the payload. It emits only when
 * every check passes.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateEntityMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateEntityFlow(
    private val flow: Flow<ApolloResponse<CreateEntityMutation.Data>>
) : Flow<EntityDetail?> {

    override suspend fun collect(collector: FlowCollector<EntityDetail?>) =
        flow.collect(CreateEntityResponseMapper(collector))

    // Rethrows GraphQL and mutation errors, then emits the created entity's detail.
    class CreateEntityResponseMapper(
        private val collector: FlowCollector<EntityDetail?>
    ) : FlowCollector<ApolloResponse<CreateEntityMutation.Data>> {

        suspend override fun emit(value: ApolloResponse<CreateEntityMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            if (value.data == null) {
                throw DetailedException()
            }
            val createEntity = value.data?.createEntity
            if (createEntity != null && (createEntity.errorCode != null || createEntity.errorMessage != null)) {
                throw DetailedException(createEntity.errorMessage, createEntity.errorCode ?: 0)
            }
            // Emits null rather than throwing when the payload, its entity or the fragment is
            // absent and no error field is set, so collectors must accept a null detail.
            collector.emit(value.data?.createEntity?.entity?.entityDetail)
        }
    }
}
