/*
 * Builds the top app bar as a composable body: invoke hands MessengerTheme.SpruceTopAppBar a title
 * lambda from titleContent, a navigation icon and save button content from
 * EditScheduledMessageSingletons, and an actions lambda from actionsContent. Each lambda is
 * wrapped by c_2.b under the same key that its body later passes to n_2.V. Nothing happens at
 * composition time beyond drawing. The save click reads the view model's synced draft only when
 * tapped. For a non-empty draft it first writes true into the shared showIndeterminateProgress
 * state and then calls onSave, so that state is already set when onSave starts.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import android.content.Context

import androidx.compose.foundation.layout.b1_2
import androidx.compose.foundation.layout.d1_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material.e3_2
import androidx.compose.material.y0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.p3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.y_2
import androidx.compose.ui.text.font.c0_2
import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.c_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.ViewModel
import com.zalrelin.messenger.ui.theme.AppTheme
import com.zalrelin.messenger.ui.theme.MessengerTheme

import u0.t_2

/**
 * Top app bar of the edit scheduled message screen: a title that depends on whether the item is a
 * note, and a save action that shows an error dialog for an empty draft instead of saving.
 */
internal class ScheduledMessageScaffold(
    private val simpleScheduledMessage: EditScheduledMessage.SimpleScheduledMessage?,
    private val viewModel: ViewModel,
    private val context: Context,
    private val onSave: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val showIndeterminateProgress: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The body is skipped through composer.I() only when the flags masked with 0xB equal 2 and
        // composer.i() is true; otherwise the bar is emitted.
        if ((i and 0xB) == 2 && composer.i()) {
            composer.I()
        } else {
            if (n_2.K()) {
                n_2.V(335939756, i, -1, "com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessageScreen.<anonymous>.<anonymous> (EditScheduledMessage.kt:369)")
            }
            val modifier = Modifier.a_5
            // The two casts fit the shapes SpruceTopAppBar expects: the title takes (Composer,
            // Int) and the actions take an extra b1_2 receiver first.
            MessengerTheme
                .SpruceTopAppBar(
                    androidx.compose.runtime.internal.c_2.b(
                        composer,
                        -641647534,
                        true,
                        titleContent(
                            simpleScheduledMessage,
                        ),
                    ) as (Composer, Int) -> Unit,
                    modifier,
                    EditScheduledMessageSingletons.navigationIcon,
                    androidx.compose.runtime.internal.c_2.b(
                        composer,
                        1050880125,
                        true,
                        actionsContent(
                            viewModel,
                            context,
                            onSave,
                            lifecycleOwner,
                            showIndeterminateProgress,
                        ),
                    ) as (b1_2, Composer, Int) -> Unit,
                    null,
                    null,
                    0.0f,
                    composer,
                    3510,
                    0x70,
                )
            if (n_2.K()) {
                n_2.U()
            }
        }
    }

    /**
     * The builders take every value they need as parameters, so the lambdas they return capture
     * only those arguments and no ScheduledMessageScaffold instance.
     */
    companion object {
        /**
         * A null simpleScheduledMessage gets the edit_scheduled_message title, the same as a
         * message that is not a note; only a non-null note gets edit_scheduled_note.
         */
        private fun titleContent(simpleScheduledMessage: EditScheduledMessage.SimpleScheduledMessage?): (Composer, Int) -> Unit =
            { composer: Composer, i: Int ->
                if ((i and 0xB) == 2 && composer.i()) {
                    composer.I()
                } else {
                    if (n_2.K()) {
                        n_2.V(-641647534, i, -1, "com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessageScreen.<anonymous>.<anonymous>.<anonymous> (EditScheduledMessage.kt:372)")
                    }
                    val fillModifier = d1_2.h(Modifier.a_5, 0.0f, 1, null)
                    // Column layout holding the title
                    composer.y(-483455358)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.a(d_2.a.h(), androidx.compose.ui.b_2.a.j(), composer, 0)
                    composer.y(-1323940314)
                    val compositeKeyHash = j_2.a(composer, 0)
                    val compStats = composer.p()
                    val nodeCompanion = androidx.compose.ui.node.g_2.g_4
                    val nodeFactory = nodeCompanion.a()
                    val newComposable = y_2.c(fillModifier)
                    // If composer.j() is not an f_2, j_2.c() is called before any node is emitted.
                    if (composer.j() !is f_2) {
                        j_2.c()
                    }
                    composer.F()
                    // Only when composer.f() is true is a node created from nodeFactory via
                    // composer.n; otherwise composer.q() runs and nodeFactory goes unused.
                    if (composer.f()) {
                        composer.n(nodeFactory)
                    } else {
                        composer.q()
                    }
                    val updater = p3_2.a(composer)
                    p3_2.c(updater, measurePolicy, nodeCompanion.e())
                    p3_2.c(updater, compStats, nodeCompanion.g())
                    val setCompositeKeyHash = nodeCompanion.b()
                    // The hash is written through updater.r and updater.C only when updater.f() is
                    // true or the value from updater.z() differs. For example, if the stored value
                    // equals compositeKeyHash and f() is false, both writes are skipped.
                    if (updater.f() || updater.z() != compositeKeyHash) {
                        updater.r(compositeKeyHash)
                        updater.C(compositeKeyHash, setCompositeKeyHash)
                    }
                    newComposable.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
                    composer.y(2058660585)
                    val title =
                        n0.f_2.a(
                            if (simpleScheduledMessage != null &&
                                simpleScheduledMessage.isNote
                            ) {
                                R.string.edit_scheduled_note
                            } else {
                                R.string.edit_scheduled_message
                            },
                            composer,
                            0,
                        )
                    val fontWeight = c0_2.d.h()
                    // The title uses size t_2.f(20), weight c0_2.d.h() and the theme's titleText
                    // colour; all other e3_2.b arguments are left at null or zero.
                    val fontSize = t_2.f(20)
                    e3_2.b(
                        title,
                        null,
                        AppTheme.getColors(composer, 6).titleText,
                        fontSize,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        131026,
                    )
                    // These four calls mirror, in reverse order, composer.y(2058660585),
                    // composer.F(), composer.y(-1323940314) and composer.y(-483455358). Adding or
                    // removing an opening call above needs a matching change here.
                    composer.P()
                    composer.s()
                    composer.P()
                    composer.P()
                    if (n_2.K()) {
                        n_2.U()
                    }
                }
            }

        /**
         * Unlike the title, this lambda receives a b1_2 first, and its skip test masks the flags
         * with 0x51 and compares against 16 instead of 0xB and 2.
         */
        private fun actionsContent(
            viewModel: ViewModel,
            context: Context,
            onSave: () -> Unit,
            lifecycleOwner: LifecycleOwner,
            showIndeterminateProgress: MutableState<Boolean>,
        ): (b1_2, Composer, Int) -> Unit =
            { topAppBarScope: b1_2, composer: Composer, i: Int ->
                if ((i and 0x51) == 16 && composer.i()) {
                    composer.I()
                } else {
                    if (n_2.K()) {
                        n_2.V(1050880125, i, -1, "com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessageScreen.<anonymous>.<anonymous>.<anonymous> (EditScheduledMessage.kt:392)")
                    }
                    y0_2.a(
                        {
                            // The draft is read inside the click lambda, so it reflects the
                            // composer's state at the moment of the tap rather than at
                            // composition.
                            val draftSynced = viewModel.getDraftSynced()
                            // A null draft makes the tap do nothing: no dialog, no progress flag
                            // and no onSave call.
                            if (draftSynced != null) {
                                if (draftSynced.isEmpty()) {
                                    // The error dialog is built on context, gets the
                                    // error_body_empty_scheduled_message body and an okay button,
                                    // and is passed with lifecycleOwner to z3.a_2.a before show().
                                    // It returns without touching showIndeterminateProgress, so
                                    // the user can edit and tap again.
                                    val dialog =
                                        c_2(
                                            context,
                                            null,
                                            2,
                                            null,
                                        )
                                    c_2.w(
                                        dialog,
                                        Integer.valueOf(R.string.error_body_empty_scheduled_message),
                                        null,
                                        null,
                                        6,
                                        null,
                                    )
                                    c_2.E(
                                        dialog,
                                        Integer.valueOf(R.string.okay),
                                        null,
                                        null,
                                        6,
                                        null,
                                    )
                                    z3.a_2.a(
                                        dialog,
                                        lifecycleOwner,
                                    )
                                    dialog.show()
                                } else {
                                    // The progress flag is raised before onSave runs and is never
                                    // cleared in this code, so resetting it is left to whatever
                                    // observes the state.
                                    writeShowIndeterminateProgress(
                                        showIndeterminateProgress,
                                        true,
                                    )
                                    onSave()
                                }
                            }
                        },
                        null,
                        false,
                        null,
                        EditScheduledMessageSingletons.saveButtonContent,
                        composer,
                        24576,
                        14,
                    )
                    if (n_2.K()) {
                        n_2.U()
                    }
                }
            }
    }
}
