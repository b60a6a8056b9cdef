package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.UpdateCallInput
import com.zalrelin.messenger.communication.network.responses.CallFailureReason
import com.zalrelin.messenger.communication.network.responses.CallState
import com.zalrelin.messenger.communication.network.responses.NetworkType
import java.io.IOException
import timber.log.Timber

/**
 * Reports a video call's state to the server (updateCall). Its input is what the call services put
 * in: "callId", "callState", "networkType", "failureReason" and "clientFailureReason"; the names
 * of the enum values are stored, and a missing state or failure reason is sent as null. The work
 * request's id goes as the update's uuid, so a retry sends the same update again.
 */
class UpdateCallStateJob(context: Context, params: WorkerParameters) : SessionWorker(context, params) {

    override fun performWork(): Result {
        val callId = inputData.getString("callId") ?: return Result.failure()
        val input = UpdateCallInput(
            id.toString(),
            callId,
            inputData.getString("callState")?.let { CallState.valueOf(it) },
            inputData.getString("networkType")?.let { NetworkType.valueOf(it) } ?: NetworkType.UNKNOWN,
            inputData.getString("failureReason")?.let { CallFailureReason.valueOf(it) },
            inputData.getString("clientFailureReason"),
        )
        return try {
            val payload = Api.getService().updateCall(input).execute().body()
            if (payload?.isSuccess == true) {
                Result.success()
            } else {
                Timber.e("updateCall failed for $callId: ${payload?.errorMessage}")
                Result.failure()
            }
        } catch (e: IOException) {
            // A network failure is retried with the request's backoff.
            Timber.e(e)
            Result.retry()
        }
    }
}
