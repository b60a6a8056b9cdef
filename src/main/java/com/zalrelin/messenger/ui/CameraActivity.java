/*
 * Activity that adds nothing beyond what FrameActivity already provides.
 */
package com.zalrelin.messenger.ui;

public class CameraActivity extends FrameActivity {
}
