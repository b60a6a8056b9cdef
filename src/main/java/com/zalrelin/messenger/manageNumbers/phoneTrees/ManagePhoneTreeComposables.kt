/*
 * Holds ten screen pieces for the phone-tree management screen, each a singleton function object
 * wrapped by ComposableLambdaKt.composableLambdaInstance under a fixed integer key and exposed
 * through a var field. Four take a RowScope and draw one text label each (save, ok, discard,
 * cancel). Two draw a title-styled and a body-styled line, one lays out a 20 sp title in a column,
 * one draws the default navigation icon, and one passes those two to ThemeKt.topAppBar. The last
 * builds ManageCallFlowContent from the repository's flow and do-nothing callbacks. Every Content
 * method starts with the same masked-bit check on its Int argument and wraps its drawing in
 * ComposerKt.Y and ComposerKt.X when ComposerKt.P() is true.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import builders.NotificationBuilder
import composeinternal.ComposableLambdaKt
import units.TextSizes
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.ThemeKt
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.ui.compose.CommonUI
import com.zalrelin.messenger.R
import icons.IconSet
import navigationicons.NavigationIcons
import res.StringResourcesKt
import text.TextStyleKt
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Fields and objects are paired by number. In every pair, the integer passed to
 * composableLambdaInstance equals the one that object's Content passes to ComposerKt.Y, so change
 * both together.
 */
internal object ManagePhoneTreeComposables {
    /**
     * Wraps the object that renders the whole call-flow content; it is one of the pieces that take
     * only a Composer and an Int.
     */
    var lambda1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -971699328,
            false,
            ManagePhoneTreeLambda1,
        )

    /**
     * Declared right after lambda1 rather than in numeric order; supplies the save label for a
     * slot that hands it a RowScope.
     */
    var lambda10: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -244000093,
            false,
            ManagePhoneTreeLambda10,
        )

    /**
     * Supplies the ok label for a RowScope slot, drawn with no style argument like lambda10.
     */
    var lambda2: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1362853207,
            false,
            ManagePhoneTreeLambda2,
        )

    /**
     * Supplies the discard label, drawn in the destructive colour.
     */
    var lambda3: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1278962086,
            false,
            ManagePhoneTreeLambda3,
        )

    /**
     * Supplies the cancel label, drawn in the secondary colour.
     */
    var lambda4: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -309688424,
            false,
            ManagePhoneTreeLambda4,
        )

    /**
     * Supplies the discard_changes line in the theme's title style.
     */
    var lambda5: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -2072064620,
            false,
            ManagePhoneTreeLambda5,
        )

    /**
     * Supplies the save_changes_dialogue line in the theme's body style.
     */
    var lambda6: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1587427789,
            false,
            ManagePhoneTreeLambda6,
        )

    /**
     * Supplies the column holding the 20 sp manage_call_flow title; lambda9 reads it as its first
     * argument.
     */
    var lambda7: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            842130194,
            false,
            ManagePhoneTreeLambda7,
        )

    /**
     * Supplies the default navigation icon; lambda9 reads it as its third argument.
     */
    var lambda8: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            730221972,
            false,
            ManagePhoneTreeLambda8,
        )

    /**
     * lambda9's Content reads lambda7 and lambda8 from these var fields each time it runs, so
     * assigning new values to them changes what the top bar shows without touching lambda9.
     */
    var lambda9: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -294321940,
            false,
            ManagePhoneTreeLambda9,
        )

    /**
     * Renders ManageCallFlowContent with state taken from the repository's flow and six callbacks
     * that ignore their arguments.
     */
    internal object ManagePhoneTreeLambda1 : Function2<Composer, Int, Unit> {
        fun Content(composer: Composer, i: Int) {
            // 11 keeps bits 0, 1 and 3. Content calls composer.N() and returns without drawing
            // only when those bits read exactly 2 and composer.j() is true. For example, i = 2 or
            // i = 6 qualifies (6 and 11 = 2), while i = 3 always draws.
            if ((i and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            // ComposerKt.Y runs only when ComposerKt.P() is true and gets this object's key plus a
            // descriptive string. The early return above happens before this point, so that path
            // never reaches Y or the matching X at the end.
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -971699328,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-1.<anonymous> (ManagePhoneTreeFragmentScreen.kt:95)",
                )
            }
            // A new PhoneTreeRepository is constructed on every run of Content. Its asFlow()
            // result goes to NotificationBuilder.first, and the return value is used as the screen
            // state.
            val screenState = NotificationBuilder.first(PhoneTreeRepository().asFlow())
            // composerCompanion.a() supplies the object each block below compares against with
            // ===, so identity, not equality, decides whether a new callback is created.
            val composerCompanion = Composer.a
            // Each no-op callback is remembered once and reused on recomposition
            composer.X(1885878873)
            // If D() returns anything other than that object, the returned value is used as is.
            // Otherwise a new empty lambda is created and handed to v() before use.
            var onDoneValue = composer.D()
            if (onDoneValue === composerCompanion.a()) {
                onDoneValue = { }
                composer.v(onDoneValue)
            }
            // Each of the six blocks opens with X under its own constant key and closes with R
            // before the next block starts, so the blocks never nest.
            val onDone = onDoneValue as () -> Unit
            composer.R()
            composer.X(1885880313)
            var onFirstToggleValue = composer.D()
            if (onFirstToggleValue === composerCompanion.a()) {
                // Both toggle callbacks share the Boolean signature but are built and stored in
                // separate blocks under separate keys.
                onFirstToggleValue = { _: Boolean -> }
                composer.v(onFirstToggleValue)
            }
            val onFirstToggle = onFirstToggleValue as (Boolean) -> Unit
            composer.R()
            composer.X(1885881529)
            var onSecondToggleValue = composer.D()
            if (onSecondToggleValue === composerCompanion.a()) {
                onSecondToggleValue = { _: Boolean -> }
                composer.v(onSecondToggleValue)
            }
            val onSecondToggle = onSecondToggleValue as (Boolean) -> Unit
            composer.R()
            composer.X(1885882777)
            var onSelectionValue = composer.D()
            if (onSelectionValue === composerCompanion.a()) {
                // The selection callback takes a PhoneTreeScreenModel.Schedule2 and discards it.
                onSelectionValue = { _: PhoneTreeScreenModel.Schedule2 -> }
                composer.v(onSelectionValue)
            }
            val onSelection = onSelectionValue as (PhoneTreeScreenModel.Schedule2) -> Unit
            composer.R()
            composer.X(1885884121)
            var onTreeClickValue = composer.D()
            if (onTreeClickValue === composerCompanion.a()) {
                onTreeClickValue = { _: PhoneTree -> }
                composer.v(onTreeClickValue)
            }
            val onTreeClick = onTreeClickValue as (PhoneTree) -> Unit
            composer.R()
            composer.X(1885885634)
            var onTreeChangedValue = composer.D()
            if (onTreeChangedValue === composerCompanion.a()) {
                // The only two-argument callback: it receives a PhoneTree and a
                // PhoneTreeScreenModel.PhoneTreeCard and ignores both.
                onTreeChangedValue = { _: PhoneTree, _: PhoneTreeScreenModel.PhoneTreeCard -> }
                composer.v(onTreeChangedValue)
            }
            val onTreeChanged = onTreeChangedValue as (PhoneTree, PhoneTreeScreenModel.PhoneTreeCard) -> Unit
            composer.R()
            // Named arguments let the order differ from the order the callbacks were built in:
            // onTreeChanged is passed before onTreeClick here although it was built after it. The
            // value i = 1797560 is passed through as given.
            ManageCallFlowContent(
                screenState = screenState,
                onDone = onDone,
                onFirstToggle = onFirstToggle,
                onSecondToggle = onSecondToggle,
                onSelection = onSelection,
                onTreeChanged = onTreeChanged,
                onTreeClick = onTreeClick,
                composer = composer,
                i = 1797560,
            )
            // Guarded by the same ComposerKt.P() test as the Y call above, so X follows Y only on
            // paths that called Y.
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        // invoke only forwards to Content, which lets composableLambdaInstance hold this object as
        // an ordinary Function2; every object below uses the same forwarding.
        override fun invoke(
            composer: Composer,
            num: Int,
        ) {
            Content(composer, num)
        }
    }

    /**
     * Draws the save string as text for a RowScope slot, passing no style.
     */
    internal object ManagePhoneTreeLambda10 : Function3<RowScope, Composer, Int, Unit> {
        fun Content(
            buttonScope: RowScope,
            composer: Composer,
            i: Int,
        ) {
            // For the RowScope pieces the mask is 81, keeping bits 0, 4 and 6. The early return
            // happens only when those bits equal 16 and composer.j() is true: i = 16 or i = 18 (18
            // and 81 = 16) qualifies, while i = 17 always draws.
            if ((i and 81) == 16 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -244000093,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-10.<anonymous> (ManagePhoneTreeFragmentScreen.kt:884)",
                )
            }
            // The label is looked up from R.string.save through StringResourcesKt.stringResource
            // with the composer on every run. Unlike lambda3 and lambda4, no TextStyleKt.copy
            // style is passed.
            TextKt.l(
                StringResourcesKt.stringResource(R.string.save, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            buttonScope: RowScope,
            composer: Composer,
            num: Int,
        ) {
            Content(buttonScope, composer, num)
        }
    }

    /**
     * Same shape as lambda10 but shows the ok string.
     */
    internal object ManagePhoneTreeLambda2 : Function3<RowScope, Composer, Int, Unit> {
        fun Content(
            buttonScope: RowScope,
            composer: Composer,
            i: Int,
        ) {
            if ((i and 81) == 16 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1362853207,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-2.<anonymous> (ManagePhoneTreeFragmentScreen.kt:159)",
                )
            }
            // The ok label gets the same plain arguments as the save label, so both buttons share
            // whatever style TextKt.l applies when none is given.
            TextKt.l(
                StringResourcesKt.stringResource(R.string.ok, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            buttonScope: RowScope,
            composer: Composer,
            num: Int,
        ) {
            Content(buttonScope, composer, num)
        }
    }

    /**
     * Shows the discard string in the theme's button text style, recoloured with the destructive
     * colour.
     */
    internal object ManagePhoneTreeLambda3 : Function3<RowScope, Composer, Int, Unit> {
        fun Content(
            buttonScope: RowScope,
            composer: Composer,
            i: Int,
        ) {
            if ((i and 81) == 16 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1278962086,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-3.<anonymous> (ManagePhoneTreeFragmentScreen.kt:198)",
                )
            }
            // TextStyleKt.copy receives the theme's button style and the destructive colour. Both
            // are read through the composer on each run, so a theme change is picked up on the
            // next run.
            TextKt.l(
                StringResourcesKt.stringResource(R.string.discard, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                TextStyleKt.copy(
                    SpruceTextStyleProvider.getTextStyle(composer, 6).button,
                    SpruceColorProvider.getColors(composer, 6).destructive,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            buttonScope: RowScope,
            composer: Composer,
            num: Int,
        ) {
            Content(buttonScope, composer, num)
        }
    }

    /**
     * Shows the cancel string in the theme's button text style, recoloured with the secondary
     * colour.
     */
    internal object ManagePhoneTreeLambda4 : Function3<RowScope, Composer, Int, Unit> {
        fun Content(
            buttonScope: RowScope,
            composer: Composer,
            i: Int,
        ) {
            if ((i and 81) == 16 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -309688424,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-4.<anonymous> (ManagePhoneTreeFragmentScreen.kt:211)",
                )
            }
            // Differs from lambda3 only in the string and in using secondary instead of
            // destructive as the colour given to TextStyleKt.copy.
            TextKt.l(
                StringResourcesKt.stringResource(R.string.cancel, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                TextStyleKt.copy(
                    SpruceTextStyleProvider.getTextStyle(composer, 6).button,
                    SpruceColorProvider.getColors(composer, 6).secondary,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            buttonScope: RowScope,
            composer: Composer,
            num: Int,
        ) {
            Content(buttonScope, composer, num)
        }
    }

    /**
     * Shows the discard_changes string in the theme's title style with the primaryText colour.
     */
    internal object ManagePhoneTreeLambda5 : Function2<Composer, Int, Unit> {
        fun Content(composer: Composer, i: Int) {
            if ((i and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -2072064620,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-5.<anonymous> (ManagePhoneTreeFragmentScreen.kt:178)",
                )
            }
            TextKt.l(
                StringResourcesKt.stringResource(R.string.discard_changes, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                TextStyleKt.copy(
                    SpruceTextStyleProvider.getTextStyle(composer, 6).title,
                    SpruceColorProvider.getColors(composer, 6).primaryText,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            composer: Composer,
            num: Int,
        ) {
            Content(composer, num)
        }
    }

    /**
     * Shows the save_changes_dialogue string in the theme's body style with the primaryText
     * colour, pairing with lambda5's title-styled line.
     */
    internal object ManagePhoneTreeLambda6 : Function2<Composer, Int, Unit> {
        fun Content(composer: Composer, i: Int) {
            if ((i and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1587427789,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-6.<anonymous> (ManagePhoneTreeFragmentScreen.kt:185)",
                )
            }
            TextKt.l(
                StringResourcesKt.stringResource(R.string.save_changes_dialogue, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                TextStyleKt.copy(
                    SpruceTextStyleProvider.getTextStyle(composer, 6).body,
                    SpruceColorProvider.getColors(composer, 6).primaryText,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            composer: Composer,
            num: Int,
        ) {
            Content(composer, num)
        }
    }

    /**
     * Builds one node from a vertical arrangement, an alignment and a modifier, then draws the
     * manage_call_flow title inside it.
     */
    internal object ManagePhoneTreeLambda7 : Function2<Composer, Int, Unit> {
        fun Content(composer: Composer, i: Int) {
            if ((i and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    842130194,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-7.<anonymous> (ManagePhoneTreeFragmentScreen.kt:322)",
                )
            }
            // modifierH comes from SizeKt.h applied to Modifier.f. It is not set on the node
            // directly but first passed through ComposedModifierKt.e with the composer.
            val modifierH =
                SizeKt.h(
                    Modifier.f,
                    0f,
                    1,
                    null,
                )
            val alignmentStartV = Alignment.a.k()
            val arrangement = Arrangement.a
            // measurePolicyA is built from the arrangement's i() value and the alignment above,
            // and is the first value written to the new node.
            val measurePolicyA =
                ColumnKt.a(
                    arrangement.i(),
                    alignmentStartV,
                    composer,
                    0,
                )
            // key1 is the hash code of ComposablesKt.b(composer, 0). It is compared against the
            // node's stored value further down to decide whether to write it again.
            val key1 =
                ComposablesKt.b(
                    composer,
                    0,
                ).hashCode()
            val compositionContext = composer.t()
            val modifierE =
                ComposedModifierKt.e(
                    composer,
                    modifierH,
                )
            val constructor =
                ComposeUiNode.i
                    .a()
            // ComposablesKt.d() is called only when composer.k() returns null, before the node is
            // started.
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            // Everything from J() to the closing composer.x() belongs to one node. G(constructor)
            // is called when g() is true, otherwise u().
            composer.J()
            if (composer.g()) {
                composer.G(constructor)
            } else {
                composer.u()
            }
            // The three Updater.e calls write the measure policy, the composition context and the
            // modifier, each with its own ComposeUiNode.i getter (e, g, f). The modifier is
            // written last, after the key1 step.
            val composerB =
                Updater.b(
                    composer,
                )
            Updater.e(
                composerB,
                measurePolicyA,
                ComposeUiNode.i
                    .e(),
            )
            Updater.e(
                composerB,
                compositionContext,
                ComposeUiNode.i
                    .g(),
            )
            val function2 =
                ComposeUiNode.i
                    .b()
            // The key step runs when composerB.g() is true or the stored value differs from key1.
            // With key1 = 42 and a stored 42 it is skipped; with a stored 7 it stores 42 and
            // passes a boxed 42 with function2 to o().
            if ((composerB.g()) || composerB.D() != key1) {
                composerB.v(key1)
                composerB.o(
                    Integer.valueOf(
                        key1,
                    ),
                    function2,
                )
            }
            Updater.e(
                composerB,
                modifierE,
                ComposeUiNode.i
                    .f(),
            )
            val columnScope = ColumnScopeInstance.a
            // The title passes the primaryText colour, TextSizes.sp(20) and FontWeight.d.h() as
            // separate arguments and no style object, unlike the text in lambda3 through lambda6.
            TextKt.l(
                StringResourcesKt.stringResource(
                    R.string.manage_call_flow,
                    composer,
                    6,
                ),
                null,
                SpruceColorProvider.getColors(composer, 6).primaryText,
                TextSizes.sp(20),
                null,
                FontWeight.d.h(),
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131026,
            )
            // composer.x() closes the node opened by J(). The text call sits between them, so it
            // is emitted inside that node, and this call must stay after it.
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            composer: Composer,
            num: Int,
        ) {
            Content(composer, num)
        }
    }

    /**
     * Draws the navigation icon for IconSet.Default through CommonUI.icon, leaving both optional
     * arguments null.
     */
    internal object ManagePhoneTreeLambda8 : Function2<Composer, Int, Unit> {
        fun Content(
            composer: Composer,
            i1: Int,
        ) {
            if ((i1 and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    730221972,
                    i1,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-8.<anonymous> (ManagePhoneTreeFragmentScreen.kt:335)",
                )
            }
            CommonUI.icon(
                NavigationIcons.navigationIcon(
                    IconSet.Default,
                ),
                null,
                null,
                composer,
                0,
                6,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            composer: Composer,
            num: Int,
        ) {
            Content(composer, num)
        }
    }

    /**
     * Builds the top bar by handing lambda7, Modifier.f and lambda8 to ThemeKt.topAppBar; every
     * later argument is null or 0f.
     */
    internal object ManagePhoneTreeLambda9 : Function2<Composer, Int, Unit> {
        fun Content(composer: Composer, i: Int) {
            if ((i and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -294321940,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.phoneTrees.ComposableSingletons\$ManagePhoneTreeFragmentScreenKt.lambda-9.<anonymous> (ManagePhoneTreeFragmentScreen.kt:319)",
                )
            }
            // lambda7 goes first and lambda8 third. Both are read from the outer object's var
            // fields at this point, not captured when lambda9's field was created, so the field
            // order in the object does not matter.
            ThemeKt.topAppBar(
                lambda7,
                Modifier.f,
                lambda8,
                null,
                null,
                null,
                0f,
                composer,
                438,
                120,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }

        override fun invoke(
            composer: Composer,
            num: Int,
        ) {
            Content(composer, num)
        }
    }
}
