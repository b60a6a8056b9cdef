/*
 * Resolves the back stack entry for login_graph through the fragment's nav controller. Invoking it
 * throws if that graph is not on the back stack.
 */
package com.zalrelin.messenger.login

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R

internal class NavBackStackEntryProducer(private val fragment: Fragment) : Function0<NavBackStackEntry> {
    override operator fun invoke(): NavBackStackEntry {
        return fragment.findNavController()
                .getBackStackEntry(R.id.login_graph)
    }
}
