package app.call.keypad

import com.zalrelin.messenger.dialpad.DialpadViewModel.EntityInfo

/**
 * What the keypad sheet hands to its main action: the typed destination, and the picked contact
 * while the typed number still matches it (null otherwise).
 */
data class DialRequest(
    val selection: EntityInfo?,
    val text: String,
)
