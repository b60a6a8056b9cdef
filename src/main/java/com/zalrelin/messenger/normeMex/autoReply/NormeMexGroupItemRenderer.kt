/*
 * Renders one auto-reply group row for a lazy list by index. It reads groups[index] and draws that
 * group with normeMexGroupItem at full width. A click passes the same group to onGroupClick, and a
 * divider follows the row.
 */
package com.zalrelin.messenger.normeMex.autoReply

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup

class NormeMexGroupItemRenderer(
    private val groups: List<NormeMexGroup>,
    private val onGroupClick: (NormeMexGroup) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val item: NormeMexGroup = groups[index]
        normeMexGroupItem(
            modifier = Modifier.fillMaxWidth(),
            group = item,
            onClick = { onGroupClick(item) },
        )
        Divider()
    }
}
