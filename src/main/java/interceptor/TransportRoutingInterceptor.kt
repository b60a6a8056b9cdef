/*
 * Final interceptor that sends each request straight to a network transport chosen by operation
 * kind. It never calls chain.proceed, so interceptors placed after it are not reached. The
 * resulting flow is shifted onto the given dispatcher with flowOn.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo3.network.NetworkTransport

class TransportRoutingInterceptor(
    private val networkTransport: NetworkTransport,
    private val subscriptionNetworkTransport: NetworkTransport,
    private val dispatcher: CoroutineDispatcher,
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: InterceptorChain,
    ): Flow<ApolloResponse<D>> {
        // Queries and mutations share networkTransport; subscriptions use
        // subscriptionNetworkTransport. Any other operation type throws IllegalStateException.
        val flow =
            when (request.operation) {
                is Query -> networkTransport.execute(request)
                is Mutation -> networkTransport.execute(request)
                is Subscription -> subscriptionNetworkTransport.execute(request)
                else -> throw IllegalStateException("")
            }
        // flowOn moves only the transport's upstream work to the dispatcher. Operators added after
        // this return still run in the collector's context.
        return flow.flowOn(dispatcher)
    }
}
