/*
 * Lays children left to right and wraps them onto new rows, like words in a paragraph. onMeasure
 * does all the placement: it measures each child, picks its row and stores its top-left corner in
 * the child's FlowLayoutParams x and y. onLayout only reads those fields, so it relies on a
 * measure pass having run first. Gaps use the layout's horizontal spacing unless a child sets its
 * own, and a child can force the next one onto a new row. Lines showing spacing and forced breaks
 * are drawn only when DEBUG_DRAW is true.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.StyleableAttrs;

public class FlowLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;

    private Paint linePaint;

    private static final boolean DEBUG_DRAW = false;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.FlowLayout);
        try {
            // Indices 0 and 3 of the FlowLayout styleable; both spacings default to 0 when not set
            // in XML.
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(3, 0);
        } finally {
            a.recycle();
        }

        // This paint is used only by the debug lines in drawChild.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xFFFF0000);
        linePaint.setStrokeWidth(2);
    }

    @Override
    protected FlowLayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    protected FlowLayoutParams generateLayoutParams(LayoutParams p) {
        // Only width and height are copied, and this constructor leaves itemSpacing at 0 rather
        // than -1, so such children get no gap instead of horizontalSpacing.
        return new FlowLayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) above, so the casts to FlowLayoutParams elsewhere
        // hold.
        return p instanceof FlowLayoutParams;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
        // Draws a bracket across the child's own spacing, starting at its right edge and halfway
        // down its height.
        if (DEBUG_DRAW && params.itemSpacing > 0) {
            float x = child.getRight();
            float y = child.getTop() + child.getHeight() / 2f;

            canvas.drawLine(x, y - 4, x, y + 4, linePaint);
            canvas.drawLine(x, y, x + params.itemSpacing, y, linePaint);
            canvas.drawLine(x + params.itemSpacing, y - 4, x + params.itemSpacing, y + 4, linePaint);
        }

        // A forced break is marked with a small L shape at the child's right edge.
        if (DEBUG_DRAW && params.forceNewLine) {
            float x = child.getRight();
            float y = child.getTop() + child.getHeight() / 2f;

            canvas.drawLine(x, y, x, y + 6, linePaint);
            canvas.drawLine(x, y + 6, x + 6, y + 6, linePaint);
        }
        return more;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            // Uses the positions stored during onMeasure; children are never placed from l, t, r
            // or b.
            child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Right limit in content coordinates; curX starts at the left padding and is compared
        // against it.
        int sizeWidth  = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        // True for EXACTLY and AT_MOST; with UNSPECIFIED every child stays on one row.
        boolean isWrap = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int maxWidth = 0;
        int maxHeight = 0;

        int curX = paddingLeft;
        int curY = paddingTop;

        boolean newLine = false;
        boolean forcedNewLine = false;

        // Holds the current child's spacing so the trailing gap can be taken off a row's width.
        int sw = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();

            sw = horizontalSpacing;
            // A per-child value of 0 or more overrides the layout spacing; the XML default of -1
            // falls back.
            if (lp.itemSpacing >= 0)
                sw = lp.itemSpacing;

            // The test uses only the child's width, not the gap after it; forcedNewLine is the
            // previous child's flag, so forceNewLine breaks before the child that follows.
            if (isWrap && (forcedNewLine || curX + child.getMeasuredWidth() > sizeWidth)) {
                curY += maxHeight + verticalSpacing;

                // Example: two 100 px children with spacing 10 and no padding leave curX at 220,
                // so the row counts as 210 px wide.
                maxWidth = Math.max(maxWidth, curX - sw);

                curX = paddingLeft;
                maxHeight = 0;
                newLine = true;
            } else {
                newLine = false;
            }

            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());

            lp.x = curX;
            lp.y = curY;

            curX += child.getMeasuredWidth() + sw;

            // Kept for the next iteration, where it forces that child onto a new row.
            forcedNewLine = lp.forceNewLine;
        }

        // Adds the last row, which the loop never closes.
        maxWidth = Math.max(maxWidth, curX - sw);

        maxWidth = maxWidth + getPaddingRight();
        // Top of the last row plus its tallest child plus the bottom padding.
        maxHeight = curY + maxHeight + getPaddingBottom();

        // resolveSize returns the spec size under EXACTLY and caps the value to it under AT_MOST.
        maxWidth = resolveSize(maxWidth, widthMeasureSpec);
        maxHeight = resolveSize(maxHeight, heightMeasureSpec);

        setMeasuredDimension(maxWidth, maxHeight);
    }

    public static class FlowLayoutParams extends ViewGroup.LayoutParams {

        public boolean forceNewLine;

        public int itemSpacing;

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, StyleableAttrs.FlowLayout_Layout);
            try {
                // -1 marks "not set" so onMeasure falls back to horizontalSpacing.
                itemSpacing = a.getDimensionPixelSize(1, -1);
                forceNewLine = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }

        /**
         * Written by onMeasure and read by onLayout; they are not read from XML.
         */
        int x, y;
    }
}
