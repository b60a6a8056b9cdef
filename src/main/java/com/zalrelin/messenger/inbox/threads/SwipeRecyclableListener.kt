/*
 * Stops a swiped row's holder from being recycled while its swipe layout moves between open and
 * closed, and allows recycling again once the layout settles. Each callback first calls the
 * superclass and then switches recyclability on the holder found for the layout.
 */
package com.zalrelin.messenger.inbox.threads

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.zalrelin.messenger.utils.EpoxyHolderUtils
import timber.log.Timber

class SwipeRecyclableListener internal constructor() : SimpleSwipeListener() {

  private fun markRecyclable(recyclable: Boolean, layout: SwipeLayout) {
    // If no holder is found for the layout, nothing changes, but the log line is still written.
    EpoxyHolderUtils.findEpoxyHolder(layout)?.setIsRecyclable(recyclable)
    Timber.d(
      "markRecyclable:$recyclable -- $layout"
    )
  }

  /**
   * A null layout is ignored. onStartClose and onStartOpen block recycling, and onOpen and onClose
   * allow it again.
   */
  override fun onStartClose(layout: SwipeLayout?) {
    super.onStartClose(layout)
    layout?.let { markRecyclable(false, it) }
  }

  override fun onOpen(layout: SwipeLayout?) {
    super.onOpen(layout)
    layout?.let { markRecyclable(true, it) }
  }

  override fun onClose(layout: SwipeLayout?) {
    super.onClose(layout)
    layout?.let { markRecyclable(true, it) }
  }

  override fun onStartOpen(layout: SwipeLayout?) {
    super.onStartOpen(layout)
    layout?.let { markRecyclable(false, it) }
  }
}
