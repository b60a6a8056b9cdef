/*
 * Chooses between a direct transfer and an ask-first transfer in the keypad sheet.
 */
package app.call.keypad

enum class TransferType {
    DIRECT,
    ASK_FIRST
}
