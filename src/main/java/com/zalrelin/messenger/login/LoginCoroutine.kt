/*
 * Logs a user in: builds an authenticate request, runs it on the IO dispatcher, hands the result
 * to handleLoginResponse, and reports any exception through the error event.
 */
package com.zalrelin.messenger.login

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.CursorSpec
import com.zalrelin.messenger.communication.network.requests.AuthenticateInput
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ViewModel.LoginCoroutine(email: String, password: String, callWithCode: Boolean) {
    try {
        val service = Api.getService()
        val input = AuthenticateInput(email, password, tokenDurationEnum(), callWithCode)
        var spec = CursorSpec.build().last(10).createCursorSpec()
        var call = service.authenticate(input, spec)
        // The network call runs off the main thread; the response is handled back in this context.
        handleLoginResponse(withContext(Dispatchers.IO){ LoginCallCoroutine(call) }, email, password, callWithCode)
    }catch (e:Exception){
        Timber.d(e)
        // Any exception, including one from handleLoginResponse, is posted as an Event rather than
        // rethrown.
        error.value = Event(e)
    }
    // Reached after both a normal finish and a caught exception, so the logging-in flag is cleared
    // either way.
    setLoggingIn(false)
}
