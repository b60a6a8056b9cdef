/*
 * Flow layout that places visible children left to right, wrapping to a new line when the next one
 * would pass the right padding, up to maxLines lines with configurable gaps. onMeasure runs the
 * same wrapping to size itself, and onLayout repeats it with the final bounds, collapsing every
 * child past the line limit to an empty rectangle. An optional EllipsisCallbacks then supplies an
 * overflow view and is told how many children it stands for, while more children are hidden from
 * the end until that view fits the last line. The overflow view is measured here but neither added
 * nor positioned by this class.
 */
package com.zalrelin.messenger.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zalrelin.messenger.R.styleable as StyleableAttrs
import kotlin.math.max
import kotlin.math.min

class TagsLayout : ViewGroup {
    companion object {
        /**
         * Picks the size for one axis: EXACTLY takes the parent size, AT_MOST takes the content
         * size capped by it, and UNSPECIFIED takes the content size; e.g. AT_MOST 500 with content
         * 320 gives 320, while EXACTLY 500 gives 500.
         */
        private fun resolve(size: Int, mode: Int, contentDimension: Int): Int {
            return when (mode) {
                View.MeasureSpec.EXACTLY -> {
                    size
                }
                View.MeasureSpec.AT_MOST -> {
                    min(
                        contentDimension,
                        size
                    )
                }
                else -> contentDimension
            }
        }
    }

    private var verticalSpacing: Int = 0
    private var horizontalSpacing: Int = 0
    /**
     * Lines used by the last layout pass, or 0 with no children.
     */
    private var lineCount = 0

    /**
     * Defaults to 1, so without the attribute all children share one line.
     */
    private var maxLines = 1

    /**
     * Changing the callbacks requests a new layout so the ellipsis pass runs again with the new
     * provider.
     */
    var ellipsisCallbackProvider: EllipsisCallbacks? = null
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Per overflowing layout: createEllipsisView once, onEllipsisUpdated with the starting hidden
     * count and again after each extra child is hidden, then onEllipsisShown once.
     */
    interface EllipsisCallbacks {
        fun onEllipsisUpdated(context: Context, ellipsisView: View, count: Int)
        fun createEllipsisView(context: Context): View
        fun onEllipsisShown(hiddenViews: Int)
    }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        // Default style and resource are passed as 0 here, so only the XML and theme supply
        // values; the TypedArray is recycled only after all three reads.
        val array = context.theme.obtainStyledAttributes(attr, StyleableAttrs.TagsLayout, 0, 0)
        verticalSpacing = array.getDimensionPixelSize(StyleableAttrs.TagsLayout_verticalSpacing, 0)
        horizontalSpacing = array.getDimensionPixelSize(StyleableAttrs.TagsLayout_horizontalSpacing, 0)
        maxLines = array.getInt(StyleableAttrs.TagsLayout_maxLines, 1)
        array.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount == 0) {
            lineCount = 0
            return
        }


        // Local count starting at 1 for the first line; it shadows the field and is copied into it
        // at the end.
        var lineCount = 1
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        // Right bound in this view's own coordinates, the space child.layout works in.
        val right = r - l - paddingRight
        var xOffset = paddingLeft
        var yOffset = paddingTop
        var childBottom = paddingTop
        var ellipsizedViewsCount = 0

        loop@ for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            val leftMargin: Int
            val rightMargin: Int

            val params = child.layoutParams
            if (params is MarginLayoutParams) {
                leftMargin = params.marginStart
                rightMargin = params.marginEnd
            } else {
                leftMargin = 0
                rightMargin = 0
            }

            // The wrap test ignores the child's right margin and spacing; e.g. right 300, xOffset
            // 250 and width 60 with no margin wraps because 310 > 300.
            if (xOffset + leftMargin + child.measuredWidth > right) {
                // At the limit this child and every later one, GONE ones included, count as
                // ellipsized; e.g. 10 children stopping at index 7 gives 3.
                if (lineCount >= maxLines) {
                    // we're hitting the maxLines count, so start adding elements for the ellipsis calculation
                    ellipsizedViewsCount = childCount - i
                    break@loop
                } else {
                    // the next line starts below the last laid out child
                    yOffset = childBottom + verticalSpacing
                    lineCount++
                    xOffset = paddingLeft
                }
            }
            val childLeft = xOffset + leftMargin
            val childRight = childLeft + child.measuredWidth
            // The next line's top comes from the most recently placed child's bottom, not from the
            // tallest child on the line.
            childBottom = yOffset + child.measuredHeight
            child.layout(childLeft, yOffset, childRight, childBottom)
            // xOffset therefore carries a trailing horizontalSpacing after the last placed child.
            xOffset += leftMargin + rightMargin + child.measuredWidth + horizontalSpacing
        }

        if (ellipsizedViewsCount > 0) {
            var i = childCount - ellipsizedViewsCount
            var j = i - 1

            // Zero-size bounds take the overflowed children out of view without changing their
            // visibility.
            while (i < childCount) {
                // hide the remaining views you don't want to display
                getChildAt(i).layout(0, 0, 0, 0)
                ++i
            }

            ellipsisCallbackProvider?.let { ellipsisCallbackProvider ->
                val ellipsisView = ellipsisCallbackProvider.createEllipsisView(context)
                ellipsisCallbackProvider.onEllipsisUpdated(context, ellipsisView, ellipsizedViewsCount)

                // Space left on the last line, with the trailing spacing already taken out.
                var availableWidth = right - xOffset

                // The ellipsis view may be as wide as the right bound and as tall as the height
                // minus bottom padding.
                val widthAtMost = MeasureSpec.makeMeasureSpec(right, MeasureSpec.AT_MOST)
                val heightAtMost = MeasureSpec.makeMeasureSpec(b - t - paddingBottom, MeasureSpec.AT_MOST)
                measureChild(
                    ellipsisView,
                    widthAtMost,
                    heightAtMost
                )
                // Each hidden child frees the span from its left edge to the right bound, and the
                // count passed to the callback rises by one. For example, with 10 children and 7
                // placed, j starts at 6. Hiding child 6 makes the count 10 - 5 - 1 = 4. The loop
                // stops once no child below index 0 remains to hide.
                while (availableWidth < ellipsisView.measuredWidth && j >= 0) {
                    // make room for the ellipsis by hiding the last item that we haven't hidden deliberately
                    val targetView = getChildAt(j)
                    // The freed span starts at the hidden child's left edge, so the margin and
                    // spacing before it are not regained.
                    availableWidth = right - targetView.left
                    targetView.layout(0, 0, 0, 0)
                    --j
                    ellipsisCallbackProvider.onEllipsisUpdated(context, ellipsisView, childCount - j - 1)
                    measureChild(
                        ellipsisView,
                        widthAtMost,
                        heightAtMost
                    )
                }
                // Passes j, the index of the last child still shown (-1 when none is); the callers
                // keep children 0..j and count the rest into the ellipsis.
                ellipsisCallbackProvider.onEllipsisShown(j)
            }
        }
        // Also stored when children were ellipsized; only the empty case above skips it.
        this.lineCount = lineCount
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Without a width limit the bound is Int.MAX_VALUE, so no child wraps and everything is
        // measured on one line.
        val selfWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            Int.MAX_VALUE
        }

        var xOffset = paddingLeft
        var yOffset = paddingTop
        var childBottom = paddingTop
        val paddingRight = paddingRight
        val boundedWidth = selfWidth - paddingRight
        val childCount = childCount
        var maxWidth = 0
        var lineCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            // measureChild takes this layout's padding off the given specs but not the child's
            // margins.
            measureChild(
                child,
                widthMeasureSpec,
                heightMeasureSpec
            )
            var leftMargin = 0
            var rightMargin = 0
            // Uses left and right margins where onLayout uses start and end margins; the two agree
            // in left-to-right layouts.
            if (child.layoutParams is MarginLayoutParams) {
                leftMargin = (child.layoutParams as MarginLayoutParams).leftMargin
                rightMargin = (child.layoutParams as MarginLayoutParams).rightMargin
            }
            if (xOffset + leftMargin + child.measuredWidth > boundedWidth) {
                // Here wraps are counted from 0 while onLayout counts lines from 1, so both allow
                // maxLines lines; e.g. maxLines 2 allows one wrap. Past the limit children stay on
                // the last line and keep widening maxWidth.
                if (lineCount < maxLines - 1) {
                    xOffset = paddingLeft
                    // the next line starts below the last measured child
                    yOffset = childBottom + verticalSpacing
                    lineCount++
                }
            }
            val childLeft = xOffset + leftMargin
            val childRight = childLeft + child.measuredWidth
            childBottom = yOffset + child.measuredHeight
            maxWidth = max(maxWidth, childRight)
            xOffset += leftMargin + rightMargin + child.measuredWidth + horizontalSpacing
            // Only the last index adds its right margin; if that child is GONE this step never
            // runs.
            if (i == childCount - 1) {
                maxWidth += rightMargin
            }
        }

        // Padding closes the content extent; e.g. paddingTop 8, one line of 40-tall children and
        // paddingBottom 8 gives a childBottom of 56.
        maxWidth += paddingRight
        childBottom += paddingBottom

        // resolve caps the content size by the parent's limits, so under AT_MOST a row wider than
        // the limit reports only the limit.
        setMeasuredDimension(
            resolve(
                widthSize, widthMode, maxWidth
            ),
            resolve(
                heightSize, heightMode, childBottom
            )
        )
    }

}
