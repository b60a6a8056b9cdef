/*
 * Suspends a coroutine until a view's next animation frame, or until a RecyclerView's scroll
 * settles. Each helper registers a one-shot callback and removes it if the coroutine is cancelled.
 * Cancelling awaitScrollEnd also stops the scroll in progress.
 */
package com.zalrelin.messenger.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitNextFrame(view: View) {
    suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
        val callback = Runnable { continuation.resume(Unit) }
        continuation.invokeOnCancellation { view.removeCallbacks(callback) }
        view.postOnAnimation(callback)
    }
}

suspend fun RecyclerView.awaitScrollEnd() {
    awaitNextFrame(this) // Wait for the next frame before checking the scroll state
    // If the list is already idle after that frame, return at once, because a listener added now
    // might never see another idle transition.
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return

    suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Removing the listener before resuming keeps a later idle transition from
                    // resuming the continuation a second time, which would throw.
                    recyclerView.removeOnScrollListener(this)
                    continuation.resume(Unit)
                }
            }
        }
        continuation.invokeOnCancellation {
            removeOnScrollListener(listener)
            stopScroll()
        }
        addOnScrollListener(listener)
    }
}
