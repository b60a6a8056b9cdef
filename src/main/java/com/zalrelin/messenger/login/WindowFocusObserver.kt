/*
 * Adds the fragment's window focus listener when the lifecycle starts and removes it on stop. As a
 * result, focus gains run the intent and clipboard login check only while the view is started.
 */
package com.zalrelin.messenger.login

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zalrelin.messenger.utils.BaseLifecycleObserver

class WindowFocusObserver(private val view: View, private val fragment: LoginFragment) : BaseLifecycleObserver() {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        view.viewTreeObserver.addOnWindowFocusChangeListener(fragment.windowFocusListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        view.viewTreeObserver.removeOnWindowFocusChangeListener(fragment.windowFocusListener)
    }
}
