/*
 * Turns modify-RalriRoList mutation responses into the RalriRoList fragment they carry.
 * RalriRoListCollector rejects GraphQL errors, null data or a payload with an error field set. It
 * then emits only the nested list, so downstream collectors see the fragment rather than the
 * ApolloResponse.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyRalriRoListMutation
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RalriRoListFlow(
    private val source: Flow<ApolloResponse<ModifyRalriRoListMutation.Data>>
) : Flow<RalriRoList?> {
    override suspend fun collect(collector: FlowCollector<RalriRoList?>) {
        source.collect(RalriRoListCollector(collector))
    }

    class RalriRoListCollector(
        private val collector: FlowCollector<RalriRoList?>
    ) : FlowCollector<ApolloResponse<ModifyRalriRoListMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<ModifyRalriRoListMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            val data = value.data ?: throw DetailedException()
            data.modifyRalriRoList?.let {
                // Failure is signalled by either field being non-null rather than by a success
                // flag. For example, a message with a null code gives DetailedException(message,
                // 0).
                if (it.errorCode != null || it.errorMessage != null) {
                    throw DetailedException(it.errorMessage, it.errorCode ?: 0)
                }
            }
            // This emits null when the payload or its nested list is absent.
            collector.emit(data.modifyRalriRoList?.ralriRoList?.ralriRoList)
        }
    }
}
