/*
 * Always yields the same fragment it was built with, as a producer function.
 */
package com.zalrelin.messenger.savedMessage

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
