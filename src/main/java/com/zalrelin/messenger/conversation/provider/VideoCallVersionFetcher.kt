/*
 * Fetches the minimum app version required for video calling with one Retrofit request.
 */
package com.zalrelin.messenger.conversation.provider

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.responses.VideoCallingMinimumAppVersionPayload
import retrofit2.Response

class VideoCallVersionFetcher() {

    fun fetch(): Response<VideoCallingMinimumAppVersionPayload> {
        // execute() is synchronous, so run this off the main thread; failures surface as an
        // unsuccessful Response or a thrown IOException.
        return Api.getService().videoCallingMinimumAppVersion().execute()
    }
}
