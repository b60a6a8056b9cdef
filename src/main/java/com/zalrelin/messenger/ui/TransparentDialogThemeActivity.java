package com.zalrelin.messenger.ui;

/**
 * Declares nothing; all behavior comes from BaseDialogActivity.
 */
public class TransparentDialogThemeActivity extends BaseDialogActivity {
}
