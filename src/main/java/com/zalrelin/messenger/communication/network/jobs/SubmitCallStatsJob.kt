/*
 * Submits saved call statistics to the server as a background job. The job takes a JSON file path
 * from its input data and reads the file into CallStatsWorkerInput. The private extension
 * functions turn that into the GraphQL CallStatsInput, and CallStatsInteractor sends it. The file
 * is deleted after a successful send. After any exception the job retries, and once the retries
 * run out it deletes the file and reports failure.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ListenableWorker.Result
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
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import java.io.File
import kotlinx.coroutines.flow.collect

/**
 * Hilt builds this worker, passing the context and WorkerParameters as assisted arguments and
 * injecting CallStatsInteractor.
 */
@HiltWorker
class SubmitCallStatsJob @AssistedInject constructor(
  @Assisted private val appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val callStats: CallStatsInteractor,
) : SessionCoroutineWorker(appContext, workerParams) {

  companion object {
    /**
     * Input-data key for the path of the JSON stats file; if the key is missing, the job ends with
     * success.
     */
    private const val INPUT_KEY_STAT_FILE_PATH = "statFilePath"
  }

  /**
   * Shape that JsonUtils.fromReader reads from the stats file, so its property names must match
   * the file's JSON.
   */
  data class CallStatsWorkerInput(
    val callId: String,
    val entityId: String,
    val currentLocalNetworkQualityLevel: NetworkQualityLevel,
    val currentRemoteNetworkQualityLevel: NetworkQualityLevel,
    val statsReports: List<StatsReport>,
  )

  /**
   * The local quality level is always sent. The remote level is sent as a number only when it is
   * known.
   */
  private fun CallStatsWorkerInput.toCallStatsInput(): CallStatsInput {
    return CallStatsInput(
      callID = callId,
      entityID = entityId,
      networkQualityStatsReport = Optional.present(
        NetworkQualityStatsReportInput(
          // The enum starts with UNKNOWN, so the numeric level is the ordinal shifted down by one
          localNetworkQualityStats = NetworkQualityStatsInput(
            networkQualityLevel = currentLocalNetworkQualityLevel.ordinal.minus(1).coerceAtLeast(0)
          ),
          remoteNetworkQualityStats = Optional.present(
            if (currentRemoteNetworkQualityLevel != NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN) {
              // Unlike the local level, an unknown remote level is not turned into 0.
              NetworkQualityStatsInput(
                networkQualityLevel = currentRemoteNetworkQualityLevel.ordinal.minus(1).coerceAtLeast(0)
              )
            } else {
              // This is wrapped in Optional.present, so the field is sent as an explicit null
              // rather than left out.
              null
            }
          )
        )
      ),
      statsReports = statsReports.map { report ->
        report.toCallStatsReportInput()
      }
    )
  }

  /**
   * Long byte counts and round-trip times are widened to Double, to match the input types.
   */
  private fun StatsReport.toCallStatsReportInput(): CallStatsReportInput {
    // Each of the four track-stats lists maps one-to-one into input objects and is always wrapped
    // as present, even when empty. Only timestamp and trackSID are passed without an Optional
    // wrapper.
    return CallStatsReportInput(
      peerConnectionID = peerConnectionId,
      localAudioTrackStats = Optional.present(localAudioTrackStats.map { stats ->
        LocalAudioTrackStatsInput(
          audioLevel = Optional.present(stats.audioLevel),
          bytesSent = Optional.present(stats.bytesSent.toDouble()),
          codec = Optional.present(stats.codec),
          jitter = Optional.present(stats.jitter),
          packetsLost = Optional.present(stats.packetsLost),
          packetsSent = Optional.present(stats.packetsSent),
          roundTripTime = Optional.present(stats.roundTripTime.toDouble()),
          ssrc = Optional.present(stats.ssrc),
          timestamp = stats.timestamp.toDouble(),
          trackSID = stats.trackSid,
        )
      }),
      localVideoTrackStats = Optional.present(localVideoTrackStats.map { stats ->
        LocalVideoTrackStatsInput(
          bytesSent = Optional.present(stats.bytesSent.toDouble()),
          captureDimensions = Optional.present(
            DimensionsInput(
              height = Optional.present(stats.captureDimensions.height),
              width = Optional.present(stats.captureDimensions.width),
            )
          ),
          captureFrameRate = Optional.present(stats.capturedFrameRate),
          codec = Optional.present(stats.codec),
          dimensions = Optional.present(
            DimensionsInput(
              height = Optional.present(stats.dimensions.height),
              width = Optional.present(stats.dimensions.width),
            )
          ),
          frameRate = Optional.present(stats.frameRate),
          packetsLost = Optional.present(stats.packetsLost),
          packetsSent = Optional.present(stats.packetsSent),
          roundTripTime = Optional.present(stats.roundTripTime.toDouble()),
          ssrc = Optional.present(stats.ssrc),
          timestamp = stats.timestamp.toDouble(),
          trackSID = stats.trackSid,
        )
      }),
      remoteAudioTrackStats = Optional.present(remoteAudioTrackStats.map { stats ->
        RemoteAudioTrackStatsInput(
          audioLevel = Optional.present(stats.audioLevel),
          bytesReceived = Optional.present(stats.bytesReceived.toDouble()),
          codec = Optional.present(stats.codec),
          jitter = Optional.present(stats.jitter),
          packetsLost = Optional.present(stats.packetsLost),
          packetsReceived = Optional.present(stats.packetsReceived),
          ssrc = Optional.present(stats.ssrc),
          timestamp = stats.timestamp.toDouble(),
          trackSID = stats.trackSid,
        )
      }),
      remoteVideoTrackStats = Optional.present(remoteVideoTrackStats.map { stats ->
        RemoteVideoTrackStatsInput(
          bytesReceived = Optional.present(stats.bytesReceived.toDouble()),
          codec = Optional.present(stats.codec),
          dimensions = Optional.present(
            DimensionsInput(
              height = Optional.present(stats.dimensions.height),
              width = Optional.present(stats.dimensions.width),
            )
          ),
          frameRate = Optional.present(stats.frameRate),
          packetsLost = Optional.present(stats.packetsLost),
          packetsReceived = Optional.present(stats.packetsReceived),
          ssrc = Optional.present(stats.ssrc),
          timestamp = stats.timestamp.toDouble(),
          trackSID = stats.trackSid,
        )
      }),
    )
  }

  /**
   * Success is returned when there is nothing to send or the send completes. Retry is returned on
   * early failed attempts, and failure once the attempts run out.
   */
  override suspend fun performWork(): Result {
    try {
      // Without a path there is nothing to submit or retry, so the job ends successfully.
      val statFilePath = inputData.getString(INPUT_KEY_STAT_FILE_PATH)
        ?: return Result.success()

      val statFile = File(statFilePath)
      // A missing file, for example one already deleted, also counts as success.
      if (!statFile.exists()) {
        return Result.success()
      }

      // use closes the reader even if parsing throws, and a parse error is caught below and leads
      // to a retry.
      val input: CallStatsWorkerInput = statFile.reader()
        .use { reader -> JsonUtils.fromReader(reader, CallStatsWorkerInput::class.java) }

      // collect() drains the returned flow, so the send finishes, or throws, before the file is
      // touched.
      callStats.sendCallStats(input.toCallStatsInput()).collect()

      // The file is deleted only after a send that did not throw, so a failed attempt keeps it for
      // the next retry.
      FileUtils.deleteFile(statFile)

      return Result.success()
    } catch (e: Exception) {
      // Any exception is only logged here and then falls through to the retry decision.
      Timber.e(e)
    }

    // runAttemptCount starts at 0, so the runs with counts 0, 1 and 2 retry. A failing run with
    // count 3 goes on to cleanup, which makes four attempts in all.
    if (runAttemptCount < 3) {
      return Result.retry()
    }

    // Out of retries: drop the stats file so it isn't left behind
    val statFilePath = inputData.getString(INPUT_KEY_STAT_FILE_PATH)
    // The path is read again because the earlier variable is scoped to the try block. A null path
    // or a missing file skips the deletion.
    statFilePath?.let { statFile -> File(statFile) }
      ?.takeIf(File::exists)
      ?.let { statFile -> FileUtils.deleteFile(statFile) }
    // Failure ends the work without further retries.
    return Result.failure()
  }
}
