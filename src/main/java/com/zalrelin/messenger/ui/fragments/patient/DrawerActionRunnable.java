/*
 * Deferred drawer action: it starts the about-me screen from the listener's fragment, using the
 * listener's context, once the drawer reports closed.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import com.zalrelin.messenger.utils.IntentFactory;

class DrawerActionRunnable implements Runnable {

    final DrawerClickListener listener;

    DrawerActionRunnable(DrawerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.startActivity(IntentFactory.aboutMeIntent(listener.context));
    }

}
