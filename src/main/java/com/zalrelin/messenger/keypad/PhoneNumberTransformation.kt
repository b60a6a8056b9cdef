/*
 * Shows typed phone number text in the form libphonenumber's AsYouTypeFormatter gives it and maps
 * cursor offsets between the raw and shown text. filter reads the selection end,
 * buildTransformation replays the non-separator characters through one formatter kept for the
 * object's lifetime, and the formatted string plus two offset tables go into a TransformedText.
 * The formatter keeps state between inputs, so each build clears it first.
 */
package com.zalrelin.messenger.keypad

import android.telephony.PhoneNumberUtils
import android.text.Selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

class PhoneNumberTransformation(countryCode: String = Locale.US.country) : VisualTransformation {

    private val formatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

    private fun formatChar(char: Char, isAtEnd: Boolean): String = when {
        isAtEnd -> formatter.inputDigitAndRememberPosition(char)
        else -> formatter.inputDigit(char)
    }

    private fun buildTransformation(text: CharSequence, lastCursorPosition: Int): Transformation {
        val lastCursorIndex = lastCursorPosition - 1
        formatter.clear()
        var lastNonSeparator = Char.MIN_VALUE
        var hasCursor = false
        // The formatter returns the whole number formatted so far, so only its latest output is kept
        var formatted: String? = null
        // Each non-separator is fed one step late, so when it is fed the code already knows
        // whether the cursor index was reached after it; the last character at or before the
        // cursor is fed with inputDigitAndRememberPosition.
        text.forEachIndexed { index, char ->
            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (lastNonSeparator != Char.MIN_VALUE) {
                    formatted = formatChar(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = char
            }
            if (index == lastCursorIndex) {
                hasCursor = true
            }
        }
        // Feeds the final pending character, which the loop never feeds.
        if (lastNonSeparator != Char.MIN_VALUE) {
            formatted = formatChar(lastNonSeparator, hasCursor)
        }

        var separatorsCount = 0
        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()
        // originalToTransformed gets the shown index of each non-separator, and
        // transformedToOriginal gets each shown index minus the separators counted so far; for
        // "12-3" these are [0, 1, 3] and [0, 1, 1, 2].
        formatted?.forEachIndexed { index, char ->
            if (PhoneNumberUtils.isNonSeparator(char)) {
                originalToTransformed.add(index)
            } else {
                separatorsCount++
            }
            transformedToOriginal.add(maxOf(0, index - separatorsCount))
        }
        // An end entry one past the last lets an offset equal to the text length map too; the
        // tables above become [0, 1, 3, 4] and [0, 1, 1, 2, 3], and an empty result gives [0].
        originalToTransformed.add(originalToTransformed.lastOrNull()?.let { it + 1 } ?: 0)
        transformedToOriginal.add(transformedToOriginal.lastOrNull()?.let { it + 1 } ?: 0)
        return Transformation(
            formatted = formatted,
            originalToTransformed = originalToTransformed,
            transformedToOriginal = transformedToOriginal
        )
    }

    /**
     * Clamps each offset into the table's range, so offsets past either end map to the first or
     * last entry.
     */
    class PhoneOffsetMapping(private val transformation: Transformation) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            val size = transformation.originalToTransformed.size
            return transformation.originalToTransformed[offset.coerceAtLeast(0).coerceAtMost(size - 1)]
        }

        override fun transformedToOriginal(offset: Int): Int {
            val size = transformation.transformedToOriginal.size
            return transformation.transformedToOriginal[offset.coerceAtLeast(0).coerceAtMost(size - 1)]
        }
    }

    /**
     * formatted is null when the text has no non-separator characters, and filter then shows empty
     * text.
     */
    data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>
    )

    override fun filter(text: AnnotatedString): TransformedText {
        val selectionEnd = Selection.getSelectionEnd(text)
        val transformation = buildTransformation(text, selectionEnd)
        return TransformedText(
            AnnotatedString(transformation.formatted.orEmpty()),
            PhoneOffsetMapping(transformation)
        )
    }
}
