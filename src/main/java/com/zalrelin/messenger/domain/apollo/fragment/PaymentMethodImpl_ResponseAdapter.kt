/*
 * Converts JSON to PaymentMethod objects and back. PaymentMethod.fromJson reads the five top-level
 * fields. When __typename matches PaymentCard, it rewinds the reader and parses the same JSON
 * object again with OnPaymentCard, which picks out the card fields. toJson writes the same fields
 * in reverse, putting the card fields into the same flat object rather than a nested one. Neither
 * adapter opens or closes an object, so the caller must frame the JSON object around each call.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor
import com.zalrelin.messenger.domain.apollo.type.adapter.PaymentMethodType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.PaymentProcessor_ResponseAdapter
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentMethodImpl_ResponseAdapter {
  /**
   * @link
   * - [com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod.OnPaymentCard]
   */
  object OnPaymentCard : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod.OnPaymentCard> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches below match on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "brand",
      "last4",
      "tokenizationMethod"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod.OnPaymentCard {
      var brand: String? = null
      var last4: String? = null
      var tokenizationMethod: String? = null

      // Reads fields in any order. Any selectName result other than 0, 1 or 2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> last4 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tokenizationMethod = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If any of the three fields was absent, its !! throws NullPointerException, so all three
      // are required.
      return com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod.OnPaymentCard(
          brand = brand!!,
          last4 = last4!!,
          tokenizationMethod = tokenizationMethod!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod.OnPaymentCard
    ) {
      // Writes the names in list order. Because no object is opened here, these pairs land in
      // whatever object the caller has begun.
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("last4")
      StringAdapter.toJson(writer, customScalarAdapters, value.last4)
      writer.name("tokenizationMethod")
      StringAdapter.toJson(writer, customScalarAdapters, value.tokenizationMethod)
    }
  }
  /**
   * @link
   * - [com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod]
   */
  object PaymentMethod : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "default",
      "paymentProcessor",
      "type"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod {
      var __typename: String? = null
      var id: String? = null
      var default: Boolean? = null
      var paymentProcessor: PaymentProcessor? = null
      var type: PaymentMethodType? = null
      var onPaymentCard: com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod.OnPaymentCard? = null

      // Only the five names above are read in this pass. Card fields in the same object are picked
      // up later by the rewind pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> default = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> paymentProcessor = PaymentProcessor_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = PaymentMethodType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Runs before the type test because the PaymentCard check needs the type name. A missing
      // __typename throws IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // True when __typename is one of the listed types. For example, "PaymentCard" fills
      // onPaymentCard, while any other name leaves it null.
      if (possibleTypes("PaymentCard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Returns to the start of the current object so that OnPaymentCard.fromJson can scan the
        // same fields again for brand, last4 and tokenizationMethod.
        reader.rewind()
        onPaymentCard = OnPaymentCard.fromJson(reader, customScalarAdapters)
      }

      // A missing id, default, paymentProcessor or type makes its !! throw. onPaymentCard may stay
      // null.
      return com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod(
          __typename = __typename,
          id = id!!,
          default = default!!,
          paymentProcessor = paymentProcessor!!,
          type = type!!,
          onPaymentCard = onPaymentCard
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("default")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.default)
      writer.name("paymentProcessor")
      PaymentProcessor_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentProcessor)
      writer.name("type")
      PaymentMethodType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      // Card fields are written at the same level as the top-level fields, matching the flat shape
      // that the rewind read expects.
      if (value.onPaymentCard != null) {
        OnPaymentCard.toJson(writer, customScalarAdapters, value.onPaymentCard)
      }
    }
  }
}
