package com.zalrelin.messenger.utils

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Ties this coroutine scope to a lifecycle owner in a parent-child relationship.
 *
 * @see Job
 * @see CoroutineScope
 */
class LifecycleJobScope : BaseLifecycleObserver(), CoroutineScope {
    /**
     * Set in attach; reading coroutineContext before attach throws because the job is
     * uninitialized.
     */
    private lateinit var job: Job

    override fun attach(owner: LifecycleOwner) {
        super.attach(owner)
        // A fresh Job per attach, so a scope cancelled in onDestroy can be reused after
        // reattaching.
        job = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels every coroutine launched in this scope when the owner is destroyed.
        job.cancel()
    }
}
