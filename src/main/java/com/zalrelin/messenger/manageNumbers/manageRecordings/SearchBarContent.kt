/*
 * Emits a layout node that holds a single search field bound to a query state holder. The node is
 * created when inserting and reused on recomposition. Its measure policy, composition-local map
 * and modifier are pushed through the updater. The composite key hash is applied only when
 * inserting or when it differs from the stored one. The field's text comes from getSearchQuery,
 * and edits go back through setSearchQuery on the same holder.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zalrelin.messenger.composeables.SearchTextField
import com.zalrelin.messenger.R

internal class SearchBarContent(
    private val controller: SoftwareKeyboardController?,
    private val query: b2_2<String>
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 with a skipping composer skips to the group end and emits nothing new.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1361450277, changed, -1, "com.zalrelin.messenger.manageNumbers.manageRecordings.SearchScreen.<anonymous>.<anonymous> (GreetingsAndPromptsScreen.kt:269)")
        }
        val modifier = x2_2.h(Modifier, 0.0F, 1, null)
        val keyboardController = controller
        val queryState = query
        // Column layout node, emitted inline
        val measurePolicy = v_2.a(f_2.a.i(), e_2.a.k(), composer, 0)
        val compositeKeyHash = h_2.b(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = k_2.e(composer, modifier)
        val nodeCompanion = g_2.i
        val factory = nodeCompanion.a()
        if (composer.applier == null) {
            h_2.d()
        }
        // startReusableNode must be closed by the endNode after SearchTextField. Everything
        // emitted between the two calls belongs to this node.
        composer.startReusableNode()
        // A node is built from factory only while inserting. On recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = m5_2.b(composer)
        m5_2.e(updater, measurePolicy, nodeCompanion.e())
        m5_2.e(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // Comparing against the remembered hash avoids reapplying the setter when the key hash is
        // unchanged between recompositions.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        m5_2.e(updater, materializedModifier, nodeCompanion.f())
        val columnScope = z_2.a
        val hint = R.string.search_audio_library
        val text = getSearchQuery(queryState)
        composer.startReplaceGroup(1880165692)
        // The callback is rebuilt only when composer.changed reports a different queryState, so
        // edits always go to the holder currently passed in.
        val queryChanged = composer.changed(queryState)
        var onValueChange = composer.rememberedValue()
        if (queryChanged || onValueChange == Composer.Empty) {
            onValueChange = { newQuery: String -> setSearchQuery(queryState, newQuery) }
            composer.updateRememberedValue(onValueChange)
        }
        composer.endReplaceGroup()
        SearchTextField(hint, text, keyboardController, onValueChange as (String) -> Unit, false, false, null, composer, 6, 112)
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
