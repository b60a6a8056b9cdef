/*
 * Declares member injection for TransparentDialogThemeActivity, called from
 * BaseDialogActivity.injectOnce.
 */
package com.zalrelin.messenger.ui;

public interface TransparentDialogActivityInjector {
    void injectMembers(TransparentDialogThemeActivity transparentDialogThemeActivity);
}
