package com.zalrelin.messenger.ui;

/**
 * Declares nothing; all behavior comes from FrameActivity.
 */
public class TransparentThemeActivity extends FrameActivity {
}
