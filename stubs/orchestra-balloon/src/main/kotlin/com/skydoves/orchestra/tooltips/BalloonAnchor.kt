// Stand-in for com.github.skydoves:orchestra-balloon (not served): the Compose anchor of a Balloon
// tooltip, an empty View placed in the layout. The balloon's initialized and outside-touch listeners
// call back with that view; update runs with the balloon and the view once the view is laid out.
package com.skydoves.orchestra.tooltips

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.skydoves.balloon.Balloon

@Composable
fun BalloonAnchor(
    modifier: Modifier = Modifier,
    balloon: Balloon,
    context: Context = LocalContext.current,
    anchor: View = remember { View(context) },
    onBalloonInitialized: (View) -> Unit = { _ -> },
    onBalloonOutsideTouch: (View, MotionEvent) -> Unit = { _, _ -> },
    onClickEnabled: Boolean = true,
    update: (Balloon, View) -> Unit = { _, _ -> },
) {
    balloon.setOnBalloonInitializedListener { onBalloonInitialized(it) }
    balloon.setOnBalloonOutsideTouchListener { view, event -> onBalloonOutsideTouch(view, event) }
    AndroidView(
        factory = { anchor },
        modifier = modifier,
        update = { view ->
            view.isClickable = onClickEnabled
            view.post { update(balloon, view) }
        },
    )
}
