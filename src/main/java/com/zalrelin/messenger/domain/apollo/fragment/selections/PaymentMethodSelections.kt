/*
 * Selects the fields of a payment method: __typename, id, the default flag, the payment processor
 * and the method type, all non-null. Card details sit behind a PaymentCard type condition.
 * __typename is requested so that condition can be checked against the returned type.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor

object PaymentMethodSelections {
    /**
     * brand, last4 and tokenizationMethod are read only for a PaymentCard; a method with any other
     * __typename carries none of them.
     */
    private val __onPaymentCard: List<CompiledSelection> = listOf(
        CompiledField.Builder("brand", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("last4", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("tokenizationMethod", GraphQLString.type.notNull()).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("default", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(
            "paymentProcessor",
            PaymentProcessor.type.notNull()
        ).build(),
        CompiledField.Builder("type", PaymentMethodType.type.notNull()).build(),
        CompiledFragment.Builder(
            "PaymentCard",
            listOf("PaymentCard")
        ).selections(
            __onPaymentCard
        ).build()
    )
}
