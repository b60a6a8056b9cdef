package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.Serializable as n_2
import kotlinx.serialization.internal.ObjectSerializer as x1_2

@n_2
internal object ForgotPasswordRoute {
    /**
     * PUBLICATION mode lets racing threads each build a serializer, but all of them see the same
     * stored one.
     */
    private val cachedSerializer by lazy<b_2<ForgotPasswordRoute>>(LazyThreadSafetyMode.PUBLICATION) {
        x1_2("com.zalrelin.messenger.accountManagement.Route.ForgotPasswordRoute", ForgotPasswordRoute, arrayOf<Annotation>())
    }

    fun serializer(): b_2<ForgotPasswordRoute> = cachedSerializer
}
