/*
 * Holds the composable bodies of the AI transcription settings screen as shared fields, so callers
 * such as BottomBarLambda reuse one instance instead of building a new lambda on each composition.
 * Each field passes an integer key, false and one body object from this package to h_2.c, then
 * casts the result to the matching function type. Each key equals the trace key that its body
 * object reports, for example -1321367574 for BottomBarLambda.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import v0.h_2

/**
 * All fields are set in declaration order when the object is first accessed, so headerTitleLambda
 * and contentLambda exist before BottomBarLambda reads them.
 */
object AiTranscriptionSettingsLambdas {
    /**
     * The two button bodies take a RowScope receiver, so they are typed as Function3 rather than
     * Function2.
     */
    val okButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        h_2.c(
            -900406611,
            false,
            OkButtonLambda,
        ) as Function3<RowScope, Composer, Int, Unit>

    val okayButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        h_2.c(
            1683024277,
            false,
            OkayButtonLambda,
        ) as Function3<RowScope, Composer, Int, Unit>

    val unavailableTitleLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            977276879,
            false,
            UnavailableTitleLambda,
        ) as Function2<Composer, Int, Unit>

    val unavailableBodyLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            1570765550,
            false,
            UnavailableBodyLambda,
        ) as Function2<Composer, Int, Unit>

    val headerTitleLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            1702700292,
            false,
            HeaderTitleLambda,
        ) as Function2<Composer, Int, Unit>

    val contentLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            -1622993342,
            false,
            ContentLambda,
        ) as Function2<Composer, Int, Unit>

    val bottomBarLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            -1321367574,
            false,
            BottomBarLambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * This body runs inside a lazy list item, so its receiver is LazyItemScope.
     */
    val footerNoteLambda: Function3<LazyItemScope, Composer, Int, Unit> =
        h_2.c(
            -988063849,
            false,
            FooterNoteLambda,
        ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Private, so this field is reachable only from inside this object. It wraps the body that
     * renders the content with a fixed sample state.
     */
    private val dialogLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            2013488481,
            false,
            DialogPreviewLambda,
        ) as Function2<Composer, Int, Unit>
}
