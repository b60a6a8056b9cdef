/*
 * Turns an untyped upstream flow of modify-setting responses into a flow of the resulting Setting
 * fragment. A response throws if it has GraphQL errors, lacks data, or reports an error code or
 * message in its payload; otherwise only the nested setting is emitted.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifySettingMutation
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifySettingFlow(
    private val flow: Flow<Any?>
) : Flow<Setting?> {
    override suspend fun collect(collector: FlowCollector<Setting?>) {
        flow.collect(ModifySettingCollector(collector))
    }

    class ModifySettingCollector<T>(
        private val collector: FlowCollector<Setting?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val response = value as ApolloResponse<ModifySettingMutation.Data>
            if (response.hasErrors()) {
                throw GraphQlErrorsException(response.errors)
            }
            response.data ?: throw DetailedException()
            response.data?.modifySetting?.run {
                if (errorCode != null || errorMessage != null) {
                    throw DetailedException(errorMessage, errorCode ?: 0)
                }
            }
            // The emitted value can still be null when the payload or either setting field is
            // null, because they are read through safe calls.
            collector.emit(response.data?.modifySetting?.setting?.setting)
        }
    }
}
