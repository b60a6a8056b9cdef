package com.zalrelin.messenger.composeNavigation

import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Abstract class to store [NavigationCommand]s.
 */
abstract class NavigationCommandChannelHolder {
    /**
     * The buffer is effectively unbounded, so tryEmit never fails for lack of space, but commands
     * emitted while nothing collects are not replayed to a later collector.
     */
    private val commandChannel = MutableSharedFlow<NavigationCommand>(extraBufferCapacity = Int.MAX_VALUE)
    val commands get() = commandChannel

    /**
     * Holds the controller only while handleNavigationCommands is collecting, and null otherwise.
     */
    val navController: MutableStateFlow<NavController?> = MutableStateFlow(null)

    /**
     * Trigger for sending [NavigationCommand.NavigateUp] to the channel.
     */
    fun sendNavigateUp() { commandChannel.tryEmit(NavigationCommand.NavigateUp) }

    /**
     * Trigger for sending [NavigationCommand.NavigateBack] to the channel.
     */
    fun sendNavigateBack() { commandChannel.tryEmit(NavigationCommand.NavigateBack) }
}
