/*
 * Checks practice-link settings update responses and is used directly as the FlowCollector handed
 * to an upstream collect. It throws on GraphQL errors, missing data or a set payload error field.
 * Otherwise it forwards the response to the wrapped collector unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation
import kotlinx.coroutines.flow.FlowCollector

class UpdatePracticeLinkSettingsMapper(
    private val collector: FlowCollector<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>>,
) : FlowCollector<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        val data = value.data ?: throw DetailedException()
        data.updatePracticeLinkSettings?.let {
            if (it.errorCode != null || it.errorMessage != null) {
                throw DetailedException(it.errorMessage, it.errorCode ?: 0)
            }
        }
        // Reached only when every check passed or the payload was null.
        collector.emit(value)
    }
}
