/*
 * Declares how the fields of one structure are written, with each call naming the kotlinx
 * SerialDescriptor and the field index. An Encoder's beginStructure or beginCollection returns
 * this writer, and endStructure closes it.
 */
package app.serialization

import kotlinx.serialization.SerializationStrategy as p_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2

interface CompositeEncoder {
    /**
     * T is bounded by Any while value is T?, so a null value travels with a serializer for the
     * non-null type.
     */
    fun <T : Any> encodeNullableSerializableElement(
        descriptor: f_2,
        index: Int,
        serializer: p_2<T>,
        value: T?
    )
    fun encodeLongElement(descriptor: f_2, index: Int, value: Long)
    fun encodeByteElement(descriptor: f_2, index: Int, value: Byte)
    fun encodeCharElement(descriptor: f_2, index: Int, value: Char)
    fun encodeShortElement(descriptor: f_2, index: Int, value: Short)
    fun encodeFloatElement(descriptor: f_2, index: Int, value: Float)
    fun encodeDoubleElement(descriptor: f_2, index: Int, value: Double)
    fun encodeIntElement(descriptor: f_2, index: Int, value: Int)
    fun encodeStringElement(descriptor: f_2, index: Int, value: String)
    /**
     * Returns true for every field index unless overridden, so fields holding their default value
     * are still reported as worth writing.
     */
    fun shouldEncodeElementDefault(descriptor: f_2, index: Int): Boolean = true
    fun endStructure(descriptor: f_2)
    public fun encodeBooleanElement(descriptor: f_2, index: Int, value: Boolean)
    fun encodeInlineElement(descriptor: f_2, index: Int): Encoder
    fun <T> encodeSerializableElement(
        descriptor: f_2,
        index: Int,
        serializer: p_2<T>,
        value: T
    )
}
