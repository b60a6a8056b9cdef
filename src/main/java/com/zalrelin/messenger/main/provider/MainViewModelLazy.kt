package com.zalrelin.messenger.main.provider

import androidx.lifecycle.ViewModelProvider

import com.zalrelin.messenger.ui.LoadingViewModel
import com.zalrelin.messenger.ui.MainActivity

/**
 * Returns the activity-scoped LoadingViewModel; repeated calls share one instance.
 */
internal class MainViewModelLazy(private val activity: MainActivity) : () -> LoadingViewModel {
    override fun invoke(): LoadingViewModel =
        ViewModelProvider(activity).get(LoadingViewModel::class.java)
}
