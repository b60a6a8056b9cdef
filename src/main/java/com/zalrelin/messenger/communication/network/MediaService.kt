package com.zalrelin.messenger.communication.network

import com.zalrelin.messenger.communication.network.responses.MediaUploadResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The media host: uploads (a multipart body whose part "media" holds the bytes) and downloads by
 * URL.
 */
interface MediaService {
    @POST("media")
    fun media(@Body body: RequestBody): Call<MediaUploadResponse>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
