package com.zalrelin.messenger.accountManagement.patient.restoration

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Text whose part marked with the string annotation tagged annotation is a link: a tap there
 * calls overrideClick with the tap offset and the annotation's value when given, else onClick.
 * Taps elsewhere do nothing.
 */
@Composable
internal fun AnnotatedClickableText(
    text: AnnotatedString,
    textStyle: TextStyle,
    annotation: String,
    modifier: Modifier = Modifier,
    overrideClick: ((Int, String) -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    ClickableText(text = text, modifier = modifier, style = textStyle) { offset ->
        text.getStringAnnotations(tag = annotation, start = offset, end = offset).firstOrNull()?.let {
            if (overrideClick != null) overrideClick(offset, it.item) else onClick()
        }
    }
}
