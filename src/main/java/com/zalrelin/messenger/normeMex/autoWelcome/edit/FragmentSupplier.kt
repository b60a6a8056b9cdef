/*
 * Exposes a fixed fragment through a function, returning that same instance each time.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

	override operator fun invoke(): Fragment = fragment
}
