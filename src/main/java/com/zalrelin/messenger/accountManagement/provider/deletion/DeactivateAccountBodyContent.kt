/*
 * Builds the body of an account deactivation step as a function object. It emits a box with the
 * theme background that holds a vertically scrolling column and, while screenState.isLoading is
 * true, the indicator drawn by c7_2.B. The column shows a two-style title carrying the signed-in
 * member's display name, then step and prompt texts and a picker row whose content is
 * DeactivateAccountEntityRow. A bullet list, a Next button that navigates to
 * SelectedTeammateRoute, and a divider follow. The picker row and the button both read the
 * selection through selectedEntity(entityState), so they reflect one shared value.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import a2.w_2
import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k2_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.n2_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.c7_2
import androidx.compose.material.n4_2
import androidx.compose.material.rb_2
import androidx.compose.material.t9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.u4_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p1_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import com.zalrelin.messenger.SessionUtils as OrganizationStore
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.BulletText
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.accountManagement.SelectedTeammateRoute
import com.zalrelin.messenger.accountManagement.SpruceDivider
import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p1.p2_2
import theme.SpruceTheme

/**
 * Holds everything the body reads. screenState supplies members and isLoading, and navigator
 * receives the Next navigation. entityState carries the selection shared with
 * DeactivateAccountEntityRow, while scope and sheetState serve the picker row's click lambda.
 * Implementing Function3 lets an instance stand where content taking padding values, a Composer
 * and a change mask is expected.
 */
internal class DeactivateAccountBodyContent(
    private val screenState: ProviderAccountDeactivationViewModel.ScreenState,
    private val navigator: ComposeNavigator,
    private val entityState: b2_2<SimpleEntity?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function3<k2_2, Composer, Int, Unit> {

    /**
     * Emits the whole body in one pass. The composer.X/composer.R pairs and the
     * composer.J/composer.x pairs below are nested, box around column, and are closed in reverse
     * order. Any edit that adds an early return or a branch must keep them matched.
     */
    fun render(paddingValues: k2_2, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's mask has the 0xe bits clear, the mask records 4 if
        // composer.W(paddingValues) returns true and 2 otherwise.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.W(paddingValues)) 4 else 2)
        }
        // Worked example: with changed 16 and W false, dirty is 18, and 18 and 0x5b is 18, so if
        // composer.j() is true the method calls composer.N() and emits nothing. With W true, dirty
        // is 20, and 20 and 0x5b is 16, so the body is rebuilt.
        if ((dirty and 0x5b) == 18 && composer.j()) {
            composer.N()
            return
        }
        // v_2.Y here and v_2.X at the end each run only when v_2.P() is true.
        if (v_2.P()) {
            v_2.Y(224865258, dirty, -1, "com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateAccountAdminScreen1Main.<anonymous>.<anonymous> (DeactivateAccountAdminScreen1.kt:220)")
        }
        val companion = Modifier.f
        val modifier = x2_2.f(h2_2.l(companion, paddingValues), 0.0f, 1, null)
        val backgroundModifier = androidx.compose.foundation.h_2.b(modifier, SpruceTheme.colors(composer, 6).background, null, 2, null)
        val alignment = androidx.compose.ui.e_2.a
        // Box wrapping the scrollable content and the loading indicator
        val boxMeasurePolicy = j_2.i(alignment.o(), false)
        val boxKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val boxLocalMap = composer.t()
        val boxModifier = k_2.e(composer, backgroundModifier)
        val nodeCompanion = g_2.i
        val boxFactory = nodeCompanion.a()
        // If composer.k() returns null, androidx.compose.runtime.h_2.d() is called before the node
        // is opened; the column below repeats the same sequence.
        if (composer.k() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.J()
        // composer.g() chooses between passing boxFactory to composer.G and calling composer.u().
        if (composer.g()) {
            composer.G(boxFactory)
        } else {
            composer.u()
        }
        val boxUpdater = m5_2.b(composer)
        m5_2.e(boxUpdater, boxMeasurePolicy, nodeCompanion.e())
        m5_2.e(boxUpdater, boxLocalMap, nodeCompanion.g())
        val setBoxKeyHash = nodeCompanion.b()
        // The key hash is written only when the updater reports g() or when its stored D() differs
        // from boxKeyHash, so an unchanged hash on a later pass skips the write.
        if (boxUpdater.g() || boxUpdater.D() != boxKeyHash) {
            boxUpdater.v(boxKeyHash)
            boxUpdater.o(boxKeyHash, setBoxKeyHash)
        }
        m5_2.e(boxUpdater, boxModifier, nodeCompanion.f())
        val boxScope = p_2.a
        val scrollModifier = n2_2.g(companion, n2_2.b(0, composer, 0, 1), false, null, false, 14, null)
        val spacing = 16f
        val contentModifier = h2_2.n(scrollModifier, a2.h_2.l(spacing))
        composer.X(1450547113)
        // Column with the step text, teammate picker and next button
        val verticalArrangement = f_2.a.i()
        val horizontalAlignment = alignment.k()
        val columnModifier = n3_2.e(contentModifier, l3_2.g(q3_2.d(i3_2.a, composer, 8), p3_2.a.e()))
        val columnMeasurePolicy = androidx.compose.foundation.layout.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val columnKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val columnLocalMap = composer.t()
        val columnMaterialized = k_2.e(composer, columnModifier)
        val columnFactory = nodeCompanion.a()
        if (composer.k() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.J()
        if (composer.g()) {
            composer.G(columnFactory)
        } else {
            composer.u()
        }
        val columnUpdater = m5_2.b(composer)
        m5_2.e(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
        m5_2.e(columnUpdater, columnLocalMap, nodeCompanion.g())
        val setColumnKeyHash = nodeCompanion.b()
        if (columnUpdater.g() || columnUpdater.D() != columnKeyHash) {
            columnUpdater.v(columnKeyHash)
            columnUpdater.o(columnKeyHash, setColumnKeyHash)
        }
        m5_2.e(columnUpdater, columnMaterialized, nodeCompanion.f())
        // screenState.members is passed as the key array. The lambda picks the first member whose
        // entity id equals Session.currentEntityId() and hands that member's displayName to
        // u4_2.i, or null when no member matches.
        val displayNameState: b2_2<String?> = x0.e_2.h(arrayOf<Any?>(screenState.members), {
            // Display name of the signed-in member, if listed
            val currentMember = screenState.members.firstOrNull { it.entity.id == Session.currentEntityId() }
            u4_2.i(currentMember?.displayName, null, 2, null)
        }, composer, 8)
        composer.X(-1206092227)
        // The title is one styled string. It holds the deactivate_your_account text under
        // titleStyle (size 23, weight i), then a newline plus the display name under nameStyle
        // (size 17, weight g), and is finished with builder.u().
        val builder = p1.e_2.b_2(0, 1, null)
        composer.X(-1206091061)
        val fontWeights = androidx.compose.ui.text.font.e0_2.d
        val titleWeight = fontWeights.i()
        val titleColor = SpruceTheme.colors(composer, 6).primaryText
        val titleSize = w_2.i(23)
        val titleStyle = builder.t(p2_2(titleColor, titleSize, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65528, null))
        // The finally block hands builder.p the value that builder.t returned, so that call runs
        // even if the string lookup throws; the same pattern wraps the name below.
        try {
            builder.i(n1.g_2.b(R.string.deactivate_your_account, composer, 6))
        } finally {
            builder.p(titleStyle)
        }
        composer.R()
        val nameWeight = fontWeights.g()
        val nameColor = SpruceTheme.colors(composer, 6).primaryText
        val nameSize = w_2.i(17)
        val nameStyle = builder.t(p2_2(nameColor, nameSize, nameWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65528, null))
        try {
            builder.i("\n" + displayNameState.value)
        } finally {
            builder.p(nameStyle)
        }
        val title = builder.u()
        composer.R()
        rb_2.m(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
        a3_2.a(x2_2.i(companion, a2.h_2.l(spacing)), composer, 6)
        val stepText = n1.g_2.b(R.string.deactivate_account_step_1_text, composer, 6)
        val stepSize = w_2.i(17)
        val stepWeight = fontWeights.h()
        val colors = p1_2.b
        // The step, prompt and bullet-head texts all use size 17, weight h and colors.g(), and are
        // separated by spacers of 16.
        rb_2.l(stepText, null, colors.g(), stepSize, null, stepWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
        a3_2.a(x2_2.i(companion, a2.h_2.l(spacing)), composer, 6)
        val chooseText = n1.g_2.b(R.string.choose_teammate_text_self, composer, 6)
        val chooseSize = w_2.i(17)
        val chooseWeight = fontWeights.h()
        rb_2.l(chooseText, null, colors.g(), chooseSize, null, chooseWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
        a3_2.a(x2_2.i(companion, a2.h_2.l(spacing)), composer, 6)
        val materialTheme = n4_2.a
        val themeChanged = n4_2.b
        // The picker row is full width, 50 high and backed by the material theme colour. a0_2.j
        // receives a lambda that launches sheetState.p() on scope as a new coroutine. The row's
        // content is DeactivateAccountEntityRow over the same entityState, so the row re-reads the
        // selection.
        t9_2.c(
            a0_2.j(
                x2_2.i(
                    x2_2.h(
                        androidx.compose.foundation.h_2.b(
                            androidx.compose.ui.draw.f_2.a(companion, materialTheme.b(composer, themeChanged).d()),
                            materialTheme.a(composer, themeChanged).c(),
                            null,
                            2,
                            null
                        ),
                        0.0f,
                        1,
                        null
                    ),
                    a2.h_2.l(50f)
                ),
                false,
                null,
                null,
                null,
                { scope.launch { sheetState.p() } },
                15,
                null
            ),
            null,
            0L,
            0L,
            null,
            0.0f,
            v0.h_2.e(-148661258, true, DeactivateAccountEntityRow(entityState), composer, 54),
            composer,
            1572864,
            62
        )
        a3_2.a(x2_2.i(companion, a2.h_2.l(spacing)), composer, 6)
        val bulletHeadText = n1.g_2.b(R.string.bullet_head, composer, 6)
        val bulletHeadSize = w_2.i(17)
        val bulletHeadWeight = fontWeights.h()
        rb_2.l(bulletHeadText, null, colors.g(), bulletHeadSize, null, bulletHeadWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
        a3_2.a(x2_2.i(companion, a2.h_2.l(spacing)), composer, 6)
        // Seven bullet string ids in fixed order, of which only the third varies. It is
        // point_four_self when a provider organization exists with contactMembershipEnabled, and
        // point_four_2_self otherwise, including when getProviderOrganization() returns null.
        val organization = OrganizationStore.getProviderOrganization()
        val points = listOf(
            R.string.point_one,
            R.string.point_three,
            if (organization != null && organization.contactMembershipEnabled) R.string.point_four_self else R.string.point_four_2_self,
            R.string.point_five,
            R.string.point_six_self,
            R.string.point_eight_self,
            R.string.point_nine
        )
        composer.X(-1205931592)
        // Each id goes to BulletText with an empty argument array, R.string.bullet and weight g.
        // Its modifier puts 8 in the first of h2_2.r's four values, and all seven bullets sit
        // inside one composer.X group.
        for (point in points) {
            val bulletModifier = h2_2.r(Modifier.f, a2.h_2.l(8f), 0.0f, 0.0f, 0.0f, 14, null)
            val bulletWeight = androidx.compose.ui.text.font.e0_2.d.g()
            BulletText(point, arrayOf<Any>(), R.string.bullet, bulletWeight, bulletModifier, composer, 28096, 0)
        }
        composer.R()
        a3_2.a(x2_2.i(companion, a2.h_2.l(29f)), composer, 6)
        val nextText = n1.g_2.b(R.string.next, composer, 6)
        // hasSelection is recomputed on each pass, so the value passed to PrimaryButton follows
        // entityState.
        val hasSelection = selectedEntity(entityState) != null
        composer.X(-1205917883)
        // The click lambda is cached in the composer. It is rebuilt and stored with composer.v
        // only when composer.W returns true for navigator or entityState, or when the stored slot
        // equals Composer.a.a(); otherwise the stored lambda is reused.
        val inputsChanged = composer.W(navigator) or composer.W(entityState)
        var onNext = composer.D()
        if (inputsChanged || onNext == Composer.a.a()) {
            // The lambda reads the selection when it runs, not when it is composed, and the !!
            // throws if nothing is selected at that moment. The entity's id becomes the
            // SelectedTeammateRoute argument.
            onNext = {
                val entity = selectedEntity(entityState)!!
                val id = entity.id
                navigator.navigate(SelectedTeammateRoute(id))
            }
            composer.v(onNext)
        }
        composer.R()
        @Suppress("UNCHECKED_CAST")
        PrimaryButton(null, hasSelection, nextText, onNext as () -> Unit, composer, 0, 1)
        val largeSpacing = 24f
        a3_2.a(x2_2.i(companion, a2.h_2.l(largeSpacing)), composer, 6)
        SpruceDivider(null, 0L, p1_2.b.g(), composer, 384, 3)
        a3_2.a(x2_2.i(companion, a2.h_2.l(largeSpacing)), composer, 6)
        composer.x()
        composer.R()
        // After the column is closed, c7_2.B is emitted inside the box, placed through boxScope.a
        // with alignment m(), and only while screenState.isLoading is true.
        val isLoading = screenState.isLoading
        composer.X(1613216892)
        if (isLoading) {
            c7_2.B(boxScope.a(x2_2.h(companion, 0.0f, 1, null), androidx.compose.ui.e_2.a.m()), 0L, 0L, 0, composer, 0, 14)
        }
        composer.R()
        composer.x()
        if (v_2.P()) {
            v_2.X()
        }
    }

    override fun invoke(paddingValues: k2_2, composer: Composer, changed: Int) {
        render(paddingValues, composer, changed)
    }
}
