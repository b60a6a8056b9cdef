/*
 * Registers this device's FCM push token with the backend as retryable background work, and also
 * registers the Twilio Voice access token that the backend returns. startTokenRegistrationWork
 * cancels any pending deregistration and enqueues a single network-bound request carrying the
 * token. performWork then calls registerToken, which talks to the service and records progress in
 * SharedPrefs under LAST_SEEN_REGISTRATION_TOKEN, TOKEN_SENT_TO_SERVER and push_key.
 * fetchFCMTokenAndRegister runs the same registration directly, with no WorkManager and no
 * retries. The companion also serializes softphone devices with Gson and shows a dialog when the
 * softphone device has changed.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.afollestad.materialdialogs.MaterialDialog
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.BaymaxWrapperService
import com.zalrelin.messenger.communication.network.requests.RegisterDeviceForPushInput
import com.zalrelin.messenger.communication.network.responses.RegisterDeviceForPushPayload
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.DialogQueueObserver
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.SharedPrefs
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.Voice
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RegisterFCMTokenJob(context: Context, params: WorkerParameters) : SessionCoroutineWorker(context, params) {

    /**
     * Read from the "token" input key that startTokenRegistrationWork sets; it is null when the
     * work was enqueued without that key.
     */
    private val token = inputData.getString("token")

    override suspend fun performWork(): Result {
        // With no token there is nothing to send, so the work finishes as success instead of
        // retrying.
        if (token == null) return Result.success()

        return try {
            // Without a session the work finishes as success and is not retried; registering later
            // needs a new enqueue.
            if (!Session.hasAnySession()) {
                Timber.i("User is not logged in, not registering FCM token")
                return Result.success()
            }
            // A null result, from a failed response or any exception inside registerToken, becomes
            // an IOException so that the catch below handles retries in one place.
            val deviceRegistration = registerToken(token) ?: throw IOException("Failed to register device for push")
            if (!deviceRegistration.success) {
                throw IOException("Failed to register device for push")
            }

            Result.success()
        } catch (e: IOException) {
            Timber.e(e)
            // Cleared here too because registerToken may already have set it to true before a
            // later step, such as the Twilio registration, failed.
            SharedPrefs.putBoolean("TOKEN_SENT_TO_SERVER", false)
            // runAttemptCount starts at 0, so counts 0 to 4 retry and count 5 ends as success,
            // which caps the work at six runs. With the linear 10 s backoff, the waits grow as
            // roughly 10, 20, 30, 40 and 50 seconds.
            return if (runAttemptCount < 5) Result.retry() else Result.success()
        }
    }

    companion object {
        private const val WORK_TAG = "RegisterFCMTokenJob"

        /**
         * Cancels the unique work named "DeRegisterFCMTokenJob" so that a queued deregistration
         * does not run after this registration.
         */
        private fun cancelDeRegisterFCMTokenWork() {
            WorkManager.getInstance(MessengerApplication.getInstance())
                .cancelUniqueWork("DeRegisterFCMTokenJob")
        }

        /**
         * Returns null when the response is unsuccessful or when any step throws, including a
         * Twilio registration error that reaches it through resumeWithException.
         */
        private suspend fun registerToken(token: String): RegisterDeviceForPushPayload.RegisterDeviceForPushResponse? = try {
            cancelDeRegisterFCMTokenWork()
            // The comparison runs before the overwrite, so only a token that differs from the
            // stored one clears the sent flag.
            val sameToken = token == SharedPrefs.getString("LAST_SEEN_REGISTRATION_TOKEN")
            SharedPrefs.putString("LAST_SEEN_REGISTRATION_TOKEN", token)
            if (!sameToken) {
                SharedPrefs.putBoolean("TOKEN_SENT_TO_SERVER", false)
            }

            val input = RegisterDeviceForPushInput(token)
            val service: BaymaxWrapperService = Api.getService()
            val response = service.registerDeviceForPushNow(input)

            if (!response.isSuccess) {
                SharedPrefs.putBoolean("TOKEN_SENT_TO_SERVER", false)
                null
            } else {
                // Always true in this branch, because the unsuccessful case was handled above.
                SharedPrefs.putBoolean("TOKEN_SENT_TO_SERVER", response.isSuccess)

                val deviceRegistration = response.data?.registerDeviceForPush
                if (deviceRegistration != null) {
                    SharedPrefs.putString("push_key", deviceRegistration.pushEncryptionKey)
                }
                // The call suspends until Twilio's callback fires, so the result is returned only
                // after voice registration has succeeded.
                val twilioAccessToken = deviceRegistration?.twilioVoiceAccessToken
                if (twilioAccessToken != null) {
                    registerTwilioVoiceAccessToken(twilioAccessToken, token)
                }

                deviceRegistration
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        /**
         * Registers the Twilio Voice access token together with the FCM token.
         * Resumes with the registration exception when the registration fails.
         */
        internal suspend fun registerTwilioVoiceAccessToken(accessToken: String, fcmToken: String) = suspendCancellableCoroutine<Unit> {
            // Each listener callback resumes the continuation once: onError with the exception,
            // which registerToken then catches, and onRegistered with Unit.
            Voice.register(accessToken, Voice.RegistrationChannel.FCM, fcmToken, object : RegistrationListener {

                override fun onError(
                    registrationException: RegistrationException,
                    accessToken: String,
                    fcmToken: String,
                ) {
                    Bugsnag.leaveBreadcrumb(
                        "Failed to register twilio voice",
                        mapOf(
                            "exceptionMessage" to (registrationException.message ?: ""),
                            "exceptionLocalizedMessage" to (registrationException.localizedMessage ?: ""),
                            "exceptionExplanation" to (registrationException.explanation ?: ""),
                            "exceptionCode" to registrationException.errorCode,
                            "exceptionClassName" to registrationException.javaClass.name,
                        ),
                        BreadcrumbType.LOG,
                    )
                    Timber.e(registrationException, "Failed to register twilio voice")
                    it.resumeWithException(registrationException)
                }

                override fun onRegistered(
                    accessToken: String,
                    fcmToken: String,
                ) {
                    Timber.d("Successfully registered twilio voice")
                    it.resume(Unit)
                }
            })
        }

        /**
         * Produces the JSON form that asSoftphoneDevice parses back.
         */
        fun RegisterDeviceForPushPayload.SoftphoneDevice.asString(): String {
            return Gson().toJson(this)
        }

        @JvmStatic
        fun asSoftphoneDevice(stringDevice: String?): RegisterDeviceForPushPayload.SoftphoneDevice? {
            return try {
                // Gson returns null for a null string, and malformed JSON throws, which the catch
                // turns into null.
                Gson().fromJson(stringDevice, RegisterDeviceForPushPayload.SoftphoneDevice::class.java)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        /**
         * Maps the list of work infos under the unique name to its first entry; each enqueue
         * creates a one-request chain.
         */
        fun currentWorkInfoLiveData(): LiveData<WorkInfo> {
            return WorkManager.getInstance(MessengerApplication.getInstance())
                .getWorkInfosForUniqueWorkLiveData(WORK_TAG)
                .map { it.first() }
        }

        fun startTokenRegistrationWork(token: String): LiveData<WorkInfo> {
            cancelDeRegisterFCMTokenWork()

            // The request needs a connected network, backs off linearly from 10 s between retries,
            // and passes the token as input data.
            val request = OneTimeWorkRequest.Builder(RegisterFCMTokenJob::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(workDataOf("token" to token))
                .addTag(WORK_TAG)
                .build()

            // REPLACE cancels any still-pending registration for an older token, so only the
            // latest token's work runs.
            WorkManager
                .getInstance(MessengerApplication.getInstance())
                .beginUniqueWork(WORK_TAG, ExistingWorkPolicy.REPLACE, request)
                .enqueue()

            return currentWorkInfoLiveData()
        }

        /**
         * Returns null when Firebase cannot supply a token or when registerToken fails. It does
         * not touch the work queue.
         */
        suspend fun fetchFCMTokenAndRegister(): RegisterDeviceForPushPayload.RegisterDeviceForPushResponse? {
            val fcmToken = try {
                FirebaseMessaging.getInstance().token.await()
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }
            return registerToken(fcmToken)
        }

        fun showSoftphoneDeviceChangedNotification(
            context: Context,
            owner: LifecycleOwner,
            previousSoftphoneDevice: RegisterDeviceForPushPayload.SoftphoneDevice,
            onPositiveButton: () -> Unit,
            dialogViewModel: DialogQueue,
        ) {
            // The message is filled with the previous device's name and its last-seen time, which
            // is formatted as a relative time after conversion to Long.
            val message = context.getString(
                R.string.new_softphone_dialogue_message,
                previousSoftphoneDevice.name,
                DateFormatter.formatRelativeTime(previousSoftphoneDevice.lastSeenTimestamp.toLong()),
            )
            val dialog = MaterialDialog(context)

            // A new DialogQueueObserver is attached on every call, tying the dialog queue to the
            // owner's lifecycle.
            owner.lifecycle.addObserver(DialogQueueObserver(dialogViewModel))
            // The dialog, owner, queue, message and callback are handed to a block launched in the
            // owner's lifecycleScope, so the block is cancelled when the owner is destroyed.
            owner.lifecycleScope.launch(
                block = RegisterFCMTokenJobCompanionShowSoftphoneDeviceChangedNotificationInlinedEnqueueClosure(
                    dialog,
                    owner,
                    dialogViewModel,
                    dialog,
                    owner,
                    message,
                    onPositiveButton,
                ),
            )
        }
    }
}
