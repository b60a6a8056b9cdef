package com.zalrelin.messenger.main.provider

import androidx.lifecycle.ViewModelProvider

import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.MainActivity

/**
 * Returns the activity-scoped ProgressViewModel; repeated calls share one instance.
 */
internal class MainViewModelLazy(private val activity: MainActivity) : () -> ProgressViewModel {
    override fun invoke(): ProgressViewModel =
        ViewModelProvider(activity).get(ProgressViewModel::class.java)
}
