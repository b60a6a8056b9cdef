/*
 * Sends call statistics for a Twilio Room, both every 30 seconds and on demand. Each report asks
 * the room for its stats, keeps the non-empty ones and bundles them with the latest network
 * quality levels. The bundle is written as JSON to a uniquely named file in the stats directory. A
 * one-time WorkManager job is then queued with that file's path so the upload happens in the
 * background. Both triggers share reportNow, and the on-demand path keeps at most one of its own
 * jobs running at a time.
 */
package com.zalrelin.messenger.videoCall

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.jobs.SubmitVideoCallStatsJob
import com.zalrelin.messenger.utils.FileUtils
import com.zalrelin.messenger.utils.applyBackoffPolicy
import com.zalrelin.messenger.utils.applyConnectedConstraints
import com.zalrelin.messenger.utils.JsonUtils
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.Room
import com.twilio.video.StatsReport
import java.io.File
import java.io.OutputStreamWriter
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Reports stats to the server periodically and on demand
 * Should keep track of the latest NetworkQualityLevel values for remote and local devices
 */
class VideoCallStatsReporter(
    private val callID: String,
    private val lifecycle: LifecycleOwner,
    private val room: Room
) {
    private val userId: String = Session.getEntityId().orEmpty()
    @Suppress("unused")
    private val userName: String = Session.getOrganizationId().orEmpty()

    /**
     * The caller keeps these fields up to date, and each report copies whatever values they hold
     * when it is built.
     */
    var localNetworkQuality = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN
    var remoteNetworkQuality = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN

    // a just-in-time report, guarded against multiple requests
    private var reportJob: Job? = null

    /**
     * The Repeater is only created the first time startReporting runs, and it is tied to the
     * owner's lifecycle.
     */
    private val statsCollector by lazy { Repeater(lifecycle.lifecycle) }

    /**
     * Each StatsReport contains several lists that could be empty. We only want to
     * build a list of non-empty StatsReport's so we send a list containing zero or more valid
     * StatsReport's.
     */
    fun StatsReport.isStatsReportEmpty(): Boolean {
        // A report counts as empty only when all six lists are null or empty. A single non-empty
        // list is enough to keep it.
        return localAudioTrackStats.isNullOrEmpty() &&
                localVideoTrackStats.isNullOrEmpty() &&
                remoteAudioTrackStats.isNullOrEmpty() &&
                remoteVideoTrackStats.isNullOrEmpty() &&
                iceCandidatePairStats.isNullOrEmpty() &&
                iceCandidateStats.isNullOrEmpty()
    }

    fun reportStatsNow() {
        // A request made while the previous on-demand report is still running is dropped rather
        // than queued.
        if (reportJob?.isActive == true) return
        val job = lifecycle.lifecycleScope.launch {
            reportNow()
        }
        // Clearing the reference when the job finishes, fails or is cancelled lets the next
        // request launch a new report.
        job.invokeOnCompletion {
            reportJob = null
        }
        reportJob = job
    }

    fun startReporting() {
        val reportIntervalMs = 30_000L
        statsCollector.repeatUntilCancelled(reportIntervalMs) {
            reportNow()
        }
    }

    private suspend fun reportNow() {
        try {
            // While the room is not connected, this call writes nothing and queues no work.
            if (room.isConnected()) {
                // The 3000 ms limit covers both waiting for getStats and writing the file. On
                // timeout the block is cancelled and nothing is queued.
                withTimeoutOrNull(3000L) {
                    val statsReports = suspendCancellableCoroutine<List<StatsReport>> { continuation ->
                        room.getStats {
                            // A callback that arrives after the timeout must not resume the
                            // cancelled continuation, so it is skipped.
                            if (continuation.isActive) continuation.resume(it)
                        }
                    }

                    // For example, three reports where one is entirely empty give a list of two.
                    // If all of them are empty, an empty list is still written and uploaded.
                    val statReportsToSend: MutableList<StatsReport> = mutableListOf()
                    statsReports.forEach { report ->
                        if (!report.isStatsReportEmpty()) {
                            statReportsToSend += report
                        }
                    }

                    val callStatsWorkerInput = SubmitVideoCallStatsJob.CallStatsWorkerInput(callID, userId, localNetworkQuality, remoteNetworkQuality, statReportsToSend)
                    val uniqueWorkName = callID + "_" + UUID.randomUUID() // a different work request should be executed for each uploaded stat files
                    val statsDirectory = FileUtils.getStatsDir(MessengerApplication.getInstance())
                    val statFile = File(statsDirectory, "$uniqueWorkName.stat")
                    val json = JsonUtils.toJson(callStatsWorkerInput)
                    // use closes the writer even if the write throws. Any exception it raises is
                    // logged by the catch block below.
                    OutputStreamWriter(statFile.outputStream(), Charsets.UTF_8).use {
                        it.write(json)
                    }

                    if (statFile.exists()) {
                        val request = OneTimeWorkRequest.Builder(SubmitVideoCallStatsJob::class.java)
                            .apply {
                                applyConnectedConstraints()
                                applyBackoffPolicy()
                            }
                            .setInputData(Data.Builder().putString("statFilePath", statFile.absolutePath).build())
                            .build()

                        WorkManager.getInstance(MessengerApplication.getInstance())
                            .enqueue(request)
                    }

                    return@withTimeoutOrNull
                }
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e, "<<<")
        }
    }
}
