package com.zalrelin.messenger

import android.os.Bundle
import android.os.Parcelable
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import h6.m1_2
import h6.q1_2
import zl.d_2

/**
 * Parcelable, so implementations can be carried inside a Bundle or saved state.
 */
abstract class NavGraphHolder : Parcelable {
    abstract val route: d_2<*>?

    abstract fun registerRoutes(
        binding: m1_2,
        navigator: ComposeNavigator,
        navGraphBuilder: q1_2,
        arguments: Bundle?,
    )

    companion object
}
