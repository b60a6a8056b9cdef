/*
 * Computes bounds for two-component vertices by scanning the buffer once, then rewinding it so
 * later reads start at zero.
 */
package graphics.shapes

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/*
 * Two-dimensional vertex shape that can compute its bounds.
 */
abstract class BoundingVertexShape : VertexShape() {
    final override val componentCount: Int = 2

    fun fillBounds(rect: RectF) {
        var l = Float.MAX_VALUE
        var t = -Float.MAX_VALUE
        var r = -Float.MAX_VALUE
        var b = Float.MAX_VALUE
        var index = 0
        while (buffer.hasRemaining()) {
            val value = buffer.get()
            // Even indexes are x and odd ones are y; top takes the largest y and bottom the
            // smallest, so FullScreenQuad's vertices give l=-1, t=1, r=1, b=-1.
            if (index % 2 == 0) {
                l = min(l, value)
                r = max(r, value)
            } else {
                t = max(t, value)
                b = min(b, value)
            }
            index++
        }
        buffer.rewind()
        rect.set(l, t, r, b)
    }
}
