package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.Serializable as n_2
import kotlinx.serialization.internal.ObjectSerializer as x1_2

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
