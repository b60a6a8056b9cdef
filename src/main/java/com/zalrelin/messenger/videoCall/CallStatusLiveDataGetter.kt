/*
 * Maps an optional service to its error-message LiveData; a null service yields null.
 */
package com.zalrelin.messenger.videoCall

import androidx.lifecycle.LiveData

internal object CallStatusLiveDataGetter : Function1<IncomingCallService?, LiveData<String>?> {
    override operator fun invoke(service: IncomingCallService?): LiveData<String>? =
        service?.getErrorMessage()
}
