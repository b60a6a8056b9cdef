package com.zalrelin.messenger.communication.network.responses

import com.zalrelin.messenger.domain.interactor.EmptyInteractor
import com.zalrelin.messenger.domain.interactor.EndpointsInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import darkmode.ThemedContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import v8.GraphClient

/**
 * Shared network and UI dependencies: GraphQL and HTTP clients, headers, endpoints query, theme
 * and two use cases.
 */
interface AppEntryPoints {
    val apolloClient: GraphClient
    val endpointsQuery: EndpointsInteractor
    val httpClient: OkHttpClient
    fun themedContext(): ThemedContext
    val headers: Headers
    fun allowModifyRouteQuery(): EmptyInteractor
    fun updateProviderUserEducation(): UpdateProviderUserEducationUseCase
}
