/*
 * Shows a Compose navigation host whose graph arrives in the launching intent as a NavGraphHolder
 * under "navGraph", after first applying an optional portrait or landscape lock from the
 * "orientation" extra. The holder supplies the start route and its own destinations, and the
 * account update, settings and security graphs are added to the same host. The injected navigator
 * receives the NavController once and turns its commands into navigation. Forward moves slide in
 * from the right while the old screen leaves to the left, and back moves do the reverse, each with
 * a fade.
 */
package com.zalrelin.messenger.accountManagement

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.theme.SpruceTheme as spruceTheme
import com.zalrelin.messenger.NavGraphHolder
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NavHostActivity : Hilt_NavHostActivity() {

    @Inject
    lateinit var composeNavigator: DefaultComposeNavigator

    /**
     * Falls back to an empty bundle, so a missing intent or extras still gives defaults instead of
     * null.
     */
    val extras: Bundle get() = intent?.extras ?: Bundle.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        // The -1000 default matches neither orientation constant, so the orientation is left alone
        // when the extra is absent.
        val orientationLock = extras.getInt("orientation", -1000)
        orientationLock.let {
            when(it){
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ->
                    try {
                        requestedOrientation = it
                    } catch (e: Exception){
                        Timber.d(e)
                    }
            }
        }
        super.onCreate(savedInstanceState)

        val intentNavGraph = extras.getParcelable<NavGraphHolder>("navGraph")
        // Without a holder no content is set and the activity stays blank.
        intentNavGraph ?: return
        setContent {
            val navController = rememberNavController()

            // The Unit key starts this coroutine once and does not restart it on recomposition.
            LaunchedEffect(Unit){
                composeNavigator.handleNavigationCommands(navController)
            }

            spruceTheme {
                NavHost(
                    navController = navController,
                    startDestination = intentNavGraph.getRoute(),
                    enterTransition = { enterSlideFromRight() },
                    exitTransition = { exitSlideToLeft() },
                    popEnterTransition = { enterSlideFromLeft() },
                    popExitTransition = { exitSlideToRight() }
                ) {
                    // The route from getRoute must be one of the destinations registered in this
                    // block, or NavHost cannot find its start.
                    intentNavGraph.build(this, composeNavigator, navController, extras)
                    // The account screens' edit actions open these graphs (email/phone, password, two-step method).
                    addAccountUpdateGraph(composeNavigator, navController)
                    addSettingsGraph(composeNavigator, navController)
                    addSecurityGraph(composeNavigator, navController)
                }
            }
        }
    }

    /**
     * Receives the full width, so on a 1080 px screen a screen starts or ends 540 px to the right.
     */
    private val halfOffset = { offset: Int -> offset/2 }

    private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideFromRight() = slideInHorizontally(initialOffsetX = halfOffset ) + fadeIn(initialAlpha = 0.0f)
    private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideToRight() = slideOutHorizontally(targetOffsetX = halfOffset ) + fadeOut(targetAlpha = 0.0f)

    /**
     * The same 1080 px width gives -540, half a screen to the left.
     */
    private val negatedHalfOffset = { offset: Int -> -offset/2}

    private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideToLeft() = slideOutHorizontally(targetOffsetX = negatedHalfOffset) + fadeOut(targetAlpha = 0.0f)
    private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideFromLeft() = slideInHorizontally(initialOffsetX = negatedHalfOffset) + fadeIn(initialAlpha = 0.0f)


}
