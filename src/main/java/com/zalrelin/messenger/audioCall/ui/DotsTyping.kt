/*
 * One infinite transition drives three 6dp circles spaced 4dp apart. Each dot's alpha runs from
 * 0.2 to 1 over 600ms and then back, and the start delays stagger the dots so they brighten one
 * after another.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Three dots fading in turn, shown while a call's status is not known yet. */
@Composable
fun DotsTyping(modifier: Modifier = Modifier, color: Color = Color.White) {
    val transition = rememberInfiniteTransition()
    Row(modifier.padding(vertical = 10.dp)) {
        for (i in 0 until 3) {
            // Dot i waits i * 200 ms, so dots 0, 1 and 2 start at 0, 200 and 400 ms.
            val alpha = transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = i * 200), RepeatMode.Reverse),
            )
            // Gaps go only between the dots, so 3 * 6dp + 2 * 4dp gives a row 26dp wide.
            if (i > 0) Spacer(Modifier.width(4.dp))
            Modifier.size(6.dp).alpha(alpha.value).background(color, CircleShape).let { Spacer(it) }
        }
    }
}
