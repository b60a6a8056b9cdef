/*
 * Offers the swipe gestures of a thread row as accessibility actions. When the node info is built,
 * actions are added according to the controller's swipe permissions and the thread's state. When
 * an action runs, each of the five action ids calls one controller callback with the row's edge
 * and reports it handled. Any other action goes to the default delegate.
 */
package com.zalrelin.messenger.inbox.threads

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType
import com.zalrelin.messenger.utils.ContactUtils
import app.conversation.models.ThreadRowItem

class AccessibilityDelegate internal constructor(
  private val controller: Controller,
  private val item: ThreadRowItem,
  private val type: ThreadConnectionEmptyStateType
) : AccessibilityDelegateCompat() {
  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat
  ) {
    super.onInitializeAccessibilityNodeInfo(host, info)

    // The label is read from the thread's current unread flag, so the action text follows the
    // thread's state.
    if (controller.swipePermissions.allowSwipeMarkRead) {
      val label = controller.resources.getString(
        ContactUtils.getReadLabel(item.edge().node.unread)
      )
      info.addAction(
        AccessibilityActionCompat(
          R.id.action_unread,
          "Mark $label"
        )
      )
    }

    // Archive, resolve, star and detail are offered only when swiping from the right is allowed.
    if (controller.swipePermissions.allowedSwipeFromRight) {
      // Archive also needs the thread itself to allow it, and its label follows the archived flag.
      if (controller.swipePermissions.allowSwipeArchive &&
        item.edge().node.allowArchive) {
        val label = controller.resources.getString(
          ContactUtils.getArchiveLabel(item.edge().node.archived)
        )
        info.addAction(
          AccessibilityActionCompat(
            R.id.action_archive,
            "$label Conversation"
          )
        )
      }

      // All three conditions must hold: for example, a thread with unresolvedPageCount 0, or a
      // list whose type is not PAGES, gets no resolve action.
      if (controller.swipePermissions.allowSwipeResolve &&
        item.edge().node.unresolvedPageCount > 0 &&
        type == ThreadConnectionEmptyStateType.PAGES) {
        info.addAction(
          AccessibilityActionCompat(
            R.id.action_resolve,
            "Resolve"
          )
        )
      }

      if (controller.swipePermissions.allowSwipeStar) {
        val label = controller.resources.getString(
          ContactUtils.getStarLabel(item.edge().node.starred)
        )
        info.addAction(
          AccessibilityActionCompat(
            R.id.action_star,
            "Mark $label"
          )
        )
      }

      // Detail has no permission check of its own beyond the right-swipe check.
      info.addAction(
        AccessibilityActionCompat(
          R.id.action_more,
          "Detail"
        )
      )
    }
  }

  override fun performAccessibilityAction(
    host: View,
    action: Int,
    args: Bundle?
  ): Boolean {
    // Returning true tells the accessibility service that the action was handled.
    return when (action) {
      R.id.action_archive -> {
        controller.callBack.onThreadFlagged(item.edge())
        true
      }
      R.id.action_more -> {
        controller.callBack.onThreadArchived(item.edge())
        true
      }
      R.id.action_resolve -> {
        controller.callBack.onThreadMarkedRead(item.edge())
        true
      }
      R.id.action_star -> {
        controller.callBack.onThreadSnoozed(item.edge())
        true
      }
      R.id.action_unread -> {
        controller.callBack.onThreadSwipedClosed(item.edge())
        true
      }
      else -> {
        // Other ids, including standard actions such as click, get the default handling.
        super.performAccessibilityAction(host, action, args)
      }
    }
  }
}
