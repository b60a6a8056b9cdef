package com.zalrelin.messenger.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import timber.log.Timber

/**
 * Draws a theme divider after each child. Epoxy models implementing Togglable can suppress it by
 * returning false from shouldDrawDivider.
 */
class DividerItemDecoration
/**
 * Creates a divider [RecyclerView.ItemDecoration] that can be used with a
 * [LinearLayoutManager].
 *
 * @param context Current context, it will be used to access resources.
 * @param orientation Divider orientation. Should be [.HORIZONTAL] or [.VERTICAL].
 */(
    context: Context,
    /**
     * Current orientation. Either [.HORIZONTAL] or [.VERTICAL].
     */
    private var orientation: Int
) : RecyclerView.ItemDecoration() {
    private var divider: Drawable?
    private val bounds = Rect()

    init {
        // With no listDivider in the theme, the decoration reserves no space and draws nothing
        // until setDivider is called.
        val a = context.obtainStyledAttributes(DIVIDER_ATTRS)
        divider = a.getDrawable(0)
        if (divider == null) {
            Timber.w("@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        // The TypedArray must be recycled once the drawable has been read.
        a.recycle()
        // Validates the constructor argument. Invalid values throw IllegalArgumentException.
        setOrientation(orientation)
    }

    /**
     * Sets the [Drawable] for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    fun setDivider(drawable: Drawable) {
        // Nothing requests a relayout here, so the new drawable applies on the next layout and
        // draw.
        divider = drawable
    }

    /** The same as [setDivider], under the name the androidx decoration (and the warning above) use. */
    fun setDrawable(drawable: Drawable) = setDivider(drawable)


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        // A VERTICAL list stacks items, so its divider is a horizontal line; the helper names
        // describe the line's shape.
        if (orientation == VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val paddingTop: Int
        val bottom: Int
        // With clipToPadding, dividers stay inside the padded area. Otherwise they span the full
        // height.
        if (parent.clipToPadding) {
            paddingTop = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, paddingTop, parent.width - parent.paddingRight, bottom)
        } else {
            paddingTop = 0
            bottom = parent.height
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)
            val epoxyViewHolder = viewHolder as? EpoxyViewHolder
            val model = epoxyViewHolder?.model
            // Non-Epoxy holders, and models that are not Togglable, always get a divider, unless
            // the holder opts out.
            if (viewHolder !is DividerOptOut && (model !is Togglable || model.shouldDrawDivider())) {
                val layoutManager = parent.layoutManager!!
                layoutManager.getDecoratedBoundsWithMargins(child, bounds)
                // Adding the rounded translationX lets the divider follow animating items.
                // Example: right 300, translationX 10.4, width 2 gives left 308 and right 310.
                val left = bounds.right + Math.round(child.translationX) - divider!!.intrinsicWidth
                val top = paddingTop
                val right = bounds.right + Math.round(child.translationX)
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)
            val epoxyViewHolder = viewHolder as? EpoxyViewHolder
            val model = epoxyViewHolder?.model
            if (viewHolder !is DividerOptOut && (model !is Togglable || model.shouldDrawDivider())) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Example: bounds.bottom 200, translationY -4.6, height 1 gives top 194 and bottom
                // 195.
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    // Space is reserved after every item, including the last one and items whose Togglable hides
    // the divider.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider
        if (drawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth, 0)
        }
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * [RecyclerView.LayoutManager] changes orientation.
     *
     * @param orientation [.HORIZONTAL] or [.VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        require(orientation == HORIZONTAL || orientation == VERTICAL) {
            ("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        this.orientation = orientation
    }

    companion object {
        /**
         * Horizontal orientation.
         */
        const val HORIZONTAL = LinearLayout.HORIZONTAL

        /**
         * Vertical orientation.
         */
        const val VERTICAL = LinearLayout.VERTICAL
        private val DIVIDER_ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }


    interface Togglable{
        fun shouldDrawDivider(): Boolean
    }

    /** A view holder (not an Epoxy one) whose row gets no divider, such as a list's description row. */
    interface DividerOptOut
}
