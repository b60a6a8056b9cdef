/*
 * Draws one VoIP phone row for the lazy list: the RowItem for voipPhones[index] with the tap
 * callback, followed by the s1_2.b element. Content builds change flags for the scope and index,
 * and skips the row when shouldExecute declines. VoipPhoneKeyLambda and VoipPhoneContentTypeLambda
 * read the same list at the same index.
 */
package com.zalrelin.messenger.contactGroups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class VoipPhoneItemContent(
    private val voipPhones: List<RowData>,
    private val onRowTap: (RowData) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    fun Content(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Change flags for the item scope and the index.
        val scopeDirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(items)) 4 else 2)
        } else {
            changed
        }
        // The index flag becomes 32 if the index changed and 16 if not. It is checked against
        // changed, since scopeDirty only adds bits 2 and 4.
        val dirty = if ((changed and 48) == 0) {
            scopeDirty or (if (composer.changed(index)) 32 else 16)
        } else {
            scopeDirty
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. For example, changed = 128 with the same scope and
        // index yields 146, so the composer may skip.
        if (composer.shouldExecute(
                (dirty and 147) != 146,
                dirty and 1
            )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // The index stays within bounds because the list was registered with
            // items(voipPhones.size).
            val row = voipPhones[index]
            composer.startReplaceGroup(1466557620)
            RowItem(
                row,
                onRowTap,
                composer,
                0
            )
            s1_2.b(
                null,
                0L,
                0.0f,
                0.0f,
                composer,
                0,
                15
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        Content(lazyItemScope, index, composer, changed)
    }
}
