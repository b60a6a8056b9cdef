package com.zalrelin.messenger.communication.network.jobs

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.api.interactor.RateCall
import com.zalrelin.messenger.api.graphql.type.RateCallInput
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * Queued job that sends a call rating. Comments default to an empty string, not null.
 */
class RateIPCallJob(
    private val entityId: String,
    private val callId: String,
    private val rating: Int,
    private val comments: String = ""
) : Job(Params(PRIORITY).k().l()) {
  companion object {
    private const val PRIORITY = 10
  }

  override fun onAdded() {}

  @Throws(InterruptedException::class)
  override fun onRun() {
    // With an empty callId or entityId nothing is sent and the job finishes without error.
    if (callId.isNotEmpty() && entityId.isNotEmpty()) {
      val appComponent = MessengerApplication.getInstance().appComponent()
      val baymaxRepository = appComponent.baymaxRepository()
      val threadExecutor = appComponent.threadExecutor()
      val postExecutionThread = appComponent.postExecutionThread()
      val rateCall = RateCall(baymaxRepository, threadExecutor, postExecutionThread)
      // The suspend call is run blocking on the job's worker thread, so onRun returns only after
      // the request completes or throws. A throw goes to shouldReRunOnThrowable.
      runBlocking {
        val input = RateCallInput.builder()
            .callId(callId)
            .rating(rating)
            .comments(comments)
            .entityId(entityId).build()
        rateCall.execute(input)
      }
      // The breadcrumb and report run only after a successful send, so every submitted rating gets
      // logged once.
      Bugsnag.leaveBreadcrumb("User Gave Video feedback", BreadcrumbType.LOG,
          mapOf(Pair("rating", rating.toString()), Pair("comment", comments))
      )
      MessengerApplication.logThrowable(RuntimeException("User Gave Video feedback"))
    }
  }

  override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

  override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int,
      maxRunCount: Int): RetryConstraint {
    // Retries back off exponentially from a 1 second base.
    return RetryConstraint.createExponentialBackoff(runCount, TimeUnit.SECONDS.toMillis(1))
  }
}
