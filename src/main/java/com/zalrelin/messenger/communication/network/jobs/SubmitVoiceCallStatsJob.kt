/*
 * Uploads voice call quality stats from a background worker. The companion's setInput writes a
 * VoiceCallStatsWorkerInput into WorkManager Data as JSON, gzipped and Base64-encoded when large.
 * getInput reverses this inside performWork. performWork then maps the input to a
 * VoiceCallQualityStatsInput, stamps the current time and waits for the submit interactor's first
 * emission.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.zalrelin.messenger.domain.apollo.type.IceCandidatePairStatsInput
import com.zalrelin.messenger.domain.apollo.type.IceCandidateStatsInput
import com.zalrelin.messenger.domain.apollo.type.LocalAudioTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.NetworkStatsInput
import com.zalrelin.messenger.domain.apollo.type.RemoteAudioTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityStatsInput
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityWarningInput
import com.zalrelin.messenger.domain.interactor.SubmitVoiceCallQualityStats
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.toOptional
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.flow.first
import okio.Buffer
import okio.ByteString.Companion.decodeBase64
import okio.GzipSource
import okio.buffer
import okio.GzipSink
import timber.log.Timber

@HiltWorker
class SubmitVoiceCallStatsJob @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val voiceCallStats: SubmitVoiceCallQualityStats
) : SessionCoroutineWorker(appContext, workerParams) {

    /**
     * Any exception lands in the catch, decode errors from getInput included. runAttemptCount is 0
     * on the first run, so counts 0, 1 and 2 retry and the run at count 3 fails, allowing at most
     * four runs.
     */
    override suspend fun performWork(): Result {
        return try {
            val statsInput = getInput(inputData)
            // first() suspends until the interactor's flow emits once. An empty flow throws
            // NoSuchElementException, which is treated like any other failure.
            voiceCallStats.invoke(toCallStatsInput(statsInput)).first()
            Result.success()
        } catch (ex: Exception) {
            Timber.d(ex)
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    private fun toCallStatsInput(voiceCallStatsWorkerInput: VoiceCallStatsWorkerInput): VoiceCallQualityStatsInput {
        return VoiceCallQualityStatsInput(
            callSID = voiceCallStatsWorkerInput.twilioCallSid,
            entityID = voiceCallStatsWorkerInput.entityId,
            iceCandidateStats = voiceCallStatsWorkerInput.iceCandidateStatsInput.toOptional(),
            iceCandidatePairStats = voiceCallStatsWorkerInput.iceCandidatePairStatsToUpload.toOptional(),
            organizationID = voiceCallStatsWorkerInput.orgId,
            currentTime = Calendar.getInstance().timeInMillis / 1000.0,
            warningReports = voiceCallStatsWorkerInput.warnings,
            localAudioTrackStats = voiceCallStatsWorkerInput.localAudioTrackStats,
            remoteAudioTrackStats = voiceCallStatsWorkerInput.remoteAudioTrackStats,
            networkStats = voiceCallStatsWorkerInput.networkStats
        )
    }

    data class VoiceCallStatsWorkerInput(
        val twilioCallSid: String,
        val entityId: String,
        val orgId: String,
        val warnings: List<VoiceCallQualityWarningInput>,
        val localAudioTrackStats: List<LocalAudioTrackStatsInput>,
        val remoteAudioTrackStats: List<RemoteAudioTrackStatsInput>,
        val networkStats: List<NetworkStatsInput>,
        val iceCandidateStatsInput: List<IceCandidateStatsInput>,
        val iceCandidatePairStatsToUpload: List<IceCandidatePairStatsInput>
    )

    companion object {
        @Throws(IOException::class)
        fun getInput(data: Data): VoiceCallStatsWorkerInput {
            // A missing flag means plain JSON, which is what setInput writes for small payloads.
            val isCompressed = data.getBoolean("isCompressed", false)
            val compressedInput = data.getString("input") ?: ""
            return if (isCompressed) {
                // decodeBase64 returns null on malformed text. This is turned into an exception so
                // performWork's catch handles it.
                val gzippedInput = compressedInput.decodeBase64() ?: throw IllegalArgumentException("Invalid Base64 string")
                val decodedBuffer = Buffer().write(gzippedInput)
                val decodedMessages = Buffer().apply {
                    // The gzipped bytes are inflated into the outer buffer. use closes the source
                    // even when corrupt data makes inflating throw.
                    GzipSource(decodedBuffer).use { source ->
                        writeAll(source)
                    }
                }
                JsonUtils.fromJson(decodedMessages.readUtf8(), VoiceCallStatsWorkerInput::class.java)
            } else {
                JsonUtils.fromJson(compressedInput, VoiceCallStatsWorkerInput::class.java)
            }
        }

        fun setInput(input: VoiceCallStatsWorkerInput, builder: Data.Builder) {
            // The toJson result is asserted non-null, so a null fails here when the job is built,
            // not later in the worker.
            val statsString = JsonUtils.toJson(input)!!
            val statsBytes = statsString.toByteArray(Charsets.UTF_8)
            // Payloads under 9216 bytes are stored raw, which stays under WorkManager's 10240-byte
            // Data limit. Anything larger is compressed.
            if (statsBytes.size < 9216) {
                builder.putString("input", statsString)
            } else {
                // Large payloads are stored gzipped and Base64-encoded
                val arrayOutputStream = Buffer()
                val gzipOutputStream = GzipSink(arrayOutputStream)
                // The buffered wrapper must be flushed so its bytes reach the GzipSink. Closing
                // the sink then writes the gzip trailer, without which getInput's GzipSource would
                // reject the stream.
                gzipOutputStream.buffer().writeUtf8(statsString).flush()
                gzipOutputStream.flush()
                gzipOutputStream.close()
                // Only after close does the buffer hold a complete gzip stream. Data stores it as
                // Base64 text, and the flag tells getInput to undo both steps.
                builder.putString("input", arrayOutputStream.readByteString().base64())
                builder.putBoolean("isCompressed", true)
            }
        }
    }
}
