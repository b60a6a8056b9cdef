package com.zalrelin.messenger.utils

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Keeps at most one paging request running per direction (the first load, older items, newer
 * items), remembers the last failure of each so it can be retried, and tells its listeners the
 * state of all three after every change.
 */
class BoundaryPager(private val retryExecutor: Executor) {

    enum class Direction { INITIAL, BEFORE, AFTER }

    enum class Status { RUNNING, SUCCESS, FAILED }

    /** The work of one request; it must end by calling recordSuccess or recordFailure once. */
    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(private val request: Request, private val direction: Direction, private val pager: BoundaryPager) {
            private var called = false

            fun recordSuccess() = finish(null)

            fun recordFailure(throwable: Throwable) = finish(throwable)

            private fun finish(throwable: Throwable?) {
                check(!called) { "already called recordSuccess or recordFailure" }
                called = true
                pager.recordResult(this, direction, request, throwable)
            }
        }
    }

    /** The state of each direction and the last error of those that failed. */
    class StatusReport(val initial: Status, val before: Status, val after: Status, private val errors: Array<Throwable?>) {
        fun hasRunning() = initial == Status.RUNNING || before == Status.RUNNING || after == Status.RUNNING

        fun hasError() = initial == Status.FAILED || before == Status.FAILED || after == Status.FAILED

        fun getErrorFor(direction: Direction): Throwable? = errors[direction.ordinal]
    }

    private class Queue {
        var failed: Request? = null
        var running: Request.Callback? = null
        var error: Throwable? = null
        var status = Status.SUCCESS
    }

    private val lock = Any()
    private val queues = Array(Direction.values().size) { Queue() }
    private val listeners = CopyOnWriteArrayList<(StatusReport) -> Unit>()

    fun addListener(listener: (StatusReport) -> Unit): Boolean = listeners.add(listener)

    fun removeListener(listener: (StatusReport) -> Unit): Boolean = listeners.remove(listener)

    /**
     * Runs [request] at once on the calling thread unless a request of the same direction is
     * still running; returns whether it ran.
     */
    fun register(direction: Direction, request: Request): Boolean {
        val report: StatusReport
        val callback: Request.Callback
        synchronized(lock) {
            val queue = queues[direction.ordinal]
            if (queue.running != null) return false
            callback = Request.Callback(request, direction, this)
            queue.running = callback
            queue.status = Status.RUNNING
            queue.failed = null
            queue.error = null
            report = prepareReport()
        }
        dispatch(report)
        request.run(callback)
        return true
    }

    /** Runs again, on the retry executor, every request whose last attempt failed. */
    fun retryAllFailed(): Boolean {
        val toRetry = arrayOfNulls<Request>(queues.size)
        synchronized(lock) {
            queues.forEachIndexed { index, queue ->
                toRetry[index] = queue.failed
                queue.failed = null
            }
        }
        var retried = false
        toRetry.forEachIndexed { index, request ->
            if (request != null) {
                retried = true
                retryExecutor.execute { register(Direction.values()[index], request) }
            }
        }
        return retried
    }

    private fun recordResult(callback: Request.Callback, direction: Direction, request: Request, throwable: Throwable?) {
        val report: StatusReport
        synchronized(lock) {
            val queue = queues[direction.ordinal]
            if (queue.running !== callback) return
            queue.running = null
            queue.error = throwable
            queue.failed = if (throwable == null) null else request
            queue.status = if (throwable == null) Status.SUCCESS else Status.FAILED
            report = prepareReport()
        }
        dispatch(report)
    }

    private fun prepareReport() = StatusReport(
        queues[Direction.INITIAL.ordinal].status,
        queues[Direction.BEFORE.ordinal].status,
        queues[Direction.AFTER.ordinal].status,
        Array(queues.size) { queues[it].error }
    )

    private fun dispatch(report: StatusReport) {
        for (listener in listeners) listener(report)
    }
}
