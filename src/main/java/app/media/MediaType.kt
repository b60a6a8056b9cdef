/*
 * Lists the two media kinds, each with a human-readable display label.
 */
package app.media

enum class MediaType(val displayName: String) {
    AUDIO("Audio"),
    VIDEO("Video")
}
