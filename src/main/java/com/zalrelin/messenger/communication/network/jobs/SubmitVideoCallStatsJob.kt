/*
 * Uploads one call's video statistics, which an earlier step saved as a JSON file, and then
 * removes that file. The worker takes the file path from its input data and parses the file into a
 * CallStatsWorkerInput. It turns each Twilio StatsReport into the GraphQL input types, sends the
 * result through CallStatsInteractor, and deletes the file only after the send succeeds. Any
 * exception leads to a retry, up to three times, and after that the file is deleted and the work
 * fails.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.work.WorkerParameters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CallStatsInput
import com.zalrelin.messenger.domain.apollo.type.CallStatsReportInput
import com.zalrelin.messenger.domain.apollo.type.DimensionsInput
import com.zalrelin.messenger.domain.apollo.type.LocalAudioTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.LocalVideoTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityStatsInput
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityStatsReportInput
import com.zalrelin.messenger.domain.apollo.type.RemoteAudioTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.RemoteVideoTrackStatsInput
import com.zalrelin.messenger.domain.interactor.CallStatsInteractor
import com.zalrelin.messenger.utils.FileUtils
import com.zalrelin.messenger.utils.JsonUtils
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.StatsReport
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * The framework supplies the context and WorkerParameters through assisted injection, and Hilt
 * supplies CallStatsInteractor; the work itself runs in performWork, which overrides a member of
 * SessionCoroutineWorker.
 */
@HiltWorker
class SubmitVideoCallStatsJob @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val callStats: CallStatsInteractor,
) : SessionCoroutineWorker(appContext, workerParams) {

    /**
     * The shape of the JSON stats file; the names of these properties must match the keys
     * JsonUtils reads from that file.
     */
    data class CallStatsWorkerInput(
        val callId: String,
        val entityId: String,
        val currentLocalNetworkQualityLevel: NetworkQualityLevel,
        val currentRemoteNetworkQualityLevel: NetworkQualityLevel,
        val statsReports: List<StatsReport>
    )

    // Ordinal 0 is the UNKNOWN level, so shifting by one yields the numeric quality level.
    private fun CallStatsWorkerInput.toCallStatsInput() = CallStatsInput(
        callID = callId,
        entityID = entityId,
        statsReports = statsReports.map { it.toCallStatsReportInput() },
        networkQualityStatsReport = Optional.presentIfNotNull(
            NetworkQualityStatsReportInput(
                localNetworkQualityStats = NetworkQualityStatsInput(
                    networkQualityLevel = (currentLocalNetworkQualityLevel.ordinal - 1).coerceAtLeast(
                        0
                    )
                ),
                remoteNetworkQualityStats = Optional.presentIfNotNull(
                    if (currentRemoteNetworkQualityLevel != NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN) {
                        // The remote level is sent only when it is known.
                        NetworkQualityStatsInput(
                            networkQualityLevel = (currentRemoteNetworkQualityLevel.ordinal - 1).coerceAtLeast(
                                0
                            ),
                        )
                    } else {
                        // A null here makes presentIfNotNull give Absent, so the remote field is
                        // left out of the request. The local level is always sent: UNKNOWN gives 0
                        // - 1 = -1, which coerceAtLeast(0) raises to 0.
                        null
                    }
                )
            )
        )
    )

    /**
     * Each of the four track lists is mapped item by item and wrapped. A mapped list is never
     * null, so even an empty list is sent as Present rather than Absent.
     */
    @Suppress("LongMethod")
    private fun StatsReport.toCallStatsReportInput(): CallStatsReportInput {
        // peerConnectionId, and each track's timestamp and trackSid, are passed as plain values
        // rather than wrapped in Optional.
        return CallStatsReportInput(
            peerConnectionID = peerConnectionId,
            localAudioTrackStats = Optional.presentIfNotNull(localAudioTrackStats.map {
                // bytesSent and roundTripTime are turned into Double to match the input type; the
                // other numbers are passed as they are.
                LocalAudioTrackStatsInput(
                    audioLevel = Optional.presentIfNotNull(it.audioLevel),
                    bytesSent = Optional.presentIfNotNull(it.bytesSent.toDouble()),
                    codec = Optional.presentIfNotNull(it.codec),
                    jitter = Optional.presentIfNotNull(it.jitter),
                    packetsLost = Optional.presentIfNotNull(it.packetsLost),
                    packetsSent = Optional.presentIfNotNull(it.packetsSent),
                    timestamp = it.timestamp,
                    roundTripTime = Optional.presentIfNotNull(it.roundTripTime.toDouble()),
                    ssrc = Optional.presentIfNotNull(it.ssrc),
                    trackSID = it.trackSid,
                )
            }),
            localVideoTrackStats = Optional.presentIfNotNull(localVideoTrackStats.map {
                // dimensions and captureDimensions are always wrapped in a DimensionsInput, so
                // both objects are sent whatever their sizes; the input field captureFrameRate
                // takes the stats' capturedFrameRate.
                LocalVideoTrackStatsInput(
                    bytesSent = Optional.presentIfNotNull(it.bytesSent.toDouble()),
                    dimensions = Optional.presentIfNotNull(
                        DimensionsInput(
                            width = Optional.presentIfNotNull(it.dimensions.width),
                            height = Optional.presentIfNotNull(it.dimensions.height),
                        )
                    ),
                    captureDimensions = Optional.presentIfNotNull(
                        DimensionsInput(
                            width = Optional.presentIfNotNull(it.captureDimensions.width),
                            height = Optional.presentIfNotNull(it.captureDimensions.height),
                        )
                    ),
                    frameRate = Optional.presentIfNotNull(it.frameRate),
                    captureFrameRate = Optional.presentIfNotNull(it.capturedFrameRate),
                    codec = Optional.presentIfNotNull(it.codec),
                    timestamp = it.timestamp,
                    ssrc = Optional.presentIfNotNull(it.ssrc),
                    trackSID = it.trackSid,
                    packetsLost = Optional.presentIfNotNull(it.packetsLost),
                    packetsSent = Optional.presentIfNotNull(it.packetsSent),
                    roundTripTime = Optional.presentIfNotNull(it.roundTripTime.toDouble()),
                )
            }),
            remoteAudioTrackStats = Optional.presentIfNotNull(remoteAudioTrackStats.map {
                // Unlike the local audio stats, remote audio has no round-trip time, and it counts
                // bytes and packets received instead of sent.
                RemoteAudioTrackStatsInput(
                    audioLevel = Optional.presentIfNotNull(it.audioLevel),
                    bytesReceived = Optional.presentIfNotNull(it.bytesReceived.toDouble()),
                    codec = Optional.presentIfNotNull(it.codec),
                    jitter = Optional.presentIfNotNull(it.jitter),
                    packetsLost = Optional.presentIfNotNull(it.packetsLost),
                    packetsReceived = Optional.presentIfNotNull(it.packetsReceived),
                    timestamp = it.timestamp,
                    ssrc = Optional.presentIfNotNull(it.ssrc),
                    trackSID = it.trackSid,
                )
            }),
            remoteVideoTrackStats = Optional.presentIfNotNull(remoteVideoTrackStats.map {
                // Remote video sends only its received dimensions, with no capture dimensions,
                // frame size at capture or round-trip time.
                RemoteVideoTrackStatsInput(
                    bytesReceived = Optional.presentIfNotNull(it.bytesReceived.toDouble()),
                    codec = Optional.presentIfNotNull(it.codec),
                    frameRate = Optional.presentIfNotNull(it.frameRate),
                    packetsLost = Optional.presentIfNotNull(it.packetsLost),
                    packetsReceived = Optional.presentIfNotNull(it.packetsReceived),
                    timestamp = it.timestamp,
                    ssrc = Optional.presentIfNotNull(it.ssrc),
                    trackSID = it.trackSid,
                    dimensions = Optional.presentIfNotNull(
                        DimensionsInput(
                            width = Optional.presentIfNotNull(it.dimensions.width),
                            height = Optional.presentIfNotNull(it.dimensions.height),
                        )
                    ),
                )
            }),
        )
    }

    override suspend fun performWork(): Result {
        return try {
            // Without a path there is nothing to upload, so the work ends as success rather than
            // being retried.
            val statsFile = inputData.getString("statFilePath")
                ?: return Result.success()
            val file = File(statsFile)
            // A missing file, for example one already deleted by an earlier successful run, also
            // counts as success.
            if (!file.exists()) {
                return Result.success()
            }

            // use closes the reader even when parsing throws, and that exception then goes to the
            // catch block and leads to a retry.
            val workerInput = InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { fileStream ->
                JsonUtils.fromReader(fileStream, CallStatsWorkerInput::class.java)
            }
            // A null parse result fails at !! and is handled like any other exception. collect()
            // runs the returned flow to completion, so errors from the send also reach the catch
            // block.
            callStats.sendCallStats(
                params = workerInput!!.toCallStatsInput()
            ).collect()
            // The file is deleted only after the send completes, so a retried attempt can still
            // read it.
            FileUtils.deleteFile(file)
            Result.success()
        } catch (e: Exception) {
            Timber.d(e)
            // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and the fourth run gives
            // up, which makes at most four runs in all.
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                // The path is read again here because statsFile is out of scope in the catch
                // block; the file is deleted so it does not stay on disk after the final failure.
                inputData.getString("statFilePath")?.let { File(it) }
                    ?.takeIf { it.exists() }
                    ?.also { FileUtils.deleteFile(it) }
                Result.failure()
            }
        }
    }
}
