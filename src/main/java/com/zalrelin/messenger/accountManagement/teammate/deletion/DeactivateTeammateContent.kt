/*
 * Lays out the first step of deactivating a teammate. It draws a scrollable column inside a box: a
 * title naming the entity and, when one is found, the teammate's email, then explanatory text, a
 * picker row, seven bullet points and a Next button, with a spinner over it all while
 * screenState.isLoading is true. DeactivateTeammateContent is the body that receives the scaffold
 * padding, and TeammateSelectionHeader is the picker's content. The two share selectedEntity: the
 * picker shows what it holds, and Next is enabled and navigates with its id only once it is set.
 * Clicking the picker launches bottomSheetState.p() on scope, and no code here writes
 * selectedEntity.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material.IconKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material.SurfaceKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.ComposablesKt
import com.zalrelin.messenger.accountManagement.DeactivateTeammateArgs
import com.zalrelin.messenger.accountManagement.teammate.nav.DeactivateTeammateNav
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p1.p2_2
import app.theme.SpruceColors
import theme.SpruceTheme

/**
 * Body taking (PaddingValues, Composer, Int). screenState supplies the teammate list and the
 * loading flag, and entity names the person being deactivated. selectedEntity is read by both the
 * Next button and the picker header, so one state value drives both. scope and bottomSheetState
 * are used only by the picker's click handler.
 */
internal class DeactivateTeammateContent(
    private val screenState: DeactivateTeammateNav.ScreenState,
    private val entity: SimpleEntity,
    private val navigator: ComposeNavigator,
    private val selectedEntity: MutableState<SimpleEntity?>,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Forwards to render and returns Unit, so an instance fits anywhere a (PaddingValues,
     * Composer, Int) -> Unit lambda is expected.
     */
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        render(p1, p2, p3)
        return kotlin.Unit
    }

    /**
     * Opens the outer box, then the column nested in it, then adds the spinner to the box after
     * the column closes. Every p2.X call with a numeric key is matched by a later p2.R(), and each
     * p2.J() by a p2.x(), so adding or removing a step must keep these pairs balanced.
     */
    fun render(it: PaddingValues, p2: Composer, p3: Int) {
        var p3 = p3
        // When bits 0xe of p3 are all zero, they are filled with 4 or 2 depending on p2.W(it); for
        // example, p3 = 0 becomes 4 or 2.
        if ((p3 and 0xe) == 0) {
            p3 = p3 or (if (p2.W(it)) 4 else 2)
        }
        // Worked case: an incoming p3 of 0x10 with p2.W(it) false becomes 0x12 = 18, and 18 and
        // 0x5b is 18, so if p2.j() is true, p2.N() runs and nothing is drawn. An incoming p3 of 0
        // gives 2 or 4, never 18, so drawing goes ahead.
        if ((p3 and 0x5b) == 18 && p2.j()) {
            p2.N()
            return
        }
        // Tracing starts only while a trace is in progress, and the same check guards the matching
        // traceEventEnd at the end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1547211706,
                p3,
                -1,
                "com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen1Main.<anonymous>.<anonymous> (DeactivateTeammateScreen1.kt:225)",
            )
        }
        val companion = Modifier.f
        // The scaffold padding `it` is applied to the modifier first, so the box, and its
        // background below, sit inside the scaffold's insets.
        val modifier = SizeKt.f(PaddingKt.l(companion, it), 0f, 1, null)
        val boxModifier = BackgroundKt.b(modifier, SpruceTheme.instance.getColors(p2, 6).background, null, 2, null)

        // Outer box holding the scrollable content and the loading indicator
        val boxPolicy = BoxKt.i(Alignment.a.o(), false)
        val boxKeyHash = androidx.compose.runtime.ComposablesKt.b(p2, 0).hashCode()
        val boxLocalMap = p2.t()
        val boxMaterialized = ComposedModifierKt.e(p2, boxModifier)
        val nodeCompanion = ComposeUiNode.i
        val boxConstructor = nodeCompanion.a()
        if (p2.k() == null) {
            androidx.compose.runtime.ComposablesKt.d()
        }
        p2.J()
        if (p2.g()) {
            p2.createNode(boxConstructor)
        } else {
            p2.u()
        }
        val boxUpdater = Updater.b(p2)
        Updater.e(boxUpdater, boxPolicy, nodeCompanion.e())
        Updater.e(boxUpdater, boxLocalMap, nodeCompanion.g())
        val setBoxKeyHash = nodeCompanion.b()
        // The key hash is written again only when boxUpdater.g() is true or the stored value
        // differs from boxKeyHash; an unchanged hash causes no write.
        if (boxUpdater.g() || boxUpdater.D() != boxKeyHash) {
            boxUpdater.updateRememberedValue(boxKeyHash)
            boxUpdater.apply(boxKeyHash, setBoxKeyHash)
        }
        Updater.e(boxUpdater, boxMaterialized, nodeCompanion.f())
        // Kept so the loading spinner, drawn after the column closes, can be aligned within this
        // box.
        val boxScope = BoxScopeInstance.a

        val scrollModifier = ScrollKt.g(companion, ScrollKt.b(0, p2, 0, 1), false, null, false, 14, null)
        // This value of 16 is the content inset and also the height of every section spacer below,
        // so changing it moves them all together.
        val padding = 16f
        val paddedModifier = PaddingKt.n(scrollModifier, a2.h_2.l(padding))
        p2.X(1450547113)
        val verticalArrangement = Arrangement.a.i()
        val horizontalAlignment = Alignment.a.k()
        val columnModifier = n3_2.e(paddedModifier, l3_2.g(q3_2.d(i3_2.a, p2, 8), p3_2.a.e()))

        // Main content column
        val columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, p2, 0)
        val columnKeyHash = androidx.compose.runtime.ComposablesKt.b(p2, 0).hashCode()
        val columnLocalMap = p2.t()
        val columnMaterialized = ComposedModifierKt.e(p2, columnModifier)
        val columnConstructor = nodeCompanion.a()
        if (p2.k() == null) {
            androidx.compose.runtime.ComposablesKt.d()
        }
        p2.J()
        if (p2.g()) {
            p2.createNode(columnConstructor)
        } else {
            p2.u()
        }
        val columnUpdater = Updater.b(p2)
        Updater.e(columnUpdater, columnPolicy, nodeCompanion.e())
        Updater.e(columnUpdater, columnLocalMap, nodeCompanion.g())
        val setColumnKeyHash = nodeCompanion.b()
        if (columnUpdater.g() || columnUpdater.D() != columnKeyHash) {
            columnUpdater.updateRememberedValue(columnKeyHash)
            columnUpdater.apply(columnKeyHash, setColumnKeyHash)
        }
        Updater.e(columnUpdater, columnMaterialized, nodeCompanion.f())

        // The title uses entity.name directly, while the email comes from the teammates list.
        val displayName = entity.name
        // The lambda takes the first teammate whose simpleEntity.id equals entity.id and wraps its
        // email. With no match or an empty list the wrapped value is null, so the email line is
        // left out. screenState.teammates is passed in the key array alongside it.
        val teammateEmail = x0.e_2.h(arrayOf<Any?>(screenState.teammates), {
            val teammate = screenState.teammates.firstOrNull { teammate ->
                teammate.simpleEntity.id == entity.id
            }
            SnapshotStateKt.i(teammate?.email, null, 2, null)
        }, p2, 8)

        // Title: bold name line followed by the teammate's email
        p2.X(-2107492558)
        // Each style is opened with builder.t and closed with builder.p in a finally, so it closes
        // even if an append throws. The title is appended before the email, so the email follows
        // it on a new line.
        val builder = p1.e_2.b_2()
        p2.X(-2107491392)
        val titleWeight = FontWeight.d.i()
        val titleColor = SpruceTheme.instance.getColors(p2, 6).textPrimary
        // The title text is 23 and the email 17, each with its own weight, in the theme's primary
        // text color.
        val titleSize = a2.w_2.i(23)
        val titleStyle = builder.t(p2_2(titleColor, titleSize, titleWeight))
        try {
            // The deactivate_user string is formatted with displayName as its single argument.
            builder.i(n1.g_2.c(R.string.deactivate_user, arrayOf<Any?>(displayName), p2, 70))
        } finally {
            builder.p(titleStyle)
        }
        p2.R()
        val emailWeight = FontWeight.d.g()
        val emailColor = SpruceTheme.instance.getColors(p2, 6).textPrimary
        val emailSize = a2.w_2.i(17)
        val emailStyle = builder.t(p2_2(emailColor, emailSize, emailWeight))
        try {
            // A missing email leaves the email line out, so only the name line is shown.
            teammateEmail.value?.let { builder.i("\n" + it) }
        } finally {
            builder.p(emailStyle)
        }
        val mainText = builder.u()
        p2.R()
        TextKt.m(mainText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, p2, 0, 0, 262142)

        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(padding)), p2, 6)
        // The step-1 text and the choose-teammate text below use the same color, size 17 and
        // weight.
        TextKt.l(
            n1.g_2.b(R.string.deactivate_account_step_1_text, p2, 6),
            null,
            Color.b.g(),
            a2.w_2.i(17),
            null,
            FontWeight.d.h(),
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
            p2,
            200064,
            0,
            131026,
        )
        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(padding)), p2, 6)
        TextKt.l(
            n1.g_2.b(R.string.choose_teammate_text, p2, 6),
            null,
            Color.b.g(),
            a2.w_2.i(17),
            null,
            FontWeight.d.h(),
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
            p2,
            200064,
            0,
            131026,
        )
        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(padding)), p2, 6)

        // Teammate picker; clicking it opens the bottom sheet
        val materialTheme = MaterialTheme.a
        val themeStable = MaterialTheme.b
        // The picker is 50 high, clipped and filled using the Material theme. Its content is
        // TeammateSelectionHeader(selectedEntity), so the row shows whatever selectedEntity holds
        // on each recomposition. The click only launches bottomSheetState.p() on scope.
        SurfaceKt.c(
            ClickableKt.j(
                SizeKt.i(
                    SizeKt.h(
                        BackgroundKt.b(
                            ClipKt.a(companion, materialTheme.b(p2, themeStable).d()),
                            materialTheme.a(p2, themeStable).c(),
                            null,
                            2,
                            null,
                        ),
                        0f,
                        1,
                        null,
                    ),
                    a2.h_2.l(50f),
                ),
                false,
                null,
                null,
                null,
                { scope.launch { bottomSheetState.p() } },
                15,
                null,
            ),
            null,
            0L,
            0L,
            null,
            0f,
            v0.h_2.e(-1563745350, true, TeammateSelectionHeader(selectedEntity), p2, 54),
            p2,
            1572864,
            62,
        )
        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(padding)), p2, 6)
        TextKt.l(
            n1.g_2.b(R.string.bullet_head, p2, 6),
            null,
            Color.b.g(),
            a2.w_2.i(17),
            null,
            FontWeight.d.h(),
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
            p2,
            200064,
            0,
            131026,
        )
        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(padding)), p2, 6)

        // Chooses the third bullet: an organization that is non-null with contactMembershipEnabled
        // true gives point_four. A null organization, or that flag being false, gives
        // point_four_2.
        val organization = Session.getOrganization()
        val points = listOf(
            R.string.point_one,
            R.string.point_three,
            if (organization != null && organization.contactMembershipEnabled) R.string.point_four else R.string.point_four_2,
            R.string.point_five,
            R.string.point_six,
            R.string.point_eight,
            R.string.point_nine,
        )
        p2.X(-2107332543)
        // Each bullet is indented 8 and drawn with the R.string.bullet marker, in the order of the
        // points list.
        for (point in points) {
            val bulletModifier = PaddingKt.r(Modifier.f, a2.h_2.l(8f), 0f, 0f, 0f, 14, null)
            val bulletWeight = FontWeight.d.g()
            ComposablesKt.BulletText(point, arrayOf<Any>(), R.string.bullet, bulletWeight, bulletModifier, p2, 28096, 0)
        }
        p2.R()
        // A larger gap of 29 separates the bullets from the Next button.
        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(29f)), p2, 6)

        val nextLabel = n1.g_2.b(R.string.next, p2, 6)
        // Enabled only while getSelectedEntity(selectedEntity) is non-null.
        val nextEnabled = getSelectedEntity(selectedEntity) != null
        p2.X(-2107314064)
        // `or` evaluates both p2.W calls every time instead of stopping at the first true.
        val invalid = p2.W(navigator) or p2.W(selectedEntity)
        var nextClick = p2.D()
        // The click lambda is rebuilt and stored when either check reports true or the stored
        // value p2.D() equals Composer.a.a(); otherwise the stored lambda is reused.
        if (invalid || nextClick == Composer.a.a()) {
            // At click time, reads the selection again rather than capturing the value read for
            // nextEnabled. It navigates with DeactivateTeammateArgs holding the selected entity's
            // id.
            nextClick = {
                val selected = getSelectedEntity(selectedEntity)!!
                navigator.navigate(DeactivateTeammateArgs(selected.id))
            }
            p2.updateRememberedValue(nextClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onNextClick = nextClick as () -> Unit
        p2.R()
        ComposablesKt.PrimaryButton(null, nextEnabled, nextLabel, onNextClick, p2, 0, 1)

        // The branding footer has 24 of space above and below it.
        val footerSpacing = 24f
        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(footerSpacing)), p2, 6)
        ComposablesKt.BrandingFooter(null, 0L, Color.b.g(), p2, 384, 3)
        SpacerKt.a(SizeKt.i(companion, a2.h_2.l(footerSpacing)), p2, 6)
        // p2.x() closes the column opened by the p2.J() before it, and p2.R() closes the
        // p2.X(1450547113) group.
        p2.x()
        p2.R()

        val loading = screenState.isLoading
        p2.X(1344877483)
        // The spinner is added after the column in the same box, so it is drawn on top of the
        // content, aligned through boxScope.
        if (loading) {
            ProgressIndicatorKt.B(
                boxScope.a(SizeKt.h(companion, 0f, 1, null), Alignment.a.m()),
                0L,
                0L,
                0,
                p2,
                0,
                14,
            )
        }
        p2.R()
        // Closes the outer box opened by the first p2.J().
        p2.x()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}

/**
 * Picker content. If getSelectedEntity(selectedEntity) is non-null, it shows an EntityHeader with
 * that entity's name and avatar. If it is null, it shows a row with a profile icon and a hint
 * label. Each branch has its own p1.X key, matched by p1.R().
 */
internal class TeammateSelectionHeader(
    private val selectedEntity: MutableState<SimpleEntity?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
        return kotlin.Unit
    }

    fun render(p1: Composer, p2: Int) {
        // Worked case: p2 = 2 gives 2 and 0xb = 2, so if p1.j() is true, p1.N() runs and nothing
        // is drawn; p2 = 3 gives 3, so drawing goes ahead.
        if ((p2 and 0xb) == 2 && p1.j()) {
            p1.N()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1563745350,
                p2,
                -1,
                "com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen1Main.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DeactivateTeammateScreen1.kt:296)",
            )
        }
        // Read on every render, so a change to selectedEntity swaps between the header branch and
        // the placeholder branch.
        val entity = getSelectedEntity(selectedEntity)
        if (entity != null) {
            p1.X(-1058863640)
            val name = entity.name
            val avatar = entity.avatar()
            ComposablesKt.EntityHeader(
                BackgroundKt.b(Modifier.f, MaterialTheme.a.a(p1, MaterialTheme.b).c(), null, 2, null),
                name,
                avatar,
                p1,
                0,
                0,
            )
            p1.R()
        } else {
            // Placeholder row prompting to pick a teammate
            p1.X(-1058514766)
            val companion = Modifier.f
            val padding = 16f
            // Both 16 insets come from the same padding variable.
            val rowModifier = PaddingKt.r(companion, a2.h_2.l(padding), 0f, a2.h_2.l(padding), 0f, 10, null)
            val verticalAlignment = Alignment.a.i()
            val rowPolicy = RowKt.b(Arrangement.a.h(), verticalAlignment, p1, 48)
            val rowKeyHash = androidx.compose.runtime.ComposablesKt.b(p1, 0).hashCode()
            val rowLocalMap = p1.t()
            val rowMaterialized = ComposedModifierKt.e(p1, rowModifier)
            val nodeCompanion = ComposeUiNode.i
            val rowConstructor = nodeCompanion.a()
            if (p1.k() == null) {
                androidx.compose.runtime.ComposablesKt.d()
            }
            p1.J()
            if (p1.g()) {
                p1.createNode(rowConstructor)
            } else {
                p1.u()
            }
            val rowUpdater = Updater.b(p1)
            Updater.e(rowUpdater, rowPolicy, nodeCompanion.e())
            Updater.e(rowUpdater, rowLocalMap, nodeCompanion.g())
            val setRowKeyHash = nodeCompanion.b()
            if (rowUpdater.g() || rowUpdater.D() != rowKeyHash) {
                rowUpdater.updateRememberedValue(rowKeyHash)
                rowUpdater.apply(rowKeyHash, setRowKeyHash)
            }
            Updater.e(rowUpdater, rowMaterialized, nodeCompanion.f())
            // The profile icon is sized 25 and has no content description.
            val iconModifier = SizeKt.q(companion, a2.h_2.l(25f))
            IconKt.c(
                n1.c_2.c(R.drawable.ic_profile, p1, 6),
                null,
                iconModifier,
                0L,
                p1,
                440,
                8,
            )
            val labelModifier = PaddingKt.r(companion, a2.h_2.l(padding), 0f, 0f, 0f, 14, null)
            val label = n1.g_2.b(R.string.select_team_teammate, p1, 6)
            val labelWeight = FontWeight.d.g()
            val labelSize = a2.w_2.i(17)
            // The label is drawn in SpruceColors.getHintText() at size 17, with 16 of padding in
            // its first padding slot.
            TextKt.l(
                label,
                labelModifier,
                SpruceColors.getHintText(),
                labelSize,
                null,
                labelWeight,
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
                p1,
                200112,
                0,
                131024,
            )
            // Closes the row opened by the p1.J() above before the branch group is closed.
            p1.x()
            p1.R()
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
