package graphics.shapes

import graphics.core.BaseShape
import graphics.core.DEFAULT_VERTICES
import graphics.util.toFloatArray
import java.nio.FloatBuffer

/*
 * Shape that provides the ability to get dimension details
 */
abstract class VertexShape : BaseShape() {
    /*
     * @return the count of components from a single vertex
     */
    abstract val componentCount: Int
    abstract val buffer: FloatBuffer

    /*
     * @return the stride in bytes from one vertex to the next
     */
    open val stride: Int
        get() = componentCount * Float.SIZE_BYTES

    /**
     * For example, the quad's buffer of 8 floats with 2 components gives 4 vertices.
     */
    open val vertexCount: Int
        get() = buffer.limit() / componentCount

    /**
     * Only this class can change it; nothing shown here sets it above zero.
     */
    var offset = 0
        private set
    /**
     * Filled from DEFAULT_VERTICES when the shape is constructed, independent of buffer.
     */
    val vertices = DEFAULT_VERTICES.toFloatArray()
    abstract fun draw()
}
