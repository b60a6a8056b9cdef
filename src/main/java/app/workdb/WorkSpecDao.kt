/*
 * Declares the data access contract for stored work specs, modeled here by the ErrorSnackbar type:
 * lookups by id, tag and name, observable status lists, single-field updates, counts and pruning.
 * Callers read state through the getters and LiveData queries and change a spec either whole
 * through insert and updateWorkSpec or one field at a time through the setters.
 */
package app.workdb

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData as i0_2
import androidx.work.WorkInfo as q0_2

@SuppressLint("UnknownNullness")
interface WorkSpecDao {
    /**
     * These read-only properties return full specs, while allWorkSpecIds returns only the id
     * strings.
     */
    val unfinishedWorkSpecs: List<ErrorSnackbar>

    val runningWorkSpecs: List<ErrorSnackbar>

    val allWorkSpecIds: List<String>

    val allWorkSpecs: List<ErrorSnackbar>

    /**
     * Returns null when no spec has the given id.
     */
    fun getWorkSpec(id: String): ErrorSnackbar?

    fun getWorkStatusPojoForId(id: String): ErrorSnackbar.WorkInfoPojo?

    fun getWorkStatusPojoLiveDataForTag(tag: String): i0_2<List<ErrorSnackbar.WorkInfoPojo>>

    fun getWorkStatusPojoLiveDataForName(name: String): i0_2<List<ErrorSnackbar.WorkInfoPojo>>

    fun getWorkStatusPojoLiveDataForIds(ids: List<String>): i0_2<List<ErrorSnackbar.WorkInfoPojo>>

    fun getState(id: String): q0_2.c_2?

    fun getRunAttemptCount(id: String): Int

    fun getOutputForId(id: String): List<androidx.work.Data>

    fun getWorkSpecIdAndStatesForName(name: String): List<ErrorSnackbar.IdAndState>

    fun hasUnfinishedWorkFlow(): kotlinx.coroutines.flow.f_2<Boolean>

    fun getScheduledWork(startingAt: Long): List<ErrorSnackbar>

    fun insert(workSpec: ErrorSnackbar)

    fun updateWorkSpec(workSpec: ErrorSnackbar)

    fun delete(id: String)

    /**
     * updateWorkState and setScheduleRequestedAt return an Int to the caller, while the other
     * setters return nothing.
     */
    fun updateWorkState(state: q0_2.c_2, id: String): Int

    fun setRunAttemptCount(id: String, count: Int)

    fun setRetryCount(id: String, retryCount: Int)

    fun setOutput(id: String, output: androidx.work.Data)

    fun setScheduleRequestedAt(id: String, scheduleRequestedAt: Long): Int

    fun setLastEnqueueTime(id: String, lastEnqueueTime: Long)

    fun pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()

    fun getScheduledWorkCount(): Int

    fun getAllWorkSpecCount(): Int

    fun countWorkSpecsForName(name: String): Int

    fun countCompletedWorkSpecsForName(name: String): Int

    fun getUnblockedWorkSpecs(limit: Int): List<ErrorSnackbar>

    fun getAllEligibleWorkSpecsForScheduling(limit: Int): List<ErrorSnackbar>

    fun getWorkSpecIdsWithTag(tag: String): List<String>

    fun getWorkSpecIdsWithName(name: String): List<String>

    fun deletePreference(key: String)
}
