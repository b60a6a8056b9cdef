/*
 * Sets top and bottom offsets for each message row in a RecyclerView from its Epoxy model.
 * Selection state and group position pick the spacing between rows, while the first and last
 * adapter positions use the full outer spacing.
 */
package com.zalrelin.messenger.conversation.messages

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.utils.EpoxyHolderUtils
import conversation.messages.epoxy.GroupPositionAware
import conversation.messages.epoxy.SelectableItem2

/**
 * This class is an ItemDecoration to set the spacing between message rows based on their position in the group (top vs bottom chat bubble row)
 */
class MessageSpacingDecoration(
  private val outerSpacing: Int = 0,
  private val innerSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
  private val bubbleSpacing: Int
    get() = halfOuterSpacing

  /**
   * When false, the last item gets no bottom offset instead of outerSpacing; this is read on each
   * getItemOffsets call.
   */
  var includeLastBottom = true

  private val halfOuterSpacing: Int
    get() = outerSpacing / 2

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // Cleared first so the early return below leaves zero offsets.
    outRect.setEmpty()

    // Views without an adapter position get no offsets
    val position = parent.getChildAdapterPosition(view)
    if (position == RecyclerView.NO_POSITION) {
      return
    }
    val holder = EpoxyHolderUtils.findEpoxyHolder(view)
    val model = holder?.model
    // A selected SelectableItem2 gets innerSpacing on top, but a MIDDLE or TALE group position
    // below replaces it.
    var top = if (model is SelectableItem2 && model.isSelected) innerSpacing else halfOuterSpacing
    var bot = halfOuterSpacing

    if (model is GroupPositionAware) {
      // With outerSpacing 16, a MIDDLE row gets 8 on top and 8 on the bottom.
      if (model.type == GroupPositionAware.GroupPosition.MIDDLE || model.type == GroupPositionAware.GroupPosition.TALE) {
        top = bubbleSpacing
      }

      if (model.type == GroupPositionAware.GroupPosition.MIDDLE || model.type == GroupPositionAware.GroupPosition.HEAD) {
        bot = bubbleSpacing
      }
    }
    val itemCount = state.itemCount
    // Position 0 always gets the full outerSpacing on top, overriding the selection and group
    // rules.
    outRect.top = if (position == 0) outerSpacing else top
    // The last row is found by comparing against state.itemCount, not the adapter count.
    outRect.bottom = if (position == itemCount - 1) {
      if (includeLastBottom) outerSpacing else 0
    } else {
      bot
    }
  }
}
