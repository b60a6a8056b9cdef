/*
 * Fetches the MainDependencies Hilt entry point from the main activity's component each time it is
 * invoked, with no caching here.
 */
package com.zalrelin.messenger.main.provider

import com.zalrelin.messenger.ui.MainActivity

import dagger.hilt.android.EntryPointAccessors

internal class ProviderFactoryLazy(private val activity: MainActivity) : () -> ProviderMainActivityDelegate.MainDependencies {
    /**
     * EntryPointAccessors.fromActivity reads the activity's generated Hilt component, so the
     * activity must be Hilt-enabled.
     */
    override fun invoke(): ProviderMainActivityDelegate.MainDependencies =
            EntryPointAccessors.fromActivity(activity, ProviderMainActivityDelegate.MainDependencies::class.java)
}
