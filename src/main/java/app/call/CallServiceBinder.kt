/*
 * Binder that hands out the incoming audio call service until detach clears its reference; after
 * that, getService returns null.
 */
package app.call

import android.os.Binder
import com.zalrelin.messenger.audioCall.incoming.IncomingAudioCallService

class CallServiceBinder(incomingAudioCallService: IncomingAudioCallService) : Binder() {
    private var service: IncomingAudioCallService? = incomingAudioCallService
    fun detach() {
        service = null
    }

    fun getService(): IncomingAudioCallService? {
        return service
    }
}
