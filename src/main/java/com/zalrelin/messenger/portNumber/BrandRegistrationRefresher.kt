/*
 * A suspend function object that, when invoked, calls viewModel.brandRegistration with its init
 * flag.
 */
package com.zalrelin.messenger.portNumber

import kotlinx.coroutines.CoroutineScope

internal class BrandRegistrationRefresher(
    private val viewModel: ViewModel,
    private val init: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.brandRegistration(init)
    }
}
