/*
 * Builds a top app bar for the dialpad call route. It passes a CallRouteLabel for the route, a
 * shared composable from DialpadScreenComposables, and an OutboundRouteTopBar built from
 * showTooltip, onUpdate, onBack and context. When the session's provider organization has
 * allowModifyCallRouteMobile equal to true, the bar's modifier is clickable and runs onBack;
 * otherwise it is the plain Modifier. The click lambda is cached in the composer and rebuilt only
 * when onBack changes.
 */
package com.zalrelin.messenger.dialpad

import android.content.Context
import androidx.compose.foundation.ClickableKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import v0.ComposableLambdaKt

internal class CallRouteSection(
    private val onBack: () -> Unit,
    private val route: CallRoute,
    private val showTooltip: Boolean,
    private val onUpdate: (UpdateProviderUserEducationInput) -> Unit,
    private val context: Context,
) : Function2<Composer, Int, Unit> {

    /**
     * Calls the callback directly. The cached click lambda reaches onBack through this method.
     */
    private fun runAction(callback: () -> Unit) {
        callback()
    }

    fun Content(
        composer: Composer,
        p1: Int,
    ) {
        // Passes only when the bits under mask 0xB are exactly 0x2. For example, i = 0xA masks to
        // 0x2 and goes on to the composer.j() check, while i = 0x0 masks to 0x0 and always emits.
        if (((p1 and 0xB) xor 0x2) == 0) {
            if (composer.j()) {
                composer.N()
                return
            }
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(
                1692572807,
                p1,
                -1,
                "com.zalrelin.messenger.dialpad.DialpadContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DialpadScreen.kt:656)",
            )
        }

        composer.X(1233474394)
        val topAppBarModifier =

        if(SessionUtils.getProviderOrganization()?.allowModifyCallRouteMobile == true) {
            val companion = Modifier.f
            composer.X(1233478478)
            val changed = composer.W(onBack)
            var rememberedClick = composer.D()
            // A new lambda is stored when W(onBack) returns true or when D() holds the
            // Composer.a.a() marker. Otherwise the cached lambda is reused, so the modifier keeps
            // the same click instance across calls.
            if (changed || rememberedClick == Composer.a.a()) {
                rememberedClick = { runAction(onBack) }
                composer.v(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedClick as () -> Unit
            composer.R()
            // The clickable wraps the bare companion, so it is the only element in the bar's
            // modifier.
            ClickableKt.j(companion, false, null, null, null, onClick, 15, null)
        } else Modifier.f
        // This R() is outside the if, so it runs on both branches after X(1233474394).
        composer.R()

        // The keys -786658131 and -1277454056 are the same numbers that CallRouteLabel and
        // OutboundRouteTopBar pass to ComposerKt.Y in their own Content.
        SpruceTopAppBar(
            ComposableLambdaKt.e(
                -786658131,
                true,
                CallRouteLabel(route),
                composer,
                54,
            ),
            topAppBarModifier,
            DialpadScreenComposables.callRouteContent,
            ComposableLambdaKt.e(
                -1277454056,
                true,
                OutboundRouteTopBar(
                    showTooltip,
                    onUpdate,
                    onBack,
                    context
                ),
                composer,
                54,
            ),
            null,
            null,
            0.0f,
            composer,
            3462,
            112,
        )
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    }

    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        Content(composer, p1)
    }
}
