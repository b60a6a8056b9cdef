/*
 * Holds the keypad text field's text and selection in one Compose MutableState and rewrites it for
 * each keypad action: key-down events, delete, clear, picking an endpoint and a long press on
 * zero. The editing methods read the current value, put the selection in order so the first index
 * is the smaller one, build a new string and store a fresh TextFieldValue with a collapsed cursor.
 * onValueChange instead stores whatever value the text field reports. The Saver keeps only the
 * TextFieldValue, so a restored object starts from that text and selection.
 */
package com.zalrelin.messenger.keypad

import android.view.KeyEvent

import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.utils.PhoneUtils

/**
 * Manages the state of the [KeypadTextField]
 */
@Keep
class KeypadTextFieldState(
    textFieldValue: TextFieldValue? = null
) {

    companion object {
        /**
         * Delegates both ways to TextFieldValue.Saver, so the saved form is whatever that saver
         * produces, and restore wraps the rebuilt value in a new KeypadTextFieldState.
         */
        val Saver: Saver<KeypadTextFieldState, Any> = Saver(
            save = { chatIntentViewModel: KeypadTextFieldState ->
                with(TextFieldValue.Saver) {
                    save(chatIntentViewModel.textFieldValueState.value)
                }
            },
            restore = { savedData ->
                val tfv = TextFieldValue.Saver.restore(savedData)
                KeypadTextFieldState(tfv)
            }
        )
    }

    /**
     * Every method replaces the whole value rather than mutating it, so each edit is a single
     * state write that Compose can observe.
     */
    var textFieldValueState: MutableState<TextFieldValue> = mutableStateOf(textFieldValue ?: TextFieldValue())

    /**
     * Replaces any existing text with what PhoneUtils.extractDialableDigits returns for the
     * endpoint's displayValue and puts the cursor after its last character.
     */
    fun endpointPicked(endpoint: Endpoint) {
        val endpointValue = PhoneUtils.extractDialableDigits(endpoint.displayValue)
        textFieldValueState.value = TextFieldValue(
            text = endpointValue,
            selection = TextRange(endpointValue.length)
        )
    }

    fun onClear() {
        textFieldValueState.value = TextFieldValue()
    }

    /**
     * Deletes the selected range, or the one character before a collapsed cursor; e.g. "1234" with
     * the cursor at 2 becomes "134" with the cursor at 1, while a cursor at 0 leaves the text
     * unchanged because the start is coerced to 0.
     */
    fun onDelete() {
        val originalText = textFieldValueState.value.text
        // Get the start and end index of the selection
        val (selectionStart, selectionEnd) = when {
            textFieldValueState.value.selection.reversed ->
                textFieldValueState.value.selection.end to textFieldValueState.value.selection.start

            else ->
                textFieldValueState.value.selection.start to textFieldValueState.value.selection.end
        }

        val textBeforeCursor = when {
            // If there is a selection, remove the selection instead of deleting a single character
            selectionStart != selectionEnd -> originalText.removeRange(
                selectionStart,
                selectionEnd
            )

            else -> originalText.removeRange((selectionStart - 1).coerceAtLeast(0), selectionEnd)
        }

        // After a range is removed the cursor goes to its start; e.g. selection 1..3 in "1234"
        // gives "14" with the cursor at 1.
        val newSelectionStart = when {
            selectionStart != selectionEnd -> selectionStart
            else -> (selectionStart - 1).coerceAtLeast(0)
        }
        val newTextSelection = TextRange(newSelectionStart)
        textFieldValueState.value = TextFieldValue(textBeforeCursor, newTextSelection)
    }

    /**
     * Applies a key event: KEYCODE_DEL follows the same rules as onDelete, and the digit, plus,
     * star and pound codes replace the ordered selection with their character.
     */
    fun onKeyDownEvent(keyEvent: KeyEvent) {
        val originalText = textFieldValueState.value.text
        // Get the start and end index of the selection
        val (selectionStart, selectionEnd) = when {
            textFieldValueState.value.selection.reversed ->
                textFieldValueState.value.selection.end to textFieldValueState.value.selection.start

            else -> textFieldValueState.value.selection.start to textFieldValueState.value.selection.end
        }

        val textBeforeCursor = when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_DEL -> when {
                // If there is a selection, remove the selection instead of deleting a single character
                selectionStart != selectionEnd -> originalText.removeRange(
                    selectionStart,
                    selectionEnd
                )

                else -> originalText.removeRange((selectionStart - 1).coerceAtLeast(0), selectionEnd)
            }

            KeyEvent.KEYCODE_0 -> originalText.replaceRange(selectionStart, selectionEnd, "0")
            KeyEvent.KEYCODE_1 -> originalText.replaceRange(selectionStart, selectionEnd, "1")
            KeyEvent.KEYCODE_2 -> originalText.replaceRange(selectionStart, selectionEnd, "2")
            KeyEvent.KEYCODE_3 -> originalText.replaceRange(selectionStart, selectionEnd, "3")
            KeyEvent.KEYCODE_4 -> originalText.replaceRange(selectionStart, selectionEnd, "4")
            KeyEvent.KEYCODE_5 -> originalText.replaceRange(selectionStart, selectionEnd, "5")
            KeyEvent.KEYCODE_6 -> originalText.replaceRange(selectionStart, selectionEnd, "6")
            KeyEvent.KEYCODE_7 -> originalText.replaceRange(selectionStart, selectionEnd, "7")
            KeyEvent.KEYCODE_8 -> originalText.replaceRange(selectionStart, selectionEnd, "8")
            KeyEvent.KEYCODE_9 -> originalText.replaceRange(selectionStart, selectionEnd, "9")
            KeyEvent.KEYCODE_PLUS -> originalText.replaceRange(selectionStart, selectionEnd, "+")
            KeyEvent.KEYCODE_STAR -> originalText.replaceRange(selectionStart, selectionEnd, "*")
            KeyEvent.KEYCODE_POUND -> originalText.replaceRange(selectionStart, selectionEnd, "#")
            else -> originalText
        }

        // An inserted character leaves the cursor just past it; e.g. "12" with the cursor at 1 and
        // KEYCODE_5 gives "152" with the cursor at 2.
        val newSelectionStart = when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_DEL -> when {
                selectionStart != selectionEnd -> selectionStart
                else -> (selectionStart - 1).coerceAtLeast(0)
            }

            else -> selectionStart + 1
        }
        // Keeps the cursor from going past the end of the resulting text.
        val newTextSelection = TextRange(newSelectionStart.coerceAtMost(textBeforeCursor.length))
        textFieldValueState.value = TextFieldValue(textBeforeCursor, newTextSelection)
    }

    /**
     * Stores the value reported by the text field unchanged, with no filtering of characters.
     */
    fun onValueChange(newTextFieldValue: TextFieldValue) {
        textFieldValueState.value = newTextFieldValue
    }

    /**
     * If the character just before selection.start is '0' it becomes '+' and the cursor stays
     * after it, e.g. "10" at 2 gives "1+" at 2; otherwise '+' replaces the ordered selection, e.g.
     * "12" at 1 gives "1+2" at 2.
     */
    fun onZeroLongPress() {
        val originalText = textFieldValueState.value.text

        // Insert "+" at the selection, or turn the 0 just before the cursor into "+"
        val (textBeforeCursor, newSelectionStart) = when {
            // If the previous character is 0, replace it with "+"
            textFieldValueState.value.selection.start > 0 && originalText[textFieldValueState.value.selection.start - 1] == '0' -> {
                val startIndex = textFieldValueState.value.selection.start - 1
                val endIndex = textFieldValueState.value.selection.start
                originalText.replaceRange(startIndex, endIndex, "+") to endIndex
            }

            else -> {
                val (selectionStart, selectionEnd) = when {
                    textFieldValueState.value.selection.reversed ->
                        textFieldValueState.value.selection.end to textFieldValueState.value.selection.start

                    else ->
                        textFieldValueState.value.selection.start to textFieldValueState.value.selection.end
                }
                originalText.replaceRange(selectionStart, selectionEnd, "+") to (selectionStart + 1)
            }
        }

        val newTextSelection = TextRange(newSelectionStart)
        textFieldValueState.value = TextFieldValue(textBeforeCursor, newTextSelection)
    }
}
