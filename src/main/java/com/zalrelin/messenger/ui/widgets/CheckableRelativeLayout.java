package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

/**
 * A workaround to provide checkable functionality to a {@link RelativeLayout}.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean checked;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private boolean broadcasting;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Required for supporting :checked pseudo selector in xml.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserve one extra slot so mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggle first so any click listener run by super.performClick already sees the new state.
        toggle();
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();

            // Avoid infinite recursions if setChecked() is called from a listener
            if (broadcasting) {
                // A nested call from the listener still stores the value and refreshes the
                // drawable, but it does not notify again.
                return;
            }

            broadcasting = true;
            if (onCheckedChangeListener != null) {
                // The listener gets null as the button, because this view is not a CompoundButton.
                onCheckedChangeListener.onCheckedChanged(null, this.checked);
            }
            broadcasting = false;
        }

    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void toggle() {
        // A click only ever checks this view. Unchecking needs an explicit setChecked(false).
        if (!isChecked()) {
            setChecked(true);
        }
    }

}
