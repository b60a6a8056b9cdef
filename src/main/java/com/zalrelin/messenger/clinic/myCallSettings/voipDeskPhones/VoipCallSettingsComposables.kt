/*
 * Holds one shared instance for each of the nine lambda objects in this package. Each is made by
 * passing an integer key, false and the object to v0.h_2.c, then casting the result to that
 * object's function type. Each key equals the trace key inside the matching object's invoke, for
 * example 353326550 for OkButtonLambda. BottomButtonLambda reads incomingCallSettingsLambda and
 * topBarLambda from here whenever it runs.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Shared composable lambda instances used by the VoIP call settings screen.
@Suppress("UNCHECKED_CAST")
object VoipCallSettingsComposables {

    /**
     * The four RowScope-taking fields come first. When changing a key, keep it in step with the
     * traceEventStart key in the target object.
     */
    val okButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        v0.h_2.c(353326550, false, OkButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    val confirmButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        v0.h_2.c(1694285965, false, ConfirmButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    val turnOffButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        v0.h_2.c(1228486181, false, TurnOffButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    val cancelButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        v0.h_2.c(-2097207453, false, CancelButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    val turnOffTitleLambda: Function2<Composer, Int, Unit> =
        v0.h_2.c(435383647, false, TurnOffTitleLambda) as Function2<Composer, Int, Unit>

    val turnOffDescriptionLambda: Function2<Composer, Int, Unit> =
        v0.h_2.c(920020478, false, TurnOffDescriptionLambda) as Function2<Composer, Int, Unit>

    val incomingCallSettingsLambda: Function2<Composer, Int, Unit> =
        v0.h_2.c(2109486381, false, IncomingCallSettingsLambda) as Function2<Composer, Int, Unit>

    val topBarLambda: Function2<Composer, Int, Unit> =
        v0.h_2.c(-1513648021, false, TopBarLambda) as Function2<Composer, Int, Unit>

    /**
     * Wraps the top-bar builder, whose invoke depends on incomingCallSettingsLambda and
     * topBarLambda above.
     */
    val bottomButtonLambda: Function2<Composer, Int, Unit> =
        v0.h_2.c(-1311163885, false, BottomButtonLambda) as Function2<Composer, Int, Unit>
}
