/*
 * Holds the fixed composable lambdas used by the auto-reply edit screen as fields of one object,
 * each built when the object initializes and, because every field is a var, replaceable later.
 * Every lambda has the same frame: a guard on its Int argument that can end in composer.N(), a
 * v_2.Y / v_2.X pair gated by v_2.P(), and between them calls that pass fixed text, string
 * resources, styles or sizes to rb_2.l, EditAutoReplyFragmentScreenKt, CardKt or layout helpers.
 * The Function3 fields take a RowScope or LazyItemScope receiver, so they fit Compose row slots or
 * lazy list items, while the Function2 fields take only the Composer and Int. Three fields
 * (lambda_12, lambda_14, `lambda-16`) build a column node inline. Two of those read lambda_11 or
 * lambda_13 from this object each time they run, so those fields are dependencies of the lambdas
 * that read them.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.z_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.rb_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.CardKt
import theme.AppColorProvider
import theme.AppTextStyleProvider

/**
 * A single internal object whose fields are all mutable, so any code in the module can read or
 * reassign them; no lambda here takes input beyond the receiver, Composer and Int that Compose
 * hands it.
 */
internal object EditAutoReplyFragmentSingletons {
    /**
     * The name uses backticks and a hyphen, like `lambda-15` and `lambda-16`, so every reference
     * must keep the backticks; the integer key given to v0.h_2.c is repeated as the first argument
     * of v_2.Y below, and the two must change together.
     */
    var `lambda-1`: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(-1971500662, false, { it: RowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            // Taken only when (i and 0x51) equals 16 and composer.j() is true: for i = 16 or i =
            // 18 the mask gives 16, while i = 17 gives 17 and always runs the else branch.
            composer.N()
        }
        else {
            // v_2.P() is tested before v_2.Y and again before v_2.X, so the two calls run as a
            // pair or not at all, framing the content call between them.
            if (v_2.P()) {
                v_2.Y(-1971500662, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-1.<anonymous> (EditAutoReplyFragmentScreen.kt:203)")
            }
            // Takes the body text style and the text-button colour from the app providers and
            // merges them through p1.i3_2.e. In this file the last integer passed to rb_2.l
            // follows which optional slots are filled: 131070 with only text, 65534 once the style
            // slot is set, 65532 once the modifier slot is set too.
            rb_2.l(n1.g_2.b(R.string.discard, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1.i3_2.e(AppTextStyleProvider.INSTANCE.getTextStyle(composer, 6).getBody(), AppColorProvider.INSTANCE.getColors(composer, 6).getTextButtonColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 0, 0, 65534)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same RowScope frame as `lambda-1`, but with a literal label and no style, which is why its
     * trailing arguments are 6 and 131070 instead of 0 and 65534.
     */
    var lambda_2: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(-342131768, false, { it: RowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-342131768, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-2.<anonymous> (EditAutoReplyFragmentScreen.kt:330)")
            }
            // The 6 before the 0 appears in every call here whose first argument is a string
            // literal; calls whose text comes from n1.g_2.b pass 0 in that position instead.
            rb_2.l("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * In the Function2 fields the Int parameter is named it, not a scope, and the guard uses mask
     * 0xb instead of 0x51.
     */
    var lambda_3: Function2<Composer, Int, Unit> = v0.h_2.c(-796490812, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            // Taken only when (it and 0xb) equals 2 and composer.j() is true: it = 2 gives 2,
            // while it = 3 gives 3 and the body runs.
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-796490812, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-3.<anonymous> (EditAutoReplyFragmentScreen.kt:323)")
            }
            // Passes one fixed sentence with the literal-only arguments 6, 0 and 131070.
            rb_2.l("You have unsaved changes. Are you sure you want to leave without saving?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Wraps SaveChangesDialogText with a fixed event so the dialog text can be placed in a slot
     * that takes a plain Function2.
     */
    var lambda_4: Function2<Composer, Int, Unit> = v0.h_2.c(-2129290013, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-2129290013, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-4.<anonymous> (EditAutoReplyFragmentScreen.kt:361)")
            }
            // Always passes SaveEvents.Disabled and a null first argument, so this lambda shows
            // the same output whatever state the view model holds; 48 accompanies the constant
            // second argument.
            EditAutoReplyFragmentScreenKt.SaveChangesDialogText(null, EditAutoReplyFragmentViewModel.SaveEvents.Disabled, composer, 48, 1)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Identical to `lambda-1` except that the text comes from R.string.ok, so both share the
     * styled argument pattern and the trailing 0 and 65534.
     */
    var lambda_5: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(-572396872, false, { it: RowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-572396872, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-5.<anonymous> (EditAutoReplyFragmentScreen.kt:366)")
            }
            // The providers are queried on each run with this composer, so the style and colour
            // follow whatever AppTextStyleProvider and AppColorProvider return at that point.
            rb_2.l(n1.g_2.b(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1.i3_2.e(AppTextStyleProvider.INSTANCE.getTextStyle(composer, 6).getBody(), AppColorProvider.INSTANCE.getColors(composer, 6).getTextButtonColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 0, 0, 65534)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Function2 counterpart whose text comes from R.string.close; with no style slot filled, the
     * last argument is 131070.
     */
    var lambda_6: Function2<Composer, Int, Unit> = v0.h_2.c(238812404, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(238812404, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-6.<anonymous> (EditAutoReplyFragmentScreen.kt:374)")
            }
            // Passes 0 before the trailing 0 because the text comes from n1.g_2.b, not from a
            // literal.
            rb_2.l(n1.g_2.b(R.string.close, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Has the same literal and arguments as lambda_23, but its type is Function2 with no RowScope
     * receiver, so the two cannot be swapped between slots.
     */
    var lambda_7: Function2<Composer, Int, Unit> = v0.h_2.c(956900935, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(956900935, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-7.<anonymous> (EditAutoReplyFragmentScreen.kt:380)")
            }
            rb_2.l("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Lazy-list item that calls a3_2.a with size 16, then SectionHeader with the schedule title
     * and description resources, then a3_2.a with size 12, in that order.
     */
    var lambda_8: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(1557409514, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(1557409514, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-8.<anonymous> (EditAutoReplyFragmentScreen.kt:441)")
            }
            // Each a3_2.a call receives Modifier passed through x2_2.i with a size from a2.h_2.l;
            // the item differs from lambda_10 only in the resources and in this trailing 12.
            androidx.compose.foundation.layout.a3_2.a(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(16.0f)), composer, 6)
            // Both strings are looked up through n1.g_2.b on each run before SectionHeader is
            // called, with 0 and 0 as its trailing arguments.
            EditAutoReplyFragmentScreenKt.SectionHeader(n1.g_2.b(R.string.auto_reply_schedule, composer, 6), n1.g_2.b(R.string.auto_reply_schedule_description, composer, 6), composer, 0, 0)
            androidx.compose.foundation.layout.a3_2.a(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(12.0f)), composer, 6)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Lazy-list item made of one a3_2.a call with size 20 and nothing else.
     */
    var lambda_9: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(-1647916510, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-1647916510, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-9.<anonymous> (EditAutoReplyFragmentScreen.kt:802)")
            }
            androidx.compose.foundation.layout.a3_2.a(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(20.0f)), composer, 6)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Same layout as lambda_8 but with the conditions resources and size 16 on both sides of the
     * header instead of 16 and 12.
     */
    var lambda_10: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(-707066617, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-707066617, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-10.<anonymous> (EditAutoReplyFragmentScreen.kt:631)")
            }
            androidx.compose.foundation.layout.a3_2.a(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(16.0f)), composer, 6)
            EditAutoReplyFragmentScreenKt.SectionHeader(n1.g_2.b(R.string.auto_reply_conditions, composer, 6), n1.g_2.b(R.string.auto_reply_conditions_description, composer, 6), composer, 0, 0)
            androidx.compose.foundation.layout.a3_2.a(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(16.0f)), composer, 6)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Content for the card built in lambda_12, which reads this field when it runs; replacing this
     * field changes what that card shows on its next run.
     */
    var lambda_11: Function2<Composer, Int, Unit> = v0.h_2.c(-161319259, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-161319259, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-11.<anonymous> (EditAutoReplyFragmentScreen.kt:651)")
            }
            // Passes only the resource id, not a resolved string, so CategoryTitle does its own
            // lookup.
            EditAutoReplyFragmentScreenKt.CategoryTitle(R.string.communication_channels, composer, 6)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Lazy-list item that opens a column node by hand and places one CardKt.Card inside it, with
     * lambda_11 as the card content.
     */
    var lambda_12: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(1336255048, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(1336255048, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-12.<anonymous> (EditAutoReplyFragmentScreen.kt:642)")
            }
            // Inlined column: full width, horizontal padding 16
            val modifier = androidx.compose.foundation.layout.h2_2.p(androidx.compose.foundation.layout.x2_2.h(Modifier, 0.0f, 1, null), a2.h_2.l(16.0f), 0.0f, 2, null)
            // The column's measure policy is built from f_2.a.i() and e_2.a.k() with composer and
            // 0; the same two inputs are used in lambda_14 and `lambda-16`.
            val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.f_2.a.i(), androidx.compose.ui.e_2.a.k(), composer, 0)
            // The hash of h_2.b(composer, 0) is taken before the node starts and is written to the
            // node further down.
            val hashCode = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = k_2.e(composer, modifier)
            val nodeCompanion = androidx.compose.ui.node.g_2.i
            val factory = nodeCompanion.a()
            // When composer.k() returns null, h_2.d() is called before the node is started.
            if (composer.k() == null) {
                androidx.compose.runtime.h_2.d()
            }
            // composer.J() is matched by composer.x() after the children, and the card call sits
            // between them, so any content added to this column must go between the two.
            composer.J()
            // Exactly one of G(factory) and u() runs, chosen by composer.g(); the factory is the
            // one taken from nodeCompanion.a() above.
            if (composer.g()) {
                composer.G(factory)
            }
            else {
                composer.u()
            }
            // m5_2.e receives each value with its setter from nodeCompanion: measure policy with
            // e(), locals with g(), and later the modifier with f(). This order is the same in all
            // three column blocks.
            val nodeComposer = m5_2.b(composer)
            m5_2.e(nodeComposer, measurePolicy, nodeCompanion.e())
            m5_2.e(nodeComposer, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written through v and o only when nodeComposer.g() is true or the stored
            // value from D() differs, so a run with an unchanged hash writes nothing.
            if (nodeComposer.g() || nodeComposer.D() != hashCode) {
                nodeComposer.v(hashCode)
                nodeComposer.o(hashCode, setCompositeKeyHash)
            }
            m5_2.e(nodeComposer, materializedModifier, nodeCompanion.f())
            val columnScope = z_2.a
            // lambda_11 is read from this object at the moment the card runs, not captured when
            // this field was built; 1572870 and 62 are passed unchanged with it.
            CardKt.Card(androidx.compose.foundation.layout.h2_2.n(Modifier, a2.h_2.l(16.0f)), 0L, 0.0f, 0.0f, false, 0.0f, EditAutoReplyFragmentSingletons.lambda_11, composer, 1572870, 62)
            // Closes the node opened by composer.J(); leaving it out would leave that call
            // unmatched.
            composer.x()
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Content for CardSection in lambda_14, read from this object each time that lambda runs; it
     * consists of a single a3_2.a call with size 12.
     */
    var lambda_13: Function2<Composer, Int, Unit> = v0.h_2.c(-1072624865, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-1072624865, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-13.<anonymous> (EditAutoReplyFragmentScreen.kt:667)")
            }
            androidx.compose.foundation.layout.a3_2.a(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(12.0f)), composer, 6)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Uses the same hand-built column as lambda_12, but places s1_2.b and then CardKt.CardSection
     * inside it instead of a Card.
     */
    var lambda_14: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(-127666143, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-127666143, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-14.<anonymous> (EditAutoReplyFragmentScreen.kt:657)")
            }
            // Inlined column: full width, horizontal padding 16
            val modifier = androidx.compose.foundation.layout.h2_2.p(androidx.compose.foundation.layout.x2_2.h(Modifier, 0.0f, 1, null), a2.h_2.l(16.0f), 0.0f, 2, null)
            val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.f_2.a.i(), androidx.compose.ui.e_2.a.k(), composer, 0)
            val hashCode = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = k_2.e(composer, modifier)
            val nodeCompanion = androidx.compose.ui.node.g_2.i
            val factory = nodeCompanion.a()
            if (composer.k() == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(factory)
            }
            else {
                composer.u()
            }
            val nodeComposer = m5_2.b(composer)
            m5_2.e(nodeComposer, measurePolicy, nodeCompanion.e())
            m5_2.e(nodeComposer, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (nodeComposer.g() || nodeComposer.D() != hashCode) {
                nodeComposer.v(hashCode)
                nodeComposer.o(hashCode, setCompositeKeyHash)
            }
            m5_2.e(nodeComposer, materializedModifier, nodeCompanion.f())
            val columnScope = z_2.a
            // Called with every optional argument left at its default (mask 15) before the
            // section, so s1_2.b always comes first inside the column.
            s1_2.b(null, 0L, 0.0f, 0.0f, composer, 0, 15)
            // The section's modifier is h2_2.p with 16 and its content is lambda_13, read from
            // this object at call time; 3078 and 6 travel with this argument set.
            CardKt.CardSection(androidx.compose.foundation.layout.h2_2.p(Modifier, a2.h_2.l(16.0f), 0.0f, 2, null), 0L, 0.0f, EditAutoReplyFragmentSingletons.lambda_13, composer, 3078, 6)
            composer.x()
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Function2 that calls CategoryTitle with R.string.tags; shaped like lambda_11, which
     * lambda_12 places in a card.
     */
    var `lambda-15`: Function2<Composer, Int, Unit> = v0.h_2.c(-369643225, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-369643225, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-15.<anonymous> (EditAutoReplyFragmentScreen.kt:758)")
            }
            EditAutoReplyFragmentScreenKt.CategoryTitle(R.string.tags, composer, 6)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Marked public explicitly, but as a member of an internal object it can be reached no more
     * widely than the other fields. It calls ListDivider and then builds a column whose only child
     * is s1_2.b.
     */
    public var `lambda-16`: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(1127931082, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(1127931082, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-16.<anonymous> (EditAutoReplyFragmentScreen.kt:767)")
            }
            // ListDivider runs before the column is started, so it sits outside the node that J()
            // and x() bracket below.
            EditAutoReplyFragmentScreenKt.ListDivider(null, composer, 0, 1)
            // Unlike the columns in lambda_12 and lambda_14, this modifier applies x2_2.i with 12
            // first, then x2_2.h, and has no h2_2.p step.
            val modifier = androidx.compose.foundation.layout.x2_2.h(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(12.0f)), 0.0f, 1, null)
            val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.f_2.a.i(), androidx.compose.ui.e_2.a.k(), composer, 0)
            val hashCode = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = k_2.e(composer, modifier)
            val nodeCompanion = androidx.compose.ui.node.g_2.i
            val factory = nodeCompanion.a()
            if (composer.k() == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(factory)
            }
            else {
                composer.u()
            }
            val nodeComposer = m5_2.b(composer)
            m5_2.e(nodeComposer, measurePolicy, nodeCompanion.e())
            m5_2.e(nodeComposer, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (nodeComposer.g() || nodeComposer.D() != hashCode) {
                nodeComposer.v(hashCode)
                nodeComposer.o(hashCode, setCompositeKeyHash)
            }
            m5_2.e(nodeComposer, materializedModifier, nodeCompanion.f())
            // The only child of this column; nothing else is emitted between J() and x().
            s1_2.b(null, 0L, 0.0f, 0.0f, composer, 0, 15)
            composer.x()
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Function2 that passes the text from R.string.auto_reply_tag_add_condition to rb_2.l with no
     * style, so the arguments end in 0, 0, 131070.
     */
    var lambda_17: Function2<Composer, Int, Unit> = v0.h_2.c(-1144265951, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-1144265951, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-17.<anonymous> (EditAutoReplyFragmentScreen.kt:833)")
            }
            rb_2.l(n1.g_2.b(R.string.auto_reply_tag_add_condition, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Lazy-list item showing a resource title with a modifier and the small-title style, the only
     * call here that combines resource text with a modifier.
     */
    var lambda_18: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(919607116, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(919607116, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-18.<anonymous> (EditAutoReplyFragmentScreen.kt:861)")
            }
            // Trailing arguments 48 and 65532: 48 marks the constant modifier, added to 0 for
            // resource text, and 65532 marks both the modifier and style slots as filled.
            rb_2.l(n1.g_2.b(R.string.auto_reply_message, composer, 6), androidx.compose.foundation.layout.h2_2.n(Modifier, a2.h_2.l(12.0f)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyleProvider.INSTANCE.getTextStyle(composer, 6).getSmallTitle(), composer, 48, 0, 65532)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Function2 that passes one fixed literal to rb_2.l with the literal-only arguments 6, 0,
     * 131070.
     */
    var lambda_19: Function2<Composer, Int, Unit> = v0.h_2.c(1465354474, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(1465354474, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-19.<anonymous> (EditAutoReplyFragmentScreen.kt:897)")
            }
            rb_2.l("Are you sure you want to permanently remove 10 contacts?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Makes the same call as lambda_22 under its own key, so editing one leaves the other
     * unchanged.
     */
    var lambda_20: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(-1332038515, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-1332038515, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-20.<anonymous> (EditAutoReplyFragmentScreen.kt:885)")
            }
            // 54 is 6 for the literal text plus 48 for the constant modifier, matching lambda_18's
            // 48 for resource text with a modifier.
            rb_2.l("Send to", androidx.compose.foundation.layout.h2_2.n(Modifier, a2.h_2.l(12.0f)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyleProvider.INSTANCE.getTextStyle(composer, 6).getSmallTitle(), composer, 54, 0, 65532)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Function2 that passes a single literal to rb_2.l with the literal-only argument pattern.
     */
    var lambda_21: Function2<Composer, Int, Unit> = v0.h_2.c(-1691345205, false, { composer: Composer, it: Int ->
        if ((it and 0xb) == 2 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-1691345205, it, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-21.<anonymous> (EditAutoReplyFragmentScreen.kt:923)")
            }
            rb_2.l("Message", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Copy of lambda_20 with a different key; both must be kept in step by hand if they should
     * match.
     */
    var lambda_22: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(1783785352, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(1783785352, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-22.<anonymous> (EditAutoReplyFragmentScreen.kt:911)")
            }
            // The small-title style is fetched from AppTextStyleProvider on each run, so it
            // follows that provider's current value.
            rb_2.l("Send to", androidx.compose.foundation.layout.h2_2.n(Modifier, a2.h_2.l(12.0f)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyleProvider.INSTANCE.getTextStyle(composer, 6).getSmallTitle(), composer, 54, 0, 65532)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * RowScope version of lambda_7's call, usable in a row slot where a plain Function2 would not
     * fit.
     */
    var lambda_23: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(-1421975368, false, { it: RowScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-1421975368, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-23.<anonymous> (EditAutoReplyFragmentScreen.kt:938)")
            }
            rb_2.l("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Lazy-list item made of one a3_2.a call with size 24, the largest of the sizes used in this
     * object.
     */
    var lambda_24: Function3<LazyItemScope, Composer, Int, Unit> = v0.h_2.c(-676184245, false, { it: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x51) == 16 && composer.j()) {
            composer.N()
        }
        else {
            if (v_2.P()) {
                v_2.Y(-676184245, i, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-24.<anonymous> (EditAutoReplyFragmentScreen.kt:756)")
            }
            androidx.compose.foundation.layout.a3_2.a(androidx.compose.foundation.layout.x2_2.i(Modifier, a2.h_2.l(24.0f)), composer, 6)
            if (v_2.P()) {
                v_2.X()
            }
        }
    }) as Function3<LazyItemScope, Composer, Int, Unit>
}
