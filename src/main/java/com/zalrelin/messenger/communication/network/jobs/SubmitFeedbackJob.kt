package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.annotations.SerializedName
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.utils.JsonUtils
import java.io.IOException

/**
 * Worker that sends one piece of in-app feedback (the star rating and what the user wrote); the
 * work data holds it as JSON under "feedback".
 */
class SubmitFeedbackJob(context: Context, params: WorkerParameters) : SessionWorker(context, params) {

    /** What is sent: who gave it, the rating, whether the user set it, and the comment typed. */
    class Feedback(
        @SerializedName("entityID") val entityId: String?,
        val rating: Float,
        val fromUser: Boolean,
        val comment: String?,
    ) {
        constructor(entityId: String?, rating: Float, fromUser: Boolean, feedback: org.rm3l.maoni.common.model.Feedback) :
            this(entityId, rating, fromUser, feedback.userComment?.toString())
    }

    override fun performWork(): Result {
        val feedback = JsonUtils.getGson().fromJson(inputData.getString("feedback"), Feedback::class.java)
            ?: return Result.failure()
        return try {
            val response = Api.getService().submitFeedback(feedback).execute()
            // A refusal from the server is final; only a failed request is tried again.
            when {
                response.isSuccessful -> if (response.body()?.isSuccess == true) Result.success() else Result.failure()
                runAttemptCount < 3 -> Result.retry()
                else -> Result.failure()
            }
        } catch (e: IOException) {
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }
}
