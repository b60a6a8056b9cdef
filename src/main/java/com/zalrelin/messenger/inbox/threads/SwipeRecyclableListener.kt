package com.zalrelin.messenger.inbox.threads

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.zalrelin.messenger.utils.EpoxyHolderUtils
import sr.a_2

class SwipeRecyclableListener internal constructor() : SimpleSwipeListener() {

  /**
   * Sets whether RecyclerView may reuse this row's holder. Nothing is set if no holder is found,
   * but the call is still logged.
   */
  private fun markRecyclable(recyclable: Boolean, layout: SwipeLayout) {
    EpoxyHolderUtils.findViewHolder(layout)?.setIsRecyclable(recyclable)
    a_2.d(
      "markRecyclable:$recyclable -- $layout"
    )
  }

  /**
   * A null layout is ignored. Callbacks a and e block recycling, and c and d allow it again.
   */
  override fun a(layout: SwipeLayout?) {
    super.a(layout)
    layout?.let { markRecyclable(false, it) }
  }

  override fun c(layout: SwipeLayout?) {
    super.c(layout)
    layout?.let { markRecyclable(true, it) }
  }

  override fun d(layout: SwipeLayout?) {
    super.d(layout)
    layout?.let { markRecyclable(true, it) }
  }

  override fun e(layout: SwipeLayout?) {
    super.e(layout)
    layout?.let { markRecyclable(false, it) }
  }
}
