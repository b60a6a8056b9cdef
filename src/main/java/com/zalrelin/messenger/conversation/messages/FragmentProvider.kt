/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment? {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
