/*
 * Shows content inside a Material bottom sheet hosted by a dialog window that fills the screen.
 * Each setContentView wraps the given view or layout in a freshly inflated container and takes a
 * new BottomSheetBehavior from its sheet; that behavior's hideable flag follows the cancelable
 * field, and hiding the sheet cancels the dialog. Sheet events pass through one internal callback
 * to any callbacks added by callers. Taps on the touch_outside view cancel when allowed, and an
 * optional back interceptor can consume back presses before default handling.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentBottomSheetDialog extends AppCompatDialog {

    /**
     * Optional; when set and it reports consuming the press, the dialog's default back handling is
     * skipped.
     */
    private BackHandlingActivity.BackInterceptor backPressedListener;
    /**
     * Null until the first setContentView; each later call replaces it with the behavior of the
     * new sheet.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Created lazily by addBottomSheetCallback; null means no listeners, which the forwarding
     * loops treat like an empty list.
     */
    private List<BottomSheetBehavior.BottomSheetCallback> bottomSheetCallbacks;
    /**
     * Kept alongside Dialog's own flag so the sheet's hideable state and the outside-tap check can
     * read it; starts true.
     */
    boolean cancelable = true;

    /**
     * Cancels the dialog once the sheet is hidden and forwards sheet events to the added callbacks.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // cancel() runs before the added callbacks hear of the HIDDEN state.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        cancel();
                    }
                    // A null or empty list skips forwarding; callbacks run in the order they were
                    // added.
                    if (CollectionUtils.isNotEmpty(bottomSheetCallbacks)) {
                        for (BottomSheetBehavior.BottomSheetCallback callback : bottomSheetCallbacks) {
                            callback.onStateChanged(bottomSheet, newState);
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    if (CollectionUtils.isNotEmpty(bottomSheetCallbacks)) {
                        for (BottomSheetBehavior.BottomSheetCallback callback : bottomSheetCallbacks) {
                            callback.onSlide(bottomSheet, slideOffset);
                        }
                    }
                }
            };

    /**
     * Construct a new bottom sheet dialog.
     *
     * @param context android context
     */
    public FragmentBottomSheetDialog(@NonNull Context context, int theme) {
        // The theme is resolved in a static helper because nothing may run before the superclass
        // constructor.
        super(context, resolveTheme(context, theme));
        // hide the title bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Resolve the theme to be used for the bottom sheet dialog. If no theme is supplied, the
     * bottomSheetDialogTheme of the context theme is used, else Theme.Design.Light.BottomSheetDialog.
     */
    private static int resolveTheme(@NonNull Context context, int theme) {
        // Example: theme 0 with a context theme that sets bottomSheetDialogTheme yields that
        // style's resource id; any nonzero theme is returned unchanged.
        if (theme == 0) {
            // If the provided theme is 0, then retrieve the bottomSheetDialogTheme from our theme
            TypedValue outValue = new TypedValue();
            // With resolveRefs true, references are followed so outValue.resourceId holds the
            // final style id.
            if (context.getTheme()
                    .resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                theme = outValue.resourceId;
            } else {
                // bottomSheetDialogTheme is not provided; we default to our light theme
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return theme;
    }

    /**
     * Add a callback which will be notified on sheet state and slide events.
     *
     * @param callback a {@link BottomSheetBehavior.BottomSheetCallback} to notified when the sheet position changes
     *     or is slid
     */
    public void addBottomSheetCallback(@NonNull BottomSheetBehavior.BottomSheetCallback callback) {
        // Duplicates are not filtered, so adding the same callback twice makes it fire twice per
        // event.
        if (bottomSheetCallbacks == null) {
            bottomSheetCallbacks = new ArrayList<>();
        }
        bottomSheetCallbacks.add(callback);
    }

    /**
     * Returns the underlying {@link BottomSheetBehavior}
     */
    @NonNull
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        // Returns null before setContentView has built a sheet.
        return behavior;
    }

    public void setBackPressedListener(BackHandlingActivity.BackInterceptor listener) {
        backPressedListener = listener;
    }

    @Override
    public void onBackPressed() {
        // A consuming interceptor stops the press here, so the dialog stays open whatever
        // cancelable is.
        if(backPressedListener != null && backPressedListener.consumesBackPress()) {
            return;
        }
        // Default handling cancels only when the dialog is cancelable.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filling the window lets the coordinator, including the touch_outside area, cover
        // everything around the sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a real change touches the behavior; before setContentView the value is just stored
        // and applied when the sheet is built.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling outside-close turns cancelable on so the outside-tap check can pass.
        if (cancel && !cancelable) {
            cancelable = true;
        }

        // Marking it loaded stops isCanceledOnTouchOutsideEnabled from overwriting this explicit
        // choice with the theme attribute.
        this.closeOnTouchOutside = cancel;
        this.closeOnTouchOutsideLoaded = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Every overload goes through createContentContainer; a layout id is inflated there, while
        // a view is used as given.
        super.setContentView(createContentContainer(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(createContentContainer(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(createContentContainer(0, view, params));
    }

    /**
     * Cached outside-close setting; only meaningful once closeOnTouchOutsideLoaded is true.
     */
    private boolean closeOnTouchOutside = true;
    private boolean closeOnTouchOutsideLoaded;

    private boolean isCanceledOnTouchOutsideEnabled() {
        // The first call reads windowCloseOnTouchOutside from the dialog theme, defaulting to true
        // when absent, and caches it; later calls skip the lookup.
        if (!closeOnTouchOutsideLoaded) {

            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            closeOnTouchOutside = a.getBoolean(0, true);
            // Returns the TypedArray to its pool, so it must not be read after this.
            a.recycle();
            closeOnTouchOutsideLoaded = true;
        }
        return closeOnTouchOutside;
    }

    private View createContentContainer(
            int layoutResId, @Nullable View view, @Nullable ViewGroup.LayoutParams params) {
        // Inflated with no parent, so the container is the root handed to super.setContentView.
        ViewGroup container =
                (ViewGroup)
                        View.inflate(
                                getContext(), R.layout.design_bottom_sheet_dialog, null);

        CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);
        // The layout is inflated against the coordinator for its layout params but not attached; a
        // non-null view wins over the id.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet);
        // Each call inflates a new sheet, so the callback and the hideable flag must be set again
        // on its behavior.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(bottomSheetCallback);
        behavior.setHideable(cancelable);
        // With params null the view keeps its own layout params or the FrameLayout defaults.
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        // We treat the CoordinatorLayout as outside the dialog though it is technically inside
        coordinator
                .findViewById(R.id.touch_outside)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // All three must hold: cancelable, still showing, and
                                // outside-close enabled. Example: after setCancelable(false) taps
                                // do nothing even when outside-close is true.
                                if (cancelable && isShowing() && isCanceledOnTouchOutsideEnabled()) {
                                    cancel();
                                }
                            }
                        });

        return container;
    }
}
