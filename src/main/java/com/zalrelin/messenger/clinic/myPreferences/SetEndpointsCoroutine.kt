/*
 * Suspends while awaitEndpoints runs, then hands the resulting list to the view model from
 * viewModelOf.
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.zalrelin.messenger.EndpointUtils

suspend fun ProviderPreferences.setEndpointsCoroutine() {
    val viewModel = viewModelOf()
    val list = EndpointUtils.awaitEndpoints(true)
    viewModel.setEndpoints(list)
}
