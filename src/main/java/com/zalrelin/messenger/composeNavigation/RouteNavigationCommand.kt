package com.zalrelin.messenger.composeNavigation

import androidx.navigation.NavOptions

/**
 * Commands that navigate by route, dispatched by ComposeNavigator.handleNavigationCommands.
 */
sealed class RouteNavigationCommand : NavigationCommand() {
    /**
     * A [NavigationCommand] that instructs the ComposeNavigator to perform a navigation to
     * the given route.
     *
     * [options] are the [NavOptions] applied to the navigation.
     *
     * [newGraphStartDestination]: the start destination to set if the destination is the first graph element of a new Graph to be built.
     * Can be null if this doesn't require setting.
     */
    data class NavigateToRouteType<out T: Any>(
        val route: T,
        val newGraphStartDestination: @UnsafeVariance T? = null,
        val options: NavOptions? = null
    ) : RouteNavigationCommand()

    /**
     * Stores [args] under the key [route] in the saved state of the [popUpRoute] entry (or of the
     * previous entry), then pops back to [popUpRoute] or, without one, pops the back stack once.
     */
    abstract class PopUpToRoute<T> : RouteNavigationCommand() {
        /**
         * Key under which args are stored in the receiving entry's saved state.
         */
        abstract val route: String
        abstract val args: T
        /**
         * Null means pop a single entry and deliver to the previous entry.
         */
        abstract val popUpRoute: String?
    }

    /**
     * A [NavigationCommand] that instructs the ComposeNavigator to pop the back stack up to [route],
     * removing [route] itself as well when [isInclusive] is true.
     */
    abstract class NavigateToRouteWithFlag : RouteNavigationCommand() {
        /**
         * When true, the route entry itself is popped too.
         */
        abstract val isInclusive: Boolean
        abstract val route: String
    }
}
