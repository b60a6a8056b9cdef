/*
 * Supplies a fragment's ViewModel factory lazily, reading the hosting activity's default factory
 * only when invoked.
 */
package com.zalrelin.messenger.contacts.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** A producer of the activity's default [ViewModelProvider.Factory]. */
class DetailFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached yet.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
