/*
 * Wraps the three preview objects as composable lambda instances, each under a fixed integer key
 * and with tracking off.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The cast to the raw Composer-and-Int function shape is unchecked, which is why the warning is
 * suppressed.
 */
@Suppress("UNCHECKED_CAST")
object AccountInfoScreenSingletons {
    private var lambda1 =
        composableLambdaInstance(1542940819, false, AccountInfoDeletePreview) as Function2<Composer, Int, Unit>
    val lambda2 =
        composableLambdaInstance(-393459542, false, AccountInfoTitlePreview) as Function2<Composer, Int, Unit>
    val lambda3 =
        composableLambdaInstance(-1362091531, false, AccountInfoPasswordPreview) as Function2<Composer, Int, Unit>
}
