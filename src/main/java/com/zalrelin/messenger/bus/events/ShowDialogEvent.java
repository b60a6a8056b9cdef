package com.zalrelin.messenger.bus.events;

import androidx.fragment.app.DialogFragment;

/**
 * Asks the screen in front to show dialogFragment under tag; posted by views that have no
 * fragment manager of their own.
 */
public class ShowDialogEvent {
    public final String tag;
    public final DialogFragment dialogFragment;

    public ShowDialogEvent(String tag, DialogFragment dialogFragment) {
        this.tag = tag;
        this.dialogFragment = dialogFragment;
    }
}
