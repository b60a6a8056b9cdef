/*
 * doWork fetches the current FCM token, unregisters the access token from it through a callback
 * bridged into a coroutine, and then deletes the FCM token. Any exception in these steps reaches a
 * single catch that chooses between retrying and giving up. deregisterAndDeleteFCMToken builds the
 * one-time request, which needs a network connection, and enqueues it as unique work.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessaging
import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice
import com.zalrelin.messenger.MessengerApplication
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * After a log-out: unregisters the Twilio Voice access token from this device's FCM token, then
 * deletes the FCM token, so the signed-out device gets no more calls or pushes. Runs after the
 * session is gone, so it is no SessionCoroutineWorker; RegisterFCMTokenJob cancels it under its
 * unique name before a new registration.
 */
class DeRegisterFCMTokenJob(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Null when the request was built with a null token; then the Twilio step is skipped and only
     * the FCM token is deleted.
     */
    private val accessToken = inputData.getString("token")

    override suspend fun doWork(): Result = try {
        val fcmToken = FirebaseMessaging.getInstance().token.await()
        if (accessToken != null) {
            unregisterTwilioVoiceAccessToken(accessToken, fcmToken)
        }
        // Deleting comes last, so when unregistering fails the token still exists and a retry
        // unregisters the same one.
        FirebaseMessaging.getInstance().deleteToken().await()
        Result.success()
    } catch (e: Exception) {
        Timber.e(e)
        // runAttemptCount counts earlier runs, so runs 0 to 4 retry and a sixth failing run ends
        // as success, which stops the work. With the linear 10 second backoff the waits are 10,
        // 20, 30, 40 and 50 seconds.
        if (runAttemptCount < 5) Result.retry() else Result.success()
    }

    companion object {
        private const val WORK_TAG = "DeRegisterFCMTokenJob"

        private suspend fun unregisterTwilioVoiceAccessToken(accessToken: String, fcmToken: String) =
            suspendCancellableCoroutine<Unit> {
                // onError resumes the coroutine with the exception, which lands in doWork's catch
                // like any other failure.
                Voice.unregister(accessToken, Voice.RegistrationChannel.FCM, fcmToken, object : UnregistrationListener {
                    override fun onUnregistered(accessToken: String, fcmToken: String) {
                        it.resume(Unit)
                    }

                    override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
                        it.resumeWithException(registrationException)
                    }
                })
            }

        fun deregisterAndDeleteFCMToken(accessToken: String?) {
            val request = OneTimeWorkRequest.Builder(DeRegisterFCMTokenJob::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(workDataOf("token" to accessToken))
                .addTag(WORK_TAG)
                .build()

            // REPLACE cancels any pending or running job under the same name, so only the latest
            // request runs.
            WorkManager.getInstance(MessengerApplication.getInstance())
                .beginUniqueWork(WORK_TAG, ExistingWorkPolicy.REPLACE, request)
                .enqueue()
        }
    }
}
