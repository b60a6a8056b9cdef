package com.zalrelin.messenger.composer

import androidx.fragment.app.Fragment

/**
 * Wrapper to handle getting the actual fragment that we are working from
 */
internal class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke() = fragment
}
