package com.zalrelin.messenger.composeNavigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.zalrelin.messenger.utils.ActivityUtils
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class ComposeNavigator : NavigationCommandChannelHolder() {

    /**
     * Dispatch the collected [commands] to the given [navController].
     * The [navController] is published while collecting and cleared once collection ends.
     */
    suspend fun handleNavigationCommands(navController: NavController) {
        // The shared flow never completes on its own, so this suspends until the calling coroutine
        // is cancelled, which is when onCompletion clears the controller.
        commands
            .onStart { this@ComposeNavigator.navController.value = navController }
            .onCompletion { this@ComposeNavigator.navController.value = null }
            .collect { command -> dispatchCommand(navController, command) }
    }

    private fun dispatchCommand(navController: NavController, command: NavigationCommand) {
        when(command) {
            is RouteNavigationCommand.NavigateToRouteType<*> -> {
                // The start destination is set before navigating, so the new destination becomes
                // the graph's start.
                command.newGraphStartDestination?.let { graphStartDestination ->
                    navController.graph.setStartDestination(graphStartDestination)
                }

                navController.navigate(
                    route = command.route,
                    navOptions = command.options,
                )
            }

            is RouteNavigationCommand.NavigateToRouteWithFlag -> {
                navController.popBackStack(
                    command.route,
                    command.isInclusive,
                )
            }

            is RouteNavigationCommand.PopUpToRoute<*> -> handlePopUpToRoute(navController, command)

            is NavigationCommand.NavigateBack -> {
                // popBackStack returns false when nothing is left to pop; the Activity then gets
                // the back press instead.
                if (!navController.popBackStack()) {
                    ActivityUtils.getActivity(navController.context).onBackPressed()
                }
            }

            is NavigationCommand.NavigateUp -> {
                // Navigating up finishes the hosting Activity.
                ActivityUtils.getActivity(navController.context).finish()
            }
        }
    }

    private fun handlePopUpToRoute(navController: NavController, command:  RouteNavigationCommand.PopUpToRoute<*>) {
        // A named popUpRoute must be on the back stack, or getBackStackEntry throws; without one,
        // the previous entry receives the result and may be null.
        val origin = command.popUpRoute?.let { navController.getBackStackEntry(it) } ?: navController.previousBackStackEntry

        // The result is written before popping so the receiving entry already holds it when it
        // becomes visible again.
        origin?.savedStateHandle?.set(command.route, command.args)

        // Non-inclusive: the popUpRoute entry stays and becomes the current one.
        command.popUpRoute?.let {
            navController.popBackStack(it, false)
        } ?: navController.popBackStack()
    }

    /**
     * Navigate to [route] with an optional [options] builder for NavOptions.
     *
     * [newGraphStartDestination]: the start destination to set if the destination is the first graph element of a new Graph to be built.
     * Can be null if this doesn't require setting.
     */
    abstract fun <T: Any> navigate(
        route: T,
        newGraphStartDestination: T? = null,
        options: ((NavOptionsBuilder) -> Unit)? = null
    )

    /**
     * Navigate to [route] and clear the back stack.
     */
    abstract fun <T: Any> navigateTo(route: T)

    /**
     * Navigate to [route] as a single top destination.
     */
    abstract fun <T: Any> navigateSingleTop(route: T)
}
