/*
 * View helpers for fonts, long-press hints, tinting and filling a container from an adapter, many
 * of them one-line calls to a View setter. setLongClickToast turns a long press into a toast
 * placed near the view. addViewsFromAdapter inserts each binding's root view at a fixed index.
 * Typefaces are looked up by font path through FontUtils.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.ui.widgets.TouchInterceptingFrameLayout;

import java.util.List;

public class FontUtils2 {

    public static void updateItems(ViewGroup group, List<Object> items) {
    }

    /**
     * Makes the view long-clickable and replaces any long-click listener it had; the handler
     * returns true, so the press is consumed.
     */
    public static void setLongClickToast(View view, String content) {
        view.setLongClickable(true);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                int[] screenPos = new int[2];
                Rect displayFrame = new Rect();
                v.getLocationOnScreen(screenPos);
                v.getWindowVisibleDisplayFrame(displayFrame);
                Context context = v.getContext();
                int width = v.getWidth();
                int height = v.getHeight();
                int midY = screenPos[1] + height / 2;
                int midX = screenPos[0] + width / 2;
                // With Gravity.END the x offset counts from the end edge, which in left-to-right
                // layouts is the right edge of the screen, so the center is mirrored: midX 300 on
                // a 1080 px screen becomes 780. In right-to-left layouts the end edge is the left
                // one, so midX stays as it is.
                if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    midX = context.getResources().getDisplayMetrics().widthPixels - midX;
                }
                Toast cheatSheet = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                // Chooses where to place the toast by comparing the view's vertical center with
                // the height of the visible frame.
                if (midY < displayFrame.height()) {
                    // Show along the top
                    cheatSheet.setGravity(Gravity.END | Gravity.TOP,
                            midX, screenPos[1] + height - displayFrame.top);
                } else {
                    // Show along the bottom center
                    cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,                            0, height);
                }
                cheatSheet.show();
                return true;
            }
        });
    }

    /**
     * Walks the adapter backwards and inserts each root at startIndex, so each later insert pushes
     * the earlier ones down and the final order matches the adapter. Example: items 0, 1, 2 at
     * index 2 end up as children 2, 3, 4 in that order. Null bindings are skipped, and a null or
     * empty adapter adds nothing.
     */
    public static void addViewsFromAdapter(ViewGroup container, ClickHandler adapter, LayoutInflater inflater, int startIndex) {
        if (adapter != null && adapter.size() > 0) {
            for (int i = adapter.size() - 1; i >=0; i--) {
                ViewDataBinding binding = adapter.getViewDataBinding(container.getContext(), inflater, container, i);
                if (binding != null) {
                    container.addView(binding.getRoot(), startIndex);
                }
            }
        }
    }

    public static void setInputFont(TextInputLayout view, String fontPath) {
        // Sets the typeface on the TextInputLayout itself, looked up by path through FontUtils.
        Typeface typeface = FontUtils.getInstance().getTypeface(fontPath);
        view.setTypeface(typeface);
    }

    public static void setFont(TextView view, String fontPath) {
        TextUtils2.applyTypeface(view, FontUtils.getInstance().getTypeface(fontPath));
    }

    public static void setInterceptTouch(TouchInterceptingFrameLayout view, boolean interceptTouch) {
        view.setInterceptTouch(interceptTouch);
    }

    public static void setMinWidth(View view, int value) {
        view.setMinimumWidth(value);
    }

    public static void setMinHeight(View view, int value) {
        view.setMinimumHeight(value);
    }

    public static void setActivatedState(View view, boolean activated) {
        view.setActivated(activated);
    }

    public static Drawable tintDrawable(Drawable source, @ColorInt int color) {
        // The drawable is mutated so the tint applies to this drawable alone; without it, other
        // drawables sharing the same state from the same resource would change too. The tint is on
        // the returned wrapper, not on source.
        Drawable wrapDrawable = DrawableCompat.wrap(source).mutate();
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable;
    }

    public static List<Object> emptyList(Object... objects) {
        return null;
    }
}
