/*
 * Returns the wrapped fragment unchanged, as a function usable where an owner producer is
 * expected.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {

	override operator fun invoke(): Fragment = fragment
}
