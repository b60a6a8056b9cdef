package com.zalrelin.messenger.composer

/**
 * A row of the composer's suggestion list (an at-ref, a saved message, a help or empty row). The
 * preview text is what the input receives when the row is picked; a TokenTerminator span on it
 * decides what finally replaces the typed token.
 */
interface ComposerItem {
    val previewText: CharSequence
}
