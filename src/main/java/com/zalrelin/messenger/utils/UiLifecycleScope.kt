/*
 * Gives a lifecycle a main-thread coroutine scope whose Job is created on create and cancelled on
 * destroy, ending coroutines launched in it.
 */
package com.zalrelin.messenger.utils

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class UiLifecycleScope : FullLifecycleObserverAdapter(), CoroutineScope {
  private lateinit var job: Job

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    job = Job()
  }

  /**
   * Reading this before onCreate throws, since the lateinit job is still unset.
   */
  override val coroutineContext: CoroutineContext
    get() = job + Dispatchers.Main

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    job.cancel()
  }
}
