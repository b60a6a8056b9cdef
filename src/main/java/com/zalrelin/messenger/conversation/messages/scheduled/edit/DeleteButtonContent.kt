/*
 * Emits the delete button for a scheduled item as a composable body that takes a Composer and an
 * Int of flags. When the body is not bypassed, it picks the label resource, builds a modifier from
 * the theme's deleteBackground colour, and passes ActionButtons.ActionButton a click lambda kept
 * in the composer that forwards to onDelete.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.compose.foundation.f_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier

import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.ActionButtons
import com.zalrelin.messenger.ui.theme.AppTheme

/**
 * Delete button of the scheduled message screen; its label depends on whether the
 * [EditScheduledMessage.SimpleScheduledMessage] is a note.
 */
internal class DeleteButtonContent(
    private val simpleScheduledMessage: EditScheduledMessage.SimpleScheduledMessage,
    private val onDelete: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // When the flags masked with 0xB equal 2 and composer.i() is true, nothing is emitted and
        // composer.I() runs instead.
        if ((i and 0xB) == 2 && composer.i()) {
            composer.I()
        } else {
            if (n_2.K()) {
                n_2.V(1159356339, i, -1, "com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditScheduledMessage.kt:513)")
            }
            val labelRes =
                if (simpleScheduledMessage.isNote) {
                    R.string.delete_scheduled_note
                } else {
                    R.string.delete_scheduled_message
                }
            val modifier =
                q0_2.i(
                    f_2.b(Modifier.a_5, AppTheme.getColors(composer, 6).deleteBackground, null, 2, null),
                    u0.h_2.g(16),
                )
            val label = n0.f_2.a(labelRes, composer, 0)
            // Remembered click handler, recreated only when onDelete changes
            composer.y(-886904513)
            val changed = composer.B(onDelete)
            var rememberedOnClick = composer.z()
            // A new lambda is built and handed to composer.r only when composer.B(onDelete)
            // returns true or composer.z() returned the Composer.a.a() value, as on a first pass.
            // On every other pass the stored object is passed on unchanged.
            if (changed || rememberedOnClick == Composer.a.a()) {
                rememberedOnClick = { onDelete() }
                composer.r(rememberedOnClick)
            }
            composer.P()
            ActionButtons.ActionButton(
                modifier,
                label,
                0L,
                rememberedOnClick as () -> Unit,
                0,
                false,
                composer,
                0,
                52,
            )
            // n_2.U() runs under the same n_2.K() check as n_2.V at the top of the body, so the
            // two calls stay paired.
            if (n_2.K()) {
                n_2.U()
            }
        }
    }
}
