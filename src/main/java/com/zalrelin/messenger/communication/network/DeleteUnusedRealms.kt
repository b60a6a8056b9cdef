/*
 * Background job that deletes Realm storage under the realms directory, depth-first, and spares
 * the folder in use unless all is true. The job is persisted, and a run that throws is retried
 * with exponential backoff from five seconds.
 */
package com.zalrelin.messenger.communication.network

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.zalrelin.messenger.utils.RealmProvider
import java.io.File
import java.util.concurrent.TimeUnit

class DeleteUnusedRealms(val all: Boolean) : Job(Params(PRIORITY).persist()) {
  override fun onAdded() {}

  override fun onRun() {
    deleteRecursive(RealmProvider.getRealmsDir(), RealmProvider.getRealmFolder())
  }

  private fun deleteRecursive(file: File, usedFolder: File) {
    // The realm folder in use is kept unless everything is to be deleted
    if (!all && file == usedFolder) {
      return
    }
    if (file.isDirectory) {
      val children = file.listFiles() ?: emptyArray()
      for (child: File in children) {
        deleteRecursive(child, usedFolder)
      }
    }
    // This runs after the children are deleted, so a directory is already empty when its own
    // delete is tried. A parent of the kept folder is still non-empty, so File.delete leaves it in
    // place.
    file.delete()
  }

  override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

  override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
    return RetryConstraint.createExponentialBackoff(runCount, TimeUnit.SECONDS.toMillis(5))
  }

  companion object {
    private const val PRIORITY = 10
  }
}
