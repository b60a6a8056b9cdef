/*
 * Builds an Epoxy list with one row per picker item and, when showCreate is set, a trailing
 * "create new" row. Row taps, more-button taps and accessibility actions are all forwarded to the
 * Callback. The caller must assign items before any model build, because buildModels reads that
 * lateinit list. moveField replaces items with a reordered copy and requests a rebuild, so the
 * displayed rows follow the new order.
 */
package com.zalrelin.messenger.listPicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.DialogUtils
import folders2.DraggableItemModel
import folders2.DraggableItemModel_ as FolderListItemModel
import androidx.core.content.ContextCompat

class Controller(
  private val context: Context,
  private val resources: Resources,
  private val showCreate: Boolean = true,
  private val callBack: Callback,
) : AsyncEpoxyController() {

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException; moveField
   * replaces it with a new list rather than editing it in place.
   */
  lateinit var items: List<ListPickerItem>

  data class ListPickerItem(
    val id: String,
    val ordinal: Int,
    val title: String,
    val badge: Int,
    val icon: Int,
    val allowEdit: Boolean,
    val notificationEnabled: Boolean = true,
    val showNotificationControl: Boolean = false
  )

  @SuppressLint("ClickableViewAccessibility")
  override fun buildModels() {
    // Both color lists are built once per build and shared: neutral for item rows, blue for the
    // create row.
    val neutralColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutral_10))
    val blueColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_7))

    items.forEach {
      add(FolderListItemModel().apply {
        id(it.id)
        text(it.title)
        badge(it.badge)
        editable(true)
        icon(it.icon)
        notificationEnabled(it.notificationEnabled)
        tint(neutralColorStateList)
        onTap { _, _, _, _ -> callBack.onItemSelected(it) }
        // Passes the row's holder to the callback so the caller can start dragging that exact
        // view.
        onTapMore { _, holder, _, _ -> callBack.onItemDragStarted(it, holder!!) }
        onBind { _, holder, _ ->
          val binding = holder.binding
          val description: String
          // Badge and chip are hidden from accessibility services so only the root's combined
          // description below is announced.
          binding.badgeIcon!!.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
          )
          binding.chip!!.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
          )
          // For example, title "Work" with badge 3 gives "Work, contains 3 unread conversations";
          // a badge of 0 or less gives just "Work".
          if (it.badge > 0) {
            description = "${it.title}, contains ${it.badge} unread conversations"
          } else {
            description = it.title
          }
          binding.root.contentDescription = description

          // Custom accessibility actions for sharing, editing and deleting the list
          ViewCompat.setAccessibilityDelegate(binding.root, object : AccessibilityDelegateCompat() {
            // Share is always offered, while edit and delete are added only when the item allows
            // editing.
            override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
              super.onInitializeAccessibilityNodeInfo(view, info)
              info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_share, "Share ${it.title} List"))
              if (it.allowEdit) {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_edit, "Edit ${it.title} List"))
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_delete, "Delete ${it.title} List"))
              }
            }

            override fun performAccessibilityAction(
              host: View,
              action: Int,
              args: Bundle?
            ): Boolean {
              // Handled actions return true; any other action id falls through to the default
              // handling.
              when (action) {
                R.id.action_delete -> {
                  callBack.onDelete(it)
                  return true
                }
                R.id.action_edit -> {
                  callBack.onEdit(it)
                  return true
                }
                R.id.action_share -> {
                  callBack.onShare(it)
                  return true
                }
              }
              return super.performAccessibilityAction(host, action, args)
            }
          })
        }
      })
    }

    // The create row is appended after all items and is not draggable; its empty onTapMore makes
    // the more button do nothing.
    if (showCreate) {
      add(FolderListItemModel().apply {
        id("create_new")
        text(resources.getString(R.string.new_filter))
        icon(R.drawable.ic_plus)
        tint(blueColorStateList)
        draggable(false)
        notificationEnabled(false)
        onTap { _, holder, _, _ -> callBack.onCreateNew(holder!!) }
        onTapMore { _, _, _, _ -> }
      })
    }
  }

  fun moveField(from: Int, to: Int) {
    // Indexes are clamped into range, e.g. with 5 items max is 4, so from=7 becomes 4 and to=-1
    // becomes 0; with no items max is -1 and coerceIn throws IllegalArgumentException.
    val max = items.size - 1
    // Whatever DialogUtils.move does to the mutable copy becomes the new items list.
    items = items.toMutableList().also {
      DialogUtils.move(
        it,
        from.coerceIn(0, max),
        to.coerceIn(0, max)
      )
    }
    // A rebuild is needed because Epoxy does not watch items for changes.
    requestModelBuild()
  }

  interface Callback {
    fun onItemSelected(item: ListPickerItem)
    fun onItemDragStarted(item: ListPickerItem, holder: DraggableItemModel.DraggableItemHolder)
    fun onCreateNew(holder: DraggableItemModel.DraggableItemHolder)
    fun onEdit(item: ListPickerItem)
    fun onDelete(item: ListPickerItem)
    fun onShare(item: ListPickerItem)
  }
}
