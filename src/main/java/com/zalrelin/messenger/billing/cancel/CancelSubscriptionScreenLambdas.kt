/*
 * Builds composable lambdas for a subscription-cancellation screen and stores each one in a field
 * of a single object. There is a render of CancelSubscriptionMain with a fixed ScreenState and
 * empty callbacks, two button labels, and a top app bar built from a title lambda and a back-icon
 * lambda. A warning block ends in a paragraph with tagged phone and fax settings links. Clicks on
 * that paragraph go to a local handler, which turns the click offset into a tagged deep link.
 * Every lambda either runs its body or calls composer.N(), depending on its int argument.
 */
package com.zalrelin.messenger.billing.cancel

import a2.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import android.net.Uri
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.ThemeKt
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.ui.compose.CommonUI
import com.zalrelin.messenger.utils.ContextUriHandler
import n1.g_2
import p1.e_2
import p1.i3_2
import p1.p2_2

/**
 * Each field is filled once, when the object is initialized, from v0.h_2.c with a fixed int key
 * and false. The public getters return those same stored objects rather than building new ones.
 */
object CancelSubscriptionScreenLambdas {

    // -------------------------------------------------------------------------
    // Cancel screen with a fixed state and no-op callbacks
    // -------------------------------------------------------------------------
    private var previewScreen: (Composer, Int) -> Unit = v0.h_2.c(
        923187329,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 0xB) != 2 || !composer.j()) {
            // The body runs unless (i and 0xB) equals 2 and composer.j() returns true. For i = 3,
            // 3 and 0xB gives 3, so the body runs without consulting composer.j(). For i = 2, the
            // result of composer.j() decides. The ComposerKt.Y call repeats the key given to
            // v0.h_2.c and pairs with the ComposerKt.X call at the end. Both calls sit behind the
            // same ComposerKt.P() check.
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    923187329,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.cancel.ComposableSingletons" +
                        "\$CancelSubscriptionFragmentScreenKt.lambda-1.<anonymous> " +
                        "(CancelSubscriptionFragmentScreen.kt:64)"
                )
            }
            // A constant state, not loading and already initialized, so this render never depends
            // on a live view model.
            val state = ViewModel.ScreenState(loading = false, initialized = true)
            // Each callback follows the same pattern. Open with X(key), read D(), and compare by
            // identity with Composer.Companion.a(). Only on a match is a new no-op lambda made and
            // handed to v(). R() then closes the block. The three blocks use different keys, and
            // each X must keep its R.
            composer.X(-2125972970)
            var transferKey = composer.D()
            if (transferKey === Composer.Companion.a()) {
                transferKey = { _: TransferOption -> }
                composer.v(transferKey)
            }
            // At runtime this cast only checks that the object is a one-argument function, because
            // the TransferOption parameter type is erased.
            val onTransferSelected = transferKey as (TransferOption) -> Unit
            composer.R()
            composer.X(-2125971850)
            var continueKey = composer.D()
            if (continueKey === Composer.Companion.a()) {
                // An empty lambda, so tapping "continue with cancellation" in this render does
                // nothing.
                continueKey = {}
                composer.v(continueKey)
            }
            val onContinueWithCancellation = continueKey as () -> Unit
            composer.R()
            composer.X(-2125970538)
            var confirmKey = composer.D()
            if (confirmKey === Composer.Companion.a()) {
                // Also empty, so the confirm-and-leave action has no effect here.
                confirmKey = {}
                composer.v(confirmKey)
            }
            val onConfirmAndLeave = confirmKey as () -> Unit
            composer.R()
            // The arguments are positional: the state comes first, then the transfer, continue and
            // confirm callbacks, then the composer and the fixed int 3512.
            CancelSubscriptionFragmentScreenKt.CancelSubscriptionMain(
                state,
                onTransferSelected,
                onContinueWithCancellation,
                onConfirmAndLeave,
                composer,
                3512
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            // The skip branch runs only composer.N(), so CancelSubscriptionMain is not called on
            // this path.
            composer.N()
        }
    } as (Composer, Int) -> Unit

    // -------------------------------------------------------------------------
    // OK button label
    // -------------------------------------------------------------------------
    private val okButtonLabel: (RowScope, Composer, Int) -> Unit = v0.h_2.c(
        -1258696839,
        false
    ) { spruceButton: RowScope, composer: Composer, i: Int ->
        if ((i and 0x51) != 16 || !composer.j()) {
            // The guard for this label lambda uses mask 0x51 and value 16. For i = 16, 16 and 0x51
            // gives 16, so composer.j() decides. For i = 17, 17 and 0x51 gives 17, so the body
            // runs. The RowScope argument is never read.
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1258696839,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.cancel.ComposableSingletons" +
                        "\$CancelSubscriptionFragmentScreenKt.lambda-2.<anonymous> " +
                        "(CancelSubscriptionFragmentScreen.kt:119)"
                )
            }
            // The label text is the R.string.ok resource resolved through g_2.b. Every styling
            // argument is left null or zero, and 131070 is the final int argument.
            TextKt.l(
                g_2.b(R.string.ok, composer, 6),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    } as (RowScope, Composer, Int) -> Unit

    // -------------------------------------------------------------------------
    // Top app bar title
    // -------------------------------------------------------------------------
    private val cancelTitle: (Composer, Int) -> Unit = v0.h_2.c(
        1596574274,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 0xB) != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    1596574274,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.cancel.ComposableSingletons" +
                        "\$CancelSubscriptionFragmentScreenKt.lambda-3.<anonymous> " +
                        "(CancelSubscriptionFragmentScreen.kt:134)"
                )
            }
            // This sets up a column node for the title. A modifier from SizeKt.h, Arrangement.i()
            // and Alignment.Companion.k() produce the measure policy passed to the updater below.
            val modifier = SizeKt.h(Modifier, 0.0f, 1, null)
            val verticalArrangement = Arrangement.i()
            val alignment = Alignment.Companion.k()
            val columnMeasurePolicy =
                ColumnKt.a(verticalArrangement, alignment, composer, 0)
            val currentCompositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val compositionLocalMap = composer.t()
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val applyNode = ComposeUiNode.Companion
            val constructor = applyNode.a()
            // ComposablesKt.d() is called only when composer.k() returns null. After that, node
            // creation goes ahead either way.
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            // When composer.g() is true, a new node is made from the constructor via G().
            // Otherwise u() is called and the existing node is reused.
            if (composer.g()) {
                composer.G(constructor)
            } else {
                composer.u()
            }
            // Three Updater.e calls store, in turn, the measure policy, the value from
            // composer.t() and the modifier from ComposedModifierKt.e. Each goes into the setter
            // that applyNode supplies for it.
            Updater.e(composer, columnMeasurePolicy, applyNode.e())
            Updater.e(composer, compositionLocalMap, applyNode.g())
            val hashSetBlock = applyNode.b()
            // The hash is written only on a new node or when D() differs from it. With g() false
            // and D() already equal to the current hash, both v() and o() are skipped.
            if (composer.g() || composer.D() != currentCompositeKeyHash) {
                composer.v(currentCompositeKeyHash)
                composer.o(currentCompositeKeyHash, hashSetBlock)
            }
            Updater.e(composer, materializedModifier, applyNode.f())
            val columnScope = ColumnScopeInstance
            // The title uses the cancel_subscription string with the textPrimary color from
            // SpruceColorProvider. It also takes w_2.i(20) as the fourth argument and
            // FontWeight.Companion.h() as the weight.
            TextKt.l(
                g_2.b(R.string.cancel_subscription, composer, 6),
                null,
                SpruceColorProvider.getColors(composer, 6).textPrimary,
                w_2.i(20),
                null,
                FontWeight.Companion.h(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131026
            )
            // composer.x() follows the text and matches the composer.J() before node setup. The
            // text call must stay between the two.
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    } as (Composer, Int) -> Unit

    // -------------------------------------------------------------------------
    // Top app bar navigation icon
    // -------------------------------------------------------------------------
    private val footerSection: (Composer, Int) -> Unit = v0.h_2.c(
        407781700,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 0xB) != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    407781700,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.cancel.ComposableSingletons" +
                        "\$CancelSubscriptionFragmentScreenKt.lambda-4.<anonymous> " +
                        "(CancelSubscriptionFragmentScreen.kt:146)"
                )
            }
            // Three nulls and a final 7 are passed, so NavBackIcon gets no explicit modifier or
            // callbacks from here.
            CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    } as (Composer, Int) -> Unit

    // -------------------------------------------------------------------------
    // Top app bar with the title and navigation icon above
    // -------------------------------------------------------------------------
    private val dividerLine: (Composer, Int) -> Unit = v0.h_2.c(
        1181112988,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 0xB) != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    1181112988,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.cancel.ComposableSingletons" +
                        "\$CancelSubscriptionFragmentScreenKt.lambda-5.<anonymous> " +
                        "(CancelSubscriptionFragmentScreen.kt:131)"
                )
            }
            // cancelTitle fills the first slot and footerSection the third. The remaining slots
            // are null or 0f, with 438 and 120 as the trailing ints.
            ThemeKt.spruceTopAppBar(
                cancelTitle,
                Modifier,
                footerSection,
                null,
                null,
                null,
                0.0f,
                composer,
                438,
                120
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    } as (Composer, Int) -> Unit

    /**
     * Returns the app bar lambda, which in turn runs cancelTitle and footerSection.
     */
    fun getDividerLine(): (Composer, Int) -> Unit = dividerLine

    // -------------------------------------------------------------------------
    // Cancellation warning: title, descriptions and phone/fax settings links
    // -------------------------------------------------------------------------
    private val warningContent: (Composer, Int) -> Unit = v0.h_2.c(
        75086536,
        false
    ) { composer: Composer, i: Int ->

        // Phone settings link
        fun unwrapText(state: MutableState<String>): String = state.value

        // Reads the state's value at call time, so handleLinkClick always queries the text held
        // when the click happens.
        fun unwrapAnnotated(state: MutableState<e_2>): e_2 = state.value

        // Opens the settings link annotated at the clicked offset
        fun handleLinkClick(
            text: MutableState<e_2>,
            uriHandler: ContextUriHandler,
            offset: Int
        ) {
            // The query passes the click offset as both bounds and keeps only the first match. A
            // click outside the tagged range yields null, and nothing is opened.
            val phoneAnnotation =
                unwrapAnnotated(text).i("phoneSettings", offset, offset).firstOrNull()
            if (phoneAnnotation != null) {
                uriHandler.openUri(phoneAnnotation.g())
            }
            // This check runs independently of the phone check. If an offset matched both tags,
            // the phone URI would open first and then the fax URI.
            val faxAnnotation =
                unwrapAnnotated(text).i("faxSettings", offset, offset).firstOrNull()
            if (faxAnnotation != null) {
                uriHandler.openUri(faxAnnotation.g())
            }
        }

        // Fax settings link
        fun unwrapDescription(state: MutableState<String>): String = state.value

        if ((i and 0xB) != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    75086536,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.cancel.ComposableSingletons" +
                        "\$CancelSubscriptionFragmentScreenKt.lambda-6.<anonymous> " +
                        "(CancelSubscriptionFragmentScreen.kt:216)"
                )
            }
            // The same 24f value is passed to PaddingKt.o as both its second and third arguments,
            // each converted through a2.h_2.l.
            val horizontalPadding = 24f
            val modifier = PaddingKt.o(
                SizeKt.h(Modifier, 0.0f, 1, null),
                a2.h_2.l(horizontalPadding),
                a2.h_2.l(horizontalPadding)
            )
            val verticalArrangement = Arrangement.i()
            val alignment = Alignment.Companion.k()
            val columnMeasurePolicy =
                ColumnKt.a(verticalArrangement, alignment, composer, 0)
            val currentCompositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val compositionLocalMap = composer.t()
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val applyNode = ComposeUiNode.Companion
            val constructor = applyNode.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            // This follows the same node setup as the title column, and composer.x() near the end
            // closes it. The title, description and annotated paragraph are placed between the two
            // calls, separated by 16f spacers.
            composer.J()
            if (composer.g()) {
                composer.G(constructor)
            } else {
                composer.u()
            }
            Updater.e(composer, columnMeasurePolicy, applyNode.e())
            Updater.e(composer, compositionLocalMap, applyNode.g())
            val hashSetBlock = applyNode.b()
            if (composer.g() || composer.D() != currentCompositeKeyHash) {
                composer.v(currentCompositeKeyHash)
                composer.o(currentCompositeKeyHash, hashSetBlock)
            }
            Updater.e(composer, materializedModifier, applyNode.f())
            val columnScope = ColumnScopeInstance

            // Title text
            TextKt.l(
                g_2.b(R.string.cancel_subscription_warning_title, composer, 6),
                Modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                i3_2.e(
                    SpruceTextStyleProvider.getTextStyle(composer, 6).heading,
                    SpruceColorProvider.getColors(composer, 6).textPrimary,
                    0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777214, null
                ),
                composer,
                48,
                0,
                65532
            )

            // Spacer
            SpacerKt.a(
                SizeKt.i(Modifier, a2.h_2.l(16f)),
                composer,
                6
            )

            // Description text 1
            TextKt.l(
                g_2.b(R.string.cancel_subscription_warning_description_1, composer, 6),
                Modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                i3_2.e(
                    SpruceTextStyleProvider.getTextStyle(composer, 6).body,
                    SpruceColorProvider.getColors(composer, 6).textPrimary,
                    0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777214, null
                ),
                composer,
                48,
                0,
                65532
            )

            // Spacer
            SpacerKt.a(
                SizeKt.i(Modifier, a2.h_2.l(16f)),
                composer,
                6
            )

            // -----------------------------------------------------------------
            // Annotated description text with clickable phone/fax links
            // -----------------------------------------------------------------
            val annotatedContext = composer.p(AndroidCompositionLocals_androidKt.g())
            // Style and colors are read on every pass. They are used only inside the branch that
            // builds the annotated text, so once a built text is reused, later values do not reach
            // it.
            val bodyStyle = SpruceTextStyleProvider.getTextStyle(composer, 6).body
            val colorTextPrimary = SpruceColorProvider.getColors(
                composer, 6
            ).textPrimary
            val colorPrimary = SpruceColorProvider.getColors(
                composer, 6
            ).primary
            // The handler is captured by the click callback created below, so each pass hands
            // ClickableTextKt.d a callback holding the handler read on that pass.
            val uriHandler = SpruceUriHandlerProvider.getUriHandler(composer, 6)

            // Deep link to the phone number settings
            composer.X(-943365865)
            // The phone deep link is built only when D() returns Composer.Companion.a(). So
            // Session.getOrganizationId() and the domain string are read only on that branch, and
            // the stored state is reused otherwise.
            var phoneKey = composer.D()
            if (phoneKey === Composer.Companion.a()) {
                val deepLinkUri =
                    Uri.parse("https://" + annotatedContext.getString(R.string.deeplink_domain))
                        .buildUpon()
                        .appendPath("org")
                        .appendPath(Session.getOrganizationId())
                        .appendPath("settings")
                        .appendPath("phone-numbers")
                        .toString()
                // The URL string is wrapped by SnapshotStateKt.i, handed to v(), and later cast to
                // MutableState<String>.
                phoneKey = SnapshotStateKt.i(deepLinkUri, null, 2, null)
                composer.v(phoneKey)
            }
            val phoneNumbers = phoneKey as MutableState<String>
            composer.R()

            // Deep link to the fax settings
            composer.X(-943347027)
            var faxKey = composer.D()
            if (faxKey === Composer.Companion.a()) {
                val deepLinkUri =
                    Uri.parse("https://" + annotatedContext.getString(R.string.deeplink_domain))
                        .buildUpon()
                        .appendPath("org")
                        .appendPath(Session.getOrganizationId())
                        .appendPath("settings")
                        .appendPath("fax")
                        .toString()
                faxKey = SnapshotStateKt.i(deepLinkUri, null, 2, null)
                composer.v(faxKey)
            }
            val faxNumbers = faxKey as MutableState<String>
            composer.R()

            // The annotated paragraph is built once, on the branch where D() returns
            // Composer.Companion.a(), and reused afterwards. It embeds the two URL strings as they
            // were when it was built.
            composer.X(-943327405)
            var annotatedKey = composer.D()
            if (annotatedKey === Composer.Companion.a()) {
                // The builder first receives a style combining bodyStyle with textPrimary via t(),
                // then bodyStyle.O() via s(). Only after that are the text pieces added.
                val builder = e_2.b_2()
                builder.t(
                    i3_2.e(
                        bodyStyle,
                        colorTextPrimary,
                        0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null,
                        16777214, null
                    ).P()
                )
                builder.s(bodyStyle.O())

                // The full text reads: description_2, a space, the phone label, " or ", the fax
                // label, then " number.".
                builder.i(annotatedContext.getString(R.string.cancel_subscription_warning_description_2))
                builder.i(" ")

                // "phoneSettings" annotation link
                builder.r("phoneSettings", unwrapText(phoneNumbers))
                // The "phoneSettings" tag passed to r() just above must match the tag
                // handleLinkClick looks up. Its value is the phone URL read through unwrapText.
                run {
                    val linkSpan = p2_2(
                        colorPrimary, 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null,
                        null, null, 65534, null
                    )
                    // The index returned by t() is handed back to p() in the finally block, so p()
                    // runs even if getString throws.
                    val linkScopeIndex = builder.t(linkSpan)
                    try {
                        builder.i(annotatedContext.getString(R.string.phone_))
                    } finally {
                        builder.p(linkScopeIndex)
                    }
                }
                // One o() call follows each tagged link. The fax link and the closing text add
                // three more, four in all.
                builder.o()

                builder.i(" or ")

                // "faxSettings" annotation link
                builder.r("faxSettings", unwrapDescription(faxNumbers))
                // The fax link mirrors the phone link. The tag "faxSettings" and the fax URL read
                // through unwrapDescription are passed to r() just above, and the span uses the
                // primary color.
                run {
                    val linkSpan = p2_2(
                        colorPrimary, 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null,
                        null, null, 65534, null
                    )
                    val linkScopeIndex = builder.t(linkSpan)
                    try {
                        builder.i(annotatedContext.getString(R.string.fax_))
                    } finally {
                        builder.p(linkScopeIndex)
                    }
                }
                builder.o()

                builder.i(" number.")
                // Two o() calls follow the closing " number." text.
                builder.o()
                builder.o()

                // The value from builder.u() is wrapped by SnapshotStateKt.i and stored through
                // v(). Later passes get it back from D() and cast it to MutableState<e_2>.
                annotatedKey = SnapshotStateKt.i(
                    builder.u(), null, 2, null
                )
                composer.v(annotatedKey)
            }
            val annotatedDescription = annotatedKey as MutableState<e_2>
            composer.R()

            // A new callback is created on every pass. It forwards each click offset, together
            // with the stored text and the current handler, to handleLinkClick.
            val modifierD = SizeKt.h(Modifier, 0.0f, 1, null)
            val clickCallback: (Int) -> Unit = { offset: Int ->
                handleLinkClick(annotatedDescription, uriHandler, offset)
            }
            // The text shown is the state's value at composition time. The callback is the eighth
            // argument, and 48 and 124 are the trailing ints.
            ClickableTextKt.d(
                unwrapAnnotated(annotatedDescription),
                modifierD,
                null,
                false,
                0,
                0,
                null,
                clickCallback,
                composer,
                48,
                124
            )

            // Closes the padded column opened before the title text.
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    } as (Composer, Int) -> Unit

    /**
     * Returns the padded warning column, including its clickable phone and fax links.
     */
    fun getWarningContent(): (Composer, Int) -> Unit = warningContent

    // -------------------------------------------------------------------------
    // Continue-with-cancellation button label
    // -------------------------------------------------------------------------
    private val continueButtonLabel: (RowScope, Composer, Int) -> Unit = v0.h_2.c(
        1998151582,
        false
    ) { spruceButton: RowScope, composer: Composer, i: Int ->
        if ((i and 0x51) != 16 || !composer.j()) {
            // Uses the same 0x51/16 guard as the OK label. Its RowScope argument is likewise
            // unused.
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    1998151582,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.cancel.ComposableSingletons" +
                        "\$CancelSubscriptionFragmentScreenKt.lambda-7.<anonymous> " +
                        "(CancelSubscriptionFragmentScreen.kt:389)"
                )
            }
            // Shows the continue_with_cancellation string with the same default arguments and
            // final 131070 as the OK label.
            TextKt.l(
                g_2.b(R.string.continue_with_cancellation, composer, 6),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Returns the OK label lambda, which takes a RowScope and ignores it.
     */
    fun getOkButtonLabel(): (RowScope, Composer, Int) -> Unit = okButtonLabel

    /**
     * Returns the title column lambda, which the app bar lambda also uses directly.
     */
    fun getCancelTitle(): (Composer, Int) -> Unit = cancelTitle

    /**
     * Returns the lambda that draws only CommonUI.NavBackIcon.
     */
    fun getFooterSection(): (Composer, Int) -> Unit = footerSection

    /**
     * Returns the continue-with-cancellation label lambda.
     */
    fun getContinueButtonLabel(): (RowScope, Composer, Int) -> Unit = continueButtonLabel
}
