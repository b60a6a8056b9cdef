/*
 * Builds a column-scoped composable that shows one sender as a PersonHolder row, with the entity's
 * display name and an image URI taken from its avatar and resolved against the given context.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.PersonHolder
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity

/**
 * The entity and context are captured when this function is called, so the returned lambda draws
 * that same sender on every composition. The row is at least 56 dp tall and fills the available
 * width.
 */
internal fun SenderRowContentFirst(
    entity: PlainEntity,
    context: Context
): @Composable ColumnScope.() -> Unit = {
        PersonHolder(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .fillMaxWidth(),
            displayName = entity.displayName,
            imageUri = entity.avatarObject.avatar.toAvatar().avatar(context),
        )
    }
