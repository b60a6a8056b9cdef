/*
 * Static helpers for views: dp conversion, fade and alpha animations, theme colors, drawable
 * conversion and rotation, delayed press feedback, keyboard focus and header elevation. Fades that
 * first cancel the view's ViewCompat animation rely on a cancelled animation dropping its
 * withEndAction runnable, so an older fade-out cannot hide a view that was just faded in.
 * setClickListener and bindLongClickListener record their targets in a list kept as a tag on a
 * root view. clearClickListeners walks that list and empties it, so both sides must pass the same
 * root.
 */
package app.viewutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zalrelin.messenger.R;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {
    /**
     * Scales dp by the display density and rounds to the nearest pixel: at density 2.625, 16 dp
     * gives 42, and 10 dp gives 26.25, which rounds to 26.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        ));
    }

    /**
     * Shows the view at once and starts the fade-in animation resource after offset milliseconds;
     * a view Animation changes only how the view is drawn, not its alpha property.
     */
    public static void fadeInWithOffset(View view, long offset) {
        ViewCompat.animate(view).cancel();
        view.setVisibility(View.VISIBLE);

        Animation fadeIn = AnimationUtils.loadAnimation(view.getContext(), AnimResIds.fadeInAnim);
        fadeIn.setStartOffset(offset);
        view.startAnimation(fadeIn);
    }

    public static void fadeIn(View view) {
        ViewCompat.animate(view).cancel();
        // Starting from alpha 0 makes each fade-in cover the full range, even for a view that is
        // already shown.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        // withLayer uses a hardware layer only while the animation runs; durations from
        // IntegerResIds are read as milliseconds.
        ViewCompat.animate(view)
                .alpha(1.0f)
                .withLayer()
                .setDuration(view.getContext().getResources().getInteger(IntegerResIds.showDuration))
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    /**
     * Forces alpha 1 and VISIBLE first, so a GONE view reappears opaque before it fades. It ends
     * GONE at alpha 0 unless the animation is cancelled, which drops the end action and leaves the
     * view visible.
     */
    public static void fadeOut(View view) {
        ViewCompat.animate(view).cancel();
        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .alpha(0.0f)
                .withLayer()
                .setDuration(view.getContext().getResources().getInteger(IntegerResIds.hideDuration))
                .setInterpolator(new FastOutSlowInInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    /**
     * Resolves colorAccent through the theme, following references, and returns the packed color
     * held in data.
     */
    public static int getAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true);

        return typedValue.data;
    }

    /**
     * Returns null for null, and returns a BitmapDrawable's own bitmap when it has one, so that
     * result is shared with the drawable; other drawables are drawn into a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // A ColorDrawable reports an intrinsic size of -1, so it becomes a 1x1 bitmap of its
        // color.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Same lookup as getAccentColor, for the attribute in AttrResIds.
     */
    public static int getThemeColorAttr(Context context) {
        int attr = AttrResIds.themeColorAttr;
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);

        return typedValue.data;
    }

    /**
     * An angle of exactly 0 returns the argument itself; any other angle, in degrees, wraps it in
     * a one-layer LayerDrawable that rotates the canvas while drawing.
     */
    public static Drawable rotatedDrawable(Drawable drawable, final float angle) {
        if (angle == 0) {
            return drawable;
        }
        return new LayerDrawable(new Drawable[]{drawable}) {
            @Override
            public void draw(Canvas canvas) {
                canvas.save();
                // The pivot is the center of the intrinsic size, not of the bounds, so a 24x24
                // drawable turns about (12, 12); save and restore keep the rotation off any later
                // drawing.
                canvas.rotate(angle, drawable.getIntrinsicWidth() / 2.0f, drawable.getIntrinsicHeight() / 2.0f);
                super.draw(canvas);
                canvas.restore();
            }
        };
    }

    /**
     * Shows the pressed state now and, after the tap timeout, clears it and calls performClick, so
     * the listener runs only once the press has been seen.
     */
    public static void pressFeedback(final View view) {
        view.setPressed(true);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setPressed(false);
                view.performClick();
            }
        }, ViewConfiguration.getTapTimeout());
    }

    /**
     * Unlike fadeOut, it neither cancels nor changes visibility, so the view keeps its space at
     * alpha 0; animate false sets the duration to 0, skipping the visible fade.
     */
    public static void fadeOutAnimated(View view, boolean animate) {
        ViewCompat.animate(view)
                .alpha(0.0f)
                .withLayer()
                .setDuration(animate ? view.getContext().getResources().getInteger(IntegerResIds.slowDuration) : 0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    public static void animateAlpha(View view, float alpha, boolean animate) {
        ViewCompat.animate(view)
                .alpha(alpha)
                .withLayer()
                .setDuration(animate ? view.getContext().getResources().getInteger(IntegerResIds.slowDuration) : 0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    /**
     * Sets GONE when the delayed fade-out animation resource ends; the alpha property stays
     * unchanged, so a view made VISIBLE later shows at its old alpha.
     */
    public static void fadeOutAndHide(final View view, long delay) {
        ViewCompat.animate(view).cancel();
        view.setVisibility(View.VISIBLE);

        Animation fadeOut = AnimationUtils.loadAnimation(view.getContext(), AnimResIds.fadeOutAnim);
        fadeOut.setStartOffset(delay);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeOut);
    }

    /**
     * Fades from the current alpha, not from 1. At the end, remove true detaches the view if it
     * still has a parent, and false sets it GONE; alpha is 0 in both cases.
     */
    public static void fadeOutAndHideOrRemove(final View view, final boolean remove) {
        ViewCompat.animate(view).cancel();
        ViewCompat.animate(view)
                .alpha(0.0f)
                .withLayer()
                .setDuration(view.getContext().getResources().getInteger(IntegerResIds.hideDuration))
                .setInterpolator(new FastOutSlowInInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (remove) {
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.removeView(view);
                            }
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                })
                .start();
    }

    /**
     * Sets the listener on target and remembers target on root, so that clearClickListeners(root)
     * removes every listener set through root when a recycled view is unbound. A null listener
     * clears the target's listener.
     */
    public static void setClickListener(View root, View target, @Nullable View.OnClickListener listener) {
        target.setOnClickListener(listener);
        // Duplicates are kept: binding a target twice lists it twice, which only nulls its
        // listeners twice later.
        targetsOf(root).add(target);
    }

    /**
     * The long-press counterpart of setClickListener; clearClickListeners(root) removes it too.
     */
    public static void bindLongClickListener(View root, View target, @Nullable View.OnLongClickListener listener) {
        target.setOnLongClickListener(listener);
        targetsOf(root).add(target);
    }

    /**
     * Removes the click and long-click listeners of every view set through root (root included).
     */
    public static void clearClickListeners(View root) {
        List<View> targets = targetsOf(root);
        // Adds root so its own listeners are cleared too, and only once even if it was also bound
        // as a target; the emptied list stays on the tag for reuse.
        if (!targets.contains(root)) {
            targets.add(root);
        }
        for (View target : targets) {
            target.setOnClickListener(null);
            target.setOnLongClickListener(null);
        }
        targets.clear();
    }

    /**
     * Lazily creates the list and stores it as root's tag under R.id.click_targets, replacing any
     * non-List tag stored under that key.
     */
    @SuppressWarnings("unchecked")
    private static List<View> targetsOf(View root) {
        Object tag = root.getTag(R.id.click_targets);
        if (tag instanceof List) {
            return (List<View>) tag;
        }
        List<View> targets = new ArrayList<>();
        root.setTag(R.id.click_targets, targets);
        return targets;
    }

    /**
     * Gives the view focus and shows the soft keyboard for it.
     */
    public static void focus(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service, focus is still requested but no keyboard appears.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Raises the header as a sheet slides open: offset 0 gives no elevation and a hidden shadow,
     * offset 1 the full elevation and an opaque shadow.
     */
    public static void applyElevation(float offset, float elevation, View header, View shadow) {
        // Values are used without clamping: offset 0.5 with elevation 8 gives header elevation 4
        // and shadow alpha 0.5.
        ViewCompat.setElevation(header, elevation * offset);
        shadow.setAlpha(offset);
    }
}
