/*
 * Draws the string given at construction as text in the shared normal text style.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.getNormalTextStyle

internal class TitleTextComposable(private val text: String) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = text, style = getNormalTextStyle())
    }
}
