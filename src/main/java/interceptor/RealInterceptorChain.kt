/*
 * Walks a list of interceptors by position: proceed calls the interceptor at index with a fresh
 * chain at index + 1.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

class RealInterceptorChain(
    private val interceptors: List<ApolloInterceptor>,
    private val index: Int,
) : InterceptorChain {
    override fun <D : Operation.Data> proceed(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
        // With two interceptors, a proceed from the second one builds a chain at index 2, and this
        // check throws IllegalStateException.
        check(index < interceptors.size)
        return interceptors[index].intercept(request, RealInterceptorChain(interceptors, index + 1))
    }
}
