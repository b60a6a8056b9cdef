/*
 * Draws the keypad delete key as a box carrying the ic_delete_keyboard icon tinted with the theme
 * foreground color, with tap and long-press handling on the box. The interaction source and the
 * tap wrapper are kept in the composer, and the wrapper is rebuilt only when onClick changes;
 * onLongClick is passed on directly each time. The click modifier is built first, and then the box
 * node is set up by hand. Its measure policy, composition local map, key hash and modifier are
 * handed to Updater on the result of Updater.b before the icon is composed inside it, and p2.x()
 * runs after the icon.
 */
package com.zalrelin.messenger.keypad

import a2.h_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.IconKt
import androidx.compose.material.RippleKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import com.zalrelin.messenger.R
import n1.c_2
import theme.AppTheme

internal class DeleteKeyButton(
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyGridItemScope, p2: Composer, p3: Int) {
        // Skipped only when nothing changed and the composer allows skipping
        if ((p3 and 81) != 16 || !p2.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    1208553125,
                    p3,
                    -1,
                    "com.zalrelin.messenger.keypad.BottomMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Keypad.kt:526)"
                )
            }
            // The same 56 value is given for both of the first two sizes, so the key's width and
            // height match.
            val modifier =
                SizeKt.u(Modifier.f, h_2.l(56f), h_2.l(56f), 0.0f, 0.0f, 12, null)
            // Interaction source kept across recompositions
            p2.X(-1131849331)
            var rememberedSource = p2.D()
            // The stored slot is compared with Composer.a.a(); only on a match is a new source
            // created and stored, so every later pass reuses the same MutableInteractionSource.
            if (rememberedSource == Composer.a.a()) {
                rememberedSource = InteractionSourceKt.a()
                p2.v(rememberedSource)
            }
            val interactionSource = rememberedSource as MutableInteractionSource
            p2.R()
            val ripple = RippleKt.h(true, 0.0f, 0L, 6, null)
            val semantics = Role.j(Role.b.a())
            // Click action is recreated only when the callback changes
            p2.X(-1131841976)
            // The result of W(onClick) is combined with the empty-slot check, so the wrapper is
            // built on the first pass and rebuilt whenever that call returns true.
            val changed = p2.W(onClick)
            var rememberedOnClick = p2.D()
            if (changed || rememberedOnClick == Composer.a.a()) {
                // The wrapper calls the onClick it captured when it was built, which is why it has
                // to be replaced when onClick changes.
                rememberedOnClick = { onClick.invoke() }
                p2.v(rememberedOnClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = rememberedOnClick as () -> Unit
            p2.R()
            // Adds click handling on top of the size modifier, using the remembered interaction
            // source, the ripple, the role from Role.j, onLongClick as given and the remembered
            // tap wrapper as the click action.
            val combinedClickable = ClickableKt.l(
                modifier,
                interactionSource,
                ripple,
                false,
                null,
                semantics,
                null,
                onLongClick,
                null,
                false,
                onClickAction,
                428,
                null
            )
            val measurePolicy =
                BoxKt.i(Alignment.a.e(), false)
            // This hash is compared further down with the hash stored on the node, to decide
            // whether the node's hash must be written again.
            val compositeKeyHash = ComposablesKt.b(p2, 0).hashCode()
            val compositionLocalMap = p2.t()
            val result =
                ComposedModifierKt.e(p2, combinedClickable)
            val emit = ComposeUiNode.i
            val constructor = emit.a()
            if (p2.k() == null) {
                ComposablesKt.d()
            }
            p2.J()
            // The constructor from ComposeUiNode.i is passed to p2.G only when p2.g() is true;
            // otherwise p2.u() runs. Either way the same Updater calls follow.
            if (p2.g()) {
                p2.G(constructor)
            } else {
                p2.u()
            }
            val result2 = Updater.b(p2)
            Updater.e(
                result2,
                measurePolicy,
                emit.e()
            )
            Updater.e(
                result2,
                compositionLocalMap,
                emit.g()
            )
            val composableLambda = emit.b()
            // The hash is rewritten only when result2.g() is true or the stored hash differs from
            // compositeKeyHash, so a node whose hash is unchanged skips both writes.
            if (result2.g() || result2.D() != compositeKeyHash) {
                result2.v(compositeKeyHash)
                result2.o(
                    compositeKeyHash,
                    composableLambda
                )
            }
            Updater.e(
                result2,
                result,
                emit.f()
            )
            val row = BoxScopeInstance
            val painter =
                c_2.c(R.drawable.ic_delete_keyboard, p2, 6)
            val contentColor =
                AppTheme.colors(p2, 6).foreground
            // The icon carries the content description "delete" and takes its color from AppTheme,
            // so it follows the current theme's foreground.
            IconKt.c(
                painter,
                "delete",
                null,
                contentColor,
                p2,
                56,
                4
            )
            p2.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            p2.N()
        }
    }
}
