/*
 * Draws a screen in which appTheme wraps scaffoldWithInsets. Its top bar, appTopAppBar, gets
 * DeactivateOnlyAdminSingletons.`lambda-2` as its first argument and a back icon, and
 * DeactivateOnlyAdminSingletons.`lambda-3` fills the body. The back icon receives the
 * ComposeNavigator and a callback that calls onBackPressed on the current Context, but only when
 * that Context is an Activity. Each nested lambda is wrapped by h_2.e with its own key, the flag
 * true and 54, and repeats the same skip test. After the body runs, a callback from l() is
 * registered that calls DeactivateOnlyAdminScreen again with the same navigator.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.theme.appTheme
import app.theme.appTopAppBar
import app.theme.scaffoldWithInsets
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.CommonUI
import v0.h_2

/**
 * Takes the navigator and the caller's flags i; the navigator is the only argument whose change
 * bits are computed.
 */
fun DeactivateOnlyAdminScreen(
    composeNavigator: ComposeNavigator,
    composable: Composer, i: Int
) {
    var composable: Composer = composable
    // composable is replaced by what i(1303927220) returns, and every later call uses that
    // returned composer, including l() at the end.
    composable = composable.i(1303927220)
    var dirty = i
    // When the caller leaves (i and 0xe) at zero, W(composeNavigator) sets the bits: true gives
    // 0x4, false gives 0x2. For example, i = 0 with W false makes dirty 0x2, which meets the 0x2
    // test below, so N() replaces the body if j() is also true.
    if ((i and 0xe) == 0x0) {
        dirty = (if (composable.W(composeNavigator)) 0x4 else 0x2) or i
    }
    if ((dirty and 0xb) == 0x2 && composable.j()) {
        composable.N()
    } else {
        if (v_2.P()) {
            v_2.Y(
                1303927220, dirty,
                -1, "com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateOnlyAdminScreen (DeactivateOnlyAdminScreen.kt:46)"
            )
        }
        // Each nested lambda is created with the composer of the level enclosing it (composable,
        // composable2, composable3) and the value 54.
        appTheme(null, h_2.e(
            -1875830855, true,
            object : Function2<Composer, Int, Unit> {
                override fun invoke(composable2: Composer, i2: Int) {
                    if ((i2 and 0xb) == 0x2 && composable2.j()) {
                        composable2.N()
                    } else {
                        if (v_2.P()) {
                            v_2.Y(
                                -1875830855, i2,
                                -1, "com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateOnlyAdminScreen.<anonymous> (DeactivateOnlyAdminScreen.kt:50)"
                            )
                        }
                        // Only Modifier, the top-bar lambda and
                        // DeactivateOnlyAdminSingletons.`lambda-3` are real arguments; the rest
                        // are null, zero or false, passed with the flags 0xc06, 0x6000000 and
                        // 262134.
                        scaffoldWithInsets(
                            Modifier,
                            null,
                            null,
                            h_2.e(
                                1479482171, true,
                                object : Function2<Composer, Int, Unit> {
                                    override fun invoke(composable3: Composer, i3: Int) {
                                        if ((i3 and 0xb) == 0x2 && composable3.j()) {
                                            composable3.N()
                                        } else {
                                            if (v_2.P()) {
                                                v_2.Y(
                                                    1479482171, i3,
                                                    -1, "com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateOnlyAdminScreen.<anonymous>.<anonymous> (DeactivateOnlyAdminScreen.kt:52)"
                                                )
                                            }
                                            appTopAppBar(
                                                DeactivateOnlyAdminSingletons.`lambda-2`,
                                                null,
                                                h_2.e(
                                                    -1852457581, true,
                                                    object : Function2<Composer, Int, Unit> {
                                                        override fun invoke(composable4: Composer, i4: Int) {
                                                            if ((i4 and 0xb) == 0x2 && composable4.j()) {
                                                                composable4.N()
                                                            } else {
                                                                if (v_2.P()) {
                                                                    v_2.Y(
                                                                        -1852457581, i4,
                                                                        -1, "com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateOnlyAdminScreen.<anonymous>.<anonymous>.<anonymous> (DeactivateOnlyAdminScreen.kt:55)"
                                                                    )
                                                                }
                                                                // The Context from
                                                                // AndroidCompositionLocals_androidKt.g() is cast
                                                                // with as?, so any Context that is not an Activity
                                                                // gives null, and the back callback then does
                                                                // nothing.
                                                                val context = composable4.p(AndroidCompositionLocals_androidKt.g())
                                                                val activity = context as? Activity
                                                                // Both the navigator and the goBack callback are
                                                                // handed over; this code only supplies them and does
                                                                // not choose which one a tap uses.
                                                                CommonUI.NavBackIconWithNavigator(
                                                                    composeNavigator,
                                                                    { goBack(activity) },
                                                                    composable4, 0x0, (0x0)
                                                                )
                                                                if (v_2.P()) {
                                                                    v_2.X()
                                                                }
                                                            }
                                                        }
                                                    }, composable3, 54
                                                ) as Function2<Composer, Int, Unit>,
                                                null, null, null, 0f, composable3, 0x186, 0x7a
                                            )
                                            if (v_2.P()) {
                                                v_2.X()
                                            }
                                        }
                                    }
                                }, composable2, 54
                            ) as Function2<Composer, Int, Unit>,
                            null, null, null, 0x0, false, null, false, null, 0f, 0L, 0L, 0L, 0L, 0L,
                            DeactivateOnlyAdminSingletons.`lambda-3`, composable2,
                            0xc06, 0x6000000, 262134
                        )
                        if (v_2.P()) {
                            v_2.X()
                        }
                    }
                }
            }, composable, 54
        ) as Function2<Composer, Int, Unit>, composable, 0x30, 0x1)
        if (v_2.P()) {
            v_2.X()
        }
    }
    // Re-run with the original change flags when the scope recomposes
    val composeScopeUpdate: a4_2? = composable.l()
    // When l() returns null, no callback is registered and nothing reruns this function from here.
    if (composeScopeUpdate != null) {
        composeScopeUpdate.a(
            object :
                Function2<Composer, Int,
                        Unit> {
                override fun invoke(composable2: Composer, i2: Int) {
                    // The callback reuses the original i, not dirty, with bit 0x1 set before
                    // f3_2.a; for i = 0x0 it passes f3_2.a(0x1).
                    DeactivateOnlyAdminScreen(
                        composeNavigator,
                        composable2, f3_2.a(i or 0x1)
                    )
                }
            })
    }
}

/**
 * With a null activity, the safe call skips onBackPressed, so goBack does nothing.
 */
private fun goBack(activity: Activity?) {
    activity?.onBackPressed()
}
