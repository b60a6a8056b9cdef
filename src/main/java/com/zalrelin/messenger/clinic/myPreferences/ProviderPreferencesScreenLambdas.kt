/*
 * Holds the composable lambda wrappers for the provider preferences screen, each built by handing
 * a key and an instance to composableLambdaInstance. Fields cast to Function3 take a RowScope or
 * LazyItemScope receiver plus the composer and the changed flags, while fields cast to Function2
 * take only the composer and the flags. Because this is a Kotlin object, all wrappers are created
 * together on first access and then reused, so callers share these instances instead of making new
 * lambdas.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Composable lambda singletons used by the provider preferences screen.
@Suppress("UNCHECKED_CAST")
internal object ProviderPreferencesScreenLambdas {
    /**
     * The key equals the one OkButtonLambda passes to traceEventStart, and the same match holds
     * for each wrapped class whose code appears here, so change both sides together. The cast
     * turns the returned wrapper into a plain function type, and the suppression above covers it.
     */
    val okButtonLambda = composableLambdaInstance(-1280806498, false, OkButtonLambda.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * These three wrap PersonalPreferencesTitle, TipsContent and AppBarTitle, which are passed as
     * objects without an INSTANCE field and cast to Function2, so they receive no scope.
     */
    val itemsLambda = composableLambdaInstance(1345908213, false, PersonalPreferencesTitle) as Function2<Composer, Int, Unit>
    val headerLambda = composableLambdaInstance(1331147571, false, TipsContent) as Function2<Composer, Int, Unit>
    val footerLambda = composableLambdaInstance(1005098203, false, AppBarTitle) as Function2<Composer, Int, Unit>

    /**
     * Private wrappers like this one are reachable only inside this object.
     */
    private val lazyItemLambda1 = composableLambdaInstance(211698601, false, HelpTipsLabelItem) as Function3<LazyItemScope, Composer, Int, Unit>

    val dividerLambda = composableLambdaInstance(-762680692, false, HelpTipsSwitchRow) as Function2<Composer, Int, Unit>

    private val lazyItemLambda2 = composableLambdaInstance(543594272, false, ProviderPreferencesHelpTipsItem) as Function3<LazyItemScope, Composer, Int, Unit>

    private val lazyItemLambda3 = composableLambdaInstance(737505, false, ProviderPreferencesSpacerItem) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Unlike Spacer0Lambda1 to Spacer0Lambda3, this wrapper is private.
     */
    private val spacer0Lambda0 = composableLambdaInstance(-542119262, false, Spacer0Lambda0.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * From here each section runs in the same pattern: a header label, a 16 dp spacer and a
     * listDivider item. The source positions in their trace labels climb in this same order, from
     * phone through secure messaging and fax to notes.
     */
    val phoneLabelLambda = composableLambdaInstance(55575840, false, PhoneLabelLambda.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacer16Lambda1 = composableLambdaInstance(362414066, false, Spacer16Lambda1.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacer0Lambda1 = composableLambdaInstance(1179735767, false, Spacer0Lambda1.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val secureMessagingLabelLambda = composableLambdaInstance(-1471628255, false, SecureMessagingLabelLambda.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacer16Lambda2 = composableLambdaInstance(1953188697, false, Spacer16Lambda2.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacer0Lambda2 = composableLambdaInstance(-41121574, false, Spacer0Lambda2.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val faxLabelLambda = composableLambdaInstance(1296134946, false, FaxLabelLambda.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacer16Lambda3 = composableLambdaInstance(425984602, false, Spacer16Lambda3.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacer0Lambda3 = composableLambdaInstance(-1568325669, false, Spacer0Lambda3.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    val notesLabelLambda = composableLambdaInstance(-930582194, false, NotesLabelLambda.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The wrappers from lazyItemLambda4 to lazyItemLambda11 are internal, so any code in the same
     * module can reach them.
     */
    internal val lazyItemLambda4 = composableLambdaInstance(308155526, false, SpacerItemTop) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lazyItemLambda5 = composableLambdaInstance(1548714632, false, SpacerItemMiddle) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lazyItemLambda6 = composableLambdaInstance(21510537, false, ZeroHeightSpacerItem) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lazyItemLambda7 = composableLambdaInstance(-231069149, false, ContactsLabelItem) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lazyItemLambda8 = composableLambdaInstance(-1101219493, false, SpacerItemBottom) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lazyItemLambda9 = composableLambdaInstance(1199437532, false, DividerSpacerItem) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lazyItemLambda10 = composableLambdaInstance(-1505693558, false, DisplayLabelItem) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lazyItemLambda11 = composableLambdaInstance(-265134452, false, SpacerItemEnd) as Function3<LazyItemScope, Composer, Int, Unit>
}
