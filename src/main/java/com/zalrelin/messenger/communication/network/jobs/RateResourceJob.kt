/*
 * Sends a user's rating and comments for a resource to the server as a background job. All
 * arguments are read from the worker's input data when it is constructed. A single response is
 * awaited, and the feedback is then logged to Bugsnag. Missing ids end the job at once; any other
 * error is retried a limited number of times before the job fails.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.work.WorkerParameters
import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.domain.apollo.type.RateResourceInput
import com.zalrelin.messenger.domain.apollo.type.RateResourceType
import com.zalrelin.messenger.domain.interactor.RateResourceInteractor
import kotlinx.coroutines.flow.first

@HiltWorker
class RateResourceJob @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val rateResource: RateResourceInteractor
) : SessionCoroutineWorker(appContext, workerParams) {

    val entityId: String? = inputData.getString("entityId")
    private val resourceId: String? = inputData.getString("resourceId")
    private val resourceTypeString: String? = inputData.getString("resourceType")
    /**
     * A missing resource type string is passed to `safeValueOf` as an empty string.
     */
    private val resourceType: RateResourceType = RateResourceType.safeValueOf(resourceTypeString ?: "")
    /**
     * If no rating was supplied, it defaults to 0.
     */
    val rating: Int = inputData.getInt("rating", 0)
    val comments: String? = inputData.getString("comments")

    override suspend fun performWork(): Result {
        // Missing ids cannot be fixed by a retry, so the job ends as a success without calling the
        // server.
        if (resourceId.isNullOrEmpty() || entityId.isNullOrEmpty()) return Result.success()

        try {
            // `first()` suspends until the interactor's flow emits once and then stops collecting;
            // a flow that completes empty throws and falls into the catch.
            rateResource.rateResource(
                RateResourceInput(
                    resourceID = resourceId,
                    entityID = entityId,
                    comments = Optional.present(comments),
                    rating = rating,
                    resourceType = Optional.presentIfNotNull(resourceType)
                )
            ).first()

            // If the type string is missing, the message contains the text "null".
            val eventMessage = "User Gave ${resourceTypeString} feedback"
            Bugsnag.leaveBreadcrumb(
                eventMessage,
                mapOf(
                    "rating" to rating.toString(),
                    "comment" to comments.toString()
                ),
                BreadcrumbType.LOG
            )

            // The feedback is also reported as a throwable. This happens after the mutation has
            // succeeded, so it does not affect the job's result.
            MessengerApplication.reportThrowable(
                RuntimeException(eventMessage)
            )
            return Result.success()
        } catch (e: Exception) {
            // Fall through to the retry handling below
        }

        // `runAttemptCount` starts at 0, so attempts 0 to 2 retry and the fourth run (count 3)
        // returns failure if it also throws.
        return if (runAttemptCount < 3) {
            Result.retry()
        } else {
            Result.failure()
        }
    }
}
