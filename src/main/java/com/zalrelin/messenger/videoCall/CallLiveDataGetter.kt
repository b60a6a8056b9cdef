/*
 * Maps an optional incoming-call service to its call LiveData, yielding null when no service is
 * given.
 */
package com.zalrelin.messenger.videoCall

import androidx.lifecycle.LiveData
import com.zalrelin.messenger.communication.network.responses.Call

internal object CallLiveDataGetter : Function1<IncomingCallService?, LiveData<Call>?> {
    override operator fun invoke(service: IncomingCallService?): LiveData<Call>? =
        service?.callData

}
