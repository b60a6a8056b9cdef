package com.zalrelin.messenger.composer

/**
 * The rows one trigger character offers (MentionAdapter picks the provider by the token's first
 * character): performFiltering runs on the filter's worker thread and only computes the rows,
 * publishResults then shows them on the main thread, and getItemAt reads a shown row.
 */
interface ComposerItemProvider {
    fun performFiltering(filter: CharSequence?): List<ComposerItem>?

    fun publishResults(constraint: CharSequence?, results: List<ComposerItem>?)

    fun getItemAt(position: Int): ComposerItem
}
