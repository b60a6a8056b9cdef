/*
 * Dismiss callback registered on each row popup; it keeps the touch listener that opened that
 * popup.
 */
package com.zalrelin.messenger.ui.fragments;

import androidx.appcompat.widget.PopupMenu;

class PopupDismissListener implements PopupMenu.OnDismissListener {
    final PaymentMethodTouchListener touchListener;

    PopupDismissListener(PaymentMethodTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
    }
}
