/*
 * Passes a ProvisionedNumbersLightQuery straight to the repository and returns its Flow of Apollo
 * responses, with no mapping of its own.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery
import app.data.MessengerRepository
import app.error.GraphQlErrorsException as ApiException
import app.error.DetailedException as NetworkException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** Fetches the provisioned numbers using the light query. */
class FetchProvisionedNumbersLight @Inject constructor(
    private val repository: MessengerRepository
) {

    /**
     * The annotation names the imported aliases, so the declared types are GraphQlErrorsException
     * and DetailedException. It only adds a throws clause for Java callers, and Kotlin callers are
     * not forced to catch either.
     */
    @Throws(ApiException::class, NetworkException::class)
    operator fun invoke(params: ProvisionedNumbersLightQuery): Flow<ApolloResponse<ProvisionedNumbersLightQuery.Data>> {
        return repository.provisionedNumbersLight(params)
    }
}
