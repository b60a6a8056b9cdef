/*
 * Declares how single values are read: primitives are read directly, and structures are handed off
 * to a CompositeDecoder obtained from beginStructure.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy as a_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2

interface Decoder {
    fun decodeNull(): Nothing?
    fun decodeNotNullMark(): Boolean
    fun decodeBoolean(): Boolean
    fun decodeInt(): Int
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeChar(): Char
    fun decodeInline(descriptor: f_2): Decoder
    fun decodeLong(): Long
    fun beginStructure(descriptor: f_2): CompositeDecoder
    fun decodeByte(): Byte
    fun decodeEnum(enumDescriptor: f_2): Int
    fun decodeShort(): Short
    fun decodeString(): String
    /**
     * Hands control to the deserializer, which reads its data back through this same decoder's
     * methods.
     */
    fun <T> decodeSerializableValue(deserializer: a_2<T>): T = deserializer.deserialize(this)
}
