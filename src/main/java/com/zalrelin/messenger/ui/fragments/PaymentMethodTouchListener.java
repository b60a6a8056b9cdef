/*
 * Opens a delete menu for one payment-method row when a finger lifts within the rightmost
 * deleteIconWidth of that row. It records the new popup on the fragment so that only one stays
 * open. Its fields are read by the popup's listeners to reach the fragment and the row's method.
 */
package com.zalrelin.messenger.ui.fragments;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.MotionEventCompat;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.PaymentMethod;

class PaymentMethodTouchListener implements View.OnTouchListener {
    final PaymentMethodFragment fragment;
    final View rowView;
    final PaymentMethod method;

    PaymentMethodTouchListener(PaymentMethodFragment fragment, View rowView, PaymentMethod method) {
        this.fragment = fragment;
        this.rowView = rowView;
        this.method = method;
    }

    @Override
    public boolean onTouch(@NonNull final View v, @NonNull MotionEvent event) {
        // Only ACTION_UP inside the edge zone opens the menu; returning false for every other
        // touch lets the row handle it normally.
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP && event.getRawX() >= rowView.getRight() - fragment.getDeleteIconWidth()) {
            if (fragment.getPopupMenu() != null) {
                fragment.getPopupMenu().dismiss();
            }
            // Gravity.RIGHT aligns the popup with the row's right edge, where the tap landed.
            fragment.setPopupMenu(new PopupMenu(fragment.getContext(), rowView, Gravity.RIGHT));

            fragment.getPopupMenu().setOnDismissListener(new PopupDismissListener(this));
            fragment.getPopupMenu().setOnMenuItemClickListener(new PopupMenuItemClickListener(this));
            fragment.getPopupMenu().inflate(R.menu.payment_method);
            fragment.getPopupMenu().show();

            return true;
        } else {
            return false;
        }
    }
}
