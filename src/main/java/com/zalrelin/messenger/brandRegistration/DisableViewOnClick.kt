/*
 * Disables the clicked view, so it cannot be clicked again.
 */
package com.zalrelin.messenger.brandRegistration

import android.view.View

internal object DisableViewOnClick: (View) -> Unit {
    override fun invoke(v: View) {
        v.isEnabled = false
    }
}
