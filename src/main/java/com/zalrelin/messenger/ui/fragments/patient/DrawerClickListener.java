/*
 * Click handler for the profile button. It makes sure the drawer listener is attached and queues a
 * DrawerActionRunnable as the fragment's pending action. It then calls openDrawer; the queued
 * action runs when the drawer next reports closed.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.content.Context;
import android.view.View;

class DrawerClickListener implements View.OnClickListener {

    final PatientDrawerFragment fragment;
    final Context context;

    DrawerClickListener(PatientDrawerFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        fragment.registerDrawerListener();
        fragment.pendingAction = new DrawerActionRunnable(DrawerClickListener.this);
        fragment.openDrawer();
    }

}
