package com.zalrelin.messenger.base

/**
 * Every field has a default, so an empty config is valid.
 */
class ToolbarConfig(
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val enabled: Boolean = true,
    val count: Int = 0
)
