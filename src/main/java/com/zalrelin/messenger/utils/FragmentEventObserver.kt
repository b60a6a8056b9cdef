/*
 * Passes dialog events to a callback only when two things hold. The event must be no older than
 * minTimeMillis, which is the observer's creation time unless given. Its args must also name this
 * fragment's class.
 */
package com.zalrelin.messenger.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zalrelin.messenger.ui.NavMessageDialog.NavMessageDialogEvent
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment
import java.util.Date

class FragmentEventObserver(
  private val fragment: Fragment,
  private val minTimeMillis: Long = Date().time,
  private val onUnhandledContent: (NavMessageDialogEvent) -> Unit
) : Observer<Event<NavMessageDialogEvent>> {
  override fun onChanged(event: Event<NavMessageDialogEvent>) {
    // Peeking first leaves events meant for other fragments unconsumed; getContentIfNotHandled
    // then delivers each event at most once.
    val content = event.peekContent()
    if (content.time >= minTimeMillis) {
      val className = content.args.getString(BaseDialogFragment.FRAGMENT_CLASS_NAME_KEY)
      if (className == fragment::class.java.name) {
        event.getContentIfNotHandled()?.let { onUnhandledContent.invoke(it) }
      }
    }
  }
}
