package com.zalrelin.messenger.accountManagement

import rm.b_2
import rm.n_2
import vm.x1_2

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
