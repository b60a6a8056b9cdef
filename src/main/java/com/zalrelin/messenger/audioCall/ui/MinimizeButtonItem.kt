/*
 * A grid item that fills the row and places a light grey, 24 dp minimize icon at its start edge.
 * Tapping the icon calls onMinimize.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal class MinimizeButtonItem(
    private val onMinimize: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        item(onMinimize = onMinimize)
    }

    @Composable
    private fun item(onMinimize: () -> Unit) {
        // The callback is wrapped in state that rememberUpdatedState keeps pointing at the latest
        // onMinimize across recompositions.
        val onMinimize = rememberUpdatedState(newValue = onMinimize)
        Box(modifier = Modifier.fillMaxWidth()) {
            // Modifier order matters here. Because clip comes before clickable, the click feedback
            // is cut to the circle, and size then fixes both the icon and its tap area at 24 dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_minimize_2),
                contentDescription = "minimize",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = unwrapState(onMinimize))
                    .size(size = 24.dp)
                    .align(alignment = Alignment.CenterStart),
                tint = Color.LightGray
            )
        }
    }

    /**
     * Reads the state's value when it is called, so clickable receives the lambda that is current
     * during this composition.
     */
    private fun unwrapState(state: State<() -> Unit>): () -> Unit = state.value
}
