/*
 * Declares the injection call that Hilt_EditRecordingFragment makes after casting its component.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit;

public interface EditRecordingFragmentComponent {
    void inject(EditRecordingFragment editRecordingFragment);
}
