package com.rajat.pdfviewer

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom layout manager that adjusts the scroll speed based on the current zoom level.
 *
 * When the PDFs are zoomed in, the scroll speed is reduced, making navigation smoother.
 * When zoomed out, the scroll speed increases.
 */
class ZoomableLinearLayoutManager(
    context: Context,
    private val scaleFactorProvider: () -> Float
) : LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Dividing dy by the scale makes zoomed-in pages scroll slower: at scale 2.0 a 100 px fling
     * moves 50 px. The provider must not return zero, and toInt truncates, so small drags at high
     * zoom can round to 0.
     */
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val scale = scaleFactorProvider()
        val scaledDy = (dy / scale).toInt()
        val consumed = super.scrollVerticallyBy(
            scaledDy, recycler, state
        )
        return if (consumed == scaledDy) dy else (consumed * scale).toInt()
    }
}
