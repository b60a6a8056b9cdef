/*
 * Buffers voice call quality data (audio track stats, ICE candidate and pair stats, quality
 * warnings and network snapshots) and uploads it in batches through a WorkManager job.
 * startCollection runs the supplied collectStats callback plus a network snapshot every 2000 ms on
 * a lifecycle-bound Repeater. Each add method appends to its queue and calls flushIfFull, which
 * submits once the queues together hold at least 16 entries. Nothing is submitted until a call SID
 * is set, so entries accumulate before setCallSid. stop cancels polling and submits whatever
 * remains.
 */
package com.zalrelin.messenger.audioCall

import androidx.lifecycle.Lifecycle
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.PersistedIds
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.jobs.SubmitVoiceCallStatsJob
import com.zalrelin.messenger.domain.apollo.type.DataNetworkInfoInput
import com.zalrelin.messenger.domain.apollo.type.IceCandidatePairStatsInput
import com.zalrelin.messenger.domain.apollo.type.IceCandidateStatsInput
import com.zalrelin.messenger.domain.apollo.type.LocalAudioTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.NetworkStatsInput
import com.zalrelin.messenger.domain.apollo.type.RemoteAudioTrackStatsInput
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityWarningInput
import com.zalrelin.messenger.domain.apollo.type.WifiInfoInput
import com.zalrelin.messenger.utils.SystemInformation
import com.zalrelin.messenger.utils.applyBackoffPolicy
import com.zalrelin.messenger.utils.applyConnectedConstraints
import com.zalrelin.messenger.videoCall.Repeater
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job

/**
 * Counted across all six queues combined, not per queue: for example, 10 local audio stats plus 6
 * network snapshots reach it.
 */
private const val STATS_FLUSH_THRESHOLD = 16

class StatsCollector(
    private var callSid: String? = null,
    lifecycle: Lifecycle,
    val collectStats: (StatsCollector) -> Unit
) {
    // Total number of queued entries that triggers an upload
    private val flushThreshold = STATS_FLUSH_THRESHOLD
    /**
     * Falls back to the persisted ids when Session returns null, and sends an empty string if both
     * are null.
     */
    private val localUserId = Session.getEntityId() ?: PersistedIds.getPersistedEntityId() ?: ""
    private val localAccountId = Session.getOrganizationId() ?: PersistedIds.getPersistedOrgId() ?: ""

    /**
     * Copy-on-write lists allow appending and reading from different threads without external
     * locking.
     */
    private val localAudioStats = CopyOnWriteArrayList<LocalAudioTrackStatsInput>()
    private val remoteAudioStats = CopyOnWriteArrayList<RemoteAudioTrackStatsInput>()
    private val iceCandidateStats = CopyOnWriteArrayList<IceCandidateStatsInput>()
    private val iceCandidatePairStats = CopyOnWriteArrayList<IceCandidatePairStatsInput>()
    private val qualityWarnings = CopyOnWriteArrayList<VoiceCallQualityWarningInput>()
    private val networkStats = CopyOnWriteArrayList<NetworkStatsInput>()

    /**
     * The Repeater is built only on the first access to timer, which happens in startCollection.
     */
    private val lazyTimer = lazy {
        Repeater(lifecycle = lifecycle)
    }
    private val timer: Repeater by lazyTimer

    private fun collectNetworkInfo() {
        // Fractional seconds since the epoch, so 1500 ms becomes 1.5.
        val currentTimeSec: Double = Calendar.getInstance().timeInMillis / 1000.0
        val wifiInfo = Optional.present(
            WifiInfoInput(
                wifiConnected = SystemInformation.isWifiConnected(MessengerApplication.getInstance()),
                signalStrength = SystemInformation.wifiSignalStrength(MessengerApplication.getInstance())
            )
        )
        val dataNetworkInfo = Optional.present(
            DataNetworkInfoInput(
                hasTelephony = SystemInformation.hasTelephonyFeature(MessengerApplication.getInstance()),
                dataNetworkType = SystemInformation.dataNetworkType(MessengerApplication.getInstance()),
                signalStrength = SystemInformation.cellularSignalStrength(MessengerApplication.getInstance())
            )
        )

        addNetworkStats(
            NetworkStatsInput(
                collectedTime = currentTimeSec,
                data = dataNetworkInfo,
                wifi = wifiInfo
            )
        )
    }

    /**
     * All lists are appended in full before the size check runs once, so a single call can push
     * the total well past the threshold.
     */
    fun addAudioAndIceStats(
        localStat: List<LocalAudioTrackStatsInput>,
        remoteStat: List<RemoteAudioTrackStatsInput>,
        iceCandidateStats: ArrayList<IceCandidateStatsInput>,
        iceCandidatePairStats: ArrayList<IceCandidatePairStatsInput>
    ) {
        localAudioStats.addAll(localStat)
        remoteAudioStats.addAll(remoteStat)
        this.iceCandidateStats.addAll(iceCandidateStats)
        this.iceCandidatePairStats.addAll(iceCandidatePairStats)
        flushIfFull()
    }

    fun addNetworkStats(networkStat: NetworkStatsInput) {
        networkStats.add(networkStat)
        flushIfFull()
    }

    /**
     * Each warning also records a network snapshot, so one warning adds two entries toward the
     * threshold.
     */
    fun addQualityWarning(warning: VoiceCallQualityWarningInput) {
        qualityWarnings.add(warning)
        collectNetworkInfo()
        flushIfFull()
    }

    /**
     * Until a non-null SID is set, flushIfFull and submitStats do nothing and the queues keep
     * growing; setting the SID does not flush by itself.
     */
    fun setCallSid(callSid: String?) {
        this.callSid = callSid
    }

    private var collection: Job? = null

    fun startCollection() {
        // Poll every 2000 ms
        collection = timer.repeatUntilCancelled(2000L) {
            // Passes this collector to the callback, then records a network snapshot on every
            // tick.
            collectStats(this)
            collectNetworkInfo()
        }
    }

    /**
     * Stops polling and sends what is queued, once the call has ended.
     */
    fun stop() {
        // A null job (polling never started) is skipped, but the final submit still runs and
        // returns early if the queues are empty or no SID is set.
        collection?.cancel()
        submitStats()
    }

    private fun flushIfFull() {
        if (callSid == null) {
            return
        }

        // For example, 4 local, 4 remote, 3 ICE and 3 pair stats plus 2 network snapshots total
        // 16, which triggers a submit.
        if (localAudioStats.size + remoteAudioStats.size + iceCandidateStats.size +
            iceCandidatePairStats.size + qualityWarnings.size + networkStats.size >= flushThreshold ) {
            submitStats()
        }
    }

    fun submitStats() {
        if (localAudioStats.size + remoteAudioStats.size + iceCandidateStats.size +
            iceCandidatePairStats.size + qualityWarnings.size + networkStats.size == 0) {
            return
        }
        // Queued entries are kept rather than dropped when there is no SID.
        val callSid = this.callSid ?: return

        // Each queue is copied and then cleared, so later adds start a new batch.
        val localStats = localAudioStats.toList()
        localAudioStats.clear()
        val remoteStats = remoteAudioStats.toList()
        remoteAudioStats.clear()
        val iceStats = iceCandidateStats.toList()
        iceCandidateStats.clear()
        val iceCandidatePairStats = this.iceCandidatePairStats.toList()
        this.iceCandidatePairStats.clear()
        val warnings = qualityWarnings.toList()
        qualityWarnings.clear()
        val networks = networkStats.toList()
        networkStats.clear()

        val data = Data.Builder()

        val request = OneTimeWorkRequestBuilder<SubmitVoiceCallStatsJob>()
        request.applyConnectedConstraints()
        request.applyBackoffPolicy()
        // setInput writes the batch into the Data builder, which then becomes the request's input
        // data.
        SubmitVoiceCallStatsJob.setInput(
            SubmitVoiceCallStatsJob.VoiceCallStatsWorkerInput(
                twilioCallSid = callSid,
                entityId = localUserId,
                orgId = localAccountId,
                warnings = warnings,
                localAudioTrackStats = localStats,
                remoteAudioTrackStats = remoteStats,
                networkStats = networks,
                iceCandidateStatsInput = iceStats,
                iceCandidatePairStatsToUpload = iceCandidatePairStats
            ),
            data
        )
        request.setInputData(data.build())
        // Enqueued as a one-time request carrying the constraints and backoff policy applied by
        // the two helpers above.
        request.build()
            .run {
                WorkManager.getInstance(MessengerApplication.getInstance())
                    .enqueue(this)
            }
    }
}
