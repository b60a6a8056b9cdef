/*
 * Wraps a handler so that bursts of calls launch coroutines in the given scope, with each new call
 * cancelling the pending job held in the closure. Errors are logged, not thrown, and so is
 * cancellation.
 */
package com.zalrelin.messenger.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

fun <T> debounce(
  delayMs: Long = 500L,
  coroutineScope: CoroutineScope,
  f: (T) -> Unit
): (T) -> Unit {
  var job: Job? = null
  return { param: T ->
    job?.cancel()
    // With the default 500 ms delay, calls at 0 ms and 300 ms run f once, at about 800 ms, with
    // the second value.
    job = coroutineScope.launch {
      try {
        delay(delayMs)
        ensureActive()
        f(param)
      } catch (e: Exception) {
        timber.log.Timber.d(e)
      }
    }
  }
}

/**
 * Handles an event after [firstDelayMs] and ignores further events until [ignoreDelayMs] has passed after it.
 */
fun <T> emitFirstThenDebounce(
  firstDelayMs: Long,
  ignoreDelayMs: Long,
  coroutineScope: CoroutineScope,
  f: (T) -> Unit
): (T) -> Unit {
  var handleNextEvent = true
  var job: Job? = null
  return { param: T ->
    if (handleNextEvent) {
      // Cleared before launching, so calls during both the first delay and the ignore window are
      // dropped; the finally block sets it back even after cancellation or failure.
      handleNextEvent = false
      job?.cancel()
      job = coroutineScope.launch {
        try {
          delay(firstDelayMs)
          ensureActive()
          f(param)
          delay(ignoreDelayMs)
          ensureActive()
        } catch (e: Exception) {
          timber.log.Timber.d(e)
        } finally {
          handleNextEvent = true
        }
      }
    }
  }
}

fun <T> optionalDebounce(
  delayMs: Long,
  coroutineScope: CoroutineScope,
  debounce: (T) -> Boolean,
  f: (T) -> Unit
): (T) -> Unit {
  var job: Job? = null
  return { param: T ->
    job?.cancel()
    job = coroutineScope.launch {
      try {
        // When the predicate returns false, f runs without waiting.
        if (debounce(param)) {
          delay(delayMs)
        }
        ensureActive()
        f(param)
      } catch (e: Exception) {
        timber.log.Timber.d(e)
      }
    }
  }
}
