/*
 * Draws the notes section heading as one lazy list item, and skips redrawing it when Compose
 * reports that nothing has changed.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.zalrelin.messenger.R

import kotlin.jvm.functions.Function3

internal class NotesLabelLambda : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // When skipping, the composer jumps to the end of this group, so the notes heading from the
    // last pass is kept as it is.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key equals the one notesLabelLambda gives composableLambdaInstance. The start and
         // end trace calls both depend on isTraceInProgress, so neither runs without the other.
         traceEventStart(-930582194, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-19.<anonymous> (ProviderPreferencesFragmentScreen.kt:365)")
      }

      sectionHeader(stringResource(R.string.notes, composer, 6), composer, 0)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: NotesLabelLambda = NotesLabelLambda()
  }
}
