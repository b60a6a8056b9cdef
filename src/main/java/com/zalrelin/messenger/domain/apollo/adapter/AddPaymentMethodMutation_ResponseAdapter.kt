/*
 * Converts the JSON response of AddPaymentMethodMutation into its Kotlin model and back, with one
 * adapter per nested object. Data reads the addPaymentMethod object through AddPaymentMethod,
 * which reads the status fields and a list of PaymentMethod entries. Each PaymentMethod reads only
 * __typename, then rewinds and lets the PaymentMethodImpl fragment adapter read the same object
 * again. That rewind works because the list wraps PaymentMethod in obj(true), which buffers each
 * element before it is read.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AddPaymentMethodMutation
import com.zalrelin.messenger.domain.apollo.fragment.PaymentMethodImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AddCardPaymentMethodErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.AddCardPaymentMethodErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AddPaymentMethodMutation_ResponseAdapter {
  object PaymentMethod : Adapter<AddPaymentMethodMutation.PaymentMethod> {
    /**
     * Only __typename is picked out here; the fragment adapter reads the object's other fields
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation.PaymentMethod {
      var __typename: String? = null
      // selectName returns the index of the matched name in RESPONSE_NAMES, and any other result
      // ends the loop. A response without __typename therefore leaves it null, and the !! below
      // throws.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the current object, so the fragment adapter sees all
      // of its fields, __typename included. This needs the buffered reader that obj(true)
      // supplies.
      reader.rewind()
      val paymentMethod = PaymentMethodImpl_ResponseAdapter.PaymentMethod.fromJson(reader, customScalarAdapters)
      return AddPaymentMethodMutation.PaymentMethod(
        __typename = __typename!!,
        paymentMethod = paymentMethod
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation.PaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // without opening a nested object.
      PaymentMethodImpl_ResponseAdapter.PaymentMethod.toJson(writer, customScalarAdapters, value.paymentMethod)
    }
  }

  object AddPaymentMethod : Adapter<AddPaymentMethodMutation.AddPaymentMethod> {
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "errorCode", "success", "paymentMethods")

    /**
     * errorMessage and errorCode may stay null when they are absent or JSON null. success and
     * paymentMethods are required: if either never appears, the !! in the constructor call throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation.AddPaymentMethod {
      var errorMessage: String? = null
      var errorCode: AddCardPaymentMethodErrorCode? = null
      var success: Boolean? = null
      var paymentMethods: List<AddPaymentMethodMutation.PaymentMethod>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> errorCode = AddCardPaymentMethodErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so that PaymentMethod.fromJson can rewind within
          // it. list() reads a JSON array of such objects, and an empty array gives an empty list.
          3 -> paymentMethods = PaymentMethod.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddPaymentMethodMutation.AddPaymentMethod(
        errorMessage = errorMessage,
        errorCode = errorCode,
        success = success!!,
        paymentMethods = paymentMethods!!
      )
    }

    /**
     * Writes all four fields in the same order as RESPONSE_NAMES, nulls included, so the written
     * object reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation.AddPaymentMethod) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("errorCode")
      AddCardPaymentMethodErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("paymentMethods")
      PaymentMethod.obj(true).list().toJson(writer, customScalarAdapters, value.paymentMethods)
    }
  }

  object Data : Adapter<AddPaymentMethodMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addPaymentMethod")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation.Data {
      var addPaymentMethod: AddPaymentMethodMutation.AddPaymentMethod? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, because AddPaymentMethod reads each field once
          // and never rewinds.
          0 -> addPaymentMethod = AddPaymentMethod.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddPaymentMethodMutation.Data(
        addPaymentMethod = addPaymentMethod!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation.Data) {
      writer.name("addPaymentMethod")
      AddPaymentMethod.obj().toJson(writer, customScalarAdapters, value.addPaymentMethod)
    }
  }
}
