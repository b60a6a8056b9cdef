/*
 * Hands back the same fragment instance on every call, wrapped as a no-argument function.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

	override operator fun invoke(): Fragment = fragment
}
