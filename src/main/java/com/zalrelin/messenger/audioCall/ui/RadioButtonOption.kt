/*
 * Describes one radio choice: title and subtitle text plus a generic identifier.
 */
package com.zalrelin.messenger.audioCall.ui

data class RadioButtonOption<T>(
    val title: String,
    val subtitle: String,
    val id: T,
)
