/*
 * Base for parcelable holders that contribute a navigation graph. build registers destinations on
 * the given builder using the navigator, controller and arguments, and getRoute gives the start
 * destination's class.
 */
package com.zalrelin.messenger

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlin.reflect.KClass

abstract class NavGraphHolder : Parcelable {
    /** The start destination of the graph. */
    abstract fun getRoute(): KClass<*>

    abstract fun build(
        navGraphBuilder: NavGraphBuilder,
        composeNavigator: ComposeNavigator,
        navController: NavHostController,
        args: Bundle,
    )

    companion object
}
