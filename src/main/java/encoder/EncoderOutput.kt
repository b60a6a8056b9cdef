/*
 * A codec that hands out an output buffer with its id, plus an optional surface.
 */
package encoder

import codec.Codec
import surface.SurfaceProvider
import java.nio.ByteBuffer

interface EncoderOutput: Codec {
    fun getBufferWithId(): Pair<ByteBuffer, Int>
    fun getSurface(): SurfaceProvider.Surface?
}
