/*
 * Describes the response of the addPaymentMethod mutation, called with one "input" variable. The
 * payload reports success, optional error details and the resulting list of payment methods.
 * __root passes the payload to __addPaymentMethod. That list hands each list element to
 * __paymentMethods, which spreads PaymentMethodSelections. Inner lists are declared first because
 * object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PaymentMethodSelections
import com.zalrelin.messenger.domain.apollo.type.AddCardPaymentMethodErrorCode
import com.zalrelin.messenger.domain.apollo.type.AddCardPaymentMethodPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PaymentMethod

object AddPaymentMethodMutationSelections {
  /**
   * The type condition is "PaymentMethod", but possibleTypes lists only "PaymentCard". The
   * fragment is therefore applied to elements whose __typename is PaymentCard, and any other
   * concrete type gets only __typename.
   */
  private val __paymentMethods: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PaymentMethod",
          possibleTypes = listOf(
              "PaymentCard"
          )
      ).selections(
          selections = PaymentMethodSelections.__root
      ).build()
  )

  /**
   * paymentMethods is a non-null list of non-null items, so the payload must always include a
   * list, possibly empty, even when success is false.
   */
  private val __addPaymentMethod: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "errorMessage",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "errorCode",
          type = AddCardPaymentMethodErrorCode.type
      ).build(),
      CompiledField.Builder(
          name = "success",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "paymentMethods",
          type = PaymentMethod.type.notNull().list().notNull()
      ).selections(
          selections = __paymentMethods
      ).build()
  )

  /**
   * The mutation takes its argument only through the "input" variable, which must be set when the
   * operation runs.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addPaymentMethod",
          type = AddCardPaymentMethodPayload.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("input", CompiledVariable("input")).build())
      ).selections(
          selections = __addPaymentMethod
      ).build()
  )
}
