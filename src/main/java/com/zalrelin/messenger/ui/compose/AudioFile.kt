/*
 * Describes one audio item: its id, URL, title, MIME type and float duration in milliseconds.
 */
package com.zalrelin.messenger.ui.compose

data class AudioFile(
    val id: String,
    val url: String,
    val durationMillis: Float,
    val title: String,
    val mimeType: String
)
