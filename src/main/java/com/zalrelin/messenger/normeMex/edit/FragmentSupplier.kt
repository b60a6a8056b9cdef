/*
 * Wraps a fragment as a function that returns that same instance.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
