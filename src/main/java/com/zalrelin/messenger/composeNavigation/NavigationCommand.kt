package com.zalrelin.messenger.composeNavigation

/**
 * Sealed class for providing commands that a [ComposeNavigator] can execute.
 * Commands are used to instruct a Navigator to perform
 * an action for the user.
 */
sealed class NavigationCommand {
    /**
     * Finishes the hosting Activity rather than popping the back stack.
     */
    object NavigateUp : NavigationCommand()

    /**
     * Pops one entry, or falls back to the Activity's back press when the stack cannot pop.
     */
    object NavigateBack : NavigationCommand()
}
