/*
 * Supplies the top bar of the deactivation screen as a function object. SpruceTopAppBar gets
 * topBarTitle from DeactivateAccountComposableSingletons and a lambda built from
 * BackPressHandler(navigator).
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import theme.SpruceTopAppBar

internal class DeactivateAccountScaffoldContent(private val navigator: ComposeNavigator) : Function2<Composer, Int, Unit> {

    fun render(composer: Composer, changed: Int) {
        // With changed 2 (2 and 0xb is 2) and composer.j() true, the bar is not emitted and
        // composer.N() is called instead.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1331984259, changed, -1, "com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateAccountAdminScreen1Main.<anonymous>.<anonymous> (DeactivateAccountAdminScreen1.kt:207)")
        }
        SpruceTopAppBar(
            DeactivateAccountComposableSingletons.topBarTitle,
            null,
            v0.h_2.e(-475662805, true, BackPressHandler(navigator), composer, 54),
            null,
            null,
            null,
            0.0f,
            composer,
            390,
            122
        )
        if (v_2.P()) {
            v_2.X()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
