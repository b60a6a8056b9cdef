package com.zalrelin.messenger.accountManagement

import rm.b_2
import rm.n_2
import vm.x1_2

@n_2
object DeleteOrgWithNumbersScreen {
    /**
     * Built lazily and once; the serial name here must match the name used when this screen is
     * saved and restored.
     */
    private val cachedSerializer by lazy<b_2<DeleteOrgWithNumbersScreen>>(LazyThreadSafetyMode.PUBLICATION) {
        x1_2(
            "com.zalrelin.messenger.accountManagement.AccountScreen.DeleteOrgWithNumbersScreen",
            DeleteOrgWithNumbersScreen,
            arrayOf<Annotation>(),
        )
    }

    fun serializer(): b_2<DeleteOrgWithNumbersScreen> = cachedSerializer
}
