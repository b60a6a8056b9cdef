/*
 * Wraps each navigation request in a NavigateToRouteType command and emits it on the shared
 * commands flow, where handleNavigationCommands applies it to the collecting NavController. The
 * three methods differ only in the NavOptions they attach: caller-built, a popUpTo(0) clear, or
 * single top.
 */
package com.zalrelin.messenger.composeNavigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/**
 * Default implementation of [ComposeNavigator].
 *
 * Any [RouteNavigationCommand]s are emitted to [commands].
 */
class DefaultComposeNavigator : ComposeNavigator() {
    private fun clearBackStackOptions(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(0)
    }

    private fun singleTopOptions(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }

    override fun <T : Any> navigate(
        route: T,
        newGraphStartDestination: T?,
        options: ((NavOptionsBuilder) -> Unit)?
    ) {
        // The holder's buffer is unbounded, so tryEmit never suspends while a collector is active;
        // with zero replay and no collector the command is discarded.
        commands.tryEmit(
            value = RouteNavigationCommand.NavigateToRouteType(
                route = route,
                newGraphStartDestination = newGraphStartDestination,
                options = options?.let { navOptions(it) }
            )
        )
    }

    /**
     * No newGraphStartDestination is passed here, so the graph's start destination stays
     * unchanged.
     */
    override fun <T: Any> navigateTo(route: T) {
        commands.tryEmit(
            value = RouteNavigationCommand.NavigateToRouteType(
                route = route,
                options = navOptions(::clearBackStackOptions)
            )
        )
    }

    override fun <T: Any> navigateSingleTop(route: T) {
        commands.tryEmit(
            value = RouteNavigationCommand.NavigateToRouteType(
                route = route,
                options = navOptions(::singleTopOptions)
            )
        )
    }
}
