/*
 * Serializes OrganizationDeletion, a required password token plus a nullable two-factor token,
 * with a hand-written kotlinx serializer. The companion's serializer() returns the Serializer
 * object. Its serialize opens a structure, lets writeSelf write both elements by index and then
 * closes it. deserialize reads the elements either in order or through an index loop, tracks the
 * fields it has seen in a bitmask, and throws if either is missing. The opt-in covers internal-API
 * members such as GeneratedSerializer and throwMissingFieldException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

// Not @Serializable for the serialization plugin: the companion's serializer() below is its output already.
internal data class OrganizationDeletion(
    val passwordVerificationToken: String,
    val twoFactorVerificationToken: String?,
) {
    companion object {
        fun serializer(): KSerializer<OrganizationDeletion> {
            return Serializer
        }

        @JvmStatic
        fun writeSelf(
            self: OrganizationDeletion,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            output.encodeStringElement(serialDesc, 0, self.passwordVerificationToken)
            // The nullable token is written even when it is null, passed through the nullable
            // element call.
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.twoFactorVerificationToken)
        }
    }

    object Serializer : GeneratedSerializer<OrganizationDeletion> {
        /**
         * The element order fixes the indices used by writeSelf and deserialize; neither element
         * is optional, so both are needed when decoding.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.zalrelin.messenger.accountManagement.Route.OrganizationDeletion") {
                element("passwordVerificationToken", String.serializer().descriptor, isOptional = false)
                element("twoFactorVerificationToken", String.serializer().nullable.descriptor, isOptional = false)
            }

        /**
         * Listed in the same order as the descriptor's elements.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                String.serializer(),
                String.serializer().nullable,
            )

        override fun serialize(
            encoder: kotlinx.serialization.encoding.Encoder,
            value: OrganizationDeletion,
        ) {
            // beginStructure and endStructure must pair around the element writes.
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            OrganizationDeletion.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OrganizationDeletion {
            val dec: CompositeDecoder = decoder.beginStructure(descriptor)
            var passwordToken: String?
            var twoFactorToken: String?
            var seen: Int
            // When the decoder reports sequential decoding, both elements are read in order and
            // seen is set to 3 directly, marking both bits.
            if (dec.decodeSequentially()) {
                passwordToken = dec.decodeStringElement(descriptor, 0)
                twoFactorToken = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seen = 3
            } else {
                var reading = true
                seen = 0
                passwordToken = null
                twoFactorToken = null
                while (reading) {
                    // -1 ends the loop, and any index other than 0 or 1 throws; a repeated index
                    // overwrites the earlier value, and for index 1 that earlier value is passed
                    // back in.
                    when (val index = dec.decodeElementIndex(descriptor)) {
                        -1 -> reading = false
                        0 -> {
                            passwordToken = dec.decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            twoFactorToken = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), twoFactorToken)
                            seen = seen or 2
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            dec.endStructure(descriptor)
            // Both fields are required
            if (3 != (seen and 3)) {
                // For example, if only index 0 arrived, seen is 1 and 1 and 3 gives 1, not 3, so
                // this throws for the field behind the missing bit 1.
                throwMissingFieldException(seen, 3, descriptor)
            }
            // The !! can't fail here: bit 0 is only set after passwordToken has been assigned a
            // non-null String, and the check above needs that bit.
            return OrganizationDeletion(passwordVerificationToken = passwordToken!!, twoFactorVerificationToken = twoFactorToken)
        }
    }
}
