/*
 * Declares how the fields of one structure are read back, with each call naming the kotlinx
 * SerialDescriptor and the field's index. A Decoder's beginStructure hands out this reader, and
 * endStructure closes it.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy as a_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2
import kotlinx.serialization.modules.SerializersModule as c_2

interface CompositeDecoder {
    fun decodeElementIndex(descriptor: f_2): Int
    fun decodeShortElement(descriptor: f_2, index: Int): Short
    fun decodeByteElement(descriptor: f_2, index: Int): Byte
    fun decodeCharElement(descriptor: f_2, index: Int): Char
    fun decodeDoubleElement(descriptor: f_2, index: Int): Double
    fun decodeFloatElement(descriptor: f_2, index: Int): Float
    public fun decodeBooleanElement(descriptor: f_2, index: Int): Boolean
    fun decodeStringElement(descriptor: f_2, index: Int): String
    fun decodeInlineElement(descriptor: f_2, index: Int): Decoder
    /**
     * Defaults to false here, whereas Decoder leaves this method for each implementation to
     * define.
     */
    fun decodeNotNullMark(): Boolean = false
    public fun endStructure(descriptor: f_2)
    fun decodeLongElement(descriptor: f_2, index: Int): Long
    val serializersModule: c_2
    fun decodeIntElement(descriptor: f_2, index: Int): Int
    fun <T : Any> decodeNullableSerializableElement(
        descriptor: f_2,
        index: Int,
        deserializer: a_2<T?>,
        previousValue: T?
    ): T?
    public fun <T> decodeSerializableElement(
        descriptor: f_2,
        index: Int,
        deserializer: a_2<T>,
        previousValue: T? = null
    ): T
    /**
     * Defaults to -1, which no real collection size can be, so an implementation that knows the
     * count must override it.
     */
    fun decodeCollectionSize(descriptor: f_2): Int = -1
    companion object Companion

}
