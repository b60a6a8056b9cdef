/*
 * Declares how single values are written, and routes typed values to their serializer, which
 * writes back through this encoder.
 */
package app.serialization

import kotlinx.serialization.SerializationStrategy as p_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2
import kotlinx.serialization.modules.SerializersModule as c_2

interface Encoder {
    fun encodeBoolean(value: Boolean)
    fun encodeNotNullMark() {}
    fun encodeString(value: String)
    /**
     * The Int argument is dropped; by default a collection opens exactly like any other structure.
     */
    fun beginCollection(descriptor: f_2, index: Int): CompositeEncoder = beginStructure(descriptor)
    fun encodeFloat(value: Float)
    fun encodeNull()
    fun encodeLong(value: Long)
    fun encodeInt(value: Int)
    fun encodeEnum(descriptor: f_2, index: Int)
    fun encodeInline(descriptor: f_2): Encoder
    fun encodeByte(value: Byte)
    fun encodeChar(value: Char)
    fun encodeDouble(value: Double)
    fun beginStructure(descriptor: f_2): CompositeEncoder
    fun encodeShort(value: Short)
    val serializersModule: c_2
    fun <T> encodeNullableSerializableValue(
        serializer: p_2<T?>,
        value: T?
    ) {
        // If descriptor.b() is true, the value, null included, goes straight to the serializer
        // with no mark. Otherwise a null becomes encodeNull, and anything else gets
        // encodeNotNullMark first, which by default writes nothing.
        if (serializer.descriptor.b()) {
            encodeSerializableValue(serializer, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }
    fun <T> encodeSerializableValue(
        serializer: p_2<T>,
        value: T
    ) {
        serializer.serialize(this, value)
    }
}
