package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.Serializable as n_2
import kotlinx.serialization.internal.ObjectSerializer as x1_2

@n_2
internal object AccountUpdatePhone {
    /**
     * Serial name refers to AccountScreen; changing it breaks restoring a saved navigation state.
     */
    private val cachedSerializer by lazy<b_2<AccountUpdatePhone>>(LazyThreadSafetyMode.PUBLICATION) {
        x1_2("com.zalrelin.messenger.accountManagement.AccountScreen.AccountUpdatePhone", AccountUpdatePhone, arrayOf<Annotation>())
    }

    fun serializer(): b_2<AccountUpdatePhone> = cachedSerializer
}
