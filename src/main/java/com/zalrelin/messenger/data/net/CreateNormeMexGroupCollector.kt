/*
 * Validates each CreateNormeMexGroupMutation response from upstream and passes on just the created
 * group fragment. GraphQL errors raise GraphQlErrorsException, while null data or a payload with
 * an error code or message raises DetailedException.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateNormeMexGroupMutation
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import kotlinx.coroutines.flow.FlowCollector

class CreateNormeMexGroupCollector<T>(private val downstream: FlowCollector<NormeMexGroup?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val response = (value as ApolloResponse<*>).takeUnless { it.hasErrors() }
            ?: throw GraphQlErrorsException(value.errors)

        if (response.data == null) throw DetailedException()
        (response.data as CreateNormeMexGroupMutation.Data?)?.let {
            it.createNormeMexGroup?.let { payload ->
                if (payload.errorCode != null || payload.errorMessage != null) {
                    // A message without a code is reported with code 0.
                    throw DetailedException(payload.errorMessage, payload.errorCode ?: 0)
                }
            }
        }

        // A null payload or group at any level emits null downstream rather than failing.
        val normeMexGroup2 =
            (response.data as CreateNormeMexGroupMutation.Data?)?.createNormeMexGroup?.normeMexGroup?.normeMexGroup

        downstream.emit(normeMexGroup2)
    }
}
