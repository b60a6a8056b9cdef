/*
 * Builds the saved ring list screen in Compose. TorveToFragmentScreen wraps everything in
 * spruceTheme, reads the current RalriRoUiState from the view model's screenState, binds view
 * model methods as callbacks, and passes all of it to the private TorveToFragmentContent.
 * TorveToFragmentContent lays out a scaffold with a title bar and a padded body. The body shows
 * either a loading text or RalriRoListUI; the list is made of a header, configuration info, the
 * ring list section and a button lambda. An extra element is drawn over the body whenever the
 * state reports loading. Each function registers a restart lambda that calls it again with the
 * same arguments.
 */
package app.torveto

import a2.w_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k2_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.material.TextKt
import androidx.compose.material.c7_2
import androidx.compose.material.s1_2
import androidx.compose.material.u7_2
import androidx.compose.material.x7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.u4_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight

import app.theme.SpruceColorProvider
import app.theme.SpruceTypographyProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.scaffoldWithInsets
import app.theme.spruceTheme
import app.theme.spruceTopAppBar

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.manageNumbers.configuration.ConfigurationInfo
import com.zalrelin.messenger.ralriRo.ui.AddToRingListSection
import com.zalrelin.messenger.ralriRo.ui.ManagePhoneNumberBanner
import com.zalrelin.messenger.ralriRo.ui.RalriRoHeader
import com.zalrelin.messenger.ralriRo.ui.RalriRoListUI
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel
import com.zalrelin.messenger.utils.ContextUriHandler

import java.util.ArrayList

import p1.i3_2
import v0.ComposableLambda
import v0.ComposableLambdaKt

/**
 * Entry point for the saved ring list screen. It applies the app theme, collects the view model's
 * screen state and hands that state and the view model's callbacks to
 * TorveToFragmentContent.
 */
fun TorveToFragmentScreen(
    title: String,
    ralriRoViewModel: RalriRoViewModel,
    isTeammateEntryAllowed: Boolean,
    entityTypes: ArrayList<EntityType>,
    ralriRoId: String,
    canAddEntries: Boolean,
    openDevicesRalriRo: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer1: Composer = composer.i(2104614751)
    if (ComposerKt.P()) {
        ComposerKt.Y(2104614751, changed, -1, "com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentScreen (TorveToFragmentScreen.kt:73)")
    }
    // Everything the screen renders is composed inside the lambda given to spruceTheme. The state
    // read and the callback bindings below therefore run again each time this lambda runs, not
    // only when the outer function runs.
    spruceTheme(null, ComposableLambdaKt.e(-1727235270, true, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer2: Composer, changed: Int) {
            // This early return skips the whole themed body, including the screenState read, for
            // this pass. The previous content stays as it was.
            if ((changed and 11) == 2 && composer2.j()) {
                composer2.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1727235270,
                    changed,
                    -1,
                    "com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentScreen.<anonymous> (TorveToFragmentScreen.kt:75)"
                )
            }
            // The screenState value is read once here as c_. Every choice further down comes from
            // this one snapshot: the loading text versus the list, the banner, the header and the
            // overlay.
            val c_: RalriRoViewModel.RalriRoUiState =
                u4_2.b(ralriRoViewModel.screenState, null, composer2, 8, 1).value
            // These are bound references to the view model. The content's onSaveEntry calls
            // saveEntry with its three arguments (RalriRoEntryInput, String, String). onDelete
            // calls errorShown.
            val onSaveEntry: (RalriRoEntryInput, String, String) -> Unit = ralriRoViewModel::saveEntry
            val onDelete: () -> Unit = ralriRoViewModel::errorShown
            // retry is passed into the content parameter named onAdd. That value reaches
            // AddToRingListSection, so that section's add callback runs ralriRoViewModel.retry.
            val onRetry: () -> Unit = ralriRoViewModel::retry
            composer2.X(798147002)
            // An empty lambda is created only when the value read back equals Composer.a.a(). It
            // is then stored and reused, so onBack is the same no-op instance on later passes.
            var p: Any? = composer2.D()
            if (p === Composer.a.a()) {
                p = {}
                composer2.v(p)
            }
            val onBack = p as () -> Unit
            composer2.R()
            // The title, ids, flags and entityTypes pass through unchanged. openDevicesRalriRo
            // becomes onOpenDevices, and the cached no-op becomes onBack.
            TorveToFragmentContent(
                title,
                c_,
                isTeammateEntryAllowed,
                entityTypes,
                ralriRoId,
                canAddEntries,
                onSaveEntry,
                onDelete,
                onRetry,
                openDevicesRalriRo,
                onBack,
                composer2,
                4160,
                6
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }, composer1, 54), composer1, 48, 1)
    if (ComposerKt.P()) {
        ComposerKt.X()
    }
    // The restart lambda calls this function again with the same captured arguments. It passes
    // changed or 1 through f3_2.a.
    val endRestartGroup = composer1.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { composer2, _ ->
            TorveToFragmentScreen(
                title, ralriRoViewModel, isTeammateEntryAllowed, entityTypes, ralriRoId, canAddEntries, openDevicesRalriRo, composer2, f3_2.a(changed or 1)
            )
        }
    }
}

/**
 * Draws the scaffold for one RalriRoUiState snapshot. onAdd, onSaveEntry and onBack go to
 * AddToRingListSection. onOpenDevices goes to the button lambda, and onDelete goes to
 * RalriRoListUI through a remembered wrapper.
 */
private fun TorveToFragmentContent(title: String, uiState: RalriRoViewModel.RalriRoUiState, isTeammateEntryAllowed: Boolean, entityTypes: ArrayList<EntityType>,
                                         ralriRoId: String, canAddEntries: Boolean, onSaveEntry: (RalriRoEntryInput, String, String) -> Unit, onDelete: () -> Unit, onAdd: () -> Unit,
                                         onOpenDevices: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int, changed1: Int
) {
    val composer1: Composer = composer.i(2115080355)
    if (ComposerKt.P()) {
        ComposerKt.Y(2115080355, changed, changed1, "com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentContent (TorveToFragmentScreen.kt:107)")
    }
    // The same snackbarHostState object goes to scaffoldWithInsets and, further down, to
    // AddToRingListSection. That section and the scaffold therefore share one host state.
    val snackbarHostState: x7_2 = u7_2.r(null, null, composer1, 0, 3)
    // The context is captured here for the banner click. The click reads the URL string resource
    // when it happens, not while composing.
    val context: Context = composer1.p(AndroidCompositionLocals_androidKt.g())
    // This uriHandler opens the manage-number URL when the banner is clicked.
    val uriHandler: ContextUriHandler = SpruceUriHandlerProvider.getUriHandler(composer1, 6)
    // The scaffold's modifier fills the maximum size in both directions. Its top-bar lambda and
    // its body lambda are the two ComposableLambdaKt.e blocks passed below.
    scaffoldWithInsets(SizeKt.h(SizeKt.d(Modifier.f, 0f, 1, null), 0f, 1, null), null, snackbarHostState,
        ComposableLambdaKt.e(-1743384155, true, object : Function2<Composer, Int, Unit> {
            override fun invoke(composer2: Composer, changed: Int) {
                if ((changed and 11) == 2 && composer2.j()) {
                    composer2.N()
                    return
                }
                if (ComposerKt.P()) {
                    ComposerKt.Y(
                        -1743384155,
                        changed,
                        -1,
                        "com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentContent.<anonymous> (TorveToFragmentScreen.kt:118)"
                    )
                }
                val modifier: Modifier = Modifier.f
                // The top bar gets three things: a title lambda that holds a single column, a
                // plain Modifier.f, and ComposableSingletons.composableLambda as its third slot.
                spruceTopAppBar(
                    ComposableLambdaKt.e(-1913466561, true, object : Function2<Composer, Int, Unit> {
                        override fun invoke(composer3: Composer, changed: Int) {
                            if ((changed and 11) == 2 && composer3.j()) {
                                composer3.N()
                                return
                            }
                            if (ComposerKt.P()) {
                                ComposerKt.Y(
                                    -1913466561,
                                    changed,
                                    -1,
                                    "com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentContent.<anonymous>.<anonymous> (TorveToFragmentScreen.kt:121)"
                                )
                            }
                            // The column fills the width, and its only child is the title text.
                            val modifier: Modifier = SizeKt.h(Modifier.f, 0f, 1, null)
                            val title: String = title
                            val columnMeasurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), composer3, 0)
                            val currentCompositeKeyHash: Int = h_2.b(composer3, 0).hashCode()
                            val currentCompositionLocalMap: CompositionLocalMap = composer3.t()
                            val materializedModifier: Modifier = ComposedModifierKt.e(composer3, modifier)
                            val factory = ComposeUiNode.i.a()
                            if (composer3.k() == null) {
                                h_2.d()
                            }
                            composer3.J()
                            if (composer3.g()) {
                                composer3.G(factory)
                            } else {
                                composer3.u()
                            }
                            // This is the node setup used by every layout in this file. The
                            // measure policy and composition local map are applied first. The key
                            // hash is written only when the node is new or the stored hash
                            // differs. The materialized modifier is applied last.
                            val updater: Composer = Updater.b(composer3)
                            Updater.e(updater, columnMeasurePolicy, ComposeUiNode.i.e())
                            Updater.e(updater, currentCompositionLocalMap, ComposeUiNode.i.g())
                            val setCompositeKeyHash = ComposeUiNode.i.b()
                            if (updater.g() || updater.D() != currentCompositeKeyHash) {
                                updater.v(currentCompositeKeyHash)
                                updater.o(currentCompositeKeyHash, setCompositeKeyHash)
                            }
                            Updater.e(updater, materializedModifier, ComposeUiNode.i.f())
                            val columnScopeInstance = ColumnScopeInstance.a
                            // The title uses the weight from FontWeight.d.h() and a font size of
                            // 20 from w_2.i. Its color is textPrimary from SpruceColorProvider.
                            val fontWeight = FontWeight.d.h()
                            val fontSize = w_2.i(20)
                            TextKt.l(
                                title,
                                null,
                                SpruceColorProvider.getColors(composer3, 6).textPrimary(),
                                fontSize,
                                null,
                                fontWeight,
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
                                composer3,
                                199680,
                                0,
                                131026
                            )
                            composer3.x()
                            if (ComposerKt.P()) {
                                ComposerKt.X()
                            }
                        }
                    }, composer2, 54),
                    modifier,
                    ComposableSingletons.composableLambda,
                    null,
                    null,
                    null,
                    0f,
                    composer2,
                    438,
                    120
                )
                if (ComposerKt.P()) {
                    ComposerKt.X()
                }
            }
        }, composer1, 54),
        null,
        null,
        null,
        0,
        false,
        null,
        false,
        null,
        0f,
        0L,
        0L,
        0L,
        0L,
        0L,
        ComposableLambdaKt.e(-1829115042, true, object : Function3<k2_2, Composer, Int, Unit> {
            override fun invoke(padding: k2_2, composer2: Composer, changed: Int) {
                // changedFlags gets bits added according to whether padding differs from the last
                // pass. The skip test that follows uses these bits, so a new padding value forces
                // the body to run again.
                var changedFlags = changed
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if (composer2.W(padding)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18 && composer2.j()) {
                    composer2.N()
                    return
                }
                if (ComposerKt.P()) {
                    ComposerKt.Y(
                        -1829115042,
                        changedFlags,
                        -1,
                        "com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentContent.<anonymous> (TorveToFragmentScreen.kt:138)"
                    )
                }
                // The scaffold's padding is applied to the outer box, so everything below is inset
                // by the space the scaffold reserves.
                val modifier: Modifier = h2_2.l(Modifier.f, padding)
                val boxMeasurePolicy: MeasurePolicy = j_2.i(Alignment.a.o(), false)
                val currentCompositeKeyHash: Int = h_2.b(composer2, 0).hashCode()
                val currentCompositionLocalMap: CompositionLocalMap = composer2.t()
                val materializedModifier: Modifier = ComposedModifierKt.e(composer2, modifier)
                val factory = ComposeUiNode.i.a()
                if (composer2.k() == null) {
                    h_2.d()
                }
                composer2.J()
                if (composer2.g()) {
                    composer2.G(factory)
                } else {
                    composer2.u()
                }
                val updater: Composer = Updater.b(composer2)
                Updater.e(updater, boxMeasurePolicy, ComposeUiNode.i.e())
                Updater.e(updater, currentCompositionLocalMap, ComposeUiNode.i.g())
                val setCompositeKeyHash = ComposeUiNode.i.b()
                if (updater.g() || updater.D() != currentCompositeKeyHash) {
                    updater.v(currentCompositeKeyHash)
                    updater.o(currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.e(updater, materializedModifier, ComposeUiNode.i.f())
                // boxScopeInstance is kept so the loading element further down can be aligned
                // within this outer box.
                val boxScopeInstance: o_2 = p_2.a
                // The loading text replaces the list only on a first load. Example: not
                // initialized and loading shows the text. Initialized and loading keeps the list
                // and adds the overlay. Not initialized and not loading shows the list branch.
                if (!uiState.isInitialized() && uiState.isLoading()) {
                    composer2.X(1179197104)
                    // This inner box fills the width and height of the padded area, and its
                    // measure policy uses Alignment.a.e() for the loading text.
                    val modifier: Modifier = SizeKt.d(SizeKt.h(Modifier.f, 0f, 1, null), 0f, 1, null)
                    val boxMeasurePolicy: MeasurePolicy = j_2.i(Alignment.a.e(), false)
                    val currentCompositeKeyHash: Int = h_2.b(composer2, 0).hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = composer2.t()
                    val materializedModifier: Modifier = ComposedModifierKt.e(composer2, modifier)
                    val factory = ComposeUiNode.i.a()
                    if (composer2.k() == null) {
                        h_2.d()
                    }
                    composer2.J()
                    if (composer2.g()) {
                        composer2.G(factory)
                    } else {
                        composer2.u()
                    }
                    val updater: Composer = Updater.b(composer2)
                    Updater.e(updater, boxMeasurePolicy, ComposeUiNode.i.e())
                    Updater.e(updater, currentCompositionLocalMap, ComposeUiNode.i.g())
                    val setCompositeKeyHash = ComposeUiNode.i.b()
                    if (updater.g() || updater.D() != currentCompositeKeyHash) {
                        updater.v(currentCompositeKeyHash)
                        updater.o(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.e(updater, materializedModifier, ComposeUiNode.i.f())
                    // The loading text comes from R.string.loading and uses default styling,
                    // because it passes no color, size or style.
                    TextKt.l(
                        n1.g_2.b(R.string.loading, composer2, 6),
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
                        composer2,
                        0,
                        0,
                        131070
                    )
                    composer2.x()
                    composer2.R()
                } else {
                    composer2.X(1179647813)
                    // The list content is built top to bottom in this order: the optional banner,
                    // header, configuration info, a heading and description, then the add section
                    // between two s1_2.b elements. Gaps are sized with a2.h_2.l.
                    val listLambda: ComposableLambda = ComposableLambdaKt.e(-944944060, true, object : Function3<g_2, Composer, Int, Unit> {
                        override fun invoke(listScope: g_2, composer3: Composer, changed: Int) {
                            if ((changed and 0x51) == 16 && composer3.j()) {
                                composer3.N()
                                return
                            }
                            if (ComposerKt.P()) {
                                ComposerKt.Y(
                                    -944944060,
                                    changed,
                                    -1,
                                    "com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentContent.<anonymous>.<anonymous>.<anonymous> (TorveToFragmentScreen.kt:158)"
                                )
                            }
                            // The banner only shows when no entry has a flagged number.
                            val showManageNumberBanner: Boolean =
                                uiState.entries().none { it.numberInfo()?.isSpruceNumber() == true }
                            composer3.X(-1747332410)
                            if (showManageNumberBanner) {
                                // Clicking the banner resolves manage_spruce_phone_number_url
                                // through context.getString, then passes the result to
                                // uriHandler.openUri.
                                ManagePhoneNumberBanner({
                                    val url: String = context.getString(R.string.manage_spruce_phone_number_url)
                                    uriHandler.openUri(url)
                                }, composer3, 0)
                            }
                            composer3.R()
                            // The gap sizes are 24 before the header, 16 before ConfigurationInfo
                            // and 24 before the heading.
                            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(24f)), composer3, 6)
                            // The header is drawn only from uiState.header(), so it changes only
                            // when the state snapshot does.
                            RalriRoHeader(uiState.header(), composer3, 0)
                            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(16f)), composer3, 6)
                            ConfigurationInfo(composer3, 0)
                            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(24f)), composer3, 6)
                            // The heading and the description both fill the width and are inset 16
                            // horizontally, so their left edges line up.
                            val headingModifier: Modifier = h2_2.p(SizeKt.h(Modifier.f, 0f, 1, null), a2.h_2.l(16f), 0f, 2, null)
                            val heading: String = n1.g_2.b(R.string.numbers_to_ring, composer3, 6)
                            // The heading uses the theme's heading typography with textPrimary
                            // color. The description below uses body typography with textSecondary
                            // color.
                            val headingStyle = SpruceTypographyProvider.getTypography(composer3, 6).heading()
                            TextKt.l(
                                heading, headingModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                i3_2.e(headingStyle, SpruceColorProvider.getColors(composer3, 6).textPrimary(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                                composer3, 48, 0, 65532
                            )
                            // The 2 unit gap keeps the description close under the heading. A 12
                            // unit gap then separates both of them from the add section.
                            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(2f)), composer3, 6)
                            val descriptionModifier: Modifier = h2_2.p(SizeKt.h(Modifier.f, 0f, 1, null), a2.h_2.l(16f), 0f, 2, null)
                            TextKt.l(
                                n1.g_2.b(R.string.numbers_to_ring_description_2, composer3, 6), descriptionModifier, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                i3_2.e(SpruceTypographyProvider.getTypography(composer3, 6).body(), SpruceColorProvider.getColors(composer3, 6).textSecondary(), 0L, null, null, null, null, null, 0L, null, null,
                                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                                composer3, 48, 0, 65532
                            )
                            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(12f)), composer3, 6)
                            s1_2.b(null, 0L, 0f, 0f, composer3, 0, 15)
                            // AddToRingListSection gets the label from R.string.add_to_ring_list,
                            // the shared snackbarHostState, the full uiState, the permission
                            // flags, entityTypes and ralriRoId. Its callbacks are onAdd (retry),
                            // onSaveEntry and the no-op onBack.
                            AddToRingListSection(
                                n1.g_2.b(R.string.add_to_ring_list, composer3, 6), snackbarHostState, uiState, isTeammateEntryAllowed, entityTypes, ralriRoId,
                                canAddEntries, onAdd, onSaveEntry, onBack, composer3, 33280, 0
                            )
                            s1_2.b(null, 0L, 0f, 0f, composer3, 0, 15)
                            if (ComposerKt.P()) {
                                ComposerKt.X()
                            }
                        }
                    }, composer2, 54)
                    // The button lambda is built from TorveToAddLambda holding onOpenDevices. The
                    // button's action therefore opens the devices flow passed in from the screen.
                    val addLambda = TorveToAddLambda(onOpenDevices)
                    val fabLambda: ComposableLambda = ComposableLambdaKt.e(-633552989, true, addLambda, composer2, 54)
                    composer2.X(1977716687)
                    // The error-shown wrapper is remembered keyed on onDelete. It is rebuilt only when
                    // the onDelete instance changes, so the list gets a stable lambda across
                    // recompositions.
                    val onDeleteChanged: Boolean = composer2.W(onDelete)
                    var p: Any? = composer2.D()
                    if (onDeleteChanged || p === Composer.a.a()) {
                        p = {
                            onDelete.invoke()
                        }
                        composer2.v(p)
                    }
                    val onRefresh = p as () -> Unit
                    composer2.R()
                    // The list UI gets the content lambda, the button lambda and the error-shown
                    // callback. All three are stable instances, so it can skip when the state is
                    // unchanged.
                    RalriRoListUI(
                        uiState,
                        listLambda,
                        fabLambda,
                        onRefresh,
                        composer2,
                        440,
                        0
                    )
                    composer2.R()
                }
                // The loading element is drawn after the loading text or list, inside the outer
                // box, and it fills the width. It also appears during a first load, at the same
                // time as the loading text.
                val isLoading: Boolean = uiState.isLoading()
                composer2.X(1977834704)
                // The element is aligned using Alignment.a.m() within boxScopeInstance, so it sits
                // over the body rather than pushing the list down.
                if (isLoading) {
                    c7_2.B(boxScopeInstance.a(SizeKt.h(Modifier.f, 0f, 1, null), Alignment.a.m()), 0L, 0L, 0, composer2, 0, 14)
                }
                composer2.R()
                composer2.x()
                if (ComposerKt.P()) {
                    ComposerKt.X()
                }
            }
        }, composer1, 54),
        composer1, 3078, 100663296, 262130
    )
    if (ComposerKt.P()) {
        ComposerKt.X()
    }
    // The restart lambda calls the content again with the same arguments. Both changed values are
    // passed through f3_2.a, with 1 added to the first.
    val endRestartGroup = composer1.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { composer2, _ ->
            TorveToFragmentContent(
                title,
                uiState,
                isTeammateEntryAllowed,
                entityTypes,
                ralriRoId,
                canAddEntries,
                onSaveEntry,
                onDelete,
                onAdd,
                onOpenDevices,
                onBack,
                composer2,
                f3_2.a(changed or 1),
                f3_2.a(changed1)
            )
        }
    }
}
