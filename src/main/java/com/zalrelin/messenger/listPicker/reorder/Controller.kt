/*
 * Builds the reorder list as Epoxy models: a disabled hint row, then one row per entry of items,
 * in list order. Touching a row's leading icon reports that row's view holder to the
 * ViewHolderCallback so the owner can start a drag. moveField keeps items in step with each move
 * and then rebuilds. items must be assigned before the first build.
 */
package com.zalrelin.messenger.listPicker.reorder

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EpoxyHolderUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import folders2.DraggableItemModel_ as FolderListItemModel_
import app.ui.models.TextItem_ as TextHolder_
class Controller (
    private val context: Context,
    private val resources: Resources,
    private val callBack: ViewHolderCallback
) : AsyncEpoxyController() {
    interface ViewHolderCallback {
        fun onHolderBound(holder: RecyclerView.ViewHolder)
    }

    data class SimpleListItem(
        val id: String,
        val ordinal: Int,
        val title: String,
        val badge: Int,
        val icon: Int,
        val notificationEnabled: Boolean,
    )

    /**
     * Holds the current display order; moveField replaces it with a reordered copy rather than
     * changing it in place.
     */
    lateinit var items: List<SimpleListItem>

    // Replaces the "@" placeholder in the hint with the drag handle icon
    private val helpText: SpannedString by lazy {
        val spannedString = SpannableStringBuilder()
        spannedString.append(resources.getString(R.string.drag_hint))
        /**
         * The image span covers only the first "@" in the string.
         */
        val index = spannedString.indexOf("@")
        spannedString.setSpan(
            ImageSpan(context, R.drawable.ic_drag_handle_black_24dp, ImageSpan.ALIGN_BOTTOM),
            index,
            index+1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        SpannedString(spannedString)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun buildModels() {
        // The hint row always sits at adapter position 0, which is why moveField subtracts one
        // from positions.
        TextHolder_().apply {
            this.id("description")
            this.text(helpText)
            this.textColor(ContextCompat.getColor(context, R.color.neutral_5))
            this.textSizeOverride(14f)
            this.enabled(false)
        }.also { add(it) }

        val tintColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutral_10))
        items.forEach { item ->
            FolderListItemModel_()
                .id(item.id)
                .text(item.title)
                .badge(item.badge)
                .editable(false)
                .icon(item.icon)
                .notificationEnabled(item.notificationEnabled)
                .tint(tintColor)
                .onBind { _, it, _ ->
                    it.binding.leadingIcon!!.setVisibilityIfChanged(View.VISIBLE)
                    // Only ACTION_DOWN reports the holder, but returning true consumes every event
                    // delivered to the icon.
                    it.binding.leadingIcon!!.setOnTouchListener { _, ev ->
                        if (ev.action == MotionEvent.ACTION_DOWN) {
                            val viewHolder = EpoxyHolderUtils.findEpoxyHolder(it.binding.root)
                            if (viewHolder != null) {
                                callBack.onHolderBound(viewHolder)
                            }
                        }
                        true
                    }
                }
                .onUnbind { _, it ->
                    it.binding.leadingIcon!!.setOnTouchListener(null)
                }
                .also { add(it) }
        }
    }

    /**
     * from and to are adapter positions that count the hint row, so each is shifted down by one
     * and clamped to the item range. Example: with 4 items, from=4 and to=1 become indices 3 and
     * 0, and a to of 0 (the hint row) is also clamped to 0.
     */
    fun moveField(from: Int, to: Int) {
        val size = items.size
        val itemsMutable = items.toMutableList()
        DialogUtils.moveItem(itemsMutable, (from - 1).coerceIn(0, size - 1), (to - 1).coerceIn(0, size - 1))
        items = itemsMutable
        // Rebuilding makes the models match the new order of items.
        requestModelBuild()
    }
}
