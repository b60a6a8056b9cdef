/*
 * Returns the activity-scoped ViewModel from ViewModelProvider, so repeated calls share one
 * instance while the activity's store lives.
 */
package com.zalrelin.messenger.main.provider

import androidx.lifecycle.ViewModelProvider

import com.zalrelin.messenger.ui.MainActivity

internal class ViewModelLazy(private val activity: MainActivity) : () -> ViewModel {
    override fun invoke(): ViewModel =
        ViewModelProvider(activity).get(ViewModel::class.java)
}
