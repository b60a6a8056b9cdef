/*
 * Wraps one fixed fragment as a function that returns it.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.fragment.app.Fragment

class SummaryFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
