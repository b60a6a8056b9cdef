/*
 * Holds five fixed pieces of composable UI content, each created once by composableLambdaInstance
 * around a stateless nested object, so callers get the same instance every time. The public
 * getters only return these stored wrappers, and calling a wrapper runs the matching object's
 * invoke with the composer and its change flags. Two lambdas take a RowScope receiver and draw
 * button labels, one for OK and one for creating an auto reply. The other three take no scope and
 * draw a bold title inside a column, a back-navigation icon and a plus icon. Every lambda first
 * checks whether it may skip, then wraps its drawing in paired trace start and end calls.
 */
package com.zalrelin.messenger.normeMex.autoReply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.h_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.CommonUI
import theme.ThemeColors
import theme.ThemeTypography

object AutoReplySingletons {

    /**
     * The key given to composableLambdaInstance is the same number that TextButtonOkLambda passes
     * to traceEventStart, and the other four holders follow the same rule. The cast exposes the
     * wrapper under the function type that callers expect.
     */
    private val okButtonLambdaHolder:  Function3<RowScope, Composer, Int, Unit>
        = composableLambdaInstance(-778941496, false, TextButtonOkLambda) as Function3<RowScope, Composer, Int, Unit>

    private val titleLambdaHolder: Function2<Composer, Int, Unit> =
        composableLambdaInstance(992168913, false, AutoRepliesTitleLambda) as Function2<Composer, Int, Unit>

    private val contentLambdaHolder: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-123799213, false, ScreenContentLambda) as Function2<Composer, Int, Unit>

    private val iconLambdaHolder: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-920813408, false, NewAutoReplyIconLambda) as Function2<Composer, Int, Unit>

    /**
     * All five holders are built when the object is first accessed, so every nested lambda object
     * must already be usable at that point.
     */
    private val createButtonLambdaHolder: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        216536007,
        false,
        CreateAutoReplyLambda
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Lambda 1
     */
    val okButtonLambda: Function3<RowScope, Composer, Int, Unit>
        get() = okButtonLambdaHolder

    /**
     * Lambda 2
     */
    val titleLambda: Function2<Composer, Int, Unit>
        get() = titleLambdaHolder

    /**
     * Lambda 3
     */
    val contentLambda: Function2<Composer, Int, Unit>
        get() = contentLambdaHolder

    /**
     * Lambda 4
     */
    val iconLambda: Function2<Composer, Int, Unit>
        get() = iconLambdaHolder

    /**
     * Lambda 5
     */
    val createButtonLambda: Function3<RowScope, Composer, Int, Unit>
        get() = createButtonLambdaHolder

    /**
     * The RowScope receiver named TextButton comes from the caller and is never used. The body
     * emits only one Text holding the localized OK string.
     */
    internal object TextButtonOkLambda: Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(
            TextButton: RowScope,
            composer: Composer,
            changed: Int
        ) {
            // With changed = 16, the mask 0x51 leaves 16, so if the composer is skipping the whole
            // group is left as it was. With changed = 17, the masked value is 17 and the text is
            // emitted again.
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The trace check is done again before traceEventEnd so that start and end stay
                // paired even when tracing is off.
                if (isTraceInProgress()) {
                    traceEventStart(-778941496, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.ComposableSingletons\$AutoRepliesFragmentScreenKt.lambda-1.<anonymous> (AutoRepliesFragmentScreen.kt:144)")
                }
                // Only the string and the composer carry meaning here. The other arguments are
                // empty values kept in fixed positions, so editing one means keeping the order and
                // the trailing ints in step.
                Text(stringResource(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    internal object AutoRepliesTitleLambda: Function2<Composer, Int, Unit> {
        override operator fun invoke(composer: Composer, changed: Int) {
            // This uses a narrower mask. With changed = 2, the result 2 & 0b1011 is 2, so skipping
            // is allowed. With changed = 3, the result is 3 and the column is built again.
            if (changed and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(992168913, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.ComposableSingletons\$AutoRepliesFragmentScreenKt.lambda-2.<anonymous> (AutoRepliesFragmentScreen.kt:159)")
                }
                // Expanded column layout node holding the title text
                val modifier = x2_2.h(Modifier, 0.0f, 1, null)
                val horizontalAlignment = Alignment.k()
                val verticalArrangement = Arrangement.i()
                // The measure policy built from this arrangement and alignment decides how the
                // column's children are placed, and it is stored on the node below.
                val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                // The key hash is applied to the node further down, but only when it differs from
                // the value remembered in the composer.
                val compositeKeyHash = h_2.b(composer, 0).hashCode()
                val compositionLocalMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Companion
                val nodeFactory = factory.Constructor
                val materialized = k_2.e(composer, modifier)
                // A node can only be emitted through an applier, so invalidApplier is called
                // before any node is started.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // createNode runs only while inserting for the first time. On recomposition,
                // useNode keeps the existing node, and endNode must close it after the children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The updater writes the measure policy, the composition locals and later the
                // modifier onto the node that was just created or reused.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, factory.SetMeasurePolicy)
                updater.set(compositionLocalMap, factory.SetResolvedCompositionLocals)
                val setCompositeKeyHash = factory.SetCompositeKeyHash
                // Only reapply the key hash when it is new or has changed
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                updater.set(materialized, factory.SetModifier)
                val columnScopeInstance = ColumnScopeInstance
                val autoReplies = stringResource(R.string.auto_replies, composer, 6)
                val fontWeight = FontWeight.h()
                val colors = ThemeColors.getColors(composer, 6)
                // The title uses the theme's title color at 20 sp with the chosen weight. It
                // becomes the column node's child because it sits between startReusableNode and
                // endNode.
                Text(autoReplies, null, colors.titleColor(), 20.sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                // This closes the node opened by startReusableNode. Removing it or moving it
                // before the Text would leave the composer's node groups unbalanced.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * This content lambda only places the shared back-navigation icon, with its first three
     * arguments passed as null.
     */
    internal object ScreenContentLambda: Function2<Composer, Int, Unit> {
        override operator fun invoke(composer: Composer, changed: Int) {
            if (changed and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-123799213, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.ComposableSingletons\$AutoRepliesFragmentScreenKt.lambda-3.<anonymous> (AutoRepliesFragmentScreen.kt:183)")
                }
                CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * This lambda draws the plus icon used for adding a new auto reply.
     */
    internal object NewAutoReplyIconLambda: Function2<Composer, Int, Unit> {
        override operator fun invoke(composer: Composer, changed: Int) {
            if (changed and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-920813408, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.ComposableSingletons\$AutoRepliesFragmentScreenKt.lambda-4.<anonymous> (AutoRepliesFragmentScreen.kt:176)")
                }
                // The localized new auto reply string is given as the icon's content description,
                // so the icon is described for accessibility even though it has no visible label.
                Icon(painterResource(R.drawable.ic_plus_new, composer, 6), stringResource(R.string.new_auto_reply, composer, 6), null, 0L, composer, 8, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Like the OK label, the RowScope receiver is unused and the body emits a single Text.
     */
    internal object CreateAutoReplyLambda: Function3<RowScope, Composer, Int, Unit> {
        override operator fun invoke(
            TextButton: RowScope,
            composer: Composer,
            changed: Int
        ) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(216536007, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.ComposableSingletons\$AutoRepliesFragmentScreenKt.lambda-5.<anonymous> (AutoRepliesFragmentScreen.kt:282)")
                }
                // The label takes the theme's button label text style. All the other arguments are
                // left empty, so only the string and that style shape the result.
                Text(stringResource(R.string.create_an_auto_reply, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeTypography.getTextStyle(composer, 6).buttonLabel(), composer, 0, 0, 65534)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

}
