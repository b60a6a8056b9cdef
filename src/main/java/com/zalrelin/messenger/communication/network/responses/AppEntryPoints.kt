/*
 * Exposes dependencies from the singleton component through a Hilt entry point, so code that Hilt
 * does not inject can still fetch them, for example via EntryPoints.get on the application
 * context. Hilt turns each property getter and function into a component accessor; each access
 * returns what its binding provides, which is a new object every time unless that binding is
 * scoped.
 */
package com.zalrelin.messenger.communication.network.responses

import com.zalrelin.messenger.domain.interactor.EmptyInteractor
import com.zalrelin.messenger.domain.interactor.EndpointsInteractor
import com.zalrelin.messenger.domain.interactor.RateResourceInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import darkmode.ThemedContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import com.apollographql.apollo3.ApolloClient

/**
 * Shared network and UI dependencies: GraphQL and HTTP clients, headers, endpoints query, theme
 * and three use cases.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoints {
    val apolloClient: ApolloClient
    val endpointsQuery: EndpointsInteractor
    val httpClient: OkHttpClient
    fun themedContext(): ThemedContext
    val headers: Headers
    fun allowModifyRouteQuery(): EmptyInteractor
    fun updateProviderUserEducation(): UpdateProviderUserEducationUseCase
    fun rateResource(): RateResourceInteractor
}
