/*
 * Persisted job that needs the network and sends a user's video call rating through the
 * rateResource entry point taken from Hilt. Once the request succeeds, it records the feedback in
 * Bugsnag. Exceptions from the request leave onRun, so the queue retries the job with exponential
 * backoff from one second.
 */
package com.zalrelin.messenger.communication.network.jobs

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints
import com.zalrelin.messenger.domain.apollo.type.RateResourceInput
import com.zalrelin.messenger.domain.apollo.type.RateResourceType
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.util.concurrent.TimeUnit
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class RateIPCallJob(
    private val entityId: String,
    private val callId: String,
    private val rating: Int,
    private val comments: String = ""
) : Job(Params(PRIORITY).requireNetwork().persist()) {
  companion object {
    private const val PRIORITY = 10
  }

  override fun onAdded() {}

  @Throws(InterruptedException::class)
  override fun onRun() {
    // If either id is empty, the run ends without sending or logging, and the job counts as
    // finished rather than failed.
    if (callId.isNotEmpty() && entityId.isNotEmpty()) {
      val rateCall = EntryPointAccessors.fromApplication(MessengerApplication.getInstance(), AppEntryPoints::class.java)
          .rateResource()
      runBlocking {
        // Comments defaults to an empty string and is always wrapped as present, so an empty
        // string is sent rather than an absent field.
        val input = RateResourceInput(
            resourceID = callId,
            rating = rating,
            comments = Optional.present(comments),
            entityID = entityId,
            resourceType = Optional.present(RateResourceType.VIDEO_CALL))
        // runBlocking waits for the flow's first emission. An exception here, including first() on
        // a flow that completes without emitting, propagates out and triggers a retry.
        rateCall.rateResource(input).first()
      }
      Bugsnag.leaveBreadcrumb("User Gave Video feedback",
          mapOf(Pair("rating", rating.toString()), Pair("comment", comments)), BreadcrumbType.LOG
      )
      // The exception is only passed to the logger, never thrown, so the run still completes
      // normally.
      MessengerApplication.logThrowable(RuntimeException("User Gave Video feedback"))
    }
  }

  override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

  override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int,
      maxRunCount: Int): RetryConstraint {
    return RetryConstraint.createExponentialBackoff(runCount, TimeUnit.SECONDS.toMillis(1))
  }
}
