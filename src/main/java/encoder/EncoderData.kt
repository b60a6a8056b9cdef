/*
 * Pairs an encoded buffer with an id and a timestamp in microseconds; getEmpty shares one instance
 * with a null buffer.
 */
package encoder

import java.nio.ByteBuffer

data class EncoderData(
    val buffer: ByteBuffer?,
    val id: Int,
    val timeUs: Long
) {
    companion object {
        private val EMPTY = EncoderData(null, 0, 0)
        @JvmStatic
        fun getEmpty() = EMPTY
    }
}
