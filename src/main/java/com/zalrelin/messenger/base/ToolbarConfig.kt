package com.zalrelin.messenger.base

/**
 * Every field has a default, so an empty config is valid.
 */
class ToolbarConfig(
    val title: String? = null,
    val subtitle: String? = null,
    val homeAsUp: Boolean = true,
    val navigationIcon: Int = 0,
    /** Whether a click on the navigation icon goes back. */
    val navigationOnClick: Boolean = true,
    /** Whether the toolbar shows the profile icon. */
    val showProfileIcon: Boolean = false
)
