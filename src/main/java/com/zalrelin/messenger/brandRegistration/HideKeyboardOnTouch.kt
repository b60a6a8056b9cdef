/*
 * Hides the soft keyboard when a touch lifts off the view; returning false lets the view still
 * handle the event.
 */
package com.zalrelin.messenger.brandRegistration

import android.view.MotionEvent
import android.view.View
import com.zalrelin.messenger.utils.KeyboardUtils

internal object HideKeyboardOnTouch: (View, MotionEvent) -> Boolean {
    override fun invoke(v: View, event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_UP) KeyboardUtils.hideKeyboard(v)
        return false
    }
}
