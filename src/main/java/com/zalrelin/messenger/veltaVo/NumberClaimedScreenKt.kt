/*
 * Renders a confirmation screen for a newly provisioned phone number: a title and subtitle that
 * carry the number's display value, a calls section, SMS sections chosen by the OutboundSMSStatus,
 * and a got_it button that hands control to onNext. NumberClaimedScreen compares its three
 * arguments with the previous composition through bit flags in changed, skips the work when none
 * differ, and otherwise nests AppTheme, AppScaffold and a content lambda. Inside that lambda the
 * layout tree is built by explicit node calls: a box that holds a column, whose children include
 * rows. Each startReusableNode is matched by an endNode, in nesting order. When the restart group
 * ends, a lambda is registered so the runtime can rerun the function with the same arguments.
 */
package com.zalrelin.messenger.veltaVo

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material.DividerKt
import androidx.compose.material.ScaffoldKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import coil.compose.t_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.ButtonsKt
import com.zalrelin.messenger.communication.network.responses.OutboundSMSStatus
import app.theme.ThemeKt
import theme.ThemeValues

/**
 * Composable entry point for the screen. It takes the formatted number to show, the SMS status
 * that picks which SMS rows appear, and the callback for the final button. The composer and
 * changed parameters carry the composition context and per-argument change bits. Nothing is
 * returned: the UI is emitted into the composer.
 */
fun NumberClaimedScreen(
    provisionedNumberDisplayValue: String,
    outboundSMSStatus: OutboundSMSStatus,
    onNext: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Opens the restart group under a fixed key. The endRestartGroup call at the bottom closes it,
    // so every path through the function, including the skip path, must reach that call.
    val restartComposer = composer.startRestartGroup(1956672349)
    // Each argument owns a three-bit slot in changed, and bits 1 to 3 belong to the display value.
    // When the caller left that slot empty, the composer is asked directly: 4 marks the value as
    // different and 2 as the same as last time. For example, changed = 0 with an unchanged string
    // gives dirty = 2.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.changed(provisionedNumberDisplayValue)) 4 else 2) or changed
    } else {
        changed
    }
    // The SMS status uses the slot at bits 4 to 6, so the same test yields 32 for changed or 16
    // for unchanged.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(outboundSMSStatus)) 32 else 16)
    }
    // The callback uses the slot at bits 7 to 9 and is checked with changedInstance, giving 256
    // for changed or 128 for unchanged.
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onNext)) 256 else 128)
    }
    // Mask 0x2db keeps bit 0 plus the outer two bits of each slot, and 146 is 2 + 16 + 128, the
    // pattern where all three arguments are unchanged. Example: dirty = 146 gives 146 & 0x2db =
    // 146, so the body is skipped if the composer is skipping. A new display value gives 4 instead
    // of 2, so dirty = 148 and 148 & 0x2db = 144, and the screen recomposes. Because bit 0 is in
    // the mask, a call with bit 0 set never takes the skip path.
    if ((dirty and 0x2db) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Tracing only runs while a trace is active. The matching traceEventEnd after AppTheme is
        // guarded by the same check, so the start and end calls stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1956672349, dirty, -1,
                "com.zalrelin.messenger.veltaVo.NumberClaimedScreen (NumberClaimedScreen.kt:51)")
        }
        // The scaffold state is remembered in the outer restart group, so it survives
        // recompositions of the themed content. It is then passed to AppScaffold.
        val materialThemeController = ScaffoldKt.rememberScaffoldState(null, null, restartComposer, 0, 3)
        // AppTheme receives its content as a lambda under its own key. That lambda has its own
        // change flags and skip test, independent of dirty.
        ThemeKt.AppTheme(null, v0.h_2.e(1280872824, true, { themeComposer: Composer, themeChanged: Int ->
            if ((themeChanged and 0xb) == 2 && themeComposer.skipping) {
                themeComposer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1280872824, themeChanged, -1,
                        "com.zalrelin.messenger.veltaVo.NumberClaimedScreen.<anonymous> (NumberClaimedScreen.kt:54)")
                }
                // AppScaffold receives the remembered scaffold state, ComposableSingletons.topBar
                // and the content lambda below. The content lambda is given the scaffold's
                // PaddingValues.
                ThemeKt.AppScaffold(SizeKt.h(SizeKt.d(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null), null,
                    materialThemeController, ComposableSingletons.topBar, null, null,
                    null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    v0.h_2.e(-1826840355, true, { padding: PaddingValues, scaffoldComposer: Composer, scaffoldChanged: Int ->
                        val receiveSmsBullet = R.drawable.ic_number_claimed_receive_sms_bullet
                        // contentDirty starts from the flags the scaffold passed in and gains the
                        // padding's own change bits only when the caller left that slot empty.
                        var contentDirty = scaffoldChanged
                        if ((scaffoldChanged and 0xe) == 0) {
                            contentDirty = contentDirty or (if (scaffoldComposer.changed(padding)) 4 else 2)
                        }
                        // Mask 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4. Example:
                        // unchanged padding gives 2, so with bit 4 from the caller contentDirty =
                        // 18 and 18 & 0x5b = 18, and the content is skipped. Changed padding gives
                        // 4 instead, so 20 & 0x5b = 16 and the content is rebuilt.
                        if ((contentDirty and 0x5b) == 18 && scaffoldComposer.skipping) {
                            scaffoldComposer.skipToGroupEnd()
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1826840355, contentDirty, -1,
                                    "com.zalrelin.messenger.veltaVo.NumberClaimedScreen.<anonymous>.<anonymous> (NumberClaimedScreen.kt:80)")
                            }
                            // These companions are read once and reused by every child below, so
                            // each modifier chain starts from the same empty Modifier.
                            val modifierCompanion = Modifier.Companion
                            // The scaffold's padding is applied to the box, so all content sits
                            // inside the area the scaffold leaves free.
                            val modifier = PaddingKt.padding(modifierCompanion, padding)
                            val alignment = Alignment.Companion

                            // Box filling the scaffold content area
                            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false)
                            // A key hash is taken for each node as it is emitted. It is remembered
                            // and compared further down, so SetCompositeKeyHash is only re-applied
                            // when it differs.
                            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(scaffoldComposer, 0).hashCode()
                            val boxLocalMap = scaffoldComposer.currentCompositionLocalMap
                            // The modifier is materialized against this composer before the node
                            // exists, so it is resolved in the current composition context.
                            val boxModifier = ComposedModifierKt.materializeModifier(scaffoldComposer, modifier)
                            val uiNode = ComposeUiNode.Companion
                            val boxFactory = uiNode.Constructor
                            // Node creation needs an applier. Without one, invalidApplier is
                            // called before any node is started.
                            if (scaffoldComposer.applier == null) {
                                ComposablesKt.invalidApplier()
                            }
                            // On the first composition (inserting) a new node is created from the
                            // constructor. On later passes the existing node is reused. This node
                            // stays open until the last endNode of the lambda, so every child
                            // emitted in between becomes its child.
                            scaffoldComposer.startReusableNode()
                            if (scaffoldComposer.inserting) {
                                scaffoldComposer.createNode(boxFactory)
                            } else {
                                scaffoldComposer.useNode()
                            }
                            // The Updater writes the measure policy, the resolved composition
                            // locals, the key hash and the modifier onto the current node, in that
                            // order.
                            val boxUpdater = Updater<ComposeUiNode>(scaffoldComposer)
                            boxUpdater.set(boxMeasurePolicy, uiNode.SetMeasurePolicy)
                            boxUpdater.set(boxLocalMap, uiNode.SetResolvedCompositionLocals)
                            val boxSetKeyHash = uiNode.SetCompositeKeyHash
                            // The remembered value holds the last hash applied to this node.
                            // Re-applying only on insertion or when it differs avoids pushing the
                            // same hash on every recomposition.
                            if (scaffoldComposer.inserting || scaffoldComposer.rememberedValue() != boxKeyHash) {
                                scaffoldComposer.updateRememberedValue(boxKeyHash)
                                scaffoldComposer.apply(boxKeyHash, boxSetKeyHash)
                            }
                            boxUpdater.set(boxModifier, uiNode.SetModifier)
                            val boxScope = BoxScopeInstance

                            // Scrollable column kept clear of the window insets
                            val scrollModifier = ScrollKt.g(SizeKt.d(modifierCompanion, 0.0f, 1, null),
                                ScrollKt.rememberScrollState(0, scaffoldComposer, 0, 1), false, null, false, 14, null)
                            // The value 16 is used twice: for the column's padding and for the
                            // spacer at the top of the column.
                            val contentPadding = 16f
                            val paddedModifier = PaddingKt.p(scrollModifier, a2.h_2.l(contentPadding), 0.0f, 2, null)
                            // This X call and the R call after the column's endNode form a pair.
                            // Each when branch below likewise starts with X and ends with R, so
                            // edits inside the column must keep those pairs intact.
                            scaffoldComposer.X(1450547113)
                            val arrangement = Arrangement
                            val verticalArrangement = arrangement.i()
                            val horizontalAlignment = alignment.k()
                            // This modifier chain feeds the column's materialized modifier. The
                            // scroll and padding modifiers built above sit inside it, so their
                            // order is kept.
                            val insetModifier = n3_2.e(paddedModifier,
                                l3_2.g(q3_2.d(i3_2.a, scaffoldComposer, 8), p3_2.a.e()))
                            // The column's measure policy is built from the arrangement and
                            // alignment read just above. The column is the only child of the box.
                            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                                horizontalAlignment, scaffoldComposer, 0)
                            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(scaffoldComposer, 0).hashCode()
                            val columnLocalMap = scaffoldComposer.currentCompositionLocalMap
                            val columnModifier = ComposedModifierKt.materializeModifier(scaffoldComposer, insetModifier)
                            val columnFactory = uiNode.Constructor
                            if (scaffoldComposer.applier == null) {
                                ComposablesKt.invalidApplier()
                            }
                            // The column node stays open until the endNode that follows the last
                            // spacer, after the Got it button. All texts, spacers, dividers and
                            // rows up to there are its children.
                            scaffoldComposer.startReusableNode()
                            if (scaffoldComposer.inserting) {
                                scaffoldComposer.createNode(columnFactory)
                            } else {
                                scaffoldComposer.useNode()
                            }
                            val columnUpdater = Updater<ComposeUiNode>(scaffoldComposer)
                            columnUpdater.set(columnMeasurePolicy, uiNode.SetMeasurePolicy)
                            columnUpdater.set(columnLocalMap, uiNode.SetResolvedCompositionLocals)
                            val columnSetKeyHash = uiNode.SetCompositeKeyHash
                            if (scaffoldComposer.inserting || scaffoldComposer.rememberedValue() != columnKeyHash) {
                                scaffoldComposer.updateRememberedValue(columnKeyHash)
                                scaffoldComposer.apply(columnKeyHash, columnSetKeyHash)
                            }
                            columnUpdater.set(columnModifier, uiNode.SetModifier)
                            val columnScope = ColumnScopeInstance
                            // This spacer uses the same 16 as the column padding, so the first
                            // text sits that far below the top.
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(contentPadding)), scaffoldComposer, 6)
                            // The title's string resource is passed an array holding
                            // provisionedNumberDisplayValue, so the number appears in the heading.
                            // The calls description is built the same way.
                            val title = n1.g_2.c(R.string.your_new_spruce_number,
                                arrayOf<Any>(provisionedNumberDisplayValue), scaffoldComposer, 70)
                            // The title uses 20 while every other text uses 16. Titles use
                            // fontWeight.h() and descriptions fontWeight.g() throughout, which
                            // keeps the two kinds of text distinct.
                            val titleSize = a2.w_2.i(20)
                            val fontWeight = FontWeight.Companion
                            val titleWeight = fontWeight.h()
                            val themeValues = ThemeValues
                            // Every text on the screen takes textColor from ThemeValues.colors, so
                            // colour changes belong in the theme, not here.
                            TextKt.l(title, modifierCompanion, themeValues.colors(scaffoldComposer, 6).textColor, titleSize,
                                null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                scaffoldComposer, 199728, 0, 131024)
                            // The 12 gap is used only between the title and subtitle. The sections
                            // below use 24 around dividers and 4 under row titles.
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(12f)), scaffoldComposer, 6)
                            val subtitle = n1.g_2.b(R.string.take_your_number_for_test_drive, scaffoldComposer, 6)
                            val subtitleSize = a2.w_2.i(16)
                            val subtitleWeight = fontWeight.g()
                            TextKt.l(subtitle, modifierCompanion, themeValues.colors(scaffoldComposer, 6).textColor,
                                subtitleSize, null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                scaffoldComposer, 199728, 0, 131024)
                            // sectionSpacing (24) is used both for the spacers around each divider
                            // and inside the SizeKt.i modifier given to each row icon. Changing it
                            // changes both.
                            val sectionSpacing = 24f
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)), scaffoldComposer, 6)
                            // The spacer, divider, spacer pattern separates each section. It
                            // appears again before the SMS block, and inside the four-status
                            // branch between the receive and send rows.
                            DividerKt.b(null, 0L, 0.0f, 0.0f, scaffoldComposer, 0, 15)
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)), scaffoldComposer, 6)

                            // Row: calls
                            val callRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.h(), alignment.l(),
                                scaffoldComposer, 0)
                            // The call row is built with the same node steps as the box and
                            // column. A row that is closed right after its title puts only the
                            // icon, gap and title on one line.
                            val callRowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(scaffoldComposer, 0).hashCode()
                            val callRowLocalMap = scaffoldComposer.currentCompositionLocalMap
                            val callRowModifier = ComposedModifierKt.materializeModifier(scaffoldComposer, modifierCompanion)
                            val callRowFactory = uiNode.Constructor
                            if (scaffoldComposer.applier == null) {
                                ComposablesKt.invalidApplier()
                            }
                            scaffoldComposer.startReusableNode()
                            if (scaffoldComposer.inserting) {
                                scaffoldComposer.createNode(callRowFactory)
                            } else {
                                scaffoldComposer.useNode()
                            }
                            val callRowUpdater = Updater<ComposeUiNode>(scaffoldComposer)
                            callRowUpdater.set(callRowMeasurePolicy, uiNode.SetMeasurePolicy)
                            callRowUpdater.set(callRowLocalMap, uiNode.SetResolvedCompositionLocals)
                            val callRowSetKeyHash = uiNode.SetCompositeKeyHash
                            if (scaffoldComposer.inserting || scaffoldComposer.rememberedValue() != callRowKeyHash) {
                                scaffoldComposer.updateRememberedValue(callRowKeyHash)
                                scaffoldComposer.apply(callRowKeyHash, callRowSetKeyHash)
                            }
                            callRowUpdater.set(callRowModifier, uiNode.SetModifier)
                            val callRowScope = RowScopeInstance
                            // The call icon is identified by its drawable id, with null as the
                            // next argument, and receives the SizeKt.i modifier built from
                            // sectionSpacing.
                            t_2.a(R.drawable.ic_number_claimed_call_bullet, null,
                                SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)), null, null,
                                null, null, 0.0f, null, 0, false, null, scaffoldComposer, 438, 0, 4088)
                            // The 8 gap sits between the icon and the title in every row, through
                            // SizeKt.v, unlike the SizeKt.i spacers used between column children.
                            val iconGap = 8f
                            SpacerKt.Spacer(SizeKt.v(modifierCompanion, a2.h_2.l(iconGap)), scaffoldComposer, 6)
                            val callsTitle = n1.g_2.b(R.string.make_and_receive_calls, scaffoldComposer, 6)
                            val callsTitleSize = a2.w_2.i(16)
                            val callsTitleWeight = fontWeight.h()
                            TextKt.l(callsTitle, modifierCompanion, themeValues.colors(scaffoldComposer, 6).textColor,
                                callsTitleSize, null, callsTitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, scaffoldComposer, 199728, 0, 131024)
                            // Closing the row here makes the description below a child of the
                            // column, so it wraps under the row instead of beside the icon.
                            scaffoldComposer.endNode()
                            // A 4 gap separates every row title from its description.
                            val descriptionGap = 4f
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(descriptionGap)), scaffoldComposer, 6)
                            // The calls description also receives the display value, whereas none
                            // of the SMS descriptions do.
                            val callsDescription = n1.g_2.c(R.string.make_and_receive_calls_description,
                                arrayOf<Any>(provisionedNumberDisplayValue), scaffoldComposer, 70)
                            val callsDescriptionSize = a2.w_2.i(16)
                            val callsDescriptionWeight = fontWeight.g()
                            TextKt.l(callsDescription, modifierCompanion, themeValues.colors(scaffoldComposer, 6).textColor,
                                callsDescriptionSize, null, callsDescriptionWeight, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, scaffoldComposer, 199728, 0, 131024)
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)), scaffoldComposer, 6)
                            DividerKt.b(null, 0L, 0.0f, 0.0f, scaffoldComposer, 0, 15)
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)), scaffoldComposer, 6)

                            // The SMS rows depend on whether outbound SMS is allowed for the number
                            when (outboundSMSStatus) {
                                // Any of these four statuses shows two separate sections,
                                // receiving and sending SMS, each with its own icon, title and
                                // description, separated by a divider.
                                OutboundSMSStatus.OPTED_OUT,
                                OutboundSMSStatus.PHONE_REGISTRATION_FAILED,
                                OutboundSMSStatus.PHONE_REGISTRATION_INCOMPLETE,
                                OutboundSMSStatus.PHONE_REGISTRATION_PENDING_APPROVAL -> {
                                    // The X here is matched by the R at the end of this branch.
                                    scaffoldComposer.X(1627719029)
                                    // The receive row repeats the node steps used for the call row
                                    // and is closed with its own endNode before its description.
                                    val receiveRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.h(), alignment.l(),
                                        scaffoldComposer, 0)
                                    val receiveRowKeyHash =
                                        ComposablesKt.getCurrentCompositeKeyHashCode(scaffoldComposer, 0).hashCode()
                                    val receiveRowLocalMap = scaffoldComposer.currentCompositionLocalMap
                                    val receiveRowModifier =
                                        ComposedModifierKt.materializeModifier(scaffoldComposer, modifierCompanion)
                                    val receiveRowFactory = uiNode.Constructor
                                    if (scaffoldComposer.applier == null) {
                                        ComposablesKt.invalidApplier()
                                    }
                                    scaffoldComposer.startReusableNode()
                                    if (scaffoldComposer.inserting) {
                                        scaffoldComposer.createNode(receiveRowFactory)
                                    } else {
                                        scaffoldComposer.useNode()
                                    }
                                    val receiveRowUpdater = Updater<ComposeUiNode>(scaffoldComposer)
                                    receiveRowUpdater.set(receiveRowMeasurePolicy, uiNode.SetMeasurePolicy)
                                    receiveRowUpdater.set(receiveRowLocalMap, uiNode.SetResolvedCompositionLocals)
                                    val receiveRowSetKeyHash = uiNode.SetCompositeKeyHash
                                    if (scaffoldComposer.inserting || scaffoldComposer.rememberedValue() != receiveRowKeyHash) {
                                        scaffoldComposer.updateRememberedValue(receiveRowKeyHash)
                                        scaffoldComposer.apply(receiveRowKeyHash, receiveRowSetKeyHash)
                                    }
                                    receiveRowUpdater.set(receiveRowModifier, uiNode.SetModifier)
                                    // The receive icon uses receiveSmsBullet, the drawable id
                                    // fetched at the top of the content lambda. The ALLOWED branch
                                    // reuses the same id for its combined row.
                                    t_2.a(receiveSmsBullet, null, SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)),
                                        null, null, null, null, 0.0f, null, 0, false, null,
                                        scaffoldComposer, 438, 0, 4088)
                                    SpacerKt.Spacer(SizeKt.v(modifierCompanion, a2.h_2.l(iconGap)), scaffoldComposer, 6)
                                    val receiveTitle = n1.g_2.b(R.string.receive_sms_messages, scaffoldComposer, 6)
                                    val receiveTitleSize = a2.w_2.i(16)
                                    val receiveTitleWeight = fontWeight.h()
                                    TextKt.l(receiveTitle, modifierCompanion,
                                        themeValues.colors(scaffoldComposer, 6).textColor, receiveTitleSize, null,
                                        receiveTitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, scaffoldComposer, 199728, 0, 131024)
                                    // Closing the receive row here keeps the description below it
                                    // as a column child.
                                    scaffoldComposer.endNode()
                                    SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(descriptionGap)),
                                        scaffoldComposer, 6)
                                    val receiveDescription =
                                        n1.g_2.b(R.string.receive_sms_messages_description, scaffoldComposer, 6)
                                    val receiveDescriptionSize = a2.w_2.i(16)
                                    val receiveDescriptionWeight = fontWeight.g()
                                    TextKt.l(receiveDescription, modifierCompanion,
                                        themeValues.colors(scaffoldComposer, 6).textColor, receiveDescriptionSize, null,
                                        receiveDescriptionWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, scaffoldComposer, 199728, 0, 131024)
                                    SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)),
                                        scaffoldComposer, 6)
                                    // The divider between the receive and send sections appears
                                    // only in this branch. The ALLOWED branch shows a single
                                    // section and has none.
                                    DividerKt.b(null, 0L, 0.0f, 0.0f, scaffoldComposer, 0, 15)
                                    SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)),
                                        scaffoldComposer, 6)
                                    // The send row is a fresh row node, opened only after the
                                    // receive row has ended, so the two rows are siblings in the
                                    // column.
                                    val sendRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.h(), alignment.l(),
                                        scaffoldComposer, 0)
                                    val sendRowKeyHash =
                                        ComposablesKt.getCurrentCompositeKeyHashCode(scaffoldComposer, 0).hashCode()
                                    val sendRowLocalMap = scaffoldComposer.currentCompositionLocalMap
                                    val sendRowModifier =
                                        ComposedModifierKt.materializeModifier(scaffoldComposer, modifierCompanion)
                                    val sendRowFactory = uiNode.Constructor
                                    if (scaffoldComposer.applier == null) {
                                        ComposablesKt.invalidApplier()
                                    }
                                    scaffoldComposer.startReusableNode()
                                    if (scaffoldComposer.inserting) {
                                        scaffoldComposer.createNode(sendRowFactory)
                                    } else {
                                        scaffoldComposer.useNode()
                                    }
                                    val sendRowUpdater = Updater<ComposeUiNode>(scaffoldComposer)
                                    sendRowUpdater.set(sendRowMeasurePolicy, uiNode.SetMeasurePolicy)
                                    sendRowUpdater.set(sendRowLocalMap, uiNode.SetResolvedCompositionLocals)
                                    val sendRowSetKeyHash = uiNode.SetCompositeKeyHash
                                    if (scaffoldComposer.inserting || scaffoldComposer.rememberedValue() != sendRowKeyHash) {
                                        scaffoldComposer.updateRememberedValue(sendRowKeyHash)
                                        scaffoldComposer.apply(sendRowKeyHash, sendRowSetKeyHash)
                                    }
                                    sendRowUpdater.set(sendRowModifier, uiNode.SetModifier)
                                    // The send row uses its own drawable, distinct from the
                                    // receive icon.
                                    t_2.a(R.drawable.ic_number_claimed_send_sms_bullet, null,
                                        SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)), null, null, null, null,
                                        0.0f, null, 0, false, null, scaffoldComposer, 438,
                                        0, 4088)
                                    SpacerKt.Spacer(SizeKt.v(modifierCompanion, a2.h_2.l(iconGap)), scaffoldComposer, 6)
                                    val sendTitle = n1.g_2.b(R.string.send_sms_messages, scaffoldComposer, 6)
                                    val sendTitleSize = a2.w_2.i(16)
                                    val sendTitleWeight = fontWeight.h()
                                    TextKt.l(sendTitle, modifierCompanion,
                                        themeValues.colors(scaffoldComposer, 6).textColor, sendTitleSize, null,
                                        sendTitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, scaffoldComposer, 199728, 0, 131024)
                                    // Closing the send row here puts the send description under it
                                    // in the column.
                                    scaffoldComposer.endNode()
                                    SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(descriptionGap)),
                                        scaffoldComposer, 6)
                                    val sendDescription =
                                        n1.g_2.b(R.string.send_sms_messages_description, scaffoldComposer, 6)
                                    val sendDescriptionSize = a2.w_2.i(16)
                                    val sendDescriptionWeight = fontWeight.g()
                                    TextKt.l(sendDescription, modifierCompanion,
                                        themeValues.colors(scaffoldComposer, 6).textColor, sendDescriptionSize, null,
                                        sendDescriptionWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, scaffoldComposer, 199728, 0, 131024)
                                    // Closes the pair opened by this branch's X, before the shared
                                    // spacer and button that follow the when.
                                    scaffoldComposer.R()
                                }
                                // ALLOWED collapses the SMS block into one row with a combined
                                // title and description, built with the same row, icon, gap and
                                // title steps.
                                OutboundSMSStatus.ALLOWED -> {
                                    // As in the other branch, this X is paired with the R at the
                                    // end of ALLOWED.
                                    scaffoldComposer.X(1630763942)
                                    val smsRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.h(), alignment.l(),
                                        scaffoldComposer, 0)
                                    val smsRowKeyHash =
                                        ComposablesKt.getCurrentCompositeKeyHashCode(scaffoldComposer, 0).hashCode()
                                    val smsRowLocalMap = scaffoldComposer.currentCompositionLocalMap
                                    val smsRowModifier =
                                        ComposedModifierKt.materializeModifier(scaffoldComposer, modifierCompanion)
                                    val smsRowFactory = uiNode.Constructor
                                    if (scaffoldComposer.applier == null) {
                                        ComposablesKt.invalidApplier()
                                    }
                                    scaffoldComposer.startReusableNode()
                                    if (scaffoldComposer.inserting) {
                                        scaffoldComposer.createNode(smsRowFactory)
                                    } else {
                                        scaffoldComposer.useNode()
                                    }
                                    val smsRowUpdater = Updater<ComposeUiNode>(scaffoldComposer)
                                    smsRowUpdater.set(smsRowMeasurePolicy, uiNode.SetMeasurePolicy)
                                    smsRowUpdater.set(smsRowLocalMap, uiNode.SetResolvedCompositionLocals)
                                    val smsRowSetKeyHash = uiNode.SetCompositeKeyHash
                                    if (scaffoldComposer.inserting || scaffoldComposer.rememberedValue() != smsRowKeyHash) {
                                        scaffoldComposer.updateRememberedValue(smsRowKeyHash)
                                        scaffoldComposer.apply(smsRowKeyHash, smsRowSetKeyHash)
                                    }
                                    smsRowUpdater.set(smsRowModifier, uiNode.SetModifier)
                                    // The combined row reuses receiveSmsBullet rather than the
                                    // send icon.
                                    t_2.a(receiveSmsBullet, null, SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)),
                                        null, null, null, null, 0.0f, null, 0, false, null,
                                        scaffoldComposer, 438, 0, 4088)
                                    SpacerKt.Spacer(SizeKt.v(modifierCompanion, a2.h_2.l(iconGap)), scaffoldComposer, 6)
                                    val smsTitle = n1.g_2.b(R.string.send_and_receive_sms_messages, scaffoldComposer, 6)
                                    val smsTitleSize = a2.w_2.i(16)
                                    val smsTitleWeight = fontWeight.h()
                                    TextKt.l(smsTitle, modifierCompanion,
                                        themeValues.colors(scaffoldComposer, 6).textColor, smsTitleSize, null,
                                        smsTitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, scaffoldComposer, 199728, 0, 131024)
                                    // The combined row closes here, so its description is placed
                                    // below it in the column.
                                    scaffoldComposer.endNode()
                                    SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(descriptionGap)),
                                        scaffoldComposer, 6)
                                    val smsDescription = n1.g_2.b(R.string.send_and_receive_sms_messages_description,
                                        scaffoldComposer, 6)
                                    val smsDescriptionSize = a2.w_2.i(16)
                                    val smsDescriptionWeight = fontWeight.g()
                                    TextKt.l(smsDescription, modifierCompanion,
                                        themeValues.colors(scaffoldComposer, 6).textColor, smsDescriptionSize, null,
                                        smsDescriptionWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, scaffoldComposer, 199728, 0, 131024)
                                    // Ends the ALLOWED branch's pair before control joins the
                                    // shared tail.
                                    scaffoldComposer.R()
                                }
                                else -> {
                                    // A status not listed above reaches this branch. The X and R
                                    // pair is still called, then NoWhenBranchMatchedException is
                                    // thrown and nothing further is composed.
                                    scaffoldComposer.X(-363142768)
                                    scaffoldComposer.R()
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                            // A spacer and the Got it button follow every SMS branch that
                            // completes.
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(sectionSpacing)), scaffoldComposer, 6)
                            // onNext is passed to PrimaryButton together with the got_it text. The
                            // screen never calls onNext itself.
                            ButtonsKt.PrimaryButton(SizeKt.h(modifierCompanion, 0.0f, 1, null), false,
                                n1.g_2.b(R.string.got_it, scaffoldComposer, 6), onNext,
                                scaffoldComposer, 6, 2)
                            // The 60 spacer at the end of the column leaves room below the button
                            // at the bottom of the scroll.
                            SpacerKt.Spacer(SizeKt.i(modifierCompanion, a2.h_2.l(60f)), scaffoldComposer, 6)
                            // The order of these three calls matters. This endNode closes the
                            // column, the R pairs with the X after the column padding, and the
                            // last endNode closes the box opened first.
                            scaffoldComposer.endNode()
                            scaffoldComposer.R()
                            scaffoldComposer.endNode()
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd()
                            }
                        }
                        // The content lambda yields Unit whether it skipped or composed.
                        Unit
                    }, themeComposer, 54) as Function3<PaddingValues, Composer, Int, Unit>, themeComposer,
                    3078, 100663296, 262130)
                // Ends the trace started for the themed content lambda, under the same guard.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            // The theme lambda returns Unit on both the skip path and the compose path.
            Unit
        }, restartComposer, 54) as Function2<Composer, Int, Unit>, restartComposer, 48, 1)
        // Ends the trace started at the top of the function, matching the guarded start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
    // Closes the restart group opened at the start. It can return null; when a scope is returned,
    // a restart lambda is attached to it.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart lambda reruns NumberClaimedScreen with the same three arguments and the new
        // composer. Bit 0 is set in changed before it is passed through updateChangedFlags.
        scope.updateScope { nextComposer: Composer, _: Int ->
            NumberClaimedScreen(provisionedNumberDisplayValue, outboundSMSStatus, onNext, nextComposer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1))
        }
    }
}
