/*
 * A callback that asks the navigator for the route built from PortNumberDestination.Home, sending
 * a new navigate request on every call.
 */
package com.zalrelin.messenger.portNumber

import com.zalrelin.messenger.composeNavigation.ComposeNavigator

class NavigateHomeAction(private val composeNavigator: ComposeNavigator): () -> Unit {
    override operator fun invoke() {
        composeNavigator.navigate(PortNumberDestination.Home.route())
    }
}
