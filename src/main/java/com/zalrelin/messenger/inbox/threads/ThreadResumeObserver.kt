/*
 * A one-shot lifecycle observer that applies a result intent from another screen on the first
 * resume, either immediately or after delayMs. A result_code of 500 goes to
 * handleBlockAndArchiveResult. Otherwise, a read_receipt parcelable updates the matching thread
 * edge's unread flag and is republished to the view model with isCrossThreadRead taken from the
 * updated edge. A delayed run happens in the view lifecycle's coroutine scope and is skipped
 * unless the view is still resumed or guaranteedRun is set.
 */
package com.zalrelin.messenger.inbox.threads

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.inbox.Inbox
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ThreadResumeObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val intent: Intent,
    private val threadList: ThreadList
) : BaseLifecycleObserver() {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removed before acting, so the intent is handled once even if the view resumes again.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this@ThreadResumeObserver)
        if (delayMs == 0L) {
            // A missing result_code reads as -1 and falls through to the read-receipt path.
            if (intent.getIntExtra("result_code", -1) == 500) {
                threadList.handleBlockAndArchiveResult(intent)
            } else {
                // Without a read_receipt extra, nothing is applied.
                val readReceipt = intent.getParcelableExtra<Inbox.ReadReceipt>("read_receipt") ?: return
                // Sets unread to the opposite of seen. When no edge matches, result is null and
                // isCrossThreadRead is published as null; otherwise it is true when the updated
                // edge is read.
                val result = threadList.viewModel.modifyThreadEdge(readReceipt.threadID) {
                    it.setUnread(!readReceipt.seen)
                }
                threadList.viewModel.readReceipt.value = Event(
                    readReceipt.copy(
                        isCrossThreadRead = result?.edge?.node?.run {
                            !unread
                        }
                    )
                )
            }
        } else {
            // Wait, then only act if the view is still resumed unless the run is guaranteed
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    // guaranteedRun skips the resumed check, so the intent is still applied if the
                    // view moved on during the delay, as long as the scope was not cancelled.
                    if (guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (intent.getIntExtra("result_code", -1) == 500) {
                            threadList.handleBlockAndArchiveResult(intent)
                        } else {
                            val readReceipt = intent.getParcelableExtra<Inbox.ReadReceipt>("read_receipt") ?: return@launch
                            val result = threadList.viewModel.modifyThreadEdge(readReceipt.threadID) {
                                it.setUnread(!readReceipt.seen)
                            }
                            threadList.viewModel.readReceipt.value = Event(
                                readReceipt.copy(
                                    isCrossThreadRead = result?.edge?.node?.run {
                                        !unread
                                    }
                                )
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // The kotlinx CancellationException is an alias of this Java type, so a delay
                    // cancelled because the view lifecycle was destroyed is logged and swallowed.
                    Timber.d(e)
                }
            }
        }
    }
}
