/*
 * Schedules a background job that asks the server for the notification count and, on a successful
 * response, stores that response through Session.saveMe. scheduleJob builds the job with a
 * one-hour execution window plus fifteen minutes of tolerance and passes it to a
 * FirebaseJobDispatcher. When c runs, it enqueues the request, and every callback path ends in
 * jobFinished.
 */
package com.zalrelin.messenger.notification

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.responses.MePayload
import com.zalrelin.messenger.utils.ResponseUtils
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsCountJobService : JobService() {

    companion object {
        fun scheduleJob(context: Context) {
            // The trigger takes whole seconds as an Int, so one hour becomes 3600.
            val intervalSeconds = TimeUnit.HOURS.toSeconds(1L).toInt()
            val tolerance = TimeUnit.MINUTES.toSeconds(15L).toInt()
            val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
            val jobBuilder = dispatcher.b()
            jobBuilder.setService(NotificationsCountJobService::class.java)
            jobBuilder.setTag("notification-count-tag")
            jobBuilder.u(true)
            jobBuilder.t(2)
            // With these values the job may run anywhere from 3600 to 3600 + 900 = 4500 seconds
            // after scheduling.
            jobBuilder.setTrigger(Trigger.executionWindow(intervalSeconds, intervalSeconds + tolerance))
            jobBuilder.v(true)
            jobBuilder.setRetryStrategy(RetryStrategy.d)
            jobBuilder.s(2)
            dispatcher.c(jobBuilder.r())
        }
    }

    override fun c(job: JobParameters): Boolean {
        val callback = object : Callback<MePayload> {
            // A network failure finishes the job with false as the second argument, the same as
            // the response path below.
            override fun onFailure(call: Call<MePayload>?, t: Throwable?) = jobFinished(job, false)

            override fun onResponse(call: Call<MePayload>?, response: Response<MePayload>) {
                // Only a successful response updates the Session. An error response is dropped
                // silently, but the job is still finished.
                if (ResponseUtils.isResponseSuccessful(response)) {
                    Session.saveMe(response)
                }
                jobFinished(job, false)
            }
        }
        Api.getService().notificationCount().enqueue(callback)
        // Returns true while the enqueued request is still outstanding; the callbacks above finish
        // the job later.
        return true
    }

    override fun d(job: JobParameters): Boolean {
        return false
    }
}
