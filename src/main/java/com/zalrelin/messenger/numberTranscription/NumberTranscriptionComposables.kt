/*
 * Holds eight prebuilt composable lambdas that draw fixed pieces of a number transcription screen:
 * two OK button labels, a dialog title and message, a top bar title column, a back icon, a top bar
 * that combines those two, and a list item with a divider and a note. Each lambda is created once
 * with its own integer key. When invoked, it first checks its changed flags against the composer
 * to decide whether to skip, then wraps its drawing in optional trace events. Only lambda-7
 * depends on other members, reading lambda-5 and lambda-6 when it runs.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.ComposeablesKt
import com.zalrelin.messenger.ui.compose.CommonUI
import theme.ColorProvider
import theme.TextStyleProvider
import app.theme.ThemeKt

/**
 * As an object, its properties are built once on first access and then shared, so every caller
 * gets the same lambda instances rather than new ones on each recomposition.
 */
object NumberTranscriptionComposables {
  // region TextButton Composables
  val `lambda-1`: (RowScope, Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      -1071313066,
      false,
    ) { textButtonScope: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
        // The mask keeps bit 0 and two higher bits: changed = 16 gives 16, so a skipping composer
        // keeps the previous output, while changed = 17 gives 17 and the label is composed again.
        composer.skipToGroupEnd()
      } else {
        // Trace events are recorded only while a trace is in progress; the key and label passed
        // here identify this lambda in the trace.
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            -1071313066,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-1.<anonymous> (NumberTranscriptionScreen.kt:144)",
          )
        }

        // The label text comes from the R.string.ok resource, looked up through the composer so it
        // follows the current configuration.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        // Ends the event begun at the top of this branch, so a skipped run records neither a start
        // nor an end.
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (RowScope, Composer, Int) -> Unit

  /**
   * Produces the same OK label as lambda-1 but is registered under a different key, so the two are
   * tracked as separate groups.
   */
  val `lambda-2`: (RowScope, Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      -1990096243,
      false,
    ) { textButtonScope: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            -1990096243,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-2.<anonymous> (NumberTranscriptionScreen.kt:188)",
          )
        }

        TextKt.Text(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (RowScope, Composer, Int) -> Unit

  // region Dialog Composables
  val `lambda-3`: (Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      671077011,
      false,
    ) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        // The mask 0xb keeps bits 0, 1 and 3: changed = 2 gives 2, so a skipping composer jumps
        // past this group, while changed = 3 gives 3 and the title is composed again.
        composer.skipToGroupEnd()
      } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            671077011,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-3.<anonymous> (NumberTranscriptionScreen.kt:168)",
          )
        }

        // Takes the theme's title style and replaces only its colour with primaryText, so the
        // style's other properties stay as the theme defines them.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.disabled_option_dialog_title, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleProvider.INSTANCE.styles(composer, 6).title().copy(color = ColorProvider.INSTANCE.colors(composer, 6).primaryText()), composer, 0, 0, 65534)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit

  val `lambda-4`: (Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      -1460588076,
      false,
    ) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            -1460588076,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-4.<anonymous> (NumberTranscriptionScreen.kt:175)",
          )
        }

        // Same pattern as the title in lambda-3, but it uses the body style recoloured with
        // secondaryText.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.disabled_option_dialog_message, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleProvider.INSTANCE.styles(composer, 6).body().copy(color = ColorProvider.INSTANCE.colors(composer, 6).secondaryText()), composer, 0, 0, 65534)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit

  // region Top bar Composables
  val `lambda-5`: (Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      1441129820,
      false,
    ) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            1441129820,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-5.<anonymous> (NumberTranscriptionScreen.kt:204)",
          )
        }

        // The modifier and measure policy are computed before the node is started, because the
        // updater below writes them onto the node once it exists.
        val modifier: Modifier = SizeKt.h(Modifier, 0.0f, 1, null)
        // Column layout node, emitted inline
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.i(), Alignment.k(), composer, 0)
        // The composite key hash identifies this position in the composition; further down it is
        // written to the node only when it differs from the remembered value.
        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val compositionContext = composer.currentCompositionLocalMap
        // Materializing turns any composed modifier elements into plain ones tied to this composer
        // before they are set on the node.
        val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
        val nodeCompanion = ComposeUiNode.Companion
        val factory = nodeCompanion.Constructor
        // Emitting a node needs an applier; without one, invalidApplier is called before any node
        // is started.
        if (composer.applier == null) {
          ComposablesKt.invalidApplier()
        }

        // Starts a reusable node group; the endNode call after the text child closes it on both
        // the insert and the reuse path.
        composer.startReusableNode()
        // On first insertion, a new ComposeUiNode is built from the Constructor factory; on later
        // passes the existing node is reused, so its children stay in place.
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }

        val columnScope = ColumnScopeInstance

        val updater = Updater<ComposeUiNode>(composer)

        // Updater.set writes a value only when inserting or when it differs from the last recorded
        // one, so recompositions with the same policy do no work.
        updater.set(
          measurePolicy,
          nodeCompanion.SetMeasurePolicy,
        )
        updater.set(
          compositionContext,
          nodeCompanion.SetResolvedCompositionLocals,
        )
        val block = nodeCompanion.SetCompositeKeyHash
        // This repeats the Updater.set check by hand: on insertion the hash is stored and applied,
        // and on a later pass where the remembered and computed hashes are both 42, nothing is
        // applied.
        if (composer.inserting || composer.rememberedValue() != hashCode) {
          composer.updateRememberedValue(hashCode)
          composer.apply(hashCode, block)
        }

        updater.set(
          modifier1,
          nodeCompanion.SetModifier,
        )
        // Unlike the dialog texts, the title's colour, size, weight and overflow are passed as
        // separate arguments instead of a text style.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.ai_transcription_and_summarization, composer, 6), null, ColorProvider.INSTANCE.colors(composer, 6).primaryText(), TextUnitKt.i(20), null, FontWeight.h(), null, 0L, null, null, 0L, TextOverflow.b(), false, 1, 0, null, null, composer, 199680, 3120, 120786)
        // Closes the node started by startReusableNode, with the Text above as the child emitted
        // inside it.
        composer.endNode()
        // Ends the trace event begun at the top of this branch, so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit

  val `lambda-6`: (Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      288632090,
      false,
    ) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            288632090,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-6.<anonymous> (NumberTranscriptionScreen.kt:216)",
          )
        }
        // NavBackIcon receives null for each of its three leading arguments.
        CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit

  val `lambda-7`: (Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      224246978,
      false,
    ) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            224246978,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-7.<anonymous> (NumberTranscriptionScreen.kt:201)",
          )
        }

        // Builds the top bar from lambda-5 and lambda-6, reading those properties each time this
        // lambda runs; the remaining null and zero arguments are passed through as given.
        ThemeKt.topAppBar(`lambda-5`, Modifier, `lambda-6`, null, null, null, 0.0f, composer, 438, 120)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (Composer, Int) -> Unit

  // region Lazy list item Composables
  val `lambda-8`: (LazyItemScope, Composer, Int) -> Unit =
    ComposableLambdaKt.composableLambdaInstance(
      495874421,
      false,
    ) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
            495874421,
            changed,
            -1,
            "com.zalrelin.messenger.numberTranscription.ComposableSingletons\$NumberTranscriptionScreenKt.lambda-8.<anonymous> (NumberTranscriptionScreen.kt:316)",
          )
        }
        // Emits the shared ListDivider first and then the note, both inside this one list item.
        ComposeablesKt.ListDivider(composer, 0)
        // The note is padded by 16 dp on every side and uses the caption style recoloured with
        // secondaryText.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.ai_transcription_note, composer, 6), Modifier.padding(16.dp), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleProvider.INSTANCE.styles(composer, 6).caption().copy(color = ColorProvider.INSTANCE.colors(composer, 6).secondaryText()), composer, 48, 0, 65532)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
    } as (LazyItemScope, Composer, Int) -> Unit
}
