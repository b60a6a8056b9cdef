/*
 * Handles a click on a row popup: any item deletes that row's payment method through the owning
 * fragment, and returning true marks the click handled.
 */
package com.zalrelin.messenger.ui.fragments;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PaymentMethodTouchListener touchListener;

    PopupMenuItemClickListener(PaymentMethodTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        touchListener.fragment.deletePaymentMethodById(touchListener.method.id);

        return true;
    }
}
