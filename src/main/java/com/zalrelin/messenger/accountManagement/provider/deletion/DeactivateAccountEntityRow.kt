/*
 * Draws the content of the teammate picker row from a shared selection state. When
 * selectedEntity(entityState) returns an entity, it shows EntityRow with that entity's name and
 * avatar over the material theme colour. Otherwise it builds a row holding an ic_profile icon of
 * size 25 and the select_team_teammate prompt in hintTextColor. The parent body passes the same
 * entityState to this row and to its Next button, so both reflect one selection.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import a2.w_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.n4_2
import androidx.compose.material.rb_2
import androidx.compose.material.z3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.EntityRow
import com.zalrelin.messenger.conversation.SimpleEntity
import theme.hintTextColor

/**
 * Implements Function2, so an instance can be passed where content taking a Composer and a change
 * mask is expected.
 */
internal class DeactivateAccountEntityRow(private val entityState: b2_2<SimpleEntity?>) : Function2<Composer, Int, Unit> {

    fun render(composer: Composer, changed: Int) {
        // Worked example: changed 2 gives 2 and 0xb equal to 2, so if composer.j() is true the row
        // returns after composer.N(). Changed 3 gives 3, so the row is rebuilt.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(-148661258, changed, -1, "com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateAccountAdminScreen1Main.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DeactivateAccountAdminScreen1.kt:290)")
        }
        // The selection is read on every call. The two branches sit in separate composer.X groups
        // with distinct keys, each closed by composer.R.
        val entity = selectedEntity(entityState)
        if (entity != null) {
            composer.X(847609495)
            val name = entity.name
            val avatar = entity.avatar()
            EntityRow(androidx.compose.foundation.h_2.b(Modifier.f, n4_2.a.a(composer, n4_2.b).c(), null, 2, null), name, avatar, composer, 0, 0)
            composer.R()
        } else {
            composer.X(847958369)
            val companion = Modifier.f
            val spacing = 16f
            val modifier = h2_2.r(companion, a2.h_2.l(spacing), 0.0f, a2.h_2.l(spacing), 0.0f, 10, null)
            val verticalAlignment = androidx.compose.ui.e_2.a.i()
            // Row with a placeholder icon and prompt text
            val measurePolicy = s2_2.b(f_2.a.h(), verticalAlignment, composer, 48)
            val compositeKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = k_2.e(composer, modifier)
            val nodeCompanion = g_2.i
            val factory = nodeCompanion.a()
            // This is the same node sequence as the parent body: composer.J opens the row node,
            // and composer.x, just before the final composer.R, closes it.
            if (composer.k() == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(factory)
            } else {
                composer.u()
            }
            val updater = m5_2.b(composer)
            m5_2.e(updater, measurePolicy, nodeCompanion.e())
            m5_2.e(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.g() || updater.D() != compositeKeyHash) {
                updater.v(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            m5_2.e(updater, materializedModifier, nodeCompanion.f())
            val iconModifier = x2_2.q(companion, a2.h_2.l(25f))
            z3_2.c(n1.c_2.c(R.drawable.ic_profile, composer, 6), null, iconModifier, 0L, composer, 440, 8)
            val textModifier = h2_2.r(companion, a2.h_2.l(spacing), 0.0f, 0.0f, 0.0f, 14, null)
            val text = n1.g_2.b(R.string.select_team_teammate, composer, 6)
            val fontWeight = androidx.compose.ui.text.font.e0_2.d.g()
            val fontSize = w_2.i(17)
            rb_2.l(text, textModifier, hintTextColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
            composer.x()
            composer.R()
        }
        if (v_2.P()) {
            v_2.X()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
