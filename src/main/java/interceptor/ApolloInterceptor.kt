/*
 * One step around an Apollo request that returns the response flow, either producing it itself or
 * delegating through chain.proceed.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

interface ApolloInterceptor {
    fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: InterceptorChain,
    ): Flow<ApolloResponse<D>>
}
