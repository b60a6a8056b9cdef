/*
 * Copies each emitted text into the composer's message input and toggles that view's visibility.
 */
package com.zalrelin.messenger.composer

import android.view.View
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import kotlinx.coroutines.flow.FlowCollector

class TextStateCollector(private val composer: Composer) : FlowCollector<String> {

    @Suppress("RedundantSuspendModifier", "MemberVisibilityCanBePrivate")
    suspend fun applyText(text: String) {
        // Setting the text first means an empty value also clears the field before it goes GONE.
        composer.messageInput.setText(text)
        // hidden while there is no text
        composer.messageInput.setVisibilityIfChanged(if (text.isEmpty()) View.GONE else View.VISIBLE)
    }

    override suspend fun emit(value: String) = applyText(value)
}
