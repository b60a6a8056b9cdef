/*
 * Supplies a quad of four vertices covering clip space from -1 to 1 and draws it as a triangle
 * strip.
 */
package graphics.shapes

import android.opengl.GLES20
import graphics.buffers.allocateFloatBuffer
import graphics.core.log
import graphics.util.TRIANGLE_STRIP
import java.nio.FloatBuffer

open class FullScreenQuad : BoundingVertexShape() {
    override val buffer: FloatBuffer = allocateFloatBuffer(QUAD_VERTICES.size).also {
        it.put(QUAD_VERTICES)
        // clear resets position to 0 and limit to 8 after the puts, so vertexCount is 8 / 2 = 4.
        it.clear()
    }

    override fun draw() {
        log("glDrawArrays start")
        GLES20.glDrawArrays(TRIANGLE_STRIP, 0, vertexCount)
        log("glDrawArrays end")
    }

    private companion object {
        /**
         * Triangle Strip in Counter Clockwise order
         */
        private val QUAD_VERTICES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    }
}
