/*
 * Holds one screen row: the entity id, its name and the image to load.
 */
package com.zalrelin.messenger.contactGroups

import com.zalrelin.messenger.utils.ImageRequest

data class RowData(
    val entityId: String,
    val displayName: String,
    val imageRequest: ImageRequest,
)
