/*
 * Text view that consumes a touch only when it lands on a ClickableSpan, so other touches fall
 * through to parents. onTouchEvent clears handled, runs the normal handling, which calls the
 * movement method, and returns handled. TouchThroughLinkMovementMethod sets handled when a span is
 * hit. handled therefore becomes true only when that method is the view's movement method.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TouchThroughTextView extends AppCompatTextView {

    public TouchThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set by TouchThroughLinkMovementMethod during super.onTouchEvent and read right after it.
     */
    public boolean handled;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handled = false;
        // The superclass result is ignored. Only a span hit makes the view claim the touch.
        super.onTouchEvent(event);
        return handled;
    }

    public static class TouchThroughLinkMovementMethod extends LinkMovementMethod {

        static TouchThroughLinkMovementMethod instance;

        /**
         * A single shared instance, created on first use.
         */
        public static TouchThroughLinkMovementMethod getInstance() {
            if (instance == null)
                instance = new TouchThroughLinkMovementMethod();

            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();

            // Only up and down are hit-tested. Other actions go to LinkMovementMethod.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // The touch is turned into layout coordinates: padding is taken off and scroll is
                // added. A touch at x 50 with 16 padding and scrollX 10 gives 44.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Spans covering the touched offset are collected, and only the first one is acted
                // on.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On down the span's text is selected, and the click waits for the up.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }

                    if (widget instanceof TouchThroughTextView) {
                        ((TouchThroughTextView) widget).handled = true;
                    }

                    return true;
                } else {
                    // On a miss the selection is cleared and Touch still handles the event, but
                    // false is returned and handled stays false.
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }

            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
