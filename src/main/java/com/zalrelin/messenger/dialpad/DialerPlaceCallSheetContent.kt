/*
 * Builds the place-call sheet as a value that can be called with a Composer and an Int of change
 * flags: invoke hands both to Content, which picks a height from whether proxy call data exists
 * and reads a background value from the composer. It then passes both to t9_2.c along with a
 * PlaceCallSheetContent built from this object's own constructor values. The callbacks and route
 * are only forwarded and are never called here, so when each one fires is decided by
 * PlaceCallSheetContent.
 */
package com.zalrelin.messenger.dialpad

import a2.h_2

import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.n4_2
import androidx.compose.material.t9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.CallRoute

/**
 * Keeps every input as a field so the instance can be passed wherever a Function2<Composer, Int,
 * Unit> is expected.
 */
internal class DialerPlaceCallSheetContent(
    private val proxyCallData: ProxyCallData?,
    private val columnScope: i3_2,
    private val endpoint: Endpoint,
    private val onClose: () -> Unit,
    private val name: String,
    private val phoneNumber: String,
    private val displayValue: String,
    private val onRoute: () -> Unit,
    private val onEdit: () -> Unit,
    private val route: CallRoute,
    private val onNumberChange: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Callers reach Content only through this method, with the same two arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    fun Content(composer: Composer, changed: Int) {
        // Only the bits of changed in mask 11 are tested. For example, changed = 2 gives 2, so the
        // body runs only if composer.j() is false, while changed = 0 gives 0 and the body always
        // runs.
        if (changed and 11 != 2 || !composer.j()) {
            if (v_2.P()) {
                v_2.Y(
                    1589216099,
                    changed,
                    -1,
                    "com.zalrelin.messenger.dialpad.DialerPlaceCallSheet.<anonymous>.<anonymous> (DialerPlaceCallSheet.kt:73)"
                )
            }
            val background = n4_2.a.a(composer, n4_2.b).c()
            // The sheet is taller when proxy call data is shown
            val columnWithRadius: Modifier =
                x2_2.h(
                    x2_2.k(
                        x2_2.z(
                            Modifier,
                            null,
                            false,
                            3,
                            null,
                        ),
                        if (proxyCallData != null) h_2.l(524f) else h_2.l(414f),
                        0f,
                        2,
                        null,
                    ),
                    0f,
                    1,
                    null,
                )
            // The PlaceCallSheetContent gets each constructor value unchanged, including the
            // nullable proxyCallData, so both this sheet and its content see the same proxy state.
            t9_2.c(
                columnWithRadius,
                d0.h_2.e(
                    h_2.l(4f),
                    h_2.l(4f),
                    0f,
                    0f,
                    12,
                    null,
                ),
                background,
                0L,
                null,
                0f,
                v0.h_2.e(
                    -452781409,
                    true,
                    PlaceCallSheetContent(
                        columnScope = columnScope,
                        endpoint = endpoint,
                        onClose = onClose,
                        name = name,
                        phoneNumber = phoneNumber,
                        displayValue = displayValue,
                        proxyCallData = proxyCallData,
                        onRoute = onRoute,
                        onEdit = onEdit,
                        route = route,
                        onNumberChange = onNumberChange,
                    ),
                    composer,
                    54
                ),
                composer,
                1572864,
                56
            )
            if (v_2.P()) {
                v_2.X()
            }
        } else {
            // Reached only when changed and 11 equals 2 and composer.j() returns true.
            composer.N()
        }
    }
}
