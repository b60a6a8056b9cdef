/*
 * Describes the addPaymentMethod GraphQL mutation for the Apollo Kotlin client. An instance
 * carries the AddCardPaymentMethodInput, and serializeVariables writes it as the $input variable
 * through the generated variables adapter. The client reads document(), name() and id() from the
 * companion constants. The response adapter from adapter() parses the reply into the nested Data,
 * AddPaymentMethod and PaymentMethod classes. rootField() gives the matching selection tree,
 * rooted at the Mutation type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AddPaymentMethodMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AddPaymentMethodMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.AddPaymentMethodMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AddCardPaymentMethodErrorCode
import com.zalrelin.messenger.domain.apollo.type.AddCardPaymentMethodInput
import com.apollographql.apollo3.api.json.JsonWriter

import java.io.IOException

data class AddPaymentMethodMutation(
  val input: AddCardPaymentMethodInput,
) : Mutation<AddPaymentMethodMutation.Data> {
  data class Data(
    val addPaymentMethod: AddPaymentMethod,
  ) : Mutation.Data

  /**
   * errorMessage and errorCode are nullable, while success and paymentMethods are not, so a reply
   * without either of those two cannot be parsed into this class.
   */
  data class AddPaymentMethod(
    val errorMessage: String?,
    val errorCode: AddCardPaymentMethodErrorCode?,
    val success: Boolean,
    val paymentMethods: List<PaymentMethod>,
  )

  /**
   * Each list entry keeps __typename next to the PaymentMethod fragment data, matching the
   * `__typename ...PaymentMethod` selection; the fragment's brand, last4 and tokenizationMethod
   * apply only when that typename is PaymentCard.
   */
  data class PaymentMethod(
    val __typename: String,
    val paymentMethod: com.zalrelin.messenger.domain.apollo.fragment.PaymentMethod,
  )

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the generated Data adapter so Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> = AddPaymentMethodMutation_ResponseAdapter.Data.obj()

  /**
   * This field tree must mirror OPERATION_DOCUMENT; AddPaymentMethodMutationSelections holds the
   * same fields the document selects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrelin.messenger.domain.apollo.type.Mutation.type
  )
    .selections(AddPaymentMethodMutationSelections.__root)
    .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes the single input variable, handing customScalarAdapters on for any custom scalar
    // inside the input.
    AddPaymentMethodMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String =
        "bf5d36a878df7f7cffaab67276e5c95636f137965f28fb833283e718eb7c682b"

    /**
     * The getter returns the same literal on every read; \$ is escaped so Kotlin does not read
     * $input as a string template, and the fields listed must match the response adapter and the
     * selections.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation addPaymentMethod(\$input: AddCardPaymentMethodInput!) { addPaymentMethod(input: \$input) { errorMessage errorCode success paymentMethods { __typename ...PaymentMethod } } }  fragment PaymentMethod on PaymentMethod { __typename id default paymentProcessor type ... on PaymentCard { brand last4 tokenizationMethod } }"

    const val OPERATION_NAME: String = "addPaymentMethod"
  }
}
