/*
 * Converts the JSON response of the business-address update mutation to Kotlin objects and back
 * through three nested adapters: Data for the root, UpdateBusinessAddress for the result and
 * ValidatedAddress for the optional address. ValidatedAddress combines a __typename field with the
 * fields read by the BusinessAddress fragment adapter, which needs to see the whole object.
 * UpdateBusinessAddress therefore wraps it with obj(true), which buffers the object so that it can
 * be rewound. When writing, the fragment's fields go into the same JSON object as __typename, not
 * into a nested one.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddressImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateBusinessAddressMutation_ResponseAdapter {
  object Data : Adapter<UpdateBusinessAddressMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "updateBusinessAddress"
    )

    /**
     * The result field is required: if the response lacks it, the !! below throws
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBusinessAddressMutation.Data {
      var _updateBusinessAddress: UpdateBusinessAddressMutation.UpdateBusinessAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateBusinessAddress = UpdateBusinessAddress.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateBusinessAddressMutation.Data(
        updateBusinessAddress = _updateBusinessAddress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateBusinessAddressMutation.Data,
    ) {
      writer.name("updateBusinessAddress")
      UpdateBusinessAddress.obj().toJson(writer, customScalarAdapters, value.updateBusinessAddress)
    }
  }

  object UpdateBusinessAddress : Adapter<UpdateBusinessAddressMutation.UpdateBusinessAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
        "errorMessage",
        "success",
        "validatedAddress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBusinessAddressMutation.UpdateBusinessAddress {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _validatedAddress: UpdateBusinessAddressMutation.ValidatedAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object so that ValidatedAddress can rewind it. nullable() maps
          // a JSON null to a null validatedAddress without calling the inner adapter.
          2 -> _validatedAddress = ValidatedAddress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success must have been read or the !! throws, while errorMessage and validatedAddress may
      // stay null.
      return UpdateBusinessAddressMutation.UpdateBusinessAddress(
        errorMessage = _errorMessage,
        success = _success!!,
        validatedAddress = _validatedAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateBusinessAddressMutation.UpdateBusinessAddress,
    ) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("validatedAddress")
      // Writing uses the same wrappers as reading, so the output has the shape that fromJson
      // accepts.
      ValidatedAddress.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.validatedAddress)
    }
  }

  object ValidatedAddress : Adapter<UpdateBusinessAddressMutation.ValidatedAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * The first pass keeps only __typename. The rewind depends on the buffered reader that
     * obj(true) supplies, and without it the fragment adapter would start at the end of the
     * object. A missing __typename makes the !! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBusinessAddressMutation.ValidatedAddress {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val _businessAddress = BusinessAddressImpl_ResponseAdapter.BusinessAddress.fromJson(reader, customScalarAdapters)
      return UpdateBusinessAddressMutation.ValidatedAddress(
        __typename = ___typename!!,
        businessAddress = _businessAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateBusinessAddressMutation.ValidatedAddress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment adapter's fields land beside
      // __typename in the same object.
      BusinessAddressImpl_ResponseAdapter.BusinessAddress.toJson(writer, customScalarAdapters, value.businessAddress)
    }
  }
}
