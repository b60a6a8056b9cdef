/*
 * Routes each upstream two-factor-auth-type response through ModifyTwoFactorAuthTypeMapper.
 * Collectors of this flow get the same ApolloResponse only after it passes the checks, and
 * otherwise see an exception.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifyTwoFactorAuthTypeFlow(
    private val upstream: Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>>,
) : Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>>) {
        upstream.collect(ModifyTwoFactorAuthTypeMapper(collector))
    }
}
