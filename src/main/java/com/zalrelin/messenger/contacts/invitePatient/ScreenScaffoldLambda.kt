/*
 * Supplies the top bar for the invite screen. Its invoke passes a title lambda, a placeholder
 * lambda and an actions lambda to spruceTopAppBar. The actions lambda, created through h_2.e with
 * a fixed key, draws w3_2.b wired to onBackClick with inviteButtonLambda as its content.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.w3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.P
import androidx.compose.runtime.X
import androidx.compose.runtime.Y
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import theme.spruceTopAppBar
import v0.h_2

/**
 * onBackClick is the only state this class holds; every invocation passes it to the action built
 * inside.
 */
internal class ScreenScaffoldLambda(
    private val onBackClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The bar is drawn unless (changed and 0xb) == 2 and composer.j() is true. For example,
        // changed = 2 reaches the j() check, while changed = 0 always draws.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
        } else {
            if (P()) {
                Y(
                    -1638526277,
                    changed,
                    -1,
                    "com.zalrelin.messenger.contacts.invitePatient.InvitePatientFragmentContent.<anonymous>.<anonymous> (InvitePatientFragmentScreen.kt:341)",
                )
            }
            // The title and placeholder come from shared InvitePatientComposables lambdas; only
            // the actions slot is built here.
            spruceTopAppBar(
                InvitePatientComposables.invitePatientTitleLambda,
                Modifier,
                InvitePatientComposables.placeholderLambda,
                h_2.e(
                    -454310966,
                    true,
                    { _: v2_2, actionsComposer: Composer, actionsChanged: Int,
                        ->
                        if ((
                                actionsChanged and
                                    0x51
                            ) ==
                            16 &&
                            actionsComposer.j()
                        ) {
                            actionsComposer.N()
                        } else {
                            if (P()) {
                                Y(
                                    -454310966,
                                    actionsChanged,
                                    -1,
                                    "com.zalrelin.messenger.contacts.invitePatient.InvitePatientFragmentContent.<anonymous>.<anonymous>.<anonymous> (InvitePatientFragmentScreen.kt:356)",
                                )
                            }
                            w3_2.b(
                                onBackClick,
                                null,
                                false,
                                null,
                                InvitePatientComposables.inviteButtonLambda,
                                actionsComposer,
                                24576,
                                14,
                            )
                            // The X() call is guarded by the same P() check as the Y() call above
                            // it, so the pair stays matched inside the actions lambda.
                            if (P()) {
                                X()
                            }
                        }
                    },
                    composer,
                    54,
                ),
                null,
                null,
                0.0f,
                composer,
                3510,
                112,
            )
            // This P()-guarded X() pairs with the Y() call at the start of the outer branch.
            if (P()) {
                X()
            }
        }
    }
}
