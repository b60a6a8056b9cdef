/*
 * Function object that returns the same fragment it was constructed with on every call.
 */
package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
